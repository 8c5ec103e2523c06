/*
 * Maps account-type strings to display names and colors, and formats a currency-rate line. Each
 * mapping is an exact string match, so an unrecognized type falls to a default value instead of
 * failing.
 */
package tj.alif.mobi.feature.tj.deposits.data.utils

import android.content.Context
import androidx.annotation.DrawableRes
import tj.alif.mobi.core.model.deposits.DepositsAndSavingAccounts

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.theme.Color
import tj.alif.mobi.feature.tj.deposits.R

fun getAccountNameByType(accountType: String, contractNumber: String, context: Context): String {
    // Both deposit types share one label, and only saving_account gets its own. Any other type
    // keeps just the number, e.g. "№ 123".
    return when (accountType) {
        "saving_account" -> {
            context.getString(R.string.deposits_saving_account_name) + " № " + contractNumber
        }

        "on_demand_deposit" -> {
            context.getString(R.string.deposits_deposit_account_name) + " № " + contractNumber
        }

        "term_deposit" -> {
            context.getString(R.string.deposits_deposit_account_name) + " № " + contractNumber
        }

        else -> {
            "№ $contractNumber"
        }
    }
}

@Composable
fun getColorByAccountType(accountType: String?): Color {
    // A null or unmatched type returns Color.Transparent.
    return when (accountType) {
        "saving_account" -> Color(233, 240, 245, 1f)
        "on_demand_deposit" -> Color(20, 153, 141, 1f)
        "term_deposit" -> Color(52, 86, 138, 1f)
        else -> {
            Color.Transparent
        }
    }
}

fun Double.prepareCurrencyRateForUi(currency: String, context: Context): String {
    // For a receiver of 10.5 and a currency whose sign resolves to S, this builds "1 S = 10.5 "
    // followed by the TJS string. The Double is appended unrounded through its default string
    // form.
    return buildString {
        append("1 ")
        append(Utils.getCurrencySign(context = context, currencyCode = currency))
        append(" = ")
        append(this@prepareCurrencyRateForUi)
        append(" ")
        append(context.getString(R.string.currency_tjs))
    }
}

/** The picture that stands for a card mapped into the account shape (DepositsCardsItem.mapToDepositsSavingAccounts). */
@DrawableRes
fun DepositsAndSavingAccounts.getBackground(): Int = when (account_type) {
    "mastercard_mc_platinum" -> R.drawable.master_card_small_platinium
    "visa_digital", "visa_infinite", "visa_platinum", "visa_gold", "visa_classic" -> R.drawable.ic_unknown_visa
    else -> R.drawable.small_card_background_black
}
