package uz.myid.android.sdk;

public abstract class ZeroPadder {

    // Prefixes values below ten with a single zero.
    public final static String padWithZero(long val) {
        // For example, 7 gives "07", while 10 and 123 stay unpadded.
        return (val >= 10 ? "" : "0") + val;
    }
}
