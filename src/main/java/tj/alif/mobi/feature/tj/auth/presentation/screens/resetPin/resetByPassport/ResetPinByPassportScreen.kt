/*
 * Shows the PIN-reset step where the user types a passport series, and reacts to the state of
 * ResetPinByPassportViewModel. The composable collects uiState from the model. Edits go back to
 * the model as TextChanged intents, and the forward button calls identificationAction with the
 * caller's phone. When the state reports success, it navigates to "success" and dispatches
 * SetDefault. When goToPhone is set, it shows a progress dialog and navigates to "signOut" after
 * two seconds. Route strings go to the caller's navigate callback, while the back icon uses
 * localNavController directly.
 */
package tj.alif.mobi.feature.tj.auth.presentation.screens.resetPin.resetByPassport

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import kotlinx.coroutines.delay
import tj.alif.mobi.core.common.extensions.isLatin
import tj.alif.mobi.core.ui.alert.AlifAlert
import tj.alif.mobi.core.ui.components.buttons.ButtonPrimaryL
import tj.alif.mobi.core.ui.components.text_fields.InputPrimary
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.auth.R
import tj.alif.mobi.feature.tj.auth.presentation.model.intent.ResetPinByPassportIntent

@Composable
fun ResetPinByPassportScreen(
    localNavController: NavController,
    phone: String,
    navigate: (String) -> Unit,
    model: ResetPinByPassportViewModel = hiltViewModel(),
) {
    val uiState by model.uiState.collectAsState()
    val context = LocalContext.current

    // These checks sit in the composable body rather than in an effect, so they run on every
    // recomposition. While success is true, navigate("success") is called each time the body runs,
    // and SetDefault is dispatched right after it.
    if (uiState.success) {
        navigate("success")
        model.eventDispatcher(ResetPinByPassportIntent.SetDefault)
    } else if (uiState.goToPhone) {
        // The dialog call is also in the body, so it repeats on each recomposition while goToPhone
        // stays true. The LaunchedEffect keyed on true starts once while this branch remains in
        // composition, waits 2000 ms, then navigates and hides the dialog.
        AlifAlert.showProgressDialog(context)
        LaunchedEffect(true) {
            delay(2000)
            navigate("signOut")
            AlifAlert.hideProgressDialog()
        }
    }
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_back),
                contentDescription = null,
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .clickable { localNavController.navigateUp() },
                tint = Color.Unspecified
            )

            // The weighted spacer pushes the help link to the far end of the row.
            Spacer(modifier = Modifier.weight(1f))

            Text(
                text = stringResource(id = R.string.help),
                modifier = Modifier.clickable {
                    navigate("help")
                },
                color = AlifTheme.colors.primary500,
                style = AlifTheme.typography.subtitle2
            )
        }

        Text(
            text = stringResource(R.string.recovery_passport_series),
            modifier = Modifier
                .padding(top = 48.dp)
                .align(Alignment.CenterHorizontally),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.display3
        )

        Text(
            text = stringResource(id = R.string.recovery_enter_passport_series),
            modifier = Modifier.padding(top = 8.dp),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.subtitle3,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(56.dp))
        // The text is filtered before it is dispatched. For "ab-12", the dash is not a letter or
        // digit, so TextChanged receives "ab12". The end icon click does nothing.
        InputPrimary(
            textValue = uiState.passport.text,
            label = stringResource(id = R.string.recovery_passport_series),
            responseData = uiState.inputResponseData,
            endIconClicked = {},
            textChanged = { item ->
                // Keep only Latin letters and digits
                val filterText = item.filter { char ->
                    char.isLetterOrDigit() && (char.isLatin() || char.isDigit())
                }
                model.eventDispatcher(ResetPinByPassportIntent.TextChanged(TextFieldValue(filterText)))
            },
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters),
        )

        // The weighted spacer pushes the forward button to the bottom of the column.
        Spacer(modifier = Modifier.weight(1f))

        // The button appears only when the field holds text other than a lone "A", in either case.
        // An empty field or "a" hides it, while "AB12" shows it.
        val switchOn = uiState.passport.text.isNotEmpty()
                && !uiState.passport.text.equals("A", true)
        // The click hands the composition context and the phone passed into this screen to the
        // view model's identification step.
        if (switchOn) ButtonPrimaryL(
            text = stringResource(R.string.forward),
            onClick = {
                model.identificationAction(context, phone)
            }
        )
    }
}
