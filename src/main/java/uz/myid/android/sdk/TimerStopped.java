/*
 * Data-free TimerCommand subtype exposing one shared, eagerly created INSTANCE.
 */
package uz.myid.android.sdk;

public final class TimerStopped extends TimerCommand {

    public static final TimerStopped INSTANCE = new TimerStopped();

    public TimerStopped() {
        super(0);
    }
}
