/*
 * Returns a new NoSuchFileException built from the file, the other path and the reason, without
 * throwing it.
 */
package uz.myid.android.sdk;

import java.nio.file.NoSuchFileException;

public final class NoSuchFileExceptionFactory {
    public static NoSuchFileException createNoSuchFileException(String file, String other, String reason) {
        return new NoSuchFileException(file, other, reason);
    }
}
