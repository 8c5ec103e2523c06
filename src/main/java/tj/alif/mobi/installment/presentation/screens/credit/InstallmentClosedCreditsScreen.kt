/*
 * Shows the user's finished installments: it filters the given list down to closed and deleted
 * entries, then renders them as a padded, spaced list or shows an empty-state message. Tapping an
 * item navigates to its detail route through the passed NavController.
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
import tj.alif.mobi.installment.presentation.components.InstallmentClosedCreditItem
import tj.alif.mobi.installment.presentation.screens.InstallmentEmptyScreen

@Composable
fun InstallmentClosedCreditsScreen(
    installments: List<Installment>?,
    navController: NavController,
) {
    // Only the exact status keys CLOSED and DELETED pass, and a null input stays null.
    val installmentClosed = installments?.filter {
        it.statusKey == "CLOSED" || it.statusKey == "DELETED"
    }
    // A null list draws nothing at all, neither items nor the empty screen.
    if (installmentClosed != null) {
        if (installmentClosed.isNotEmpty()) {
            LazyColumn(
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Items are built by index, so cr is a position in the filtered list.
                items(installmentClosed.size) { cr ->
                    InstallmentClosedCreditItem(
                        installmentClosed[cr],
                        onClick = {
                            // Deleted installments have no detail screen
                            if (it.statusKey != "DELETED") {
                                // An installment with id 42 opens the route CreditDetail/42.
                                navController.navigate(
                                    "CreditDetail/${it.id}"
                                )
                            }
                        },
                    )
                }
            }
        } else {
            // Reached when entries exist but none are closed or deleted.
            InstallmentEmptyScreen(stringResource(R.string.nasia_no_closed))
        }
    }
}
