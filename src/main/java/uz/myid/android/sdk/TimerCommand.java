package uz.myid.android.sdk;

/**
 * StartTimer and TimerStopped call super(0), which reaches the no-arg constructor.
 */
public abstract class TimerCommand {

    // The int argument only selects this constructor; its value is ignored.
    public TimerCommand(int marker) {
        this();
    }

    public TimerCommand() {
    }
}
