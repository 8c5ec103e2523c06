/*
 * Returns a new FileSystemLoopException naming the given file, without throwing it.
 */
package uz.myid.android.sdk;

import java.nio.file.FileSystemLoopException;

public final class FileSystemExceptionFactory {
    public static FileSystemLoopException createFileSystemLoopException(String file) {
        return new FileSystemLoopException(file);
    }
}
