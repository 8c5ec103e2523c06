/*
 * Timer command carrying a duration in seconds, with value semantics: equality, hash and string
 * form all depend only on that one field.
 */
package uz.myid.android.sdk;

public final class StartTimer extends TimerCommand {

    public final long seconds;

    public StartTimer(long seconds) {
        super(0);
        this.seconds = seconds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartTimer)) {
            return false;
        }
        // Only seconds is compared, so StartTimer(30) equals any other StartTimer(30), and
        // hashCode hashes that same field to stay consistent.
        return seconds == ((StartTimer) obj).seconds;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(seconds);
    }

    @Override
    public final String toString() {
        return "StartTimer(seconds=" + seconds + ")";
    }
}
