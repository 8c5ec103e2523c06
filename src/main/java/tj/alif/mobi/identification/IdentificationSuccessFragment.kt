/*
 * Confirms that identification was submitted. While the screen is started, the system back press
 * is absorbed. The only way out is the home button, which navigates to the home destination and
 * passes a status of "pending".
 */
package tj.alif.mobi.identification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.databinding.IdentificationSuccessFragmentBinding
import tj.alif.mobi.home.HomeActivity

@AndroidEntryPoint(Fragment::class)
class IdentificationSuccessFragment : Hilt_IdentificationSuccessFragment() {
    private lateinit var dataBinding: IdentificationSuccessFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.identification_success_fragment,
            container,
            false
        )
        dataBinding.lifecycleOwner = this
        return dataBinding.root
    }

    override fun onStart() {
        super.onStart()
        val home = requireActivity() as HomeActivity
        home.statusBarVisibility(true)
        // The callback is enabled and bound to this fragment's lifecycle. Its handler does
        // nothing, which consumes back presses so the user cannot return to the previous
        // identification steps.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    return
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The home destination receives the key "status" with the value "pending" in its
        // arguments.
        val data = bundleOf().apply {
            putString("status", "pending")
        }
        dataBinding.goHomeButton.setOnClickListener {
            goToScreenById(
                R.id.action_identificationSuccessFragment_to_homeFragment,
                data
            )
        }
    }
}
