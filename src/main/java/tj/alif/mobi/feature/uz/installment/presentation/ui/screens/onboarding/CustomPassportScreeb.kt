/*
 * Shows a screen where the user types a passport number and returns it to the previous screen as a
 * String result. The app bar's back action only navigates up, with no result. The forward button
 * passes the field's current text through CustomPassportScreenContent's callback to
 * ResultBackNavigator. The field keeps its own state, checks each edit against a
 * two-letter-series-plus-digits pattern, and stores accepted text in uppercase.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp

import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator

import java.util.Locale

import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.ui.components.ProfileAppBarView
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.text_fields.isDigitsOnly
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R

@Destination
@Composable
fun CustomPassportScreen(
    resultNavigator: ResultBackNavigator<String>,
    navigator: DestinationsNavigator,
) {
    Column {
        ProfileAppBarView(
            modifier = Modifier.padding(top = ConstantsUtils.statusBarPadding.dp),
            title = stringResource(id = R.string.identification),
            height = 81.dp,
            onBackClick = { navigator.navigateUp() }
        )
        // The lambda gets the typed passport text, and navigateBack hands it to the calling
        // destination as the result while leaving this screen.
        CustomPassportScreenContent {
            resultNavigator.navigateBack(it)
        }
    }
}

@Composable
private fun CustomPassportScreenContent(onClick: (String) -> Unit) {
    // Remembered so the same requester survives recomposition; the focusRequester modifier on the
    // text field ties it to that field.
    val focusRequester = remember {
        FocusRequester()
    }
    val focusManager = LocalFocusManager.current
    // Keyed on Unit, so it runs once when the content enters composition and puts the cursor in
    // the field as soon as the screen opens.
    LaunchedEffect(key1 = Unit) {
        focusRequester.requestFocus()
    }
    // Starts empty, so pressing forward before typing sends an empty string.
    var newPassport by remember { mutableStateOf("") }
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxSize()
    ) {
        Spacer(modifier = Modifier.size(20.dp))
        OutlinedTextField(
            value = newPassport,
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            onValueChange = {
                // Up to 9 characters: a two-letter series followed by digits only
                if (it.length <= 9 && (
                        it.isNotEmpty() && it.take(2).all { c -> c.isLetter() } && it.length <= 2 ||
                            it.length > 2 && it.take(2).all { c -> c.isLetter() } && it.drop(2).isDigitsOnly() ||
                            it.isEmpty()
                        )
                ) {
                    // Only edits that pass the check reach this line, and a rejected edit leaves
                    // the previous text in place. Accepted text is empty, one or two letters, or
                    // two letters followed by digits, nine characters at most. For example, "ab12"
                    // passes and is stored as "AB12". "a1" fails because its first two characters
                    // are not both letters. A ten-character input is dropped. Char.isLetter
                    // accepts any Unicode letter, not just Latin. Locale.ROOT keeps the
                    // uppercasing independent of the device language.
                    newPassport = it.uppercase(Locale.ROOT)
                }
            },
            textStyle = AlifTheme.typography.body2,
            label = { Text(text = stringResource(id = R.string.passport_number)) },
            placeholder = { Text(text = "AA1234567") },
            keyboardOptions = KeyboardOptions.Default.copy(
                capitalization = KeyboardCapitalization.Characters,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            singleLine = true,
            maxLines = 1,
            shape = RoundedCornerShape(8.dp),
            colors = TextFieldDefaults.textFieldColors(
                AlifTheme.colors.basic500,
                backgroundColor = AlifTheme.colors.background,
                cursorColor = AlifTheme.colors.primary500,
                focusedIndicatorColor = AlifTheme.colors.primary500,
                unfocusedIndicatorColor = AlifTheme.colors.surface300,
                errorIndicatorColor = AlifTheme.colors.error,
                focusedLabelColor = AlifTheme.colors.primary500,
                unfocusedLabelColor = AlifTheme.colors.basic300,
                placeholderColor = AlifTheme.colors.basic300
            )
        )
        // Weighted spacer takes all leftover height in the column, which pushes the button to the
        // bottom.
        Spacer(modifier = Modifier.weight(1.0f))
        // imePadding lifts the button above the soft keyboard while it is shown.
        DefaultButton(
            text = stringResource(id = R.string.forward),
            modifier = Modifier.imePadding()
        ) {
            // Sends whatever text the field holds, which may be shorter than nine characters. The
            // result goes out before the keyboard is hidden.
            onClick(newPassport)
            // The controller can be null when no software keyboard is available, hence the safe
            // call.
            keyboardController?.hide()
        }
        Spacer(modifier = Modifier.size(20.dp))
    }
}
