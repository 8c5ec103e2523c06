/*
 * Maps an account type string to a display label and a card color by comparing it against the
 * names of AccountTypes entries.
 */
package tj.alif.mobi.alifservices.presentation.uiHelper

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import tj.alif.mobi.core.model.deposits.AccountTypes
import tj.alif.mobi.core.ui.theme.Color
import tj.alif.mobi.feature.tj.alifservices.R

/**
 * The label is the type's localized name, a space, the numero sign and the contract number, so a
 * saving account with contract 123 gives the saving name followed by the sign and 123; unknown
 * types get only the sign and number.
 */
fun getAccountNameByType(accountType: String, contractNumber: String, context: Context): String {
    return if (accountType == AccountTypes.saving_account.name) {
        context.getString(R.string.deposits_saving_account_name) + " \u2116 " + contractNumber
    } else if (accountType == AccountTypes.term_deposit.name) {
        context.getString(R.string.deposits_deposit_account_name) + " \u2116 " + contractNumber
    } else if (accountType == AccountTypes.on_demand_deposit.name) {
        context.getString(R.string.deposits_deposit_account_name) + " \u2116 " + contractNumber
    } else {
        "\u2116 " + contractNumber
    }
}
@Composable
fun getColorByAccountType(accountType: String?): Color {
    // A null or unmatched type falls through to the last branch, which returns the same color as
    // an on-demand deposit.
    return if (accountType == AccountTypes.saving_account.name) {
        Color(233, 240, 245, 1.0f)
    } else if (accountType == AccountTypes.on_demand_deposit.name) {
        Color(20, 153, 141, 1.0f)
    } else if (accountType == AccountTypes.term_deposit.name) {
        Color(52, 86, 138, 1.0f)
    } else {
        Color(20, 153, 141, 1.0f)
    }
}
