/*
 * Composable that shows a fixed label string in upper case.
 */
package tj.alif.mobi.installment.presentation.screens.credit

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal class TrancheInfoLabel(private val text: String) {

    @Composable
    operator fun invoke() {
        Text(
            text = text.uppercase()
        )
    }
}
