package uz.myid.android.sdk.data.request

/** The SDK's settings request: which client asks. */
data class ForceReCaptchaRequest(val clientId: String)
