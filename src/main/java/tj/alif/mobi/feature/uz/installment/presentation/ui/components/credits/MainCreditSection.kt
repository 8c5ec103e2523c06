/*
 * Renders the installment credits block of a screen from an InstallmentUiState held in a Compose
 * State, picking one of three layouts in order: a shimmer placeholder while credits load, a header
 * with a horizontally scrolling row of credit cards when active credits exist, or a button
 * otherwise. Every navigation goes through the passed DestinationsNavigator. The header action and
 * the fallback button open the credit screen, a card opens its detail screen, and a card's pay
 * action navigates to a string route built from the state's payment route. Reading uiState.value
 * here makes the section recompose whenever the state changes.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.credits

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.mainscreen.cards.SectionHeader
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.destinations.CreditDetailScreenDestination
import tj.alif.mobi.feature.uz.installment.destinations.CreditScreenDestination
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.IconButton
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.InstallmentUiState

@Composable
fun MainCreditSection(
    uiState: State<InstallmentUiState>,
    navigator: DestinationsNavigator
) {
    // Branches are checked top to bottom, so the loading placeholder wins even if activeCredits
    // still holds items.
    when {
        uiState.value.creditLoading -> {
            ShimmerEffectItem(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .height(170.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color.LightGray)
            )
        }

        uiState.value.activeCredits.isNotEmpty() -> {
            val currentSize = uiState.value.activeCredits.size
            // Screen width comes from the current configuration, so card widths are recomputed
            // when the configuration changes, such as on rotation.
            val config = LocalConfiguration.current
            // A single card spans the row minus its side padding; several cards peek past the edge
            val cardWidth = when {
                // Example: on a 360 dp wide screen, one card is 360 − 32 = 328 dp wide, while two
                // or more cards are 360 × 0.7 = 252 dp each.
                currentSize == 1 -> config.screenWidthDp.dp - 32.dp
                else -> config.screenWidthDp.dp * 0.7f
            }

            SectionHeader(
                text = stringResource(R.string.nasia_bills),
                actionType = "allCreditsInstallment",
                additionalText = stringResource(R.string.home_setup),
                isAdditionalTextClickable = true,
                onAdditionalClick = {
                    navigator.navigate(CreditScreenDestination())
                }
            )
            LazyRow (
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Items are keyed by credit id, so ids must be unique within activeCredits,
                // because LazyRow rejects duplicate keys. The pay action divides
                // nextPayment.paymentAmount, not the displayed nextPaymentAmount, by 100 and
                // appends it with the contract number and a fixed id to paymentRoute as query
                // parameters.
                items(uiState.value.activeCredits, key = {it.id}) { credit ->
                    MainCreditItem(
                        modifier = Modifier.width(cardWidth),
                        title = credit.titleOrders,
                        amount = credit.nextPaymentAmount,
                        nextPaymentDate = credit.nextDate,
                        paidMonthCount = credit.paidMonthCount,
                        totalMonthCount = credit.totalMonthCount,
                        onClick = {
                            navigator.navigate(CreditDetailScreenDestination(credit))
                        },
                        onPayClick = {
                            navigator.navigate(
                                "${uiState.value.paymentRoute}?id=${9981}&account=${credit.contractNumber}&amount=${credit.nextPayment.paymentAmount / 100}"
                            )
                        }
                    )
                }
            }
        }

        else -> {
            // Reached only when loading has finished and activeCredits is empty.
            IconButton(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(R.string.nasia_no_active_purchases),
                color = AlifTheme.colors.basic300,
                onClick = {
                    navigator.navigate(CreditScreenDestination)
                }
            )
        }
    }
}
