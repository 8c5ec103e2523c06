/*
 * Shows a payment screen where the user enters and checks an account for a provider, then moves on
 * to the amount screen. The screen collects the view model's UI state once and passes the State
 * holder to the content sections, together with the view model's event dispatcher. The sections
 * read the state and send intents back. The bottom "go to payment" button copies the current state
 * fields into PaymentAmountArgs and navigates forward. A prefix chosen in the prefix bottom sheet
 * comes back through the result recipient and is sent to the view model as an UpdatePrefix intent.
 */
package tj.alif.mobi.uz.payment.presentation.screens.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uz.payment.R
import tj.alif.mobi.uz.payment.presentation.destinations.PaymentAmountScreenDestination
import tj.alif.mobi.uz.payment.presentation.destinations.PrefixBottomSheetDestination
import tj.alif.mobi.uz.payment.presentation.intents.PaymentAccountIntent
import tj.alif.mobi.uz.payment.presentation.screens.section.CheckAccountSection
import tj.alif.mobi.uz.payment.presentation.screens.section.NewAccountSection
import tj.alif.mobi.uz.payment.presentation.screens.section.ProviderInfoSection
import tj.alif.mobi.uz.payment.presentation.state.PaymentAccountUiState
import tj.alif.mobi.uz.payment.presentation.viewmodels.PaymentAccountViewModel
import tj.alif.mobi.uz.payment.presentation.viewmodels.impl.PaymentAccountViewModelImpl

@Composable
@Destination
fun PaymentAccountScreen(
    id: Int = -1,
    account: String = "",
    amount: String = "",
    navigator: DestinationsNavigator,
    prefixBottomSheetNavigator: ResultRecipient<PrefixBottomSheetDestination, String>,
    viewModel: PaymentAccountViewModel = hiltViewModel<PaymentAccountViewModelImpl>()
) {
    // The State holder, not its value, is passed down, so each child reads .value itself and
    // recomposes on its own reads; collection is tied to the lifecycle and pauses while the screen
    // is not active.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    // The floating button is enabled only while isValidAccount is true. Its click handler reads
    // uiState.value at click time, so the arguments carry the latest state. Both lists are wrapped
    // in new ArrayLists, so the arguments get their own copies rather than the state's lists.
    Scaffold(modifier = Modifier
        .fillMaxSize()
        .background(AlifTheme.colors.backgroundHome), topBar = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Pops this screen off the back stack and returns to the previous destination.
            IconButton(onClick = { navigator.navigateUp() }) {
                Icon(Icons.Filled.ArrowBack, contentDescription = "Back", tint = AlifTheme.colors.basic500)
            }
        }
    }, floatingActionButton = {
        val enableNextButton = uiState.value.isValidAccount
        DefaultButton(
            text = stringResource(R.string.go_to_payment),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            enabled = enableNextButton,
            onClick = {
                val cashBackRate = uiState.value.cashBackRate
                val cashBackLimit = uiState.value.cashBackLimit
                val account = uiState.value.account
                val selectedPrefix = uiState.value.selectedPrefix
                val provider = uiState.value.provider
                val supportMultiFields = uiState.value.isSupportMultiFields
                val multiFields = ArrayList(uiState.value.multiFieldItem)
                val frequentAmounts = ArrayList(uiState.value.frequentAmounts)
                val invoiceAmount = uiState.value.invoiceAmount
                val amount = uiState.value.amount
                val supportMultiPrefix = uiState.value.isSupportMultiPrefix

                navigator.navigate(
                    PaymentAmountScreenDestination(
                        PaymentAmountArgs(
                            cashBackRate = cashBackRate,
                            cashBackLimit = cashBackLimit,
                            payload = provider,
                            account = account,
                            isSupportMultiField = supportMultiFields,
                            multiFieldItems = multiFields,
                            paymentFrequents = frequentAmounts,
                            amount = amount,
                            invoiceAmount = invoiceAmount,
                            selectedPrefix = selectedPrefix,
                            isSupportMultiPrefix = supportMultiPrefix
                        )
                    )
                )
            },
        )
    }, floatingActionButtonPosition = FabPosition.Center, containerColor = AlifTheme.colors.backgroundHome, content = { paddingValues ->
        PaymentAccountContent(
            navigator, paddingValues, uiState, viewModel::eventDispatcher
        )
    })
    // Handles the String result of the prefix bottom sheet; a chosen prefix reaches the view model
    // only through this handler.
    prefixBottomSheetNavigator.onNavResult { navResult ->
        if (navResult is NavResult.Canceled) {
            // A cancelled sheet, such as one dismissed without a choice, leaves the current prefix
            // unchanged.
            return@onNavResult
        }
        // Cancelled results have already returned above, so only a Value result is handled here,
        // and its string becomes the new prefix.
        when (navResult) {
            is NavResult.Value -> viewModel.eventDispatcher(
                PaymentAccountIntent.UpdatePrefix(
                    navResult.value
                )
            )
        }
    }
}

/**
 * Lays out the account sections in a scrolling list, using the Scaffold's padding so the content
 * stays clear of the top bar.
 */
@Composable
private fun PaymentAccountContent(
    navigator: DestinationsNavigator,
    paddingValues: PaddingValues,
    uiState: State<PaymentAccountUiState>,
    eventDispatcher: (PaymentAccountIntent) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
    ) {
        // Provider info, a 16dp gap and the new-account input share one list item, so they compose
        // and scroll as a single unit.
        item {
            ProviderInfoSection(uiState)
            Spacer(modifier = Modifier.height(16.dp))
            // This section gets the navigator and the dispatcher, so it can both navigate and send
            // intents to the view model, unlike the read-only sections.
            NewAccountSection(uiState, navigator, eventDispatcher)
        }
        item {
            // Receives only the state, so this section displays account-check data but cannot send
            // intents.
            CheckAccountSection(uiState)
        }
        item {
            // Leaves room below the list for the floating payment button
            Spacer(modifier = Modifier.height(80.dp))
        }
    }
}
