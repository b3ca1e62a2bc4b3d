/*
 * Stand-in for the platform's data set: the rows of one query, read once from first to last.
 */
package kd.bos.algo;

import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

import kd.bos.dataentity.entity.DynamicObject;

public class DataSet {

    private final List<DynamicObject> rows;
    private int next;

    public DataSet(List<DynamicObject> rows) {
        this.rows = rows;
    }

    public boolean hasNext() {
        return next < rows.size();
    }

    public Row next() {
        return rows.get(next++);
    }

    public DataSet copy() {
        return new DataSet(rows.subList(next, rows.size()));
    }

    public int count(String field, boolean distinct) {
        Stream<Object> values = rows.subList(next, rows.size()).stream().map(row -> row.get(field)).filter(Objects::nonNull);
        return (int) (distinct ? values.distinct() : values).count();
    }

    public void close() {
        next = rows.size();
    }
}
