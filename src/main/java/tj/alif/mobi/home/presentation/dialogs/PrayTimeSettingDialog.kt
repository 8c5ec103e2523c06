/*
 * Draws a rounded card that offers to show prayer times on the main screen and sends the user's
 * choice back to whoever opened it as a Boolean. Each control routes through the same
 * ResultBackNavigator: the main button sends true, while the close icon and the text row under the
 * button both send false. Nothing is stored here, and the caller decides what the result means.
 */
package tj.alif.mobi.home.presentation.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.result.ResultBackNavigator
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.home.R

/**
 * Holds no state of its own. Its only output is the Boolean passed to navigateBack.
 */
@Composable
fun PrayTimeSettingDialog(
    resultNavigator: ResultBackNavigator<Boolean>,
) {
    // Clipping comes before background so the colour fill follows the 16 dp rounded corners. In
    // the other order the background would be painted with square corners.
    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(16.dp))
            .background(AlifTheme.colors.onBoardingBack),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A full-width Box with TopEnd alignment pins the close button to the top right corner,
        // while everything else in the column stays centred.
        Box(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentAlignment = Alignment.TopEnd
        ) {
            // Closing with the icon counts as a refusal and returns false, the same as the skip
            // row below.
            IconButton(
                onClick = {
                    resultNavigator.navigateBack(result = false)
                },
                content = {
                    Image(
                        painter = painterResource(id = R.drawable.icon_close_dialog),
                        contentDescription = ""
                    )
                }
            )
        }
        // An empty contentDescription marks this picture, like the close icon, as decorative for
        // accessibility services.
        Image(
            painter = painterResource(id = R.drawable.moon),
            contentDescription = "",
            modifier = Modifier.size(180.dp, 120.dp)
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(id = R.string.namaz_time),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 0.dp),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle2,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Unlike the title, this text has no width or padding modifier. It takes its own width and
        // is centred only by the column's horizontal alignment.
        Text(
            text = stringResource(id = R.string.view_namaz_times),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body2,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(24.dp))
        // This is the only control that returns true, meaning the user accepted.
        DefaultButton(
            text = stringResource(id = R.string.display_in_the_main_screen),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp, vertical = 0.dp),
            onClick = {
                resultNavigator.navigateBack(result = true)
            }
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The whole padded, full-width row is the tap target, not just the text. Setting
        // indication to null turns off the ripple so it behaves like a plain link. The interaction
        // source is remembered so it stays the same across recompositions.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp, vertical = 0.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        resultNavigator.navigateBack(result = false)
                    }),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(id = R.string.welcome_page_skip),
                color = AlifTheme.colors.primary500,
                style = AlifTheme.typography.subtitle2,
                textAlign = TextAlign.Center
            )
        }
        // Gives the card a bottom margin below the skip row.
        Spacer(modifier = Modifier.height(32.dp))
    }
}
