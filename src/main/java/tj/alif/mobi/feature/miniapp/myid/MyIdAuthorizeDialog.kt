package tj.alif.mobi.feature.miniapp.myid

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import tj.alif.mobi.AlifMobiApplication
import tj.alif.mobi.R
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import uz.myid.android.sdk.capture.MyIdClient
import uz.myid.android.sdk.capture.MyIdConfig
import uz.myid.android.sdk.capture.MyIdException
import uz.myid.android.sdk.capture.MyIdResult
import uz.myid.android.sdk.capture.MyIdResultListener

/**
 * A mini app's sign-in with MyID: runs the SDK's identification, as MyIdFragment does, and hands the outcome
 * to [onResult] as (status, message): 200 and the SDK's code, or the SDK's error code and message, or null
 * when the user left the SDK.
 */
class MyIdAuthorizeDialog(private val onResult: (Int?, String) -> Unit) : DialogFragment(), MyIdResultListener {

    private val client = MyIdClient()

    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        client.handleActivityResult(it.resultCode, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val hash = SettingsHelper.myIdHash.ifEmpty { AlifMobiApplication.instance?.getMyIdHash("tj.alif.mobi").orEmpty() }
        val config = MyIdConfig.Builder(getString(R.string.myId_clientId))
            .withClientHash(hash, getString(R.string.myId_clientHashId))
            .build()
        launcher.launch(client.createIntent(requireContext(), config))
    }

    override fun onSuccess(result: MyIdResult) = finish(200, result.code)

    override fun onError(exception: MyIdException) = finish(exception.code, exception.message)

    override fun onUserExited() = finish(null, "")

    private fun finish(status: Int?, message: String) {
        onResult(status, message)
        dismissAllowingStateLoss()
    }
}
