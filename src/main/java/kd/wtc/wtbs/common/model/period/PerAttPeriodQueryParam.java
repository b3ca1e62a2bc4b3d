/*
 * Carries an extra QFilter and a business status for a personal attendance period query; both stay
 * null until they are set.
 */
package kd.wtc.wtbs.common.model.period;

import kd.bos.orm.query.QFilter;

public class PerAttPeriodQueryParam {

    private QFilter extendQFilter;
    /**
     * This value is compared with = against the busistatus column.
     */
    private String busiStatus;

    public PerAttPeriodQueryParam(boolean flag) {
    }

    public QFilter getExtendQFilter() {
        return extendQFilter;
    }

    public void setExtendQFilter(QFilter extendQFilter) {
        this.extendQFilter = extendQFilter;
    }

    public String getBusiStatus() {
        return busiStatus;
    }

    public void setBusiStatus(String busiStatus) {
        this.busiStatus = busiStatus;
    }
}
