/*
 * Groups Android manifest permission strings into three singleton objects and maps any one of
 * those strings back to its group. A caller can ask for a whole group through its permissions
 * array, while from() is the reverse lookup.
 */
package tj.alif.mobi.helpers.permission

import android.Manifest

/**
 * The vararg becomes an array property, so Camera exposes one string and Storage and Location each
 * expose two.
 */
sealed class Permission(vararg val permissions: String) {

    object Camera : Permission(
        Manifest.permission.CAMERA
    )

    object Storage : Permission(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    object Location : Permission(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    companion object {
        /**
         * Either string of a pair returns the same object; for example, READ_EXTERNAL_STORAGE
         * gives Storage, whose array also holds the write permission.
         */
        fun from(permission: String): Permission {
            return when (permission) {
                Manifest.permission.CAMERA -> {
                    Camera
                }
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE -> {
                    Storage
                }
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION-> {
                    Location
                }
                else -> {
                    // Any string outside the three groups fails here instead of returning a
                    // default.
                    throw IllegalArgumentException("Unknown permission: $permission")
                }
            }
        }
    }
}
