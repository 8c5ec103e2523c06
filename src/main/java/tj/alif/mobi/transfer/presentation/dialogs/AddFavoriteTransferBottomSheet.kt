/*
 * Shows a bottom sheet where the user types a card number to add as a transfer recipient. The
 * wrapper collects the view model's state and passes it, along with the view model's intent
 * handler, to the content composable. The content draws everything from that state, and every
 * keystroke goes back as a CardBinChanged intent, so the view model holds the card text. The
 * label, border, cursor and selection turn the error color while a card message exists and the
 * card check has not succeeded. The add button sends the save intent and then navigates back with
 * result true.
 */
package tj.alif.mobi.transfer.presentation.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.buttons.CompactFillWidthBtn
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.formatters.SpaceFormatter
import tj.alif.mobi.transfer.presentation.viewmodels.addfavoritetransfer.AddFavoriteTransferIntent
import tj.alif.mobi.transfer.presentation.viewmodels.addfavoritetransfer.AddFavoriteTransferUIState
import tj.alif.mobi.transfer.presentation.viewmodels.addfavoritetransfer.AddFavoriteTransferViewModel

/**
 * collectAsState turns the view model's uiState stream into Compose State, so the content
 * recomposes on every new value.
 */
@Composable
internal fun AddFavoriteTransferBottomSheet(
    model: AddFavoriteTransferViewModel = hiltViewModel(),
    navController: DestinationsNavigator,
    resultBackNavigator: ResultBackNavigator<Boolean>,
) {
    // The state goes down as a State object rather than a value, so the content reads
    // uiState.value itself on each recomposition.
    AddFavoriteTransferBottomSheetContent(
        uiState = model.uiState.collectAsState(),
        eventDispatcher = model::onEventDispatcher,
        navController = navController,
        resultBackNavigator = resultBackNavigator
    )
}

@Composable
fun AddFavoriteTransferBottomSheetContent(
    uiState: State<AddFavoriteTransferUIState>,
    eventDispatcher: (AddFavoriteTransferIntent) -> Unit,
    navController: DestinationsNavigator,
    resultBackNavigator: ResultBackNavigator<Boolean>
) {

    // Error color only when cardBinError is non-empty and successCheckingCard is false; a message
    // with successCheckingCard true, or no message at all, gives primary500.
    val props = if (uiState.value.cardBinError.isNotEmpty() && !uiState.value.successCheckingCard) {
        AlifTheme.colors.error
    } else {
        AlifTheme.colors.primary500
    }
    // The selection handle and the selection background share the state-dependent color.
    val textSelectionColors = TextSelectionColors(
        handleColor = props,
        backgroundColor = props
    )

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    val showKeyboard = uiState.value.showKeyboard

    // Keyed on showKeyboard, so this runs on first composition and again whenever that flag
    // changes, in either direction; the flag's value itself is not checked before focusing and
    // showing the keyboard.
    LaunchedEffect(showKeyboard) {
        focusRequester.requestFocus()
        keyboardController?.show()
    }
    Column(
        modifier = Modifier.imePadding()
            .fillMaxWidth()
            .background(AlifTheme.colors.surface500)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Верхняя полоска (handle)
        Spacer(modifier = Modifier.height(12.dp))
        // Small rounded bar, 36 by 5 dp, drawn as the sheet's drag handle.
        Box(
            modifier = Modifier
                .width(36.dp)
                .height(5.dp)
                .background(
                    color = AlifTheme.colors.surface300,
                    shape = CircleShape
                )
        )

        // Заголовок
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.transfer_uz_add_receiver),
            modifier = Modifier.fillMaxWidth(),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.title1
        )

        Spacer(modifier = Modifier.height(32.dp))
        // The custom selection colors apply only inside this provider, so only the card field uses
        // them.
        CompositionLocalProvider(LocalTextSelectionColors provides textSelectionColors) {
            // The field value is rebuilt from state on each recomposition with the selection
            // collapsed at the end of the card number, so the cursor always sits after the last
            // character, even after an edit in the middle. onValueChange forwards the raw text;
            // SpaceFormatter(4) is a visual transformation, so it changes only how the text is
            // drawn, not what is stored.
            OutlinedTextField(
                value = TextFieldValue(
                    uiState.value.cardNumber,
                    TextRange(uiState.value.cardNumber.length)
                ),
                onValueChange = { eventDispatcher(AddFavoriteTransferIntent.CardBinChanged(it.text)) },
                modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                textStyle = AlifTheme.typography.body2,
                label = {
                    Text(
                        text = stringResource(R.string.t2c_number_of_card),
                        color = props,
                        style = AlifTheme.typography.body4
                    )
                },
                trailingIcon = {
                    if (uiState.value.loadingCheckCard) {
                        // While loadingCheckCard is true, this spinner takes the place of the
                        // clear button.
                        CircularProgressIndicator(
                            modifier = Modifier.size(20.dp),
                            color = AlifTheme.colors.primary500,
                            strokeWidth = 2.dp,
                        )
                    } else if (uiState.value.cardNumber.isNotEmpty()) {
                        // Shown only when not loading and the card number is non-empty; clearing
                        // sends CardBinChanged with an empty string, the same path as typing.
                        IconButton(
                            onClick = {
                                eventDispatcher(AddFavoriteTransferIntent.CardBinChanged(""))
                            },
                            modifier = Modifier.size(24.dp)
                        ) {
                            // contentDescription is null, so accessibility services announce no
                            // label for this button.
                            Icon(
                                imageVector = Icons.Filled.Close,
                                contentDescription = null
                            )
                        }
                    }
                },
                visualTransformation = SpaceFormatter(4),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                shape = RoundedCornerShape(8.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = props,
                    unfocusedBorderColor = AlifTheme.colors.surface300,
                    focusedLabelColor = props,
                    unfocusedLabelColor = AlifTheme.colors.surface300,
                    disabledLabelColor = props,
                    errorLabelColor = props,
                    focusedTextColor = AlifTheme.colors.basic500,
                    cursorColor = props,
                )
            )
        }
        // The message line appears whenever cardBinError is non-empty, whatever the check result;
        // only its color depends on successCheckingCard.
        if (uiState.value.cardBinError.isNotEmpty()) {
            Spacer(modifier = Modifier.height(4.dp))
            // Same rule as props: error color unless the check succeeded, so a message after a
            // successful check shows in primary500.
            val colorErrorAdd =
                if (!uiState.value.successCheckingCard) AlifTheme.colors.error else AlifTheme.colors.primary500
            Text(
                text = uiState.value.cardBinError,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .fillMaxWidth(),
                color = colorErrorAdd,
                textAlign = TextAlign.Start,
                style = AlifTheme.typography.body3
            )
        }
        // Fixed gap between the message area and the add button.
        Spacer(modifier = Modifier.height(65.dp))
        // Enabled state comes directly from addButtonEnabled in the UI state.
        CompactFillWidthBtn(
            text = stringResource(R.string.add),
            enabled = uiState.value.addButtonEnabled,
            radius = 16.dp,
            buttonHeight = 52.dp,
            onClick = { eventDispatcher(AddFavoriteTransferIntent.SaveFavoriteTransfer)
                resultBackNavigator.navigateBack(result = true)

            }
        )
        // Bottom spacing below the button.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
