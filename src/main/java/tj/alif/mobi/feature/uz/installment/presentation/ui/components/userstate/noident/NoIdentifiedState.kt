/*
 * Draws the card shown to a user who has not passed identification. It shows a banner image, then
 * either step content or created content depending on a state flag, then a register button and a
 * centred legal sentence. Every value is read from uiState. A button tap sends
 * InstallmentIntent.Identification through onEventDispatcher. A tap on one of the two highlighted
 * phrases opens its linked document with an ACTION_VIEW intent.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.userstate.noident

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.InstallmentIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.InstallmentUiState

@Composable
fun NoIdentifiedState(
    uiState: State<InstallmentUiState>,
    navigator: DestinationsNavigator,
    onEventDispatcher: (InstallmentIntent) -> Unit
) {

    // The context is read here, during composition, because the onClick lambda below runs later,
    // outside composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // This spacer is placed in the caller's layout rather than inside the card, so the 12dp gap it
    // adds depends on the parent stacking its children.
    Spacer(modifier = Modifier.size(12.dp))
    // Padding comes before background, so the rounded background is inset 16dp on each side, and
    // fillMaxWidth then takes the parent width minus those margins.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .background(
                color = AlifTheme.colors.surface500,
                shape = RoundedCornerShape(
                    24.dp
                )
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 1.75 ratio sets the height from the width: a 350dp wide card gives a 200dp tall
        // banner. Only the top corners are clipped, to match the card's rounded top. The
        // primary500 background fills the banner area while no image is drawn.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(uiState.value.bannerImg)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .aspectRatio(1.75f)
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .background(AlifTheme.colors.primary500),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // stepIsEnable chooses which body appears above the button.
            if (uiState.value.stepIsEnable)
                StepContent(uiState)
            else
                CreatedContent()

            Spacer(modifier = Modifier.size(20.dp))
            // The button is disabled while btnLoading is true, so repeated taps do not dispatch
            // Identification again while the spinner shows.
            DefaultButton(
                text = stringResource(id = R.string.nasia_register),
                enabled = !uiState.value.btnLoading,
                hasLoading = uiState.value.btnLoading
            ) {
                onEventDispatcher.invoke(InstallmentIntent.Identification)
            }
            Spacer(modifier = Modifier.height(16.dp))
            // Both phrases are inserted into the agreements format string and later found again by
            // indexOf to place their styles and links.
            val text1 = stringResource(id = R.string.nasia_new_agreements_selected_text1)
            val text2 = stringResource(id = R.string.nasia_new_agreements_selected_text2)
            val newUser = stringResource(
                id = R.string.nasia_new_agreements, text1, text2
            )
            val intent = Intent(Intent.ACTION_VIEW)
            val annotatedString = buildAnnotatedString {
                append(newUser)
                val start = newUser.indexOf(text1)
                val end = start + text1.length
                val start1 = newUser.indexOf(text2)
                val end1 = start1 + text2.length
                val style = SpanStyle(AlifTheme.colors.primary500, textDecoration = TextDecoration.None)
                // The grey span covers the whole sentence. The two primary500 spans are added
                // after it, so they take over the colour on the phrase ranges.
                addStyle(
                    style = SpanStyle(
                        color = AlifTheme.colors.basic200,
                    ),
                    start = 0,
                    end = newUser.length
                )
                addStyle(style = style, start = start, end = end)
                addStyle(style = style, start = start1, end = end1)
                // The tag names are the keys the click handler searches by, so each tag must match
                // the string used in onClick.
                addStringAnnotation(
                    tag = "OFFER",
                    annotation = "https://store.example/uz/terms/actual",
                    start = start,
                    end = end
                )
                addStringAnnotation(
                    tag = "Credit",
                    annotation = "https://installments.example/pdf/client_agreement.pdf",
                    start = start1,
                    end = end1
                )
            }

            // onClick receives the character offset that was tapped. Each tag is queried at
            // exactly that offset, so a tap outside both phrases finds nothing and does nothing.
            // The single intent is reused, with its data replaced before each launch.
            ClickableText(
                text = annotatedString,
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(textAlign = TextAlign.Center),
                onClick = { offset ->
                    annotatedString.getStringAnnotations("OFFER", offset, offset)
                        .firstOrNull()?.let { result ->
                            intent.data = Uri.parse(result.item)
                            ContextCompat.startActivity(context, intent, null)
                        }
                    annotatedString.getStringAnnotations("Credit", offset, offset)
                        .firstOrNull()?.let { result ->
                            intent.data = Uri.parse(result.item)
                            ContextCompat.startActivity(context, intent, null)
                        }
                })
        }
    }
}
