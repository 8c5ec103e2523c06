/*
 * Shows a support screen with three contact actions: dialing a phone number, navigating to the
 * online chat destination and opening a Telegram chat. The companion functions build their intents
 * from the stored country code, so they can be called without a fragment instance. External code
 * can set supportTitle, and its value is copied into the title view while the view exists.
 */
package tj.alif.mobi.help

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.databinding.SupportFragmentBinding

@AndroidEntryPoint(Fragment::class)
class SupportFragment : Hilt_SupportFragment() {

    /**
     * Inflated once per fragment instance on first access, so onCreateView returns this same root
     * view each time.
     */
    private val binding: SupportFragmentBinding by lazy {
        SupportFragmentBinding.inflate(layoutInflater)
    }

    val supportTitle = MutableLiveData<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.call.setOnClickListener {
            call(requireContext())
        }

        binding.fensanixChat.setOnClickListener {
            Navigation.findNavController(it).navigate(R.id.onlineChatFragment)
        }

        binding.sendTelegram.setOnClickListener {
            openTelegramChat(requireContext())
        }

        // Tied to the view lifecycle, so updates stop when the view is destroyed; a value set
        // earlier is delivered once observing starts.
        supportTitle.observe(viewLifecycleOwner) {
            binding.supportTitle.text = it
        }
    }

    companion object {
        /**
         * Computed once, on first access to the companion, so later country code changes do not
         * alter this number.
         */
        val tel = if (SettingsHelper.countryCode == CountryCode.TJ.name) "000" else "+000 00 000 0000 "
        fun call(context: Context) {
            // ACTION_DIAL only fills in the dialer; the user still has to place the call.
            context.startActivity(Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:" + tel)
            })
        }

        fun openTelegramChat(context: Context) {
            val intent = telegramIntent(context)
            context.startActivity(intent)
        }

        fun telegramIntent(context: Context): Intent {
            // Only the UZ country code selects the first username; every other code gets the
            // second.
            val username = if (SettingsHelper.countryCode == CountryCode.UZ.name) "examplesupportuzbot" else "examplesupportbot"
            // getPackageInfo throws when a package is not installed, so the web link is returned
            // only when neither Telegram app is found.
            try {
                context.packageManager.getPackageInfo("org.telegram.messenger", 0) //Checks if Telegram is available
            } catch (e1: Exception) {
                try {
                    context.packageManager.getPackageInfo("org.thunderdog.challegram", 0) // Checks if Telegram X is available
                } catch (e2: Exception) {
                    return Intent(Intent.ACTION_VIEW, Uri.parse("http://www.telegram.me/$username"))
                }
            }
            try {
                return Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=$username"))
            } catch (ignored: Exception) {
            }
            return Intent(Intent.ACTION_VIEW, Uri.parse("http://www.telegram.me/$username"))
        }
    }
}
