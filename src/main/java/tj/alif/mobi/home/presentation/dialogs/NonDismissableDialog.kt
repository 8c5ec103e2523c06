/*
 * Dialog destination style that ignores back presses and taps outside, so neither closes the
 * dialog.
 */
package tj.alif.mobi.home.presentation.dialogs

import androidx.compose.ui.window.DialogProperties
import com.ramcosta.composedestinations.spec.DestinationStyle

object NonDismissableDialog : DestinationStyle.Dialog {

	override val properties = DialogProperties(
		dismissOnBackPress = false,
		dismissOnClickOutside = false,
	)
}
