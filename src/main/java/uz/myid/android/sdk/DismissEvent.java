/*
 * Singleton TimerCommand with no fields; its constructor passes 0 to the superclass constructor.
 */
package uz.myid.android.sdk;

public final class DismissEvent extends TimerCommand {

    public static final DismissEvent INSTANCE = new DismissEvent();

    public DismissEvent() {
        super(0);
    }
}
