/*
 * Renders one row of a lazy list of payment confirmation entries: a muted label, the value below
 * it in stronger text, then a full-width divider image. Each call receives a lazy item scope and
 * an index, but it uses only the index to pick the entry.
 */
package tj.alif.mobi.core.ui.components.success

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.model.payment.PaymentConfirmationData
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

internal class ShowDetailsItemContent(
    private val items: List<PaymentConfirmationData>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the list lookup throws.
        val item = items[index]

        Text(
            text = item.label,
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body3,
            modifier = Modifier.padding(top = 8.5.dp)
        )
        // The string template formats the value, whatever its type, as text.
        Text(
            text = "${item.value}",
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body1,
            modifier = Modifier.padding(top = 4.dp, bottom = 8.5.dp)
        )

        Image(
            painter = painterResource(R.drawable.multi_line),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
