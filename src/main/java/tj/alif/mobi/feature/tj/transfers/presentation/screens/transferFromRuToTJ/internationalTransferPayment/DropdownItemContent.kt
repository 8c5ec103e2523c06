/*
 * Renders one dropdown entry: the method string between two 2 dp tall spacers.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.internationalTransferPayment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Declared on RowScope, so the spacers and text sit side by side in the caller's row.
 */
@Composable
fun RowScope.DropdownItemContent(
    method: String
) {
    Spacer(Modifier.height(2.dp))
    Text(method)
    Spacer(Modifier.height(2.dp))
}
