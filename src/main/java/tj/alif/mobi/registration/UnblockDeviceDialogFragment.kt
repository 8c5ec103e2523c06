/*
 * Shows a dialog whose layout, when tapped, opens the registration flow with isFromBlocking set to
 * true. The binding is inflated from the fragment's own layoutInflater, its root is returned from
 * onCreateView, and the click listener is attached afterwards in onViewCreated.
 */
package tj.alif.mobi.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.databinding.UnblockDeviceFragmentBinding

@AndroidEntryPoint(DialogFragment::class)
class UnblockDeviceDialogFragment : Hilt_UnblockDeviceDialogFragment() {
    /**
     * The lazy delegate creates the binding once per fragment instance, and every later call to
     * onCreateView returns that same root.
     */
    private val binding: UnblockDeviceFragmentBinding by lazy { UnblockDeviceFragmentBinding.inflate(layoutInflater) }

    private fun initDataBinding() {
        binding.unblockLayout.setOnClickListener {
            goToScreenById(R.id.action_global_registration,bundleOf("isFromBlocking" to true))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDataBinding()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        return binding.root
    }

}
