package tj.alif.mobi.salom.presentation.screens.mainscreen

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.R

/**
 * sliderPosition is expected to lie within 0f..4f. Each change is passed straight to
 * sliderPositionChanged, and the caller owns the state.
 */
@Composable
fun LimitsServiceSlider(
    sliderPosition: Float,
    sliderPositionChanged: (position: Float) -> Unit,
    limits: List<Int>
) {
    // Fixed 35dp height with the 10dp inner padding leaves a thin band for the track.
    Card(
        shape = RoundedCornerShape(60.dp),
        backgroundColor = AlifTheme.colors.special400,
        modifier = Modifier
            .padding(start = 2.dp, top = 5.dp, end = 2.dp, bottom = 5.dp)
            .height(35.dp),
        elevation = 0.dp
    ) {
        Box(
            modifier = Modifier
                .padding(10.dp),
            contentAlignment = Alignment.Center
        ) {
            // CirclePoints is drawn before the Slider, so the slider's track and thumb paint on
            // top of it.
            CirclePoints(limits)

            // valueRange 0f..4f with steps = 3 gives five snap positions: 0, 1, 2, 3 and 4. The
            // range and step count must change together.
            Slider(
                value = sliderPosition,
                onValueChange = { sliderPositionChanged(it) },
                valueRange = 0f..4f,
                steps = 3,
                thumb = {
                    Card(
                        modifier = Modifier
                            .size(20.dp)
                            .progressSemantics(),
                        shape = RoundedCornerShape(60.dp),
                        backgroundColor = Color.White,
                        elevation = 1.dp
                    ) {}
                },
                track = { sliderState ->
                    val percentage = (sliderState.value / 4) * 100
                    val color = AlifTheme.colors.basic500
                    val backgroundColor = AlifTheme.colors.primaryVariant.copy(alpha = .2f)
                    BoxWithConstraints(
                        Modifier
                            .fillMaxWidth()
                            .height(3.dp)
                    ) {
                        // The full-width background bar must come first so the filled bar below
                        // draws over it.
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .height(3.dp)
                                .background(color = backgroundColor)
                        )
                        // Aligned to CenterStart, so the filled part grows from the left edge as
                        // the value rises.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(percentage)
                                .height(3.dp)
                                .background(color = color)
                                .align(Alignment.CenterStart)
                        )
                    }
                }
            )
        }

    }
}

/**
 * Callers must run on API 21 or higher, as checked by lint.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
@Composable
fun SalomBlockedMessage(salomNumber: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = AlifTheme.colors.surface400,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            modifier = Modifier,
            text = stringResource(id = R.string.credits_salom_limit_title, salomNumber),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.caps
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            modifier = Modifier,
            text = stringResource(id = R.string.credits_limit_is_blocked_title),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle1
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            modifier = Modifier,
            text = stringResource(id = R.string.credits_limit_is_blocked_desc),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body2
        )
        Spacer(modifier = Modifier.height(20.dp))
    }
}

/**
 * Output is the formatted amount, one space, then the currency sign for currencyString. Lint
 * requires every caller to be on API 21 or higher.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
private fun formattedAmount(context: Context, amount: String, currencyString: String) =
    (Utils.currencyFormatter(amount) + " " + Utils.getCurrencySign(
        context,
        currencyString
    ))
