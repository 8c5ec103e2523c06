package vigo.sdk.stun;

/** A value that does not fit the wire format asked for. */
public class UtilityException extends Exception {
    public UtilityException(String message) {
        super(message);
    }
}
