/*
 * With USER_DEFINED, AuthScreen shows a checkbox that sets RESIDENT when checked and NON_RESIDENT
 * when unchecked.
 */
package uz.myid.android.sdk.capture.model

enum class MyIdResidentType {
    USER_DEFINED, RESIDENT, NON_RESIDENT
}
