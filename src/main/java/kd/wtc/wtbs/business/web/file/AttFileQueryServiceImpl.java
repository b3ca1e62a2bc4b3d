/*
 * Fetches attendance file rows from wtp_attfile that match a set of usable statuses, a set of boid
 * values and the current-version flag, all read from an AttFileQueryParam.
 */
package kd.wtc.wtbs.business.web.file;

import java.util.Arrays;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.wtc.wtbs.common.model.attfile.AttFileQueryParam;

public class AttFileQueryServiceImpl {

    public static AttFileQueryServiceImpl getInstance() {
        return new AttFileQueryServiceImpl();
    }

    /**
     * The three conditions are applied together and only id is selected, so each returned
     * DynamicObject holds just the id; Arrays.asList wraps the array, so the list has a fixed
     * size.
     */
    public List<DynamicObject> queryAttFiles(AttFileQueryParam param) {
        return Arrays.asList(new HRBaseServiceHelper("wtp_attfile").query("id",
                new QFilter[]{new QFilter("usablestatus", "in", param.getUsableStatus()),
                        new QFilter("boid", "in", param.getSetBoIds()),
                        new QFilter("iscurrentversion", "=", param.getBeCurrent())}));
    }
}
