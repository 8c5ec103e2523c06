/*
 * A text-change callback that ignores every value it receives, so edits routed here change
 * nothing.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

import androidx.compose.ui.text.input.TextFieldValue

internal object SchedulePayment10Lambda3_2_10 : Function1<TextFieldValue, Unit> {
    override fun invoke(value: TextFieldValue) {}
}
