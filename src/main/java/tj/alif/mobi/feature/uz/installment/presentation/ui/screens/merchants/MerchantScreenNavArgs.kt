/*
 * Navigation arguments for the merchant screen, defaulting to category 0 and an empty region.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.merchants

data class MerchantScreenNavArgs(
    val categoryId: Int = 0,
    val region: String = "",
)
