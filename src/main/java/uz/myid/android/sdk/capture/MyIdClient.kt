package uz.myid.android.sdk.capture

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import uz.myid.android.sdk.ErrorMessages
import uz.myid.android.sdk.SdkSettings
import uz.myid.android.sdk.capture.model.MyIdEntryType
import uz.myid.android.sdk.presentation.auth.AuthScreen
import uz.myid.android.sdk.presentation.identification.FaceDetectionScreen

/**
 * The host's way into the SDK: applies a MyIdConfig, opens the SDK's first screen (the passport entry)
 * and reads the screens' outcome back (result code 100 with SdkSettings.result, else SdkSettings.exception).
 */
class MyIdClient {

    fun createIntent(context: Context, config: MyIdConfig): Intent {
        SdkSettings.applyConfig(config)
        // a run starts with no outcome of an earlier one
        SdkSettings.result = null
        SdkSettings.exception = null
        SdkSettings.previewBitmap = null
        // AUTH starts at the passport entry; FACE only photographs the face
        val screen = if (config.entryType == MyIdEntryType.FACE) FaceDetectionScreen::class.java else AuthScreen::class.java
        return Intent(context, screen)
    }

    fun startActivityForResult(fragment: Fragment, requestCode: Int, config: MyIdConfig) {
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(createIntent(fragment.requireContext(), config), requestCode)
    }

    fun handleActivityResult(resultCode: Int, listener: MyIdResultListener) {
        val result = SdkSettings.result
        when {
            resultCode == RESULT_SUCCESS && result != null ->
                listener.onSuccess(MyIdResult(result.code, result.comparison, SdkSettings.previewBitmap))
            resultCode == Activity.RESULT_CANCELED -> listener.onUserExited()
            else -> listener.onError(SdkSettings.exception ?: ErrorMessages.createException(null, resultCode))
        }
    }

    companion object {
        const val RESULT_SUCCESS = 100
    }
}

interface MyIdResultListener {
    fun onSuccess(result: MyIdResult)
    fun onError(exception: MyIdException)
    fun onUserExited()
}
