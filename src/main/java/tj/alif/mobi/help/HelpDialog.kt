/*
 * Shows a support dialog with three routes: dial a country-dependent phone number, open the in-app
 * online chat, or launch Telegram support; each choice starts its action and then dismisses the
 * dialog.
 */
package tj.alif.mobi.help

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import tj.alif.mobi.R
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.databinding.DialogHelpBinding
import tj.alif.mobi.map.MapFragment

fun helpDialog(fragment: Fragment, context: Context) {
    val binding by lazy {
        DialogHelpBinding.inflate(LayoutInflater.from(context))
    }

    val dialog = AlertDialog.Builder(context)
        .setView(binding.root)
        .show()

    binding.dialogHelp.setBackgroundResource(R.drawable.dialog_background)

    // Only the TJ country code selects the short number; any other value gets the +998 number.
    val phone = if (SettingsHelper.countryCode == CountryCode.TJ.name) "000" else "+998000000000 "
    binding.call.text = context.getString(R.string.support_call, phone)
    binding.call.setOnClickListener {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$phone")
        }
        context.startActivity(intent)
        dialog.dismiss()
    }
    binding.chat.setOnClickListener {
        // The chat destination receives isMap, telling it whether the dialog was opened from the
        // map screen.
        NavHostFragment.findNavController(fragment).navigateSafe(
            R.id.action_global_onlineChat,
            bundleOf(
                "isMap" to (fragment is MapFragment)
            )
        )
        dialog.dismiss()
    }
    binding.writeTelegram.setOnClickListener {
        fragment.startActivity(
            SupportFragment.telegramIntent(context)
        )
        dialog.dismiss()
    }
}
