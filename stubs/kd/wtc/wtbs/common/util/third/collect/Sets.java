/*
 * Stand-in for the repackaged third-party collection library: hands on to Guava.
 */
package kd.wtc.wtbs.common.util.third.collect;

import java.util.HashSet;

public class Sets {

    public static <E> HashSet<E> newHashSet(E... elements) {
        return com.google.common.collect.Sets.newHashSet(elements);
    }
}
