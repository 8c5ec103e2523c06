/*
 * Builds a java.nio FileSystemException from file, other-file and reason strings and returns it
 * without throwing.
 */
package uz.myid.android.sdk;

import java.nio.file.FileSystemException;

public final class FileExceptionFactory {

    public static FileSystemException createFileSystemException(String file, String other, String reason) {
        return new FileSystemException(file, other, reason);
    }
}
