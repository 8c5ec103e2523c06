/*
 * Shows the news banner block of the installment screen, driven by the UI state. While the banner
 * loads it draws a grey shimmer placeholder. Once a payload is present it draws the banner image,
 * and otherwise it draws nothing. A tap either navigates to the bottom-sheet destination or sends
 * the parsed deeplink through the shared event bus from a composition-bound coroutine scope.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.banners

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.model.ui.response.BannerPayload
import tj.alif.mobi.core.ui.components.banners.NewsBanner
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.feature.uz.installment.destinations.NewsBannerBottomSheetDestination
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.InstallmentUiState

@Composable
fun NewsBannerSection(
    uiState: State<InstallmentUiState>,
    navigator: DestinationsNavigator,
    onClick: (String) -> Unit
) {
    // The click lambda captures this value, so a tap acts on the payload shown at the last
    // recomposition.
    val newsBanner: BannerPayload? = uiState.value.newsBanner

    // The event bus send runs in a coroutine, but the click callback is not one, so it needs a
    // scope; this scope is cancelled when the section leaves composition.
    val scope = rememberCoroutineScope()
    // Loading takes priority, so the shimmer shows even if a payload is already present.
    if (uiState.value.bannerLoading) {
        Spacer(modifier = Modifier.size(24.dp))
        // The 2.5 aspect ratio sets height from width, e.g. a 328dp-wide slot gets 131.2dp.
        ShimmerEffectItem(
            Modifier
                .padding(horizontal = 16.dp, vertical = 0.dp)
                .fillMaxWidth()
                .aspectRatio(2.5f)
                .clip(RoundedCornerShape(16.dp))
                .background(Color.LightGray)
        )
    } else if (newsBanner != null) {
        Spacer(modifier = Modifier.size(24.dp))
        Box(
            modifier = Modifier.padding(horizontal = 16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            NewsBanner(Modifier, newsBanner.image.toString()) {
                try {
                    // A web link opens in the bottom sheet; otherwise the deeplink goes to the event bus
                    if (newsBanner.link.isNotNullOrEmpty())
                        navigator.navigate(
                            NewsBannerBottomSheetDestination(
                                url = newsBanner.link.orEmpty()
                            )
                        )
                    else newsBanner.deeplink?.let {
                        scope.launch {
                            EventBus.handleDeeplink.send(Uri.parse(it))
                        }
                    }
                } catch (e: Exception) {
                    // Only synchronous failures such as navigation land here, because the launched
                    // coroutine's body runs outside this try.
                    e.printStackTrace()
                }

            }
        }
    }
}
