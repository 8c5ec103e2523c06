/*
 * Draws one editable row per multi-field item in the payment UI state. Each row has a labelled
 * text field, an optional shared prefix with a picker arrow, a coloured underline and an error
 * line. Typing does not change the field directly: each change is sent to eventDispatcher as a
 * MultiItemAccountChanged intent carrying the row index, and the row shows the new text only after
 * the state comes back with it. The keyboard type, selected prefix and prefix list are read from
 * the shared state, so every row shows the same prefix. Tapping the arrow hides the keyboard and
 * then opens the prefix bottom sheet.
 */
package tj.alif.mobi.uz.payment.presentation.sections

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uz.payment.R
import tj.alif.mobi.uz.payment.presentation.bottomsheet.PrefixBottomSheetArgs
import tj.alif.mobi.uz.payment.presentation.destinations.PrefixBottomSheetDestination
import tj.alif.mobi.uz.payment.presentation.intents.PaymentIntent
import tj.alif.mobi.uz.payment.presentation.state.PaymentUiState

/**
 * Reads uiState.value during composition, so any change to the state recomposes the sections;
 * eventDispatcher is the only way this code reports user input.
 */
@Composable
fun MultiFieldSections(
    uiState: State<PaymentUiState>,
    navigator: DestinationsNavigator,
    eventDispatcher: (PaymentIntent) -> Unit,
) {

    // The keyboard controller can be null, which is why the arrow's click handler calls hide
    // through a safe call.
    val controller = LocalSoftwareKeyboardController.current

    // An empty item list draws nothing. The remembered focus flag inside the loop is tied to the
    // row's position, not to the item, so it stays with the index if items are reordered.
    uiState.value.multiFieldItem.forEachIndexed { index, multiFieldItem ->

        // Each row remembers its own focus flag, so only the focused row's underline lights up.
        val isFocused = remember { mutableStateOf(false) }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both indicator colours are set to the background colour, which hides the
                // TextField's own underline; the Divider below draws a visible underline instead.
                TextField(
                    colors = TextFieldDefaults.colors(
                        focusedTextColor = AlifTheme.colors.basic500,
                        unfocusedTextColor = AlifTheme.colors.basic500,
                        focusedContainerColor = AlifTheme.colors.background,
                        unfocusedContainerColor = AlifTheme.colors.background,
                        cursorColor = AlifTheme.colors.primary500,
                        focusedIndicatorColor = AlifTheme.colors.background,
                        unfocusedIndicatorColor = AlifTheme.colors.background
                    ),
                    value = multiFieldItem.textValue,
                    onValueChange = { value ->
                        eventDispatcher(
                            PaymentIntent.MultiItemAccountChanged(
                                index,
                                value
                            )
                        )
                    },
                    keyboardOptions = KeyboardOptions(keyboardType = uiState.value.keyboardType),
                    modifier = Modifier
                        .weight(0.8f)
                        .onFocusChanged { focusState -> isFocused.value = focusState.isFocused },
                    textStyle = AlifTheme.typography.title2,
                    label = {
                        Text(
                            text = multiFieldItem.title.orEmpty(),
                            modifier = Modifier.padding(top = 12.dp),
                            color = AlifTheme.colors.basic300,
                            style = AlifTheme.typography.body2
                        )
                    },
                    prefix = {
                        if (uiState.value.selectedPrefix.isNotEmpty()) {
                            // The prefix shows only when selectedPrefix is not empty; if it is
                            // empty, the arrow is hidden too, even when functionPrefix has
                            // options.
                            Row(
                                modifier = Modifier.wrapContentWidth(),
                                verticalAlignment = Alignment.CenterVertically
                            ) {

                                Text(
                                    modifier = Modifier.wrapContentWidth(),
                                    text = uiState.value.selectedPrefix,
                                    color = AlifTheme.colors.basic300,
                                    style = AlifTheme.typography.title2
                                )

                                // The arrow appears only when there are prefixes to choose from,
                                // so a fixed prefix is shown as plain text.
                                if (uiState.value.functionPrefix.isNotEmpty()) {
                                    Image(
                                        painter = painterResource(R.drawable.ic_arrow_down_24),
                                        contentDescription = "arrowDown",
                                        modifier = Modifier.clickable {
                                            // Hides the keyboard before navigating, so the bottom
                                            // sheet opens without the keyboard still up.
                                            controller?.hide()
                                            // Copies functionPrefix into a new ArrayList for
                                            // PrefixBottomSheetArgs and passes the current
                                            // selection along with it.
                                            navigator.navigate(
                                                PrefixBottomSheetDestination(
                                                     PrefixBottomSheetArgs(
                                                        prefix = ArrayList(
                                                            uiState.value.functionPrefix
                                                        ),
                                                        selectedPrefix = uiState.value.selectedPrefix
                                                    )
                                                )
                                            )
                                        }
                                    )
                                }
                            }
                        }
                    },
                )

            }
            // The underline colour is chosen in order: an invalid account gives the error colour
            // even while focused; a valid, focused row gives primary500; a valid, unfocused row
            // gives surface300. For example, a focused row with isValidAccount false shows the
            // error colour.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                thickness = 1.dp,
                color = if (!multiFieldItem.isValidAccount) {
                    AlifTheme.colors.error
                } else if (isFocused.value) {
                    AlifTheme.colors.primary500
                } else if (multiFieldItem.isValidAccount && isFocused.value) {
                    AlifTheme.colors.primary500
                } else {
                    AlifTheme.colors.surface300
                }
            )
            // The same error_empty string is shown below the underline for any invalid account,
            // whatever made it invalid; the text is drawn in the error colour to match the
            // underline.
            if (!multiFieldItem.isValidAccount) {
                Text(
                    text = stringResource(R.string.error_empty),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    color = AlifTheme.colors.error,
                    style = AlifTheme.typography.body2
                )
            }
        }


    }

}
