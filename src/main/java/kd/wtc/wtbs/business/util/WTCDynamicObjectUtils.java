package kd.wtc.wtbs.business.util;

import kd.bos.dataentity.entity.DynamicObject;

public class WTCDynamicObjectUtils {

    /** The id of the base data that the field refers to; a base data field holds that id. */
    public static long getBaseDataId(DynamicObject dy, String field) {
        return dy.getLong(field);
    }
}
