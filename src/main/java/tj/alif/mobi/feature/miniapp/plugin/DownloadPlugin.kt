/*
 * Saves a base64 payload from the web side as a named file in the Downloads folder of external
 * storage, then opens it in another app through this app's FileProvider. `downloadFile` checks
 * storage access first. Below Android 11 it requests the `publicStorage` group, and
 * `permissionCallback` runs `downloadFile` again with the same call once access is granted.
 * `saveBase64StringToFile` rejects names that leave the folder, builds the view intent, and only
 * then writes the bytes.
 */
package tj.alif.mobi.feature.miniapp.plugin

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.FileProvider
import com.getcapacitor.PermissionState
import com.getcapacitor.Plugin
import com.getcapacitor.PluginCall
import com.getcapacitor.PluginMethod
import com.getcapacitor.annotation.CapacitorPlugin
import com.getcapacitor.annotation.Permission
import com.getcapacitor.annotation.PermissionCallback
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

@CapacitorPlugin(
    name = "Download",
    permissions = [
        Permission(
            alias = DownloadPlugin.PUBLIC_STORAGE,
            strings = [
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ]
        )
    ]
)
class DownloadPlugin : Plugin() {

  companion object {
    /**
     * This alias links the annotation's permission group to `getPermissionState` and
     * `requestAllPermissions`.
     */
    const val PUBLIC_STORAGE = "publicStorage"
  }

  @PluginMethod
  fun downloadFile(call: PluginCall) {
    // A missing name turns into the literal file name "null" through `name.toString()`.
    val name = call.getString("name")
    val data = call.getString("data")

    if (!isStoragePermissionGranted()) {
      // Capacitor keeps the call and hands it to `permissionCallback`, named here, once the user
      // answers.
      requestAllPermissions(call, "permissionCallback")
    } else {
      try {
        // The intent is built and the file written before any app is launched.
        val intent = saveBase64StringToFile(call, data, name.toString())
        context.startActivity(intent)
        call.resolve()
      } catch (e: ActivityNotFoundException) {
        // When this branch runs, the file has already been written; only a toast is shown.
        Toast.makeText(context, "There is no app to load corresponding PDF", Toast.LENGTH_LONG)
            .show()
      } catch (e: Exception) {
        // Covers an invalid name, missing data (from `!!`), bad base64, FileProvider and I/O
        // errors.
        call.reject(e.message)
      }
    }
  }

  @OptIn(ExperimentalEncodingApi::class)
  fun saveBase64StringToFile(call: PluginCall, base64Str: String?, name: String): Intent {

    val externalStorageDir = File(
        "${Environment.getExternalStorageDirectory().absolutePath}/${Environment.DIRECTORY_DOWNLOADS}"
    )
    val file = File(externalStorageDir, name)
    // The check compares canonical paths. "../x.pdf" resolves outside the folder and is refused.
    // An empty name resolves to the folder itself, which lacks the trailing separator, so it is
    // refused too.
    if (!isInsideDirectory(externalStorageDir, file)) {
      throw IllegalArgumentException("Invalid file name")
    }

    // The authority is the package name plus ".provider". FileProvider throws
    // IllegalArgumentException if no declared provider path covers this file.
    val apkURI = FileProvider.getUriForFile(
        context,
        context.packageName + ".provider",
        file
    )

    // For example, "report.pdf" gives "pdf", which maps to "application/pdf". An unknown extension
    // leaves `mimetype` null.
    val extension = MimeTypeMap.getFileExtensionFromUrl(apkURI.toString())
    val mime = MimeTypeMap.getSingleton()
    val mimetype = mime.getMimeTypeFromExtension(extension)

    val installApplication = Intent(Intent.ACTION_VIEW)
    installApplication.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    // The clip data and the grant flags let the receiving app open the content URI.
    installApplication.clipData = ClipData.newRawUri("", apkURI);
    installApplication.setDataAndType(apkURI, mimetype)
    installApplication.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    installApplication.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

    var os: OutputStream? = null
    var stream: FileOutputStream? = null
    try {
      // Decoding runs before the file is opened, so malformed input throws without touching the
      // disk. An existing file with the same name is overwritten.
      val bytes = Base64.decode(base64Str!!)
      stream = FileOutputStream(file)
      os = BufferedOutputStream(stream)
      os.write(bytes)
    } catch (e: Exception) {
      throw e
    } finally {
      try {
        // Closing the buffered stream flushes it into `stream` and closes that too.
        os?.close()
      } catch (e: IOException) {
        e.printStackTrace()
      }
      try {
        stream?.close()
      } catch (ex: IOException) {
        ex.printStackTrace()
      }
    }

    return installApplication
  }

  private fun isInsideDirectory(baseDir: File, file: File): Boolean {
    val basePath = baseDir.canonicalPath
    val filePath = file.canonicalPath
    // The separator stops a sibling such as ".../Downloads2" from matching the prefix
    // ".../Download".
    val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
    return filePath.startsWith(prefix)
  }

  // From Android 11 on no runtime storage permission is needed here.
  private fun isStoragePermissionGranted(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || getPermissionState(PUBLIC_STORAGE) == PermissionState.GRANTED
  }

  @PermissionCallback
  private fun permissionCallback(call: PluginCall) {
    // This runs after the permission dialog. The call is re-dispatched with its original name and
    // data.
    if (!isStoragePermissionGranted()) {
      call.reject("User denied storage permission")
      return
    }
    if (call.methodName == "downloadFile") {
      this.downloadFile(call)
    }
  }
}
