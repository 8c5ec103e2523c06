package uz.myid.android.sdk;

/**
 * The forward (autocomplete) side of MyIdFlaggedResult; flag tells whether that side applies.
 */
public final class FlaggedResultTypeA extends MyIdFlaggedResult {

    public final boolean flag;

    public FlaggedResultTypeA(boolean flag) {
        this.flag = flag;
    }
}
