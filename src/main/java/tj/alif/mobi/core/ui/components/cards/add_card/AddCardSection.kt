/*
 * Draws a card-entry form from an AddCardUiState held in a Compose State: a card number field,
 * then a row with expiry date and cardholder name, each followed by optional error text, and a
 * confirm control at the end. Each field reads its text, label, focus and error flag from the
 * state and reports edits and focus changes only through eventDispatcher as AddCardIntent values,
 * so the state holder owns every value and this composable only mirrors it. On each composition
 * pass it also dispatches EnableConfirmBtn before drawing CardConfirmItem with the current
 * enableConfirm flag and hasLoading.
 */
package tj.alif.mobi.core.ui.components.cards.add_card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.util.Locale
import tj.alif.mobi.core.model.card.add_card.AddCardIntent
import tj.alif.mobi.core.model.card.add_card.AddCardUiState
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.text_fields.AddCardEditTextField
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.components.ExpiredCardDateMask
import tj.alif.mobi.core.ui.utils.formatters.SpaceFormatter

/**
 * onClick reaches the caller only through CardConfirmItem, and hasLoading defaults to false and is
 * handed to it unchanged.
 */
@Composable
fun AddCardSection(
    addCardUiState: State<AddCardUiState>,
    eventDispatcher: (AddCardIntent) -> Unit,
    onClick: () -> Unit,
    hasLoading: Boolean = false,
    navigation: DestinationsNavigator
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {

        Spacer(modifier = Modifier.height(32.dp))
        val keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number, imeAction = ImeAction.Done
        )

        // Both focus and showKeyboard come from isFocusNumber, so which field is focused and
        // whether its keyboard shows follow the state, not local field state. Clearing sends an
        // empty string through ChangeNumberValue, the same path as typing.
        AddCardEditTextField(
            modifier = Modifier.fillMaxWidth(),
            textValue = addCardUiState.value.cardNumber,
            labelText = stringResource(id = addCardUiState.value.labelTextCardNumber),
            focus = addCardUiState.value.isFocusNumber,
            showKeyboard = addCardUiState.value.isFocusNumber,
            keyboardOptions = keyboardOptions,
            hasTrailingIcon = true,
            isError = addCardUiState.value.isErrorCardNumber,
            onFocusChanged = { eventDispatcher(AddCardIntent.ChangeFocusNumber(it)) },
            onValueChanged = { eventDispatcher(AddCardIntent.ChangeNumberValue(it)) },
            clearText = { eventDispatcher(AddCardIntent.ChangeNumberValue("")) },
            visualTransformation = SpaceFormatter(count = 4)
        )

        // The card number error line appears only while isErrorCardNumber is set and shows
        // cardNumberErrorText as given.
        if (addCardUiState.value.isErrorCardNumber) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = addCardUiState.value.cardNumberErrorText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp),
                color = AlifTheme.colors.error,
                style = AlifTheme.typography.body3
            )
        }
        Spacer(modifier = Modifier.height(12.dp))

        // The two fields share the row width by weight after the 8 dp gap: on a 360 dp screen the
        // column has 328 dp, leaving 320 dp, so the date field gets 0.35 × 320 = 112 dp and the
        // name field 208 dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            val keyboardDateOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number, imeAction = ImeAction.Done
            )

            // The label is uppercased with Locale.ROOT, so the result does not depend on the
            // device language. clearText is a no-op here, so clearing does not change the date in
            // the state.
            AddCardEditTextField(
                modifier = Modifier.weight(0.35f),
                textValue = addCardUiState.value.date,
                labelText = stringResource(id = addCardUiState.value.labelTextCardDate).uppercase(Locale.ROOT),
                focus = addCardUiState.value.isFocusDate,
                showKeyboard = addCardUiState.value.isFocusDate,
                keyboardOptions = keyboardDateOptions,
                isError = addCardUiState.value.isErrorCardDate,
                onFocusChanged = { eventDispatcher(AddCardIntent.ChangeFocusDate(it)) },
                onValueChanged = { eventDispatcher(AddCardIntent.ChangeDateValue(it)) },
                clearText = {  },
                visualTransformation = ExpiredCardDateMask()
            )

            Spacer(modifier = Modifier.width(8.dp))

            val keyboardName = KeyboardOptions(
                keyboardType = KeyboardType.Text, imeAction = ImeAction.Done
            )

            // The name field passes no isError, so it takes AddCardEditTextField's default, and it
            // shows a counter.
            AddCardEditTextField(
                modifier = Modifier.weight(0.65f),
                textValue = addCardUiState.value.cardName,
                labelText = stringResource(id = addCardUiState.value.labelTextCardName),
                focus = addCardUiState.value.isFocusName,
                showKeyboard = addCardUiState.value.isFocusName,
                keyboardOptions = keyboardName,
                onFocusChanged = { eventDispatcher(AddCardIntent.ChangeFocusName(it)) },
                onValueChanged = { eventDispatcher(AddCardIntent.ChangeNameValue(it)) },
                clearText = {  },
                showCounter = true
            )
        }

        // The date error sits below the whole row at full width, not under the date field alone.
        // If cardDateErrorText is null, the cards_error_exp string is shown instead.
        if (addCardUiState.value.isErrorCardDate) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = addCardUiState.value.cardDateErrorText ?: stringResource(R.string.cards_error_exp),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp),
                color = AlifTheme.colors.error,
                style = AlifTheme.typography.body3
            )
        }

        // This is called during composition, not from a user event, so it is dispatched on every
        // recomposition of this section, letting the state holder recompute enableConfirm from the
        // current fields. Any update it causes is read on a later pass.
        eventDispatcher(AddCardIntent.EnableConfirmBtn)
        CardConfirmItem(addCardUiState.value.enableConfirm, hasLoading) { onClick() }
    }
}
