package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import java.util.Locale
import tj.alif.mobi.core.model.card.OrderEvents
import tj.alif.mobi.core.ui.components.text_fields.MaskVisualTransformation
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.R
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardOrderViewModel

// Card holder section: surname, name and phone fields with focus tracking and validation state.
@SuppressLint("UnrememberedMutableState")
@Composable
fun ShowUserInfo(
    viewModel: CardOrderViewModel
) {

    // remember has no key, so these holders are read from the first viewModel passed in and kept
    // even if a different viewModel arrives later. Fields reading .value recompose when the holder
    // changes.
    val isUserVerified = remember { viewModel.isUserVerified }

    val username = remember { viewModel.username }
    val surname = remember { viewModel.surname }
    val phone = remember { viewModel.phone }

    val nameFocusState = remember { mutableStateOf(false) }
    val surnameFocusState = remember { mutableStateOf(false) }
    val numberFocusState = remember { mutableStateOf(false) }

    // rememberSaveable keeps these error holders across recreation instead of reading them again
    // from the view model.
    val nameError = rememberSaveable { viewModel.isNameError }
    val surnameError = rememberSaveable { viewModel.isSurnameError }

    Row(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Uppercasing uses the device locale, so results can differ by locale, for example with
        // the letter i.
        Text(
            text = stringResource(id = R.string.cards_holder_data).uppercase(Locale.getDefault()),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.caps
        )
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 10.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With enabled = false the field takes no input or focus and only shows the view model's
        // surname; readOnly only matters if it is enabled. Edits would go through an event, not a
        // direct write.
        OutlinedTextField(
            value = (surname.value),
            onValueChange = {
                viewModel.obtainEvent(
                    event = OrderEvents.SetSurname(newValue  = it)
                )
            },
            modifier =
            Modifier
                .onFocusChanged {
                    // onFocusChanged fires on every focus event, so the state is written only when
                    // focus actually flips, which avoids needless recomposition.
                    if (surnameFocusState.value != it.isFocused)
                        surnameFocusState.value = it.isFocused
                }
                .fillMaxWidth(),
            enabled=false,
            readOnly = isUserVerified.value,
            label = {

                Row {
                    Text(text = stringResource(id = R.string.cards_surname))
                    // The red asterisk marks the field as required.
                    Text(text = "*", color = Color.Red)
                }

            },

            trailingIcon = {
                if(surname.value.isNotEmpty()) {
                    // The check only means the value is non-empty. The surname's error state comes
                    // from surnameError, not from this test.
                    Icon(
                        painter = painterResource(R.drawable.ic_check_green),
                        contentDescription = "",
                        tint = AlifTheme.colors.primary500
                    )
                }
            },
            isError = surnameError.value,
            singleLine = false,
            maxLines = 1,
            shape = RoundedCornerShape(8.dp),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = AlifTheme.colors.basic500,
                backgroundColor =AlifTheme.colors.background,
                focusedBorderColor = AlifTheme.colors.surface300,
                unfocusedBorderColor = AlifTheme.colors.surface300,
            )
        )

    }



    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 10.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This mirrors the surname field. Edits go through OrderEvents.SetName, and the error flag
        // comes from nameError.
        OutlinedTextField(
            value = (username.value),
            onValueChange = {
                viewModel.obtainEvent(
                    event = OrderEvents.SetName(
                        newValue  = it
                    )
                )
            },
            modifier =
            Modifier
                .onFocusChanged {
                    if (nameFocusState.value != it.isFocused)
                        nameFocusState.value = it.isFocused
                }
                .fillMaxWidth(),
            enabled=false,
            readOnly = isUserVerified.value,
            label = {

                Row {
                    Text(text = stringResource(id = R.string.cards_name))
                    Text(text = "*", color = Color.Red)
                }

            },

            trailingIcon = {
                if(username.value.isNotEmpty()) {
                    Icon(
                        painter = painterResource(R.drawable.ic_check_green),
                        contentDescription = "",
                        tint = AlifTheme.colors.primary500
                    )
                }
            },
            isError = nameError.value,
            singleLine = false,
            maxLines = 1,
            shape = RoundedCornerShape(8.dp),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = AlifTheme.colors.basic500,
                backgroundColor =AlifTheme.colors.background,

                focusedBorderColor = AlifTheme.colors.surface300,
                unfocusedBorderColor = AlifTheme.colors.surface300,
            )
        )

    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 10.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {


        // Input over 13 characters is dropped rather than cut short. The mask "#### ## ### ## ##"
        // has 4+2+3+2+2 = 13 slots, matching that limit.
        OutlinedTextField(
            value = (phone.value),
            onValueChange = {
                if (it.length <= 13) {
                    // Unlike the name fields, the phone is written straight to the view model, not
                    // through an event.
                    viewModel.phone.value = it
                }
            },
            modifier =
            Modifier
                .onFocusChanged {
                    if (numberFocusState.value != it.isFocused)
                        numberFocusState.value = it.isFocused
                }
                .fillMaxWidth(),
            enabled=false,
            readOnly = true,
            label = {

                Row {
                    Text(text = stringResource(id = R.string.profile_phone_number))
                    Text(text = "*", color = Color.Red)
                }

            },

            trailingIcon = {
                if(phone.value.isNotEmpty()) {
                    // The check means only that the phone is non-empty. isError is fixed at false,
                    // so this field never shows an error state.
                    Icon(
                        painter = painterResource(R.drawable.ic_check_green),
                        contentDescription = "",
                        tint = AlifTheme.colors.primary500
                    )
                }
            },
            isError = false,
            visualTransformation = MaskVisualTransformation(mask = "#### ## ### ## ##"),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true,
            shape = RoundedCornerShape(8.dp),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = AlifTheme.colors.basic500,
                backgroundColor =AlifTheme.colors.background,

                focusedBorderColor = AlifTheme.colors.surface300,
                unfocusedBorderColor = AlifTheme.colors.surface300,
            )
        )

    }

}
