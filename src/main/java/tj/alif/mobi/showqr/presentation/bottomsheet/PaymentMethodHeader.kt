/*
 * Draws the top of the payment-method bottom sheet, with a rounded drag handle and then the
 * localised heading, separated by fixed gaps.
 */
package tj.alif.mobi.showqr.presentation.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Declared on LazyItemScope, so it can only be called inside an item block of a lazy list, where
 * it supplies the sheet's header content.
 */
@Composable
fun LazyItemScope.PaymentMethodHeader() {
    Spacer(modifier = Modifier.height(12.dp))
    // Drag handle of the bottom sheet
    Box(
        Modifier
            .width(36.dp)
            .height(5.dp)
            .background(
                shape = CircleShape,
                color = AlifTheme.colors.surface300
            )
    )
    Spacer(modifier = Modifier.height(8.dp))
    // The heading text comes from the shared core resources, and its 12dp top and bottom padding
    // separate it from the handle above and from whatever follows it.
    Text(
        text = stringResource(R.string.history_payment_method),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 12.dp,
                end = 16.dp,
                bottom = 12.dp,
            ),
        color = AlifTheme.colors.basic500,
        style = AlifTheme.typography.title1,
    )
}
