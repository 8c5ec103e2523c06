/*
 * Renders the invoice's items from the observed state as a rounded, clipped lazy list, placing
 * each product row with its index and separating consecutive rows with dashed lines.
 */
package tj.alif.mobi.installment.presentation.screens.qrpayment.invoice

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.components.DashedLines

@Composable
internal fun InvoiceItemsList(
    state: State<InvoiceListState>
) {
    LazyColumn(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
    ) {
        // When the invoice or its item list is null or empty, the column emits nothing.
        state.value.invoiceList?.items
            ?.takeUnless { it.isEmpty() }
            ?.let { items ->
                itemsIndexed(
                    items = items
                ) { index, item ->
                    InvoiceProductItem(
                        invoice = item,
                        position = index
                    )

                    // Compared by equality rather than index, so any item equal to the final one
                    // also gets no divider after it.
                    if (items.last() != item) {
                        DashedLines()
                    }
                }
            }
    }
}
