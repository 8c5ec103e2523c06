/*
 * Emits one FAQ entry as loose children with no wrapping layout: title, 4dp gap, description, 16dp
 * gap, then a divider line.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.faq

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun FaqItem(title: String, description: String) {
    Text(
        text = title,
        color = AlifTheme.colors.basic500,
        style = AlifTheme.typography.subtitle2
    )

    // Size is square, so the gap is vertical only when the caller places this inside a Column-like
    // parent.
    Spacer(modifier = Modifier.size(4.dp))

    Text(
        text = description,
        color = AlifTheme.colors.basic300,
        style = AlifTheme.typography.body2
    )

    // This bottom spacing sits above the divider, separating entries when several are stacked.
    Spacer(modifier = Modifier.size(16.dp))

    Divider(
        color = AlifTheme.colors.surface400
    )
}
