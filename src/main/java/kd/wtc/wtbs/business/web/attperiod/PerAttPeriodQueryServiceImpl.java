/*
 * Looks up personal attendance periods in the wtp_perattperiod entity by a caller's extra filter
 * and a business status, and returns only their ids, each wrapped in a PerAttPeriod.
 */
package kd.wtc.wtbs.business.web.attperiod;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.wtc.wtbs.common.model.period.PerAttPeriod;
import kd.wtc.wtbs.common.model.period.PerAttPeriodQueryParam;

public class PerAttPeriodQueryServiceImpl {

    /**
     * Every call builds a new instance; the object holds no state, so any instance serves the
     * same.
     */
    public static PerAttPeriodQueryServiceImpl getInstance() {
        return new PerAttPeriodQueryServiceImpl();
    }

    /**
     * The extra filter and the busistatus condition are applied together, and only id is selected,
     * so each PerAttPeriod carries just the primary key.
     */
    public List<PerAttPeriod> queryPerAttPeriodEntity(PerAttPeriodQueryParam param) {
        return Arrays.stream(new HRBaseServiceHelper("wtp_perattperiod").query("id", new QFilter[]{
                param.getExtendQFilter(), new QFilter("busistatus", "=", param.getBusiStatus())}))
                .map(dy -> new PerAttPeriod(dy.getLong("id")))
                .collect(Collectors.toList());
    }
}
