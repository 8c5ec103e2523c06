/*
 * Builds the deposit status form from Compose `State` holders and a view model. Loader overlays
 * are drawn first, keyed on the screen, account and accounts loader states. Below them sits a
 * scrollable column that, once a provider is set, shows one input per field state, an amount input
 * with the provider's currency sign, optional account tips and a not-found error. Input callbacks
 * are handler objects built from the view model, the field state, the coroutine scope and the
 * bottom sheet state.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.depositstatus

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tj.alif.mobi.alifservices.presentation.model.DepositAccountsState
import tj.alif.mobi.alifservices.presentation.model.DepositStatusState
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.components.ShowLoading
import tj.alif.mobi.core.ui.components.ShowScreenLoader
import tj.alif.mobi.core.ui.components.banners.TipsPayment
import tj.alif.mobi.core.ui.components.text_fields.InputPrimary
import tj.alif.mobi.core.ui.components.text_fields.InputPrimarySum
import tj.alif.mobi.core.ui.models.loaderState.LoaderState
import tj.alif.mobi.core.ui.models.providers.FieldState
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.UiUtils

/**
 * The opt-in is needed because `ModalBottomSheetState` is experimental Material API. The class
 * holds `State` handles rather than plain values, so each `.value` read inside `invoke` makes the
 * composition recompose when that state changes.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class DepositStatusContent(
    private val screenState: State<DepositStatusState>,
    private val accounts: State<DepositAccountsState>,
    private val fields: State<List<FieldState>>,
    private val context: Context,
    private val viewModel: DepositStatusViewModel,
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState
) {

    /**
     * As an `invoke` operator, an instance is called like a composable function, for example
     * `content(padding)`.
     */
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        // Either the screen or the accounts list loading shows the full-screen loader. Accounts
        // loading appears in both checks, so it triggers both loaders at once.
        if (screenState.value.loaderState == LoaderState.LOADING || accounts.value.loaderState == LoaderState.LOADING) {
            ShowScreenLoader()
        }

        // If only `accountLoader` is LOADING while both other states are idle, just `ShowLoading`
        // appears.
        if (screenState.value.accountLoader == LoaderState.LOADING || accounts.value.loaderState == LoaderState.LOADING) {
            ShowLoading()
        }

        // The loaders are drawn alongside the column, not instead of it, so the form still renders
        // under them. The fixed 16dp padding and `contentPadding` add up, and scrolling is applied
        // after both.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .padding(contentPadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Copying the provider to a local allows the null check to smart-cast it. With no
            // provider the column stays empty.
            val provider = screenState.value.provider
            if (provider != null) {
                for (i in fields.value.indices) {
                    val state = fields.value[i]
                    // Null title or value become empty strings, so every input gets non-null text.
                    val title = state.title ?: ""
                    val value = state.value ?: ""
                    // Validation feedback for the input is derived from the field's own state.
                    val inputResponseData = UiUtils.getInputResponseData(state)

                    // The account field's icon opens the accounts bottom sheet while it is empty and clears it otherwise
                    if (state.id == "account") {
                        // Only the account field gets the list icon, and it uses a focus handler
                        // different from the one used by the other fields.
                        InputPrimary(
                            modifier = Modifier.fillMaxWidth(),
                            label = title,
                            textValue = value,
                            textChanged = FieldTextChangedHandler(viewModel, state),
                            hasFocused = FieldFocusChangedHandler(viewModel, state),
                            endIconClicked = FieldEmptyActionHandler(value, scope, viewModel, state, modalBottomSheetState),
                            trailingIcon = R.drawable.ic_show_list_burger,
                            responseData = inputResponseData,
                        )
                    } else {
                        // Other fields use the default trailing icon, with a visibility handler on
                        // focus and a clear handler on the end icon.
                        InputPrimary(
                            modifier = Modifier.fillMaxWidth(),
                            label = title,
                            textValue = value,
                            textChanged = FieldTextChangedHandler(viewModel, state),
                            hasFocused = FieldVisibilityHandler(viewModel, state),
                            endIconClicked = FieldClearHandler(viewModel, state),
                        )
                    }
                }

                // The currency sign is resolved from the provider's currency through the
                // `Context`.
                val currencySign = Utils.getCurrencySign(context, provider.currency)
                // `collectAsState` subscribes only while a provider exists, since this line sits
                // inside the provider branch.
                val amountStatus = viewModel.amountFieldStatus.collectAsState()
                val inputResponseData = UiUtils.getInputSumResponseData(amountStatus.value)

                // The amount text comes from screen state, not from the fields list, so it is
                // tracked separately from the other inputs.
                InputPrimarySum(
                    textValue = screenState.value.amountField,
                    textChanged = AmountChangedHandler(viewModel),
                    sumResponseData = inputResponseData,
                    clearTextClicked = AmountClearHandler(viewModel),
                    label = stringResource(R.string.amount_title),
                    currency = currencySign,
                    inputFocused = AmountFocusHandler(viewModel),
                )

                // Tips are shown only when account info is non-empty.
                if (screenState.value.accountInfo.isNotEmpty()) {
                    TipsPayment(payload = screenState.value.accountInfo)
                }

                // The not-found message appears below the amount input whenever the flag is set.
                if (screenState.value.accountNotFound) {
                    Text(
                        text = screenState.value.accountNotFoundMessage,
                        modifier = Modifier.padding(top = 4.dp),
                        color = AlifTheme.colors.error,
                        style = AlifTheme.typography.body3
                    )
                }
            }
        }
    }
}
