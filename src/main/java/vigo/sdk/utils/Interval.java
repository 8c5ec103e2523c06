package vigo.sdk.utils;

/** A closed time interval [left, right] in milliseconds. */
public class Interval {
    public final long left;
    public final long right;

    public Interval(long left, long right) {
        this.left = Math.min(left, right);
        this.right = Math.max(left, right);
    }

    public long length() {
        return right - left;
    }
}
