/*
 * Stand-in for the platform ORM's query filter: one "=" or "in" condition on a property, turned
 * into SQL with its values as parameters.
 */
package kd.bos.orm.query;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class QFilter {

    private final String property;
    private final String cp;
    private final Object value;

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp;
        this.value = value;
    }

    public String toSql(List<Object> params) {
        if (!"in".equals(cp)) {
            params.add(value);
            return property + " " + cp + " ?";
        }
        params.addAll((Collection<?>) value);
        return property + " in (" + String.join(", ", Collections.nCopies(((Collection<?>) value).size(), "?")) + ")";
    }
}
