/*
 * Draws the body of the invoice payment screen: invoice items sit in a card at the top over a pale
 * rounded background, and a bottom column holds an optional limit warning above a forward button.
 * State, invoices, the intent callback and the context are fixed at construction, and invoke is
 * called with the surrounding padding. The warning block sends ForwardButtonStatusChanged through
 * intent, while the button reads its enabled flag from forwardBtnStatus in the same state.
 */
package tj.alif.mobi.installment.presentation.screens.qrpayment.invoice

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.components.CompactFillWidthBtn
import tj.alif.mobi.core.model.installment.invoice.InvoiceQRPaymentPayload
import tj.alif.mobi.core.ui.theme.AlifTheme

internal class InvoiceListContent(
    private val state: State<InvoiceListState>,
    private val dirty: Int,
    private val invoices: InvoiceQRPaymentPayload?,
    private val intent: (InvoiceListQRPaymentViewModel.InvoiceListIntent) -> Unit,
    private val context: Context,
) {
    @Composable
    operator fun invoke(values: PaddingValues) {
        // Modifier order matters here: clip comes before background, so the pale fill is drawn
        // inside the rounded 8dp corners and not as a square behind them.
        Box(
            modifier = Modifier
                .padding(values)
                .clip(RoundedCornerShape(8.dp))
                .background(AlifTheme.colors.backgroundPale)
                .fillMaxSize(),
        ) {
            // The card is pinned to the top with a 16dp inset and is clipped to the same 8dp shape
            // it declares.
            Card(
                modifier = Modifier
                    .padding(vertical = 16.dp, horizontal = 16.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .align(Alignment.TopStart),
                shape = RoundedCornerShape(8.dp),
                backgroundColor = AlifTheme.colors.surface500,
                elevation = 0.dp,
            ) {
                InvoiceItemsList(state)
            }
            // Box stacks its children, so this bottom-aligned column is drawn over the item card
            // rather than below it in a flow.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start,
            ) {
                // All three checks must pass: no limit flag, a QR code that has not expired, and a
                // known invoice price. invoices is a private val, so the null check here carries
                // into the price used below.
                if (!state.value.isHasLimit && !state.value.expiredQRCode && invoices?.price != null) {
                    // If limit or currentAmount is null, neither the warning card nor the status
                    // effect runs.
                    state.value.limit?.currentAmount?.let {
                        // The warning and the status effect appear only when checkLimit returns
                        // false for this price and amount.
                        if (!checkLimit(priceInvoice = invoices.price, limit = it)) {
                            // This is sent when the warning enters composition or the status
                            // changes. isHasLimit was just read as false, so the status sent is
                            // false.
                            val status = state.value.isSuccess && state.value.isHasLimit
                            LaunchedEffect(status) {
                                intent.invoke(
                                    InvoiceListQRPaymentViewModel.InvoiceListIntent.ForwardButtonStatusChanged(
                                        status = status,
                                    ),
                                )
                            }
                            Card(
                                modifier = Modifier
                                    .padding(vertical = 8.dp)
                                    .fillMaxWidth(),
                                shape = RoundedCornerShape(8.dp),
                                backgroundColor = AlifTheme.colors.background,
                                elevation = 0.dp,
                            ) {
                                // Passes the whole state and the context through to the limit
                                // content.
                                InvoiceListLimitContent(state, context)
                            }
                        }
                    }
                }
                // With propagateMinConstraints false, the Box's minimum size is not forced on the
                // button.
                Box(
                    modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
                    propagateMinConstraints = false,
                ) {
                    // enabled follows forwardBtnStatus. remember keyed on intent rebuilds the
                    // click action only when a different intent lambda arrives.
                    CompactFillWidthBtn(
                        text = stringResource(id = R.string.forward),
                        enabled = state.value.forwardBtnStatus,
                        onClick = remember(intent) { InvoiceListNextScreenAction(intent) },
                    )
                }
            }
        }
    }
}
