/*
 * Shows MerchantLoading as the content of one item in a lazy list.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.merchants

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.loading.MerchantLoading

@Composable
private fun LazyItemScope.MerchantScreenLoadingItem(int:Int){
    MerchantLoading()
}
