/*
 * Shows a full-screen prompt for identity verification, with a back arrow, an icon, a title, a
 * description and two buttons at the bottom. The screen reads everything from the view model's
 * uiState. Its flag decides whether the main button is enabled, and its loading flag overlays a
 * progress dialog. The main button does not call the view model; it posts on a shared EventBus
 * channel. The screen then waits for uiState to report a payment result type or an error message,
 * and turns either into navigation to a result screen or an error dialog.
 */
package tj.alif.mobi.uz.payment.presentation.screens.myid

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.payment.PaymentResultType
import tj.alif.mobi.core.ui.components.buttons.CompactOutlineFillWidthBtn
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uz.payment.R
import tj.alif.mobi.uz.payment.presentation.destinations.ErrorDialogDestination
import tj.alif.mobi.uz.payment.presentation.destinations.PaymentResultScreenDestination
import tj.alif.mobi.uz.payment.presentation.dialog.LoadingDialog
import tj.alif.mobi.uz.payment.presentation.screens.successpage.SuccessPageArgs
import tj.alif.mobi.uz.payment.presentation.viewmodels.MyIdPayViewModel
import tj.alif.mobi.uz.payment.presentation.viewmodels.impl.MyIdPayViewModelImpl

/**
 * The model defaults to the Hilt-provided MyIdPayViewModelImpl, so callers normally pass only the
 * navigator. Tests or previews can supply any other MyIdPayViewModel.
 */
@Composable
fun MyIdScreen(
    model: MyIdPayViewModel = hiltViewModel<MyIdPayViewModelImpl>(),
    navigator: DestinationsNavigator,
) {
    val coroutineScope = rememberCoroutineScope()
    // State is collected only while the lifecycle is at least started. Every read of state.value
    // below happens during composition or inside effects, so any change in uiState recomposes the
    // screen.
    val state = model.uiState.collectAsStateWithLifecycle()
    // The context is captured here because LocalContext can only be read during composition. The
    // LaunchedEffect blocks need it later to look up currency signs.
    val context = LocalContext.current
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(color = AlifTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Spacer(Modifier.height(32.dp))

        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Spacer(Modifier.height(16.dp))
            // Going back only pops this screen, and it does not touch any verification that is
            // already in progress.
            IconButton(onClick = { navigator.navigateUp() }) {
                Icon(painterResource(R.drawable.ic_arrow_back), contentDescription = "")
            }
        }

        Spacer(Modifier.height(60.dp))

        Image(painter = painterResource(R.drawable.icon_myid), contentDescription = "MyIdICon˚")

        Spacer(Modifier.height(32.dp))
        Text(
            text = stringResource(R.string.myid_dialog_title),
            style = AlifTheme.typography.display3,
            color = AlifTheme.colors.basic500,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(horizontal = 32.dp),
        )

        Spacer(Modifier.height(10.dp))

        Text(
            text = stringResource(R.string.myid_dialog_desc),
            style = AlifTheme.typography.subtitle3,
            color = AlifTheme.colors.basic300,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(horizontal = 32.dp),
        )

        // This column fills the space left under the texts and uses bottom arrangement, so both
        // buttons sit at the bottom edge whatever the screen height.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(vertical = 16.dp, horizontal = 16.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start,
        ) {
            val enableToOpen = state.value.enableToOpen

            DefaultButton(
                text = stringResource(R.string.iden_header),
                enabled = enableToOpen,
            ) {
                // Posting true to EventBus.launchMyId hands the start of verification to whatever
                // observes that bus. This screen only learns the outcome through later uiState
                // changes.
                EventBus.launchMyId.postValue(true)
            }

            Spacer(Modifier.height(8.dp))

            // Skip behaves exactly like the back arrow: it navigates up without changing any
            // state.
            CompactOutlineFillWidthBtn(
                text = stringResource(R.string.welcome_page_skip),
                ) { navigator.navigateUp() }
        }

        // The dialog is placed last in the column, so it shows above the content whenever uiState
        // reports loading.
        if (state.value.loading) {
            LoadingDialog()
        }

        // The effect is keyed on type, so it runs on first composition and again only when type
        // changes. Seeing the same type twice does not navigate twice, and any other value,
        // including null, falls to the empty branch.
        LaunchedEffect(state.value.type) {
        when (state.value.type) {
            PaymentResultType.SUCCESS -> {
                // The stack is popped back to the home route, keeping home itself and not saving
                // the popped state. The result screen then opens directly above home, and back
                // from it returns there.
                navigator.popBackStack("home_screen", false, false)
                // The display amount is the formatted amount, a space, then the sign for the
                // provider's currency. For example, if toCurrencyFormat gives "10 000" and the
                // sign lookup gives "sum", the text is "10 000 sum". With no provider, the
                // description is empty and an empty currency code is passed to the lookup.
                navigator.navigate(
                    PaymentResultScreenDestination(
                        SuccessPageArgs(
                            amount = state.value.amount,
                            amountToDisplay = "${state.value.amount.toCurrencyFormat()} ${
                                Utils.getCurrencySign(
                                    context,
                                    state.value.provider?.currency ?: ""
                                )
                            }",
                            account = state.value.account,
                            type = PaymentResultType.SUCCESS,
                            description = state.value.provider?.title ?: "",
                            provider = state.value.provider,
                        ),
                    )
                )
            }
            // This branch builds the same arguments as the success branch and differs only in
            // marking the result as pending.
            PaymentResultType.PENDING -> {
                navigator.popBackStack("home_screen", false, false)
                navigator.navigate(
                    PaymentResultScreenDestination(
                        SuccessPageArgs(
                            amount = state.value.amount,
                            amountToDisplay = "${state.value.amount.toCurrencyFormat()} ${
                                Utils.getCurrencySign(
                                    context,
                                    state.value.provider?.currency ?: ""
                                )
                            }",
                            account = state.value.account,
                            type = PaymentResultType.PENDING,
                            description = state.value.provider?.title ?: "",
                            provider = state.value.provider,
                        ),
                    )
                )
            }
            // This branch builds the same arguments again but marks the result as an error. The
            // result screen is used for the failure outcome too, not the error dialog.
            PaymentResultType.ERROR -> {
                navigator.popBackStack("home_screen", false, false)
                navigator.navigate(
                    PaymentResultScreenDestination(
                        SuccessPageArgs(
                            amount = state.value.amount,
                            amountToDisplay = "${state.value.amount.toCurrencyFormat()} ${
                                Utils.getCurrencySign(
                                    context,
                                    state.value.provider?.currency ?: ""
                                )
                            }",
                            account = state.value.account,
                            type = PaymentResultType.ERROR,
                            description = state.value.provider?.title ?: "",
                            provider = state.value.provider,
                        ),
                    )
                )
            }
            else -> {}
        }
        }
    }

    // This effect is keyed on the message text, so it runs whenever the text changes. If the same
    // message arrives twice in a row, it does not reopen the dialog.
    LaunchedEffect(state.value.errorMessage) {
        // Only a non-empty message opens the error dialog, which receives the text unchanged.
        if (state.value.errorMessage.isNotEmpty())
            navigator.navigate(
                ErrorDialogDestination(state.value.errorMessage)
            )
    }
}
