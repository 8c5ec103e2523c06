package tj.alif.mobi.feature.uz.myid.presentation.ui.screens

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.AlifMobiApplication
import tj.alif.mobi.R
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.feature.uz.myid.presentation.viewmodels.MyIdViewModel
import uz.myid.android.sdk.capture.MyIdClient
import uz.myid.android.sdk.capture.MyIdConfig
import uz.myid.android.sdk.capture.MyIdException
import uz.myid.android.sdk.capture.MyIdResult
import uz.myid.android.sdk.capture.MyIdResultListener

/**
 * The MyID step (reached by action_global_MyIdFragment): runs the SDK's identification and hands its
 * code back to the screen that sent the user here as the "ResultCode" result ("code"), or its error as
 * the "Error" result ("message"); the code is also exchanged with the server through MyIdViewModel,
 * whose outcome EventBus.myIdResult carries.
 */
@AndroidEntryPoint(Fragment::class)
class MyIdFragment : Hilt_MyIdFragment(), MyIdResultListener {

    private val viewModel: MyIdViewModel by viewModels()

    private val client = MyIdClient()

    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        client.handleActivityResult(it.resultCode, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val hash = SettingsHelper.myIdHash.ifEmpty {
                AlifMobiApplication.instance?.getMyIdHash("tj.alif.mobi").orEmpty()
            }
            val config = MyIdConfig.Builder(getString(R.string.myId_clientId))
                .withClientHash(hash, getString(R.string.myId_clientHashId))
                .build()
            launcher.launch(client.createIntent(requireContext(), config))
        }
    }

    override fun onSuccess(result: MyIdResult) {
        viewModel.saveUserPicture(result.image)
        viewModel.identification(result.code)
        setFragmentResult("ResultCode", bundleOf("code" to result.code))
        findNavController().navigateUp()
    }

    override fun onError(exception: MyIdException) {
        setFragmentResult("Error", bundleOf("message" to exception.message))
        findNavController().navigateUp()
    }

    override fun onUserExited() {
        findNavController().navigateUp()
    }
}
