/*
 * Holds one shared composable lambda whose type fits the loading slot of a Coil
 * SubcomposeAsyncImage. While an image loads, it fills the given space with a column holding a
 * full-width shimmer placeholder on a pill-shaped surface. Because it is a @JvmField in an object,
 * every caller reuses the same lambda instance.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.merchant

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme

internal object ComposableSingletons {
    object MerchantItemKt {
        @Suppress("ktlint:standard:property-naming")
        @JvmField
        val lambda_1: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
            {
                Column(
                    modifier =
                        Modifier
                            .fillMaxSize(),
                ) {
                    // RoundedCornerShape(50) is a percentage, so each corner radius is half the
                    // shorter side. That gives a pill or circle at any size.
                    ShimmerEffectItem(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .background(
                                    color = AlifTheme.colors.surface400,
                                    shape = RoundedCornerShape(50),
                                ),
                    )
                }
            }
    }
}
