/*
 * Renders the payment account input as a single-line text field with an optional prefix, a colored
 * underline and an error line. The remembered TextFieldValue holds the cursor and selection, but
 * its text is overwritten from uiState.account on every recomposition, so the state stays the
 * source of truth. Accepted edits go out as AccountChanged intents through eventDispatcher, and
 * focus changes go out as SendMixPanelFirstInput intents. Tapping the arrow beside a prefix hides
 * the keyboard and navigates to the prefix bottom sheet with the available and selected prefixes.
 * Account validity is read from uiState.isValidAccount and only displayed here.
 */
package tj.alif.mobi.uz.payment.presentation.sections

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.util.ArrayList
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uz.payment.R
import tj.alif.mobi.uz.payment.presentation.bottomsheet.PrefixBottomSheetArgs
import tj.alif.mobi.uz.payment.presentation.destinations.PrefixBottomSheetDestination
import tj.alif.mobi.uz.payment.presentation.intents.PaymentIntent
import tj.alif.mobi.uz.payment.presentation.state.PaymentUiState

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun AccountSection(
    uiState: State<PaymentUiState>,
    eventDispatcher: (PaymentIntent) -> Unit,
    navigator: DestinationsNavigator,
) {

    val showError = remember { mutableStateOf(false) }
    // Remembered so the same requester survives recomposition; it is attached to the TextField
    // below and triggered by the LaunchedEffect.
    val focusReq = remember { FocusRequester() }
    // Mirrors the field's focus so the divider color can react to it.
    val focusState = remember { mutableStateOf(false) }
    // Can be null when no software keyboard controller is available, hence the safe call when
    // opening the prefix sheet.
    val keyBoardController = LocalSoftwareKeyboardController.current
    val showKeyboardEvent = uiState.value.showKeyBoard

    // Runs on first composition and again each time showKeyBoard changes value, so flipping the
    // flag in either direction requests focus again.
    LaunchedEffect(key1 = showKeyboardEvent) {
        focusReq.requestFocus()
    }

    // A TextFieldValue rather than a String keeps the cursor position and selection across
    // recompositions.
    val accountState = remember { mutableStateOf(TextFieldValue("")) }
    // The String overload of copy replaces only the text and keeps the selection, which
    // TextFieldValue clamps to the new length; this runs on every recomposition, so local text
    // never drifts from uiState.account.
    accountState.value = accountState.value.copy(uiState.value.account)
    // Layout
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Текстовое поле ввода
        TextField(
            value = accountState.value,
            onValueChange = {
                if (it.text.length < 35) {
                    // Edits of 35 or more characters are dropped: with 34 characters present,
                    // typing one more gives length 35, fails the check, and the field keeps its
                    // previous value.
                    accountState.value = it
                    // The intent updates uiState.account, which the assignment above then copies
                    // back into the field on the next recomposition.
                    eventDispatcher(
                        PaymentIntent.AccountChanged(it.text)
                    )
                }
            },
            modifier = Modifier
                .focusRequester(focusReq)
                .onFocusEvent { event ->
                    focusState.value = event.isFocused
                    // Sent on every focus event, for both gaining and losing focus, carrying the
                    // current focus flag.
                    eventDispatcher(
                        PaymentIntent.SendMixPanelFirstInput(event.isFocused)
                    )
                    if (event.isFocused) {
                        // With only a cursor and no selected range, the cursor moves to the end:
                        // for text "12345" it lands at index 5. A range the user has selected is
                        // left unchanged.
                        if (accountState.value.selection.collapsed) {
                            accountState.value = accountState.value
                                .copy(
                                    selection = TextRange(
                                        accountState.value.text.length
                                    )
                                )
                        }
                    }
                },
            textStyle = AlifTheme.typography.title2,
            label = {
                Text(
                    text = uiState.value.fields?.title.orEmpty(),
                    style = AlifTheme.typography.body2,
                    color = AlifTheme.colors.basic300,
                    modifier = Modifier.padding(top = 12.dp)
                )
            }, // Подпись-заголовок
            prefix = {
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // When no prefix is selected the prefix row stays empty.
                    if (uiState.value.selectedPrefix.isNotEmpty()) {
                        Text(
                            text = uiState.value.selectedPrefix,
                            modifier = Modifier
                                .wrapContentWidth()
                                .wrapContentHeight(),
                            style = AlifTheme.typography.title2,
                            color = AlifTheme.colors.basic300
                        )

                        // The dropdown arrow appears only when a prefix is shown and several
                        // prefixes are supported.
                        if (uiState.value.isSupportMultiPrefix) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_arrow_down_24),
                                contentDescription = "",
                                modifier = Modifier.clickable {
                                    // The keyboard is hidden before navigating so it does not stay
                                    // open over the bottom sheet.
                                    keyBoardController?.hide()
                                    // The prefix list is copied into an ArrayList for
                                    // PrefixBottomSheetArgs, and the current selection is passed
                                    // along with it.
                                    navigator.navigate(
                                        PrefixBottomSheetDestination(
                                            PrefixBottomSheetArgs(
                                                prefix = ArrayList(uiState.value.functionPrefix),
                                                selectedPrefix = uiState.value.selectedPrefix
                                            )
                                        )
                                    )
                                },
                                colorFilter = ColorFilter.tint(AlifTheme.colors.basic500)
                            )
                        }
                    }
                }
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = uiState.value.keyboardType, imeAction = ImeAction.Done
            ),
            maxLines = 1,
            colors = TextFieldDefaults.colors(
                focusedTextColor = AlifTheme.colors.basic500,
                unfocusedTextColor = AlifTheme.colors.basic500,
                focusedContainerColor = AlifTheme.colors.background,
                unfocusedContainerColor = AlifTheme.colors.background,
                cursorColor = AlifTheme.colors.primary500,
                focusedIndicatorColor = AlifTheme.colors.background,
                unfocusedIndicatorColor = AlifTheme.colors.background
            ) // Настройка цветов текстового поля
        )
        // The negative vertical offset draws the divider 6dp higher than its laid-out position,
        // nearer the field.
        Divider(
            thickness = 1.dp,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .offset(y = (-6).dp),
            color = when {
                // Branches are checked in order, so the error color wins over focus: invalid
                // non-empty text while focused still shows the error color. An empty account never
                // shows the error color, even when it is invalid.
                !uiState.value.isValidAccount && uiState.value.account.isNotEmpty() -> AlifTheme.colors.error
                focusState.value -> AlifTheme.colors.primary500
                uiState.value.isValidAccount && showError.value -> AlifTheme.colors.primary500
                else -> AlifTheme.colors.surface300
            }
        )

        // Если введенные данные некорректны, вывод сообщения об ошибке
        if (!uiState.value.isValidAccount && uiState.value.account.isNotEmpty()) {
            // Uses the same condition as the error-colored divider, so the message and the red
            // line appear together.
            Text(
                text = stringResource(id = R.string.error_empty),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                style = AlifTheme.typography.body2,
                color = AlifTheme.colors.error
            )
        }
    }

}
