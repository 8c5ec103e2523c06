package uz.myid.android.sdk.capture.model

/**
 * The organization shown on the SDK's screens: its support phone number and, optionally, its logo.
 */
data class MyIdOrganizationDetails @JvmOverloads constructor(
    val phoneNumber: String,
    val logo: Int? = null
)
