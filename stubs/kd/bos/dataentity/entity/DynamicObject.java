/*
 * Stand-in for the platform's data entity: the fields of one record by name.
 */
package kd.bos.dataentity.entity;

import java.util.LinkedHashMap;

import kd.bos.algo.Row;

public class DynamicObject extends LinkedHashMap<String, Object> implements Row {

    public void set(String name, Object value) {
        put(name, value);
    }

    @Override
    public long getLong(String name) {
        Object value = get(name);
        return value == null ? 0L : ((Number) value).longValue();
    }
}
