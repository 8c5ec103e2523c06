/*
 * Shows a bottom sheet where the user types the name of a payment provider and submits it through
 * OfferViewModel.offerProvider. The composable watches the model's uiState. While loading is true,
 * a spinner replaces the form. Once isSuccess turns true, the sheet closes itself and opens the
 * success dialog. The typed title and the send button's enabled flag live only in local remembered
 * state; the model receives the title only when the button is pressed.
 */
package tj.alif.mobi.uz.payment.presentation.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imeNestedScroll
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.delay
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.text_fields.PrimaryOutlineTextField
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uz.payment.R
import tj.alif.mobi.uz.payment.presentation.destinations.OfferProviderSuccessDialogDestination
import tj.alif.mobi.uz.payment.presentation.viewmodels.OfferViewModel
import tj.alif.mobi.uz.payment.presentation.viewmodels.impl.OfferViewModelImpl

/**
 * The OptIn is required by imeNestedScroll on the send button. The model defaults to a
 * Hilt-provided OfferViewModelImpl, but any OfferViewModel can be passed in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun OfferProviderBottomSheet(
    navigator: DestinationsNavigator,
    model: OfferViewModel = hiltViewModel<OfferViewModelImpl>()
) {
    // Collection runs only while the lifecycle is at least STARTED. Each read of state.value below
    // subscribes this composable to recomposition when the state changes.
    val state = model.uiState.collectAsStateWithLifecycle()
    val focusRequester = remember {
        FocusRequester()
    }
    // btnStatus starts false, so an untouched empty field cannot be submitted. It is updated on
    // every edit rather than derived at read time.
    var btnStatus by remember { mutableStateOf(false) }
    var providerTitle by remember { mutableStateOf("") }

    // Focus the input field shortly after the sheet is shown
    LaunchedEffect(Unit) {
        // The 300 ms wait gives the sheet time to compose and attach the text field that holds
        // focusRequester before focus is requested.
        delay(300L)
        focusRequester.requestFocus()
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(AlifTheme.colors.background),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        // This is a small rounded pill, 36 by 5 dp, drawn as the sheet's drag handle.
        Box(
            modifier = Modifier
                .width(36.dp)
                .height(5.dp)
                .background(
                    color = AlifTheme.colors.surface300,
                    shape = RoundedCornerShape(20.dp)
                )
        )

        Spacer(modifier = Modifier.height(12.dp))

        // On success, pop this sheet first and then push the success dialog, so the dialog takes
        // the sheet's place. This runs once each time isSuccess becomes true.
        LaunchedEffect(state.value.isSuccess) {
            if (state.value.isSuccess) {
                navigator.navigateUp()
                navigator.navigate(OfferProviderSuccessDialogDestination())
            }
        }

        // These remembered values sit above this branch, so hiding the form during loading keeps
        // the typed title. If loading ends without success, the form reappears with the same text.
        if (state.value.loading) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(180.dp), contentAlignment =
                Alignment.Center
            ) {
                CircularProgressIndicator(color = AlifTheme.colors.primary500)
            }

        } else {
            Text(
                text = stringResource(R.string.provider_suggest_payment),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.title1
            )

            Spacer(modifier = Modifier.height(16.dp))

            PrimaryOutlineTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp),
                value = providerTitle,
                label = stringResource(R.string.provider_name_of_payment)
            ) {
                providerTitle = it
                // The trim is used only for this check. For example, "   " disables the button,
                // while "ab " enables it and is later sent with its trailing space.
                btnStatus = providerTitle.trim().isNotEmpty()
            }

            Spacer(modifier = Modifier.height(32.dp))

            // onClick passes the raw, untrimmed providerTitle. The model's reaction drives the
            // loading and isSuccess flags read above. imePadding lifts the button above the
            // on-screen keyboard.
            DefaultButton(
                text = stringResource(R.string.send),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp)
                    .imePadding()
                    .imeNestedScroll(),
                enabled = btnStatus,
                onClick = { model.offerProvider(providerTitle) }
            )
        }
        // This bottom spacer sits outside the if/else, so it is shown in both the loading and form
        // states.
        Spacer(modifier = Modifier.height(24.dp))
    }

}
