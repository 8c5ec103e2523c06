/*
 * Holds two shared composables built once through composableLambdaInstance. The first draws a
 * slider track for a given SliderState using theme colours. The second shows InputWithSlider twice
 * on a basic300 background that fills the available space, once with default flags and once active
 * with the slider shown. Only the track lambda has a getter.
 */
package tj.alif.mobi.core.ui.components.text_fields

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import tj.alif.mobi.core.ui.theme.AlifTheme

@Suppress("ktlint:standard:property-naming")
object `ComposableSingletons$InputWithSliderKt` {

    /**
     * Unlike the other singletons here, this lambda takes a parameter. It receives the slider's
     * SliderState and passes it straight to SliderDefaults.Track, so the filled part and tick
     * marks follow the current slider position.
     */
    @JvmField
    val lambda_1: @Composable (SliderState) -> Unit =
        composableLambdaInstance(
            -1532701570,
            false,
            @Composable { sliderPositions: SliderState ->
                val primary500 = AlifTheme.colors.primary500
                // Both colours are read once into locals so that each track colour and its
                // matching tick colour get the same value. Active parts use primary500 and
                // inactive parts use surface300.
                val surface300 = AlifTheme.colors.surface300

                SliderDefaults.Track(
                    sliderState = sliderPositions,
                    colors = SliderDefaults.colors(
                        activeTrackColor = primary500,
                        inactiveTrackColor = surface300,
                        activeTickColor = primary500,
                        inactiveTickColor = surface300
                    )
                )
            }
        ) as @Composable (SliderState) -> Unit

    @JvmField
    val lambda_2: @Composable () -> Unit =
        composableLambdaInstance(
            531312677,
            false,
            @Composable {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AlifTheme.colors.basic300),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The first sample leaves isActive and isSliderVisible at their defaults,
                    // which shows the component in its resting state.
                    InputWithSlider(
                        title = "Сумма кредита",
                        hint = "Лимит 1 200 с.",
                        textSum = TextFieldValue(""),
                        onSumChange = {}
                    )
                    // The second sample sets isActive and isSliderVisible to true with the same
                    // title, hint and empty text. Comparing it with the first sample shows only
                    // the effect of those two flags.
                    InputWithSlider(
                        title = "Сумма кредита",
                        hint = "Лимит 1 200 с.",
                        isActive = true,
                        textSum = TextFieldValue(""),
                        onSumChange = {},
                        isSliderVisible = true
                    )
                }
            }
        ) as @Composable () -> Unit

    internal fun getLambda_1(): @Composable (SliderState) -> Unit = lambda_1
}
