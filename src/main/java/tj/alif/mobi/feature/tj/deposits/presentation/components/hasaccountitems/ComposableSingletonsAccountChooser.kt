/*
 * Keeps two composable lambdas as fields of one object. The first draws a down-arrow icon tinted
 * with the theme's basic500 colour. The second renders a single AccountChooserItem inside a padded
 * column, built from hard-coded account values.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.components.hasaccountitems

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.model.deposits.DepositsAndSavingAccounts
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.deposits.R

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsAccountChooser {
    internal val lambda1 =
        @Composable {
            // The tint recolours the drawable with the theme colour.
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_down_deposits),
                contentDescription = "",
                tint = AlifTheme.colors.basic500,
            )
        }

    // Padded column holding a single item built from fixed sample account data.
    @JvmField
    val lambda2 =
        @Composable {
            Column(
                modifier = Modifier.padding(15.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Arguments are positional, so they must follow the constructor's parameter order.
                // If that order changes, same-typed values such as the strings or doubles shift
                // silently.
                val item =
                    DepositsAndSavingAccounts(
                        "32213",
                        "saving_account",
                        "1111 2222 3333 4444 5555 6666",
                        "",
                        "",
                        3333.20,
                        1233.00,
                        123.00,
                        "USD",
                        "123123",
                        "e123321",
                        0.00,
                        0.00,
                    )

                // The trailing lambda is empty, so whatever AccountChooserItem invokes it for has
                // no effect here.
                AccountChooserItem(item = item) {
                }
            }
        }
}
