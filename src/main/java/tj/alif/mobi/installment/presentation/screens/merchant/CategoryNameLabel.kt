/*
 * Renders the current merchant category's name as themed text. It reads the shared MutableState
 * during composition, so it redraws whenever a listener such as CategorySelectionListener assigns
 * a new category.
 */
package tj.alif.mobi.installment.presentation.screens.merchant

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import tj.alif.mobi.core.model.installment.merchants.MerchantCategory
import tj.alif.mobi.core.ui.theme.AlifTheme

class CategoryNameLabel(private val categoryState: MutableState<MerchantCategory>) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = categoryState.value.name.toString(), color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle1
        )
    }
}
