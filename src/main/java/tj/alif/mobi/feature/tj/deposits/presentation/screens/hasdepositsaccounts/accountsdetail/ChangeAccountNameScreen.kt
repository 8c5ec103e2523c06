/*
 * Lets the user type a new name for a deposit account and save it through
 * DepositAccountDetailViewModel. The text field is focused on first show and cut to 30 characters
 * on each recomposition. Save sends the deposit id and the typed name to editAccountName. The
 * screen then reads editAccountState: a payload with code 200 navigates back, loading shows a
 * spinner, and an error message shows a toast.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlin.text.take
import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.progress_bars.AlifBasicProgressBar
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.deposits.R
import tj.alif.mobi.feature.tj.deposits.data.utils.ForEditAccountData
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.DepositAccountDetailViewModel

@Composable
fun ChangeAccountNameScreen(
    editAccountData: ForEditAccountData,
    viewModel: DepositAccountDetailViewModel = hiltViewModel(),
    navigateBack: () -> Unit
) {

    // Starts empty, so the field shows the current deposit name only as a placeholder, not as
    // editable text.
    val newAccountName = remember { mutableStateOf("") }

    val focusRequester = remember { FocusRequester() }
    // Account name is limited to 30 characters
    newAccountName.value = newAccountName.value.take(30)

    // Keyed on Unit, so focus is requested once, after the field carrying focusRequester has
    // entered the composition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    // Reading .value here subscribes this composable to the view model state, so each state change
    // recomposes the overlay below.
    val state = viewModel.editAccountState.value


    Column(modifier = Modifier
        .fillMaxSize()
        .background(AlifTheme.colors.background), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        CustomTopAppBar(
            title = stringResource(id = R.string.deposits_change_account_name),
            onBackClicked = {
                navigateBack()
            }
        )


        // onValueChange stores the raw text, and the cut to 30 happens on the next recomposition;
        // pasting 35 characters briefly stores 35, then keeps the first 30.
        OutlinedTextField(
            value = newAccountName.value,
            onValueChange = { newAccountName.value = it },
            label = {
                Text(text = stringResource(id = R.string.deposits_change_account_name))
            },
            placeholder = {
                editAccountData.depositName?.let {
                    // Shown only when depositName is non-null; otherwise the placeholder is empty.
                    Text(
                        text = it,
                        color = AlifTheme.colors.basic300,
                        maxLines = 1
                    )
                }
            },
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .focusRequester(focusRequester),
            maxLines = 1,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                focusedBorderColor = AlifTheme.colors.primary500,
                unfocusedBorderColor = AlifTheme.colors.surface300,
                cursorColor = AlifTheme.colors.primary500,
                textColor = AlifTheme.colors.basic500,
            ),
        )

        // Takes all leftover height, which pushes the save button to the bottom of the column.
        Spacer(modifier = Modifier.weight(1f))


        // With a null depositId the tap does nothing, because no request is sent.
        DefaultButton(stringResource(id = R.string.save), modifier = Modifier.padding(16.dp), onClick = {
            editAccountData.depositId?.let { viewModel.editAccountName(it, newAccountName.value) }
        })
    }

    // Drawn after the Column, so the spinner sits on top of the form.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

        // Checked before loading and error, so a 200 payload wins even if those are also set. The
        // effect is keyed on the payload, so navigateBack runs once for each new payload.
        if (state.editAccountPayload?.code == 200) {
            LaunchedEffect(state.editAccountPayload) { navigateBack() }
        } else if (state.isLoading) {
            AlifBasicProgressBar(modifier = Modifier.align(Alignment.Center))
        } else if (!state.error.isNullOrEmpty()) {
            val context = LocalContext.current
            // Keyed on the error text, so recompositions with the same message show no repeat
            // toast, while a different message shows a new one.
            LaunchedEffect(state.error) { Toast.makeText(context, state.error, Toast.LENGTH_SHORT).show() }
        }

    }

}
