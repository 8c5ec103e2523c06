/*
 * Adds one lazy-list item that draws a bottom-sheet header: a small pill-shaped handle bar and
 * then the localized payment-method title. As an extension lambda on LazyListScope, it is invoked
 * inside a lazy list's content block, and it places its item before any items the caller adds
 * after it.
 */
package tj.alif.mobi.core.ui.components.bottom_sheets.paymentmethod

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.theme.AlifTheme

internal val PaymentMethodTitleItem: LazyListScope.() -> Unit = {
    item {
        Spacer(Modifier.height(12.dp))
        // A 36×5 dp box clipped by CircleShape gets fully rounded ends, so it reads as a drag
        // handle.
        Box(
            modifier = Modifier
                .then(Modifier.width(36.dp).height(5.dp))
                .background(color = AlifTheme.colors.surface300, shape = CircleShape)
        )

        Spacer(Modifier.height(8.dp))

        // The full-width title with horizontal padding lines up with rows that use 16 dp insets.
        Text(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            text = stringResource(R.string.history_payment_method),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.title1,
        )
    }
}
