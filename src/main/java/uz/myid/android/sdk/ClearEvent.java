/*
 * Singleton TimerCommand with no fields; its constructor passes 0 to the superclass constructor.
 */
package uz.myid.android.sdk;

public final class ClearEvent extends TimerCommand {

    public static final ClearEvent INSTANCE = new ClearEvent();

    public ClearEvent() {
        super(0);
    }
}
