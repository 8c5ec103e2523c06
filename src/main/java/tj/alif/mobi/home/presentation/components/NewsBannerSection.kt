/*
 * Shows the home screen's news banner slot from HomeUIState: a shimmer placeholder while
 * bannerLoading is true, then the banner if one is present, or nothing. A tap on the banner opens
 * its external link through Utils.openLink. When there is no link, the tap instead posts the
 * deeplink as a Uri to EventBus.handleDeeplink from a coroutine tied to this composition.
 */
package tj.alif.mobi.home.presentation.components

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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.ui.components.banners.NewsBanner
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.utils.Utils
import tj.alif.mobi.home.presentation.viewmodels.uistates.HomeUIState

@Composable
fun NewsBannerSection(
    uiState: State<HomeUIState>,
    navigation: DestinationsNavigator,
    onClick: (String) -> Unit
) {

    // Reading uiState.value during composition subscribes this composable to the state, so it
    // recomposes when the banner or the loading flag changes.
    val newsBanner = uiState.value.newsBanner
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // Loading wins over data: even when newsBanner is already set, the shimmer shows until
    // bannerLoading turns false.
    if (uiState.value.bannerLoading) {

        Spacer(modifier = Modifier.size(20.dp))
        // aspectRatio(2.5f) sets the height to width divided by 2.5, so a 328dp wide placeholder
        // is about 131dp tall.
        ShimmerEffectItem(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 0.dp)
                .fillMaxWidth()
                .aspectRatio(2.5f)
                .clip(RoundedCornerShape(16.dp))
                .background(Color.LightGray)
        )
    } else {
        // When loading is done and newsBanner is null, the section emits nothing, not even the top
        // spacer.
        newsBanner?.let {
            Spacer(modifier = Modifier.size(20.dp))
            Box(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                NewsBanner(
                    imageUrl = "${newsBanner.image}",
                    onClick = {
                        try {
                            // An external link takes precedence over the in-app deeplink
                            if (newsBanner.link.isNotNullOrEmpty()) {
                                // This branch runs only when isNotNullOrEmpty returns true for
                                // link, so the empty-string fallback is there only to satisfy the
                                // nullable type.
                                Utils.openLink(
                                    link = newsBanner.link ?: "",
                                    context = context,
                                )
                            } else {
                                // With no usable link and a null deeplink, the tap does nothing.
                                newsBanner.deeplink?.let {
                                    // The send runs in the scope from rememberCoroutineScope, so
                                    // it is cancelled if the section leaves composition before the
                                    // send completes.
                                    coroutineScope.launch {
                                        EventBus.handleDeeplink.send(Uri.parse(it))
                                    }
                                }
                            }
                        } catch (ex: Exception) {
                            // Only exceptions raised synchronously land here. Errors inside the
                            // launched coroutine are not caught, because launch returns before
                            // send runs.
                            ex.printStackTrace()
                        }
                    }
                )
            }
        }
    }
}
