/*
 * Immutable holder for the primary id of one personal attendance period.
 */
package kd.wtc.wtbs.common.model.period;

public class PerAttPeriod {

    private final long primaryId;

    public PerAttPeriod(long primaryId) {
        this.primaryId = primaryId;
    }

    public long getPrimaryId() {
        return primaryId;
    }
}
