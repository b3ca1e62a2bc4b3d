/*
 * Stand-in for the platform scheduler: runs the upgrade task class named by the first argument.
 */
package kd.bos.schedule;

import kd.wtc.wtbs.business.task.upgrade.AbstractWtcTaskUpgrade;

public class TaskRunner {

    public static void main(String[] args) throws ReflectiveOperationException {
        System.out.println(((AbstractWtcTaskUpgrade) Class.forName(args[0]).getDeclaredConstructor().newInstance()).execute());
    }
}
