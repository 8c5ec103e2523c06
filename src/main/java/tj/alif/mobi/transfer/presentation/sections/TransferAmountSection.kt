/*
 * Renders the amount-entry part of the final transfer screen from a TransferFinalUIState and sends
 * every user action back as a TransferFinalIntent through the dispatcher. The amount field turns
 * edits, clears and magnet presses into intents. Below it the section shows either a shimmer while
 * the limit is loading or the amount message, colored by the limit result. For some transfers an
 * info button opens a limit bottom sheet whose arguments generateLimitArgs builds from the
 * periodical commission. The composable keeps no state of its own and reads every value from
 * uiState on each recomposition.
 */
package tj.alif.mobi.transfer.presentation.sections

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.config.PeriodicalCommission
import tj.alif.mobi.core.ui.components.transfer.LimitTransferShimmer
import tj.alif.mobi.core.ui.components.transfer.TransferAmountItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.transfer.R
import tj.alif.mobi.transfer.presentation.arguments.LimitInfoArgsModel
import tj.alif.mobi.transfer.presentation.destinations.LimitInfoBottomSheetDestination
import tj.alif.mobi.transfer.presentation.viewmodels.transferfinal.TransferFinalIntent
import tj.alif.mobi.transfer.presentation.viewmodels.transferfinal.TransferFinalUIState

/**
 * Stateless section: callers own the UI state and handle the intents, and navigation goes through
 * the given navigator.
 */
@Composable
fun TransferAmountSection(
    uiState: State<TransferFinalUIState>,
    eventDispatcher: (TransferFinalIntent) -> Unit,
    navController: DestinationsNavigator,
) {
    val context = LocalContext.current
    val controller = LocalSoftwareKeyboardController.current
    val coroutineScope = rememberCoroutineScope()

    val showKeyboard = uiState.value.showKeyboard
    // The field shows an error only when the limit check failed and did not also succeed, so
    // limitSuccess wins if both flags are set.
    val error = uiState.value.limitError && !uiState.value.limitSuccess

    // Clearing is sent as an AmountChanged with an empty string, so the view model handles it the
    // same way as any other edit. The magnet action first asks for focus and then dispatches the
    // magnet change.
    TransferAmountItem(
        hasFocus = uiState.value.amountFocus,
        showKeyboard = showKeyboard,
        errorMessage = error,
        title = "",
        amount = uiState.value.amount,
        enabled = true,
        hasMagnetButton = false,
        amountChange = { eventDispatcher(TransferFinalIntent.AmountChanged(it, context)) },
        onMagnetClick = {
            eventDispatcher(TransferFinalIntent.ChangeFocus(true))
            eventDispatcher(TransferFinalIntent.ChangeAmountMagnet(context))
        },
        onClickClear = { eventDispatcher(TransferFinalIntent.AmountChanged("", context)) }
    )

    Spacer(modifier = Modifier.height(8.dp))

    // The shimmer takes priority, so nothing else renders while limits load, and an empty
    // amountMessage renders nothing at all.
    if (uiState.value.limitLoading) {
        LimitTransferShimmer()
    } else
        if (uiState.value.amountMessage.isNotEmpty()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Success is checked before error. When neither flag is set, the message uses the
                // neutral basic300 color.
                val colorId = when {
                    uiState.value.limitSuccess -> AlifTheme.colors.primary500
                    uiState.value.limitError -> AlifTheme.colors.error
                    else -> AlifTheme.colors.basic300
                }
                Text(
                    modifier = Modifier.padding(start = 16.dp),
                    text = uiState.value.amountMessage,
                    color = colorId,
                    style = AlifTheme.typography.body3,
                    textAlign = TextAlign.Start
                )
                Spacer(modifier = Modifier.width(4.dp))
                // The info button appears only after a successful limit check, when typeTransfer
                // is not "user" and the transfer is not to a wallet.
                if (uiState.value.limitSuccess
                    && uiState.value.typeTransfer != "user"
                    && !uiState.value.isWallet
                ) {
                    Box(
                        modifier = Modifier
                            .clip(
                                CircleShape
                            )
                            .background(
                                AlifTheme.colors.basic300
                            )
                            .clickable(
                                onClick = {
                                    val commission = uiState.value.commissionLimit
                                    if (commission?.periodicalCommission != null) {
                                        // On click the keyboard is hidden and focus is dropped
                                        // before navigating, so the bottom sheet does not open
                                        // over the amount keyboard. Nothing happens if the
                                        // commission or its periodical part is null.
                                        controller?.hide()
                                        coroutineScope.launch {
                                            delay(500)
                                        }
                                        eventDispatcher(TransferFinalIntent.ChangeFocus(false))
                                        navController.navigate(
                                            LimitInfoBottomSheetDestination(
                                                generateLimitArgs(
                                                    context,
                                                    commission.periodicalCommission!!
                                                )
                                            )
                                        )
                                    }
                                },
                            )
                            .size(16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_info),
                            contentDescription = null,
                            tint = AlifTheme.colors.former
                        )
                    }
                }
            }
        }
}

/**
 * Builds the bottom-sheet arguments: the limit, the monthly spent and the monthly left amounts as
 * currency strings, plus the spent share as a Float.
 */
private fun generateLimitArgs(
    context: Context,
    limit: PeriodicalCommission
): LimitInfoArgsModel {
    // The share is spent divided by spent plus left. When that sum is not above zero, for example
    // when both values are 0, it falls back to 0.0 and avoids a division by zero.
    val percent =
        if ((limit.monthlySpent) + (limit.monthlyLeft) > 0)
            (limit.monthlySpent) / (limit.monthlySpent + limit.monthlyLeft)
        else 0.0
    // All three amounts are formatted with the UZS currency code, whatever currency the transfer
    // itself uses.
    val limitString = Utils.currencyFormatter(
        context,
        limit.limit.toString(),
        Currency.UZS.code
    )
    val spentString = Utils.currencyFormatter(
        context,
        limit.monthlySpent.toString(),
        Currency.UZS.code
    )
    val leftString = Utils.currencyFormatter(
        context,
        limit.monthlyLeft.toString(),
        Currency.UZS.code
    )
    // The arguments are positional: limit, spent, left, then percent.
    return LimitInfoArgsModel(
        limitString,
        spentString,
        leftString,
        percent.toFloat()
    )
}
