/*
 * Shows two confirmation dialogs built on Material AlertDialog and styled with AlifTheme colours
 * and typography. Each dialog has an optional positive text button and an optional negative text
 * button. The first variant adds a title slot, uses 28dp corners and pads its buttons on the sides
 * and bottom. The second has no title, 16dp corners and 6dp padding on all sides of each button.
 * Neither keeps any shown or hidden state, so the dialog stays on screen while the caller keeps
 * composing it, and the callbacks must change caller state to close it.
 */
package tj.alif.mobi.core.ui.components.alerts

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Only description is required. The button labels default to empty, so an enabled button with no
 * label still renders as a blank clickable area.
 */
@Composable
fun ConfirmAlertDialog(
    title: String = "",
    description: String,
    positiveButtonText: String = "",
    negativeButtonText: String = "",
    titleStyle: TextStyle = AlifTheme.typography.subtitle1,
    positiveButtonTextColor: Color = AlifTheme.colors.primary500,
    negativeButtonTextColor: Color = AlifTheme.colors.primary500,
    enableNegativeButton: Boolean = true,
    enablePositiveButton: Boolean = true,
    onConfirmClick: () -> Unit = {},
    onDismissClick: () -> Unit = {},
) {
    // onDismissRequest uses the same callback as the negative button, so the caller cannot tell a
    // back press or outside tap from a negative click. usePlatformDefaultWidth is false, so the
    // 20dp start and end modifier padding sets the inset from the screen edges.
    AlertDialog(
        onDismissRequest = onDismissClick,
        confirmButton = {
            if (enablePositiveButton) {
                // When enablePositiveButton is false, this slot composes nothing. If both flags
                // are false, no buttons are shown.
                TextButton(
                    onClick = onConfirmClick,
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = positiveButtonTextColor
                    ),
                    modifier = Modifier.padding(start = 6.dp, end = 6.dp, bottom = 6.dp)
                ) {
                    // The label takes positiveButtonTextColor in subtitle2, while the negative
                    // label uses subtitle3.
                    Text(
                        text = positiveButtonText,
                        color = positiveButtonTextColor,
                        style = AlifTheme.typography.subtitle2
                    )
                }
            }
        },
        dismissButton = {
            if (enableNegativeButton) {
                // The padding matches the positive button, so both sit 6dp in from the sides and
                // bottom.
                TextButton(
                    onClick = onDismissClick,
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = positiveButtonTextColor
                    ),
                    modifier = Modifier.padding(start = 6.dp, end = 6.dp, bottom = 6.dp)
                ) {
                    // negativeButtonTextColor defaults to primary500, the same as the positive
                    // colour.
                    Text(
                        text = negativeButtonText,
                        color = negativeButtonTextColor,
                        style = AlifTheme.typography.subtitle3
                    )
                }
            }
        },
        shape = RoundedCornerShape(28.dp),
        title = {
            if (title.isNotEmpty()) {
                // The isNotEmpty check means the default empty title draws nothing. The colour is
                // fixed to basic500, and only the style can be overridden.
                Text(
                    text = title,
                    style = titleStyle,
                    color = AlifTheme.colors.basic500
                )
            }
        },
        text = {
            Text(
                description,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body2
            )
        },
        backgroundColor = AlifTheme.colors.surface500,
        properties = DialogProperties(usePlatformDefaultWidth = false),
        modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 0.dp, top = 0.dp)
    )
}

/**
 * This is the same dialog without a title or titleStyle parameter, with 25dp outer horizontal
 * padding instead of 20dp.
 */
@Composable
fun ConfirmAlertDialogWithoutTitle(
    description: String,
    positiveButtonText: String = "",
    negativeButtonText: String = "",
    positiveButtonTextColor: Color = AlifTheme.colors.primary500,
    negativeButtonTextColor: Color = AlifTheme.colors.primary500,
    enableNegativeButton: Boolean = true,
    enablePositiveButton: Boolean = true,
    onConfirmClick: () -> Unit = {},
    onDismissClick: () -> Unit = {},
) {
    // usePlatformDefaultWidth is false here too, so the horizontal modifier padding sets the gap
    // to the screen edges.
    AlertDialog(
        onDismissRequest = onDismissClick,
        confirmButton = {
            if (enablePositiveButton) {
                // padding(6.dp) applies to all four sides, whereas the titled variant leaves the
                // top unpadded.
                TextButton(
                    onClick = onConfirmClick,
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = positiveButtonTextColor
                    ),
                    modifier = Modifier.padding(6.dp)
                ) {
                    Text(
                        text = positiveButtonText,
                        color = positiveButtonTextColor,
                        style = AlifTheme.typography.subtitle2
                    )
                }
            }
        },
        dismissButton = {
            if (enableNegativeButton) {
                // This button is shown only if enableNegativeButton is true. It fires
                // onDismissClick, the same callback used for outside taps and back presses.
                TextButton(
                    onClick = onDismissClick,
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = positiveButtonTextColor
                    ),
                    modifier = Modifier.padding(6.dp)
                ) {
                    // The label uses subtitle3 and negativeButtonTextColor, matching the negative
                    // label of the titled dialog.
                    Text(
                        text = negativeButtonText,
                        color = negativeButtonTextColor,
                        style = AlifTheme.typography.subtitle3
                    )
                }
            }
        },
        shape = RoundedCornerShape(16.dp),
        text = {
            Text(
                description,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body2
            )
        },
        backgroundColor = AlifTheme.colors.surface500,
        properties = DialogProperties(usePlatformDefaultWidth = false),
        modifier = Modifier.padding(horizontal = 25.dp, vertical = 0.dp)
    )
}
