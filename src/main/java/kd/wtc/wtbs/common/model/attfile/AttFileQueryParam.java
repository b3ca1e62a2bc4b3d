/*
 * Carries the conditions for an attendance file query: the usable statuses and boid values to
 * match with in, and whether to keep current versions.
 */
package kd.wtc.wtbs.common.model.attfile;

import java.util.Set;

public class AttFileQueryParam {

    private Set<String> usableStatus;
    /**
     * These values are matched against the boid column, not against id.
     */
    private Set<Long> setBoIds;
    private Boolean beCurrent;

    /**
     * Every field starts null until its setter is called.
     */
    public AttFileQueryParam(boolean flag) {
    }

    public Set<String> getUsableStatus() {
        return usableStatus;
    }

    public void setUsableStatus(Set<String> usableStatus) {
        this.usableStatus = usableStatus;
    }

    public Set<Long> getSetBoIds() {
        return setBoIds;
    }

    public void setSetBoIds(Set<Long> setBoIds) {
        this.setBoIds = setBoIds;
    }

    public Boolean getBeCurrent() {
        return beCurrent;
    }

    public void setBeCurrent(Boolean beCurrent) {
        this.beCurrent = beCurrent;
    }
}
