/*
 * An immutable holder of two strings and an enabled flag, defaulting to empty strings and false.
 */
package uz.myid.android.sdk

internal data class AuthState(
    val passportData: String = "",
    val dateOfBirth: String = "",
    val enabled: Boolean = false
)
