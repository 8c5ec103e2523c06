/*
 * A Compose screen that collects a cardholder's Latin-script name, surname and, optionally,
 * patronymic, with a full-width button to submit them. Each text field writes the typed text into
 * the view model's mutable cardProfile and also into a per-field entry method, whose state flow
 * feeds the field's display back. The button's enabled flag comes from areInputsValid, and
 * pressing it starts the full-name check. The screen then reacts to uiState: success hands
 * cardProfile to onCardProfileDone, an error shows an alert, and both cases call setDefault
 * afterwards.
 */
package tj.alif.mobi.transfer.cardProfile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.components.CustomTopAppBar
import tj.alif.mobi.components.DefaultTextField
import tj.alif.mobi.components.ShowLoading
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.ui.common.extensions.zeroElevation
import tj.alif.mobi.core.ui.components.ShowScreenLoader
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * A 52dp, full-width, rounded button that shows a loading indicator in place of its label while
 * loading is true.
 */
@Composable
fun DefaultButton(
    text: String,
    enabled: Boolean,
    loading: Boolean = false,
    onClick: () -> Unit,
) {
    // Both colours depend only on enabled. The same background is also passed as
    // disabledBackgroundColor, so a disabled button keeps the surface300 and basic200 pair chosen
    // here.
    val (backgroundColor, textColor) = if (enabled) {
        Pair(AlifTheme.colors.primary500, AlifTheme.colors.former)
    } else {
        Pair(AlifTheme.colors.surface300, AlifTheme.colors.basic200)
    }
    androidx.compose.material.Button(onClick = {
        if (!loading) {
            onClick.invoke()
        }
    },
        modifier = Modifier
            .height(52.dp)
            .fillMaxWidth(),
        enabled = enabled,
        elevation = ButtonDefaults.zeroElevation(),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            disabledBackgroundColor = backgroundColor,
            disabledContentColor = textColor
        ),
        content = {
            if (!loading) {
                Text(
                    text = text,
                    modifier = Modifier.wrapContentSize(),
                    color = textColor,
                    style = AlifTheme.typography.subtitle2
                )
            } else {
                ShowLoading(AlifTheme.colors.overlay)
            }
        })
}


/**
 * hasPatronymic decides whether the third field is composed. Both callbacks receive the view
 * model's current cardProfile.
 */
@Composable
fun TransferToCardProfile(
    viewModel: TransferCardProfileViewModel = hiltViewModel(),
    hasPatronymic: Boolean = false,
    backClicked: (cardProfile: TransferCardProfile) -> Unit = {},
    onCardProfileDone: (cardProfile: TransferCardProfile) -> Unit = {},
) {
    // This call sits directly in the composable body, so it runs again on every recomposition and
    // passes the view model its own cardProfile.
    viewModel.initCardProfile(viewModel.cardProfile)
    val uiState = viewModel.uiState.collectAsState()
    val context = LocalContext.current

    Scaffold(
        topBar = {
            CustomTopAppBar(
                title = stringResource(id = R.string.transfer_to_card_profile_titl),
                0.dp,
                onBackClicked = { backClicked(viewModel.cardProfile) }
            )
        },
        backgroundColor = AlifTheme.colors.background,
        content = {
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(start = 20.dp, top = 40.dp, end = 20.dp, bottom = 5.dp)
                    .background(Color.Transparent),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // These flows are collected inside the Scaffold content, so a change in a field's
                // state recomposes this column.
                val nameState = viewModel.name.collectAsState()
                val surnameState = viewModel.surname.collectAsState()
                val patronymicState = viewModel.patronymic.collectAsState()
                val isButtonValidState = viewModel.areInputsValid.collectAsState()
                Column(
                    Modifier
                        .wrapContentHeight()
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(id = R.string.transfer_latin_only),
                        color = AlifTheme.colors.basic200,
                        style = AlifTheme.typography.body3
                    )
                    // Name and patronymic update cardProfile before calling their entry method,
                    // but surname does it afterwards.
                    DefaultTextField(
                        inputWrapper = nameState.value,
                        label = stringResource(id = R.string.profile_name),
                        textChanged = {
                            viewModel.cardProfile.name = it
                            viewModel.onNameEntered(it)
                        })
                    DefaultTextField(inputWrapper = surnameState.value,
                        label = stringResource(id = R.string.profile_surname),
                        textChanged = {
                            viewModel.onSurnameEntered(it)
                            viewModel.cardProfile.surname = it
                        })
                    // When hasPatronymic is false, no patronymic field is shown, and
                    // cardProfile.patronymicName keeps whatever value it already had.
                    if (hasPatronymic) {
                        DefaultTextField(inputWrapper = patronymicState.value,
                            label = stringResource(id = R.string.int_transfer_family_name),
                            textChanged = {
                                viewModel.cardProfile.patronymicName = it
                                viewModel.onPatronymicEntered(it)
                            })
                    }
                }
                DefaultButton(
                    text = stringResource(id = R.string.forward),
                    enabled = isButtonValidState.value,
                    onClick = {
                        if (!isButtonValidState.value) {
                            viewModel.validateFields()
                        } else {
                            viewModel.checkFullName()
                        }
                    }
                )
            }
        })

    // These checks run in the composition body rather than in an effect. As a result,
    // onCardProfileDone and setDefault are called during the same composition pass that observes
    // isSuccess.
    if (uiState.value.isSuccess) {
        onCardProfileDone(viewModel.cardProfile)
        viewModel.setDefault()
    }
    // The loader is composed after the Scaffold, so it is drawn over the form while isLoading is
    // true.
    if (uiState.value.isLoading) ShowScreenLoader()
    // The alert receives the error's toString() text, and setDefault is called immediately after
    // the alert is shown, in the same pass.
    if (uiState.value.error.isNotNullOrEmpty()) {
        AlifAlert.showAlert(context, message = uiState.value.error.toString())
        viewModel.setDefault()
    }
}
