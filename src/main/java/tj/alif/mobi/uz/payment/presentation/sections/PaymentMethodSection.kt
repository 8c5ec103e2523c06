package tj.alif.mobi.uz.payment.presentation.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme

// Shimmer placeholder item for the payment method list
internal val paymentMethodShimmerItem: @Composable LazyItemScope.(Int) -> Unit = { _ ->
    ShimmerEffectItem(
        Modifier
            .width(190.dp)
            .height(130.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(AlifTheme.colors.search)
    )
}
