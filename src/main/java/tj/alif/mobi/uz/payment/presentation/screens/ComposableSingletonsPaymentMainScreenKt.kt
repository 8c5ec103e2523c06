/*
 * Holds reusable composable lambdas for the payment main screen. Two are lazy-list item bodies
 * that show the provider loading section and the provider-not-found section. The third is an image
 * loading placeholder: a shimmer that fills its parent's size, is clipped to 50 percent rounded
 * corners and is drawn on the theme's surface300 colour.
 */
package tj.alif.mobi.uz.payment.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uz.payment.presentation.components.ProviderLoadingSection
import tj.alif.mobi.uz.payment.presentation.components.ProviderNotFoundSection

object ComposableSingletonsPaymentMainScreenKt {
    /**
     * Its receiver is LazyItemScope, so it can be passed directly as the content of a single
     * lazy-list item.
     */
    internal var lambda_1: @Composable LazyItemScope.() -> Unit = {
        ProviderLoadingSection()
    }

    /**
     * This is also a LazyItemScope body. It renders ProviderNotFoundSection as one list item.
     */
    internal var lambda_2: @Composable LazyItemScope.() -> Unit = {
        ProviderNotFoundSection()
    }

    // Placeholder shown while a provider image is loading
    internal var lambda_3: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        ShimmerEffectItem(
            modifier = Modifier
                .matchParentSize()
                .clip(RoundedCornerShape(50))
                .background(AlifTheme.colors.surface300)
        )
    }
}
