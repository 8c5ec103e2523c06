/*
 * Public lazy list item that shows MerchantLoading as a placeholder while merchants are loading.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.merchants

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.loading.MerchantLoading

@Composable
fun LazyItemScope.MerchantScreenLoadingPlaceholder(){
    MerchantLoading()
}
