/*
 * Groups Android runtime permission strings into named cases so that related permissions are
 * requested together, and maps a single string back to the case that holds it.
 */
package tj.alif.mobi.core.ui.helpers.permission

import android.Manifest

/**
 * permissions holds the manifest strings that are launched together for the case.
 */
sealed class Permission(val permissions: Array<String>) {
     object Location : Permission(arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
    )


    object Storage : Permission(
        arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    )

     object NearbyWIFIDevices : Permission(
        arrayOf(
            Manifest.permission.NEARBY_WIFI_DEVICES,
        )
    )

    object Camera : Permission(
        arrayOf(
            Manifest.permission.CAMERA
        )
    )

    object Media : Permission(
        arrayOf(
            Manifest.permission.READ_MEDIA_IMAGES,
        )
    )

    companion object {
        /**
         * Either location string yields Location and either storage string yields Storage. Any
         * string not listed here throws IllegalArgumentException, so every string a case holds
         * must also appear in this when.
         */
        fun from(permission: String): Permission {
            return when (permission) {
                Manifest.permission.ACCESS_COARSE_LOCATION -> Location
                Manifest.permission.ACCESS_FINE_LOCATION -> Location
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> Storage
                Manifest.permission.READ_EXTERNAL_STORAGE -> Storage
                Manifest.permission.NEARBY_WIFI_DEVICES -> NearbyWIFIDevices
                Manifest.permission.READ_MEDIA_IMAGES -> Media
                Manifest.permission.CAMERA -> Camera
                else -> throw IllegalArgumentException("Unknown permission: $permission")
            }
        }
    }
}
