/*
 * Renders the first of two steps of a payment to a bank account: three numeric fields (MFO,
 * account, recipient TIN/PINP), each followed by a list of frequent values, then a forward button.
 * The screen keeps no state of its own. Every edit, clear, focus change and frequent pick is sent
 * as an intent to RequisiteAccountFirstViewModel, and the fields redraw from the uiState it
 * exposes. A field's error-state intent is sent only when that field loses focus. Pressing forward
 * turns the collected data and frequents into JSON with Moshi and navigates to the second step
 * with that JSON URL-encoded in the route.
 */
package tj.alif.mobi.requisite.presentation.screens

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.model.requisite.common.RequisiteArg
import tj.alif.mobi.core.model.requisite.response.RequisiteTransferData
import tj.alif.mobi.core.ui.components.ProgressAppBarView
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.formatters.RequisiteFormatter
import tj.alif.mobi.core.ui.utils.formatters.SpaceFormatter
import tj.alif.mobi.requisite.R
import tj.alif.mobi.requisite.presentation.arguments.FrequentsData
import tj.alif.mobi.requisite.presentation.components.RequisiteFrequentSection
import tj.alif.mobi.requisite.presentation.components.RequisiteTextField
import tj.alif.mobi.requisite.presentation.destinations.RequisiteHistoryScreenDestination
import tj.alif.mobi.requisite.presentation.viewmodels.requisiteaccountfirst.RequisiteAccountFirstIntent
import tj.alif.mobi.requisite.presentation.viewmodels.requisiteaccountfirst.RequisiteAccountFirstIntent.AccountFirst
import tj.alif.mobi.requisite.presentation.viewmodels.requisiteaccountfirst.RequisiteAccountFirstIntent.ChangeAccountErrorState
import tj.alif.mobi.requisite.presentation.viewmodels.requisiteaccountfirst.RequisiteAccountFirstIntent.ChangeFocus
import tj.alif.mobi.requisite.presentation.viewmodels.requisiteaccountfirst.RequisiteAccountFirstIntent.ChangeMFOErrorState
import tj.alif.mobi.requisite.presentation.viewmodels.requisiteaccountfirst.RequisiteAccountFirstIntent.ChangeRecipientIdErrorState
import tj.alif.mobi.requisite.presentation.viewmodels.requisiteaccountfirst.RequisiteAccountFirstIntent.MFO
import tj.alif.mobi.requisite.presentation.viewmodels.requisiteaccountfirst.RequisiteAccountFirstIntent.RecipientID
import tj.alif.mobi.requisite.presentation.viewmodels.requisiteaccountfirst.RequisiteAccountFirstUIState
import tj.alif.mobi.requisite.presentation.viewmodels.requisiteaccountfirst.RequisiteAccountFirstViewModel

/**
 * Connects the view model to the stateless content. collectAsState turns the uiState flow into
 * Compose State, so each uiState.value read inside the content recomposes on every emission. The
 * dispatcher is passed as a method reference, so all user actions reach onEventDispatcher.
 */
@Composable
fun RequisiteAccountFirstScreen(
    args:String,
    viewModel: RequisiteAccountFirstViewModel = hiltViewModel(),
    navController: DestinationsNavigator
) {

    RequisiteAccountFirstContent(
        uiState = viewModel.uiState.collectAsState(),
        eventDispatcher = viewModel::onEventDispatcher,
        navController
    )

    // Focus order: account, mfo, recipient
    LaunchedEffect(Unit) {
        // Gives the MFO field initial focus. With Unit as the key, the effect runs once when the
        // screen enters composition and does not run again on recomposition.
        viewModel.onEventDispatcher(RequisiteAccountFirstIntent.ChangeFocus(false, true, false))
    }

}

/**
 * Lays out an app bar, a weighted scrollable form and a button under it. imePadding on the button
 * lets it sit above the soft keyboard while the form shrinks.
 */
@Composable
fun RequisiteAccountFirstContent(
    uiState: State<RequisiteAccountFirstUIState>,
    eventDispatcher: (RequisiteAccountFirstIntent) -> Unit,
    navController: DestinationsNavigator
) {
    Column(
        modifier = Modifier
            .background(AlifTheme.colors.background)
            .fillMaxSize()
            .padding(top = ConstantsUtils.statusBarPadding.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Shows step 1 of 2. The history icon appears only while the state's showHistory is true.
        // Back pops this screen, and the icon opens the history destination.
        ProgressAppBarView(
            title = stringResource(R.string.requisites_payment_to_account),
            subTitle = stringResource(R.string.nasia_step_from_to, 1, 2),
            currentStep = 1,
            totalStep = 2,
            0.dp,
            AlifTheme.colors.background,
            true,
            true,
            hasIconButton = uiState.value.showHistory,
            onBackClick = { navController.navigateUp() },
            onIconClick = { navController.navigate(RequisiteHistoryScreenDestination) }
        )
        // weight(1f) gives the form all the height left between the app bar and the button.
        // verticalScroll lets the fields scroll when that height is smaller than the form, for
        // example while the keyboard is open.
        Column(
            modifier = Modifier
                .background(AlifTheme.colors.background)
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(20.dp))
            // Takes at most 5 digits. Clearing sends an empty MFO intent. A focus change marks
            // only the MFO field as focused, or none when focus is lost. On focus loss,
            // ChangeMFOErrorState is dispatched after the focus update, so the view model
            // validates a field that is no longer focused.
            RequisiteTextField(
                text = uiState.value.requisiteData.mfo,
                label = stringResource(R.string.requisites_mfo),
                isError = uiState.value.mfoError,
                hasFocus = uiState.value.mfoFocus,
                maxLength = 5,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                ),
                onClickClear = { eventDispatcher(MFO("")) },
                onFocusChanged = {
                    eventDispatcher(ChangeFocus(false, it, false))
                    if (!it) eventDispatcher(ChangeMFOErrorState)
                },
                onTextChanged = { eventDispatcher(MFO(it)) }
            )
            // The frequent MFOs are offered while the MFO is not exactly 5 characters
            // long. Picking a frequent MFO moves focus to the account field before setting the
            // value.
            RequisiteFrequentSection(
                data = FrequentsData(uiState.value.frequents?.bankAccountPayments?.mfos),
                enable = uiState.value.requisiteData.mfo.length != 5,
                isLoading = uiState.value.loading,
                onItemClick = {
                    eventDispatcher(ChangeFocus(true, false, false))
                    eventDispatcher(MFO(it))
                }
            )
            // The account field below follows the same pattern as the MFO field: ChangeFocus with
            // its flag first, then ChangeAccountErrorState when focus is lost.
            Spacer(Modifier.height(24.dp))
            // Validation of the account runs on focus loss, as it does for the MFO field. The
            // 20-digit value is shown through RequisiteFormatter, while requisiteData keeps what
            // onTextChanged reports.
            RequisiteTextField(
                text = uiState.value.requisiteData.account,
                label = stringResource(R.string.requisites_recipient_account),
                isError = uiState.value.accountError,
                hasFocus = uiState.value.accountFocus,
                maxLength = 20,
                visualTransformation = RequisiteFormatter(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                ),
                onClickClear = { eventDispatcher(AccountFirst("")) },
                onFocusChanged = {
                    eventDispatcher(ChangeFocus(it, false, false))
                    if (!it) eventDispatcher(ChangeAccountErrorState)
                },
                onTextChanged = { eventDispatcher(AccountFirst(it)) }
            )
            // Frequent accounts stay offered until the account is exactly 20 characters long. For
            // example, 19 digits gives 19 != 20, so the list is enabled, and at 20 it is disabled.
            // Items are masked with spacing position 4. Picking one moves focus to the recipient
            // field before the account value is set.
            RequisiteFrequentSection(
                data = FrequentsData(uiState.value.frequents?.bankAccountPayments?.accounts),
                enable = uiState.value.requisiteData.account.length != 20,
                hasMask = true,
                positionSpaces = 4,
                isLoading = uiState.value.loading,
                onItemClick = {
                    eventDispatcher(ChangeFocus(false, false, true))
                    eventDispatcher(AccountFirst(it))
                }
            )
            Spacer(Modifier.height(24.dp))
            // The last field takes at most 9 digits, shown in groups through SpaceFormatter(3).
            // ImeAction.Done is used here instead of Next because no field follows it. Its focus
            // and clear handling mirrors the other two fields, with the recipient flag in the
            // third position.
            RequisiteTextField(
                text = uiState.value.requisiteData.recipientID,
                label = stringResource(R.string.requisites_tin_pinp),
                isError = uiState.value.recipientIDError,
                hasFocus = uiState.value.recipientIDFocus,
                maxLength = 9,
                visualTransformation = SpaceFormatter(3),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                onClickClear = { eventDispatcher(RecipientID("")) },
                onFocusChanged = {
                    eventDispatcher(ChangeFocus(false, false, it))
                    if (!it) eventDispatcher(ChangeRecipientIdErrorState)
                },
                onTextChanged = { eventDispatcher(RecipientID(it)) }
            )
            // The list hides when the recipient ID has 9 or 14 characters. For example, 8 digits
            // keeps it enabled, and 9 disables it. Picking an item clears focus from all three
            // fields and then sets the value.
            RequisiteFrequentSection(
                data = FrequentsData(uiState.value.frequents?.bankAccountPayments?.tins),
                enable = uiState.value.requisiteData.recipientID.length != 14 && uiState.value.requisiteData.recipientID.length != 9,
                hasMask = true,
                positionSpaces = 3,
                isLoading = uiState.value.loading,
                onItemClick = {
                    eventDispatcher(ChangeFocus(false, false, false))
                    eventDispatcher(RecipientID(it))
                }
            )
            Spacer(Modifier.height(24.dp))
            // A zero-height spacer weighted to take whatever height the column has left.
            Spacer(
                modifier = Modifier
                    .height(0.dp)
                    .weight(1f)
            )
        }

        // Enabled only while the view model reports btnIsEnable. On click, a Moshi adapter with
        // KotlinJsonAdapterFactory is built on the spot. Every "/" in the payment description, and
        // in each frequent transfer's description, is replaced with a space, so "fee/tax" becomes
        // "fee tax". A null transfer description stays null through the safe call, and a null
        // frequents object leaves frequents null in the argument. The RequisiteArg is then
        // serialised and passed through Uri.encode into the second screen's route path.
        DefaultButton(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .imePadding(),
            text = stringResource(R.string.forward),
            enabled = uiState.value.btnIsEnable,
            onClick = {

                val moshi: JsonAdapter<RequisiteArg> =
                    Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                        .adapter(RequisiteArg::class.java)

                val paymentDescription = uiState.value.requisiteData.paymentDescription
                val frequents = uiState.value.frequents?.transfers
                val result: List<RequisiteTransferData>? = frequents?.map { commonTransfer ->
                    commonTransfer.copy(paymentDescription = commonTransfer.paymentDescription?.replace("/", " "))
                }

                val requisiteModel = RequisiteArg(
                    requisiteData = uiState.value.requisiteData.copy(
                        paymentDescription = paymentDescription.replace("/", " ")
                    ),
                    frequents = uiState.value.frequents?.copy(
                        transfers = result
                    )
                )

                val json = moshi.toJson(
                    requisiteModel
                )
                navController.navigate("requisite_account_second_screen/${Uri.encode(json)}")
            }
        )

        // Keeps 16dp between the button and the bottom edge.
        Spacer(Modifier.height(16.dp))
    }
}
