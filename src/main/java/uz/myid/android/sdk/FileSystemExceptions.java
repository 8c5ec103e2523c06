/*
 * Builds and returns, without throwing, a FileSystemException whose file is the given string.
 */
package uz.myid.android.sdk;

import java.nio.file.FileSystemException;

public final class FileSystemExceptions {
    public static FileSystemException createFileSystemException(String str) {
        return new FileSystemException(str);
    }
}
