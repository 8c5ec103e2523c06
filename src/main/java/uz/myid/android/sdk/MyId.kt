package uz.myid.android.sdk

import java.util.Locale
import uz.myid.android.sdk.capture.model.MyIdBuildMode

/**
 * The running session's host and language, as the SDK's requests read them (the settings of the last
 * MyIdConfig applied).
 */
object MyId {
    val buildMode: MyIdBuildMode get() = SdkSettings.buildMode
    val locale: Locale get() = SdkSettings.locale
}
