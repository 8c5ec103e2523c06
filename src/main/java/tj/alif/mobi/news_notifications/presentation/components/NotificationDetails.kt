/*
 * Renders a notification's details as the body of a bottom sheet: a handle bar, the title, an
 * optional image and the content text with clickable web links. All shown data comes from the view
 * model's uiState, which by default Hilt supplies. Each new state emitted while the lifecycle is
 * active recomposes the column. Tapped links are handed to the platform URI handler.
 */
package tj.alif.mobi.news_notifications.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import sh.calvin.autolinktext.AutoLinkText
import sh.calvin.autolinktext.TextMatcher
import sh.calvin.autolinktext.TextRule
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.news_notifications.presentation.viewmodel.NotificationDetailsViewModel

@Composable
fun NotificationBottomSheet(
    model: NotificationDetailsViewModel = hiltViewModel(),
    navigator: DestinationsNavigator
) {
    // Collection follows the lifecycle, so updates are only gathered while the screen is at least
    // started; reads through value make this composable recompose on each change.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    // Read here because the link onClick lambda runs outside composition, where CompositionLocal
    // values cannot be read.
    val uriHandler = LocalUriHandler.current


    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(AlifTheme.colors.background)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        // A 36 by 5 dp pill drawn above the title as the sheet's handle.
        Box(
            modifier = Modifier
                .width(36.dp)
                .height(5.dp)
                .background(color = AlifTheme.colors.surface300, shape = CircleShape)
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = uiState.value.title,
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle1
        )
        // The image block, including its top spacer, is left out entirely when image equals this
        // fixed marker string.
        if (uiState.value.image != "notif%ilter") {
            Spacer(modifier = Modifier.height(32.dp))
            // The URL is newsUrl, then the value of Utils.getDensity(), then a slash, then image;
            // no separator is inserted after newsUrl, so it must already end with one if needed.
            val imageRequest = ImageRequest.Builder(LocalContext.current).data(
                uiState.value.newsUrl + Utils.getDensity() + "/" + uiState.value.image
            ).crossfade(true).build()
            // Crop fills the fixed 182 dp height and clips overflow; a null description leaves the
            // image out of accessibility services.
            AsyncImage(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .fillMaxWidth()
                    .height(182.dp),
                model = imageRequest,
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
                contentDescription = null
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The regex needs http or https, a host with at least one dot, and then an optional path,
        // query or fragment that runs to the next whitespace. A dotless host stays plain text, and
        // punctuation stuck to the end of a path is opened as part of the link.
        AutoLinkText(
            modifier = Modifier.fillMaxWidth(),
            text = uiState.value.contentText,
            rules = listOf(
                TextRule(
                    matcher = TextMatcher.RegexMatcher(
                        regex = "(http|https)://[\\w-]+(\\.[\\w-]+)+([/?#]\\S*)?".toRegex()
                    ),
                    style = SpanStyle(color = AlifTheme.colors.primary500),
                    onClick = { matchResult ->
                        uriHandler.openUri(matchResult.matchedText)
                    }
                )
            ),
            style = AlifTheme.typography.subtitle3.copy(
                color = AlifTheme.colors.basic500
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}
