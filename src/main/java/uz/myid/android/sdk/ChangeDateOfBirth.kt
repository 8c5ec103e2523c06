/*
 * An auth event carrying a new date of birth as a string.
 */
package uz.myid.android.sdk

data class ChangeDateOfBirth(val dateOfBirth: String) : AuthEvent()
