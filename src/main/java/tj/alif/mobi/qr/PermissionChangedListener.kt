package tj.alif.mobi.qr

/** Told by the QR scanner when the camera permission is granted or refused. */
interface PermissionChangedListener {
    fun onPermissionChanged(granted: Boolean)
}
