/*
 * Confirmation screen shown after an order has been placed. The binding is created lazily on its
 * first access in onCreateView. onViewCreated hides the action bar, shows the status bar, fills a
 * bold title, and wires two buttons: one opens a web screen whose URL carries the wallet number
 * from preferences, and the other returns to home.
 */
package tj.alif.mobi.salom.fragments

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.walletNumber
import tj.alif.mobi.databinding.FragmentSalomSuccessBinding
import tj.alif.mobi.home.HomeActivity

@AndroidEntryPoint(Fragment::class)
class SalomOrderSuccess : Hilt_SalomOrderSuccess() {
    /**
     * By lazy, the binding is created once for the fragment instance, so a recreated view returns
     * the same root.
     */
    private val binding by lazy { FragmentSalomSuccessBinding.inflate(layoutInflater) }
    /**
     * Resolved on first use, which happens inside the click listener, so requireContext runs only
     * while the fragment is attached.
     */
    private val sharedPreferenceHelper: SharedPreferences by lazy {
        PreferenceHelper.defaultPreference(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as HomeActivity).supportActionBar?.hide()
        (activity as HomeActivity).statusBarVisibility(true, true)

        with(binding) {
            lifecycleOwner = this@SalomOrderSuccess

            // The format argument is wrapped in b tags, and HtmlCompat renders it as bold text
            // inside the string resource.
            salomTitle.text = HtmlCompat.fromHtml(
                getString(R.string.salom_success_title,"<b>".plus("files.example").plus("</b>")), HtmlCompat.FROM_HTML_MODE_LEGACY
            )

            loadDocBtn.setOnClickListener {
                val bundle = Bundle()
                // The wallet number is read at click time and passed under the "url" key to the
                // web screen.
                bundle.putString(
                    "url", "https://files.example/#/app?wallet=${sharedPreferenceHelper.walletNumber}"
                )
                this@SalomOrderSuccess.goToScreenById(
                    R.id.action_salomOrderSuccess_to_webKitFragment,
                    bundle
                )
            }

            btn.setOnClickListener {
                // Uses a global action, so home is reachable from this screen without a local
                // action.
                this@SalomOrderSuccess.goToScreenById(
                    R.id.action_global_homeFragment
                )
            }
        }
    }
}
