package uz.myid.android.sdk;

/**
 * Flags read false unless this is the matching subtype; the int constructor ignores its argument.
 */
public abstract class MyIdFlaggedResult {

    public MyIdFlaggedResult(int i) {
        this();
    }

    public final boolean isTypeA() {
        return this instanceof FlaggedResultTypeA ? ((FlaggedResultTypeA) this).flag : false;
    }

    public final boolean isTypeB() {
        return this instanceof FlaggedResultTypeB ? ((FlaggedResultTypeB) this).flag : false;
    }

    public MyIdFlaggedResult() {
    }
}
