/*
 * Shows the confirmation screen after an order succeeds, with a formatted title and two buttons.
 * The binding is created once per fragment instance, and onCreateView returns its root.
 * onActivityCreated then works through the host, which must be a HomeActivity, because the status
 * bar call and navigation go through it. One button opens a document page in a web view screen for
 * the stored wallet number, and the other returns home.
 */
package tj.alif.mobi.salom

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.common.PreferenceHelper
import tj.alif.mobi.common.PreferenceHelper.walletNumber
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.databinding.FragmentSalomSuccessBinding
import tj.alif.mobi.home.HomeActivity

@AndroidEntryPoint(Fragment::class)
class SalomOrderSuccess  : Hilt_SalomOrderSuccess() {
    /**
     * Lazy, so the first onCreateView inflates the layout and any later call reuses it.
     */
    private val binding: FragmentSalomSuccessBinding by lazy {
        FragmentSalomSuccessBinding.inflate(layoutInflater)
    }
    /**
     * Default preferences, read when the document button is tapped to get the wallet number.
     */
    private val sharedPreferenceHelper: SharedPreferences by lazy {
        PreferenceHelper.defaultPreference(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        with(lifecycleActivity as HomeActivity) {
            val actionBar = supportActionBar
            actionBar?.hide()
            statusBarVisibility(true, true)
            binding.lifecycleOwner = this@SalomOrderSuccess
            // The bold markup is put into the string resource and parsed by HtmlCompat, so the
            // site name shows in bold in the title.
            val link = "<b>" + "files.example" + "</b>"
            binding.salomTitle.text = HtmlCompat.fromHtml(
                getString(
                    R.string.salom_success_title,
                    link
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            binding.loadDocBtn.setOnClickListener {
                val args = Bundle()
                // The web view screen reads the address under the key url; the wallet number is
                // appended as a query value, read at tap time.
                args.putString("url", "https://files.example/#/mobi?wallet=" + sharedPreferenceHelper.walletNumber)
                goToScreenById(R.id.action_salomOrderSuccess_to_documetWebViewFragment,args)
            }

            binding.btn.setOnClickListener {
                goToScreenById(R.id.action_salomOrderSuccess_to_homeFragment)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
