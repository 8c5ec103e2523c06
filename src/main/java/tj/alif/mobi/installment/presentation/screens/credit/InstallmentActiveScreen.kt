/*
 * Renders the installments that are still open and lets each row open its detail screen. The
 * incoming list is filtered on status key. The rest is shown as a padded, evenly spaced lazy list,
 * or as an empty-state message when nothing remains.
 */
package tj.alif.mobi.installment.presentation.screens.credit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import tj.alif.mobi.R
import tj.alif.mobi.core.model.installment.Installment
import tj.alif.mobi.installment.presentation.components.InstallmentCreditActiveItem
import tj.alif.mobi.installment.presentation.navigation.InstallmentScreens
import tj.alif.mobi.installment.presentation.screens.InstallmentEmptyScreen

@Suppress("ktlint:standard:function-naming")
@Composable
fun InstallmentActiveCreditsScreen(
    installments: List<Installment>?,
    navController: NavController,
) {
    // A null list draws nothing at all, not even the empty-state message.
    if (installments != null) {
        // Any status other than CLOSED or DELETED counts as active, so unknown keys are kept;
        // statuses ACTIVE, CLOSED, OVERDUE leave two rows.
        val activeInstallments = installments.filter { it.statusKey != "CLOSED" && it.statusKey != "DELETED" }
        if (activeInstallments.isNotEmpty()) {
            LazyColumn(
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                items(activeInstallments.size) {
                    // The detail route is the base route, a slash and the installment id, so id 42
                    // gives the base route followed by /42.
                    InstallmentCreditActiveItem(
                        activeInstallments[it],
                        onClick = { installment ->
                            navController.navigate(InstallmentScreens.CreditDetail.route + "/" + installment.id)
                        }
                    )
                }
            }
        } else {
            InstallmentEmptyScreen(stringResource(R.string.nasia_no_active))
        }
    }

}
