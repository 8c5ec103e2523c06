package uz.myid.android.sdk

import java.io.File

/** A fresh temporary file name for the encrypted archive of one photo (the archive is made there). */
internal class TempFileWriter : () -> File {
    override fun invoke(): File = File.createTempFile("myid_", ".zip").apply { delete() }
}
