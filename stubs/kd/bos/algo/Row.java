/*
 * Stand-in for the platform's data set row; the stand-in DynamicObject is one.
 */
package kd.bos.algo;

public interface Row {

    long getLong(String field);
}
