package uz.myid.android.sdk;

/**
 * The forward (autocomplete) side of CaretGravity; flag tells whether that side applies.
 */
public final class ForwardCaretGravity extends CaretGravity {

    public final boolean flag;

    public ForwardCaretGravity(boolean flag) {
        this.flag = flag;
    }
}
