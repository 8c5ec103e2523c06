package uz.myid.android.sdk;

/**
 * The backward (autoskip) side of CaretGravity; flag tells whether that side applies.
 */
public final class BackwardCaretGravity extends CaretGravity {

    public final boolean flag;

    public BackwardCaretGravity(boolean flag) {
        this.flag = flag;
    }
}
