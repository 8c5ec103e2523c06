package uz.myid.android.sdk;

/**
 * The backward (autoskip) side of MyIdFlaggedResult; flag tells whether that side applies.
 */
public final class FlaggedResultTypeB extends MyIdFlaggedResult {

    public final boolean flag;

    public FlaggedResultTypeB(boolean flag) {
        this.flag = flag;
    }
}
