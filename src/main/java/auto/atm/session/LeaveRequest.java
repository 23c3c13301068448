/*
 * Process-wide static flag with a getter and a setter; it starts false and keeps the last value
 * set.
 */
package auto.atm.session;

/** A leave of the dice table registered while a round runs (the table answers when it is done or cancelled). */
public final class LeaveRequest {
    private static boolean pending;

    /**
     * No instances; the flag is only reached through the static methods.
     */
    private LeaveRequest() {
    }

    public static boolean isPending() {
        return pending;
    }

    public static void setPending(boolean value) {
        pending = value;
    }
}
