/*
 * Draws a drawable-resource icon in Compose, without a content description, and picks its tint
 * from the account type string held by the instance.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.deposits.R

internal class AccountTypeIconContent(private val accountType: String) {
    @Composable
    fun Content() {
        Icon(
            painter = painterResource(id = R.drawable.ic_back_deposits),
            contentDescription = null,
            tint = when (accountType == "saving_account") {
                true -> Color.Black
                else -> AlifTheme.colors.former
            }
        )
    }
}
