/*
 * Builds and runs a permission check for a fragment: request queues Permission groups, rationale
 * stores a title and icon, and checkPermission sets the callback and starts the check. If every
 * queued string is already granted, the callback gets true at once. Otherwise all strings are
 * launched through the registered multiple-permission launcher, and its result goes to the same
 * handler. After each result the queue and callbacks are cleared, and nothing happens once the
 * weakly held fragment is gone.
 */
package tj.alif.mobi.core.ui.helpers.permission

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

class PermissionManager private constructor(
    private val fragment: WeakReference<Fragment>
) {
    private val requiredPermissions = mutableListOf<Permission>()
    private var title = ""
    private var iconId = 0
    private var callback: (isGranted: Boolean) -> Unit = {}
    private var detailedCallback: (permissions: Map<Permission, Boolean>) -> Unit = {}
    /**
     * Registration happens while the manager is constructed, so from has to be called early in the
     * fragment's lifecycle, while AndroidX still allows registering. If the fragment is already
     * gone, the launcher is null and requests do nothing.
     */
    private val permissionCheck = fragment.get()?.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { grantResults ->
        sendResultAndCleanUp(grantResults)
    }

    companion object {
        fun from(fragment: Fragment): PermissionManager {
            return PermissionManager(WeakReference(fragment))
        }
    }

    fun checkPermission(callback: (isGranted: Boolean) -> Unit) {
        this.callback = callback
        handlePermissionRequest()
    }

    fun rationale(title: String, iconId: Int): PermissionManager {
        this.title = title
        this.iconId = iconId
        return this
    }

    fun request(vararg permission: Permission): PermissionManager {
        // Calls accumulate, so adding the same group twice lists its strings twice in the launched
        // array.
        requiredPermissions.addAll(permission)
        return this
    }

    /**
     * An empty list counts as granted, so checkPermission with nothing requested calls back true
     * at once.
     */
    private fun areAllPermissionsGranted(fragment: Fragment): Boolean {
        for (permission in requiredPermissions) {
            if (!isGranted(permission, fragment)) {
                return false
            }
        }
        return true
    }

    /**
     * The reset after every result means a reused manager starts the next check with nothing
     * queued.
     */
    private fun cleanUp() {
        requiredPermissions.clear()
        title = ""
        iconId = 0
        callback = {}
        detailedCallback = {}
    }

    // No rationale is shown; the permissions are requested right away.
    private fun displayRationale(fragment: Fragment) {
        requestPermissions()
    }

    private fun getPermissionList(): Array<String> {
        val arrayList = ArrayList<String>()
        requiredPermissions.forEach { permission ->
            arrayList.addAll(permission.permissions)
        }
        return arrayList.toTypedArray()
    }

    private fun handlePermissionRequest() {
        fragment.get()?.let { fragment ->
            if (areAllPermissionsGranted(fragment)) {
                sendPositiveResult()
            } else {
                displayRationale(fragment)
            }
        }
    }

    private fun hasPermission(fragment: Fragment, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            fragment.requireContext(),
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun isGranted(permission: Permission, fragment: Fragment): Boolean {
        // A group counts as granted only when every string in it is granted.
        permission.permissions.forEach { permission ->
            if (!hasPermission(fragment, permission)) {
                return false
            }
        }
        return true
    }

    private fun requestPermissions() {
        permissionCheck?.launch(getPermissionList())
    }

    private fun sendPositiveResult() {
        val grantResults = mutableMapOf<String, Boolean>()
        getPermissionList().forEach { permission ->
            grantResults[permission] = true
        }
        sendResultAndCleanUp(grantResults)
    }

    private fun sendResultAndCleanUp(grantResults: Map<String, Boolean>) {
        // all is true on an empty map, so a result with no entries reports granted.
        val isGranted = grantResults.values.all { it }
        callback(isGranted)
        // When two strings map to the same Permission, mapKeys keeps the value of whichever comes
        // later in the map. With fine location denied and coarse granted, Location gets the later
        // one's result.
        detailedCallback(grantResults.mapKeys {
            Permission.from(it.key)
        })
        cleanUp()
    }
}
