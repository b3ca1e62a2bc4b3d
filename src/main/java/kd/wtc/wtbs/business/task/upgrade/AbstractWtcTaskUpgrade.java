package kd.wtc.wtbs.business.task.upgrade;

/**
 * An upgrade task that the platform scheduler runs once.
 */
public abstract class AbstractWtcTaskUpgrade {

    protected abstract String getJobId();

    protected abstract String getScheduleId();

    protected abstract boolean process();

    /** The scheduler's entry. */
    public String execute() {
        return "job " + getJobId() + ", schedule " + getScheduleId() + ", success: " + process();
    }
}
