package uz.myid.android.sdk;

/**
 * Flags read false unless this is the matching subtype; the int constructor ignores its argument.
 */
public abstract class CaretGravity {

    public CaretGravity(int i) {
        this();
    }

    public final boolean allowsAutocomplete() {
        return this instanceof ForwardCaretGravity ? ((ForwardCaretGravity) this).flag : false;
    }

    public final boolean allowsAutoskip() {
        return this instanceof BackwardCaretGravity ? ((BackwardCaretGravity) this).flag : false;
    }

    public CaretGravity() {
    }
}
