/*
 * Stand-in for the repackaged third-party collection library: hands on to Guava.
 */
package kd.wtc.wtbs.common.util.third.collect;

import java.util.ArrayList;
import java.util.List;

public class Lists {

    public static <E> ArrayList<E> newArrayListWithExpectedSize(int size) {
        return com.google.common.collect.Lists.newArrayListWithExpectedSize(size);
    }

    public static <E> ArrayList<E> newArrayList(E... elements) {
        return com.google.common.collect.Lists.newArrayList(elements);
    }

    public static <T> List<List<T>> partition(List<T> list, int size) {
        return com.google.common.collect.Lists.partition(list, size);
    }
}
