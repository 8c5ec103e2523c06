/*
 * Renders an installment-conditions screen and turns a payment outcome into navigation.
 * BmlConditionScreen collects the view model's ui state, wraps BmlConditionContent in a Scaffold
 * with a back-navigating app bar, shows a loading dialog while the state is loading, and watches
 * paymentResultType. BmlConditionContent reads that same State to show the first condition's
 * duration and the ConditionContent block. It also shows an offer text that opens the agreements
 * destination and a button that sends ConditionIntent.Pay to the view model. The view model then
 * sets paymentResultType, and the LaunchedEffect pops back to home and opens the result screen.
 */
package tj.alif.mobi.showqr.presentation.screens.bml

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.model.payment.PaymentResultType
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.components.ProfileAppBarView
import tj.alif.mobi.core.ui.components.bml.ConditionContent
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.dialogs.LoadingDialog
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.showqr.presentation.destinations.BmlPayResultScreenDestination
import tj.alif.mobi.showqr.presentation.destinations.ConditionAgreementsDestination
import tj.alif.mobi.showqr.presentation.intent.ConditionIntent
import tj.alif.mobi.showqr.presentation.screens.result.BmlPayResultArgs
import tj.alif.mobi.showqr.presentation.uiState.ConditionUiState
import tj.alif.mobi.showqr.presentation.viewmodel.ConditionViewModel
import tj.alif.mobi.showqr.presentation.viewmodel.impl.ConditionViewModelImpl

/**
 * Takes State rather than a plain value, so reading uiState.value here recomposes this function on
 * each emission; the agreement link navigates directly, while paying goes only through
 * eventDispatcher.
 */
@Composable
fun BmlConditionContent(
    navigator: DestinationsNavigator,
    paddingValues: PaddingValues,
    uiState: State<ConditionUiState>,
    eventDispatcher: (ConditionIntent) -> Unit
) {
    // Read in composable scope because ConditionContent below needs a Context argument.
    val context = LocalContext.current

    // Only the Scaffold's top inset is applied; the bottom is handled by navigationBarsPadding so
    // the button stays above the system navigation bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = paddingValues.calculateTopPadding())
            .navigationBarsPadding()
    ) {

        Text(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.nasia_installments_period),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body3
        )

        // The tile and condition block appear only when the payload and its condition list are
        // present; the list must be non-empty when present, since first() throws on an empty list.
        uiState.value.noBillingPayload?.condition?.first()?.let { installment ->
            val selectedCondition = remember {
                mutableStateOf(uiState.value.noBillingPayload?.condition?.first())
            }
            Box(
                modifier = Modifier
                    .padding(start = 16.dp, top = 12.dp)
                    .width(107.dp)
                    .height(68.dp)
                    .border(
                        width = 3.dp,
                        color = AlifTheme.colors.primary500,
                        shape = RoundedCornerShape(16.dp)
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(16.dp))
                        .background(AlifTheme.colors.primary400),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = if (selectedCondition.value?.durationType == "daily") {
                            stringResource(
                                R.string.bml_installment_daily_duration,
                                selectedCondition.value?.duration.toString()
                            )
                        } else {
                            stringResource(
                                R.string.bml_installment_months_duration,
                                selectedCondition.value?.duration.toString()
                            )
                        },
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle2,
                        textAlign = TextAlign.Center
                    )
                }
            }

            // Checked again because the outer let bound only the first condition, not the payload;
            // the current amount is passed with it.
            uiState.value.noBillingPayload?.let {
                ConditionContent(
                    noBillingPayload = it,
                    uiState.value.amount,
                    context
                )
            }
        }


        // weight(1f) takes the remaining height and Bottom arrangement pins the offer text and
        // button to the bottom of the screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            val clickableTextOffer = stringResource(R.string.public_offer)
            val stringAnnotatedText = stringResource(R.string.bml_accept_conditions)
            val clickableTextOfferStart = stringAnnotatedText.indexOf(clickableTextOffer)
            val clickableTextOfferEnd = clickableTextOfferStart + clickableTextOffer.length

            val builder = AnnotatedString.Builder()
            builder.append(stringAnnotatedText)
            val clickableTextLinkColor = AlifTheme.colors.primary500
            val style = SpanStyle(
                color = clickableTextLinkColor,
                textDecoration = TextDecoration.None
            )
            // The gray base style covers the whole text first; the link style added next overrides
            // its color on the overlapping phrase, so this order matters.
            builder.addStyle(
                SpanStyle(color = AlifTheme.colors.basic200), 0, stringAnnotatedText.length
            )
            builder.addStyle(style, clickableTextOfferStart, clickableTextOfferEnd)

            // The clickable modifier covers the whole Text, so a tap anywhere on the sentence
            // opens the agreements screen, not just on the highlighted phrase.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        navigator.navigate(ConditionAgreementsDestination())
                    },
                text = builder.toAnnotatedString(),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.tiny2,
                textAlign = TextAlign.Center
            )

            // imePadding keeps the button above the on-screen keyboard when it is shown.
            DefaultButton(
                modifier = Modifier
                    .imePadding()
                    .fillMaxWidth()
                    .padding(16.dp),
                text = stringResource(R.string.bml_apply),
                onClick = {
                    eventDispatcher(ConditionIntent.Pay)
                }
            )

        }
        // Fixed gap under the weighted column, above the navigation bar inset.
        Spacer(modifier = Modifier.height(12.dp))
    }
}

@Composable
fun BmlConditionScreen(
    navigator: DestinationsNavigator,
    viewModel: ConditionViewModel = hiltViewModel<ConditionViewModelImpl>()
) {
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest state.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    Scaffold(
        containerColor = AlifTheme.colors.background,
        topBar = {
            ProfileAppBarView(
                modifier = Modifier.padding(top = ConstantsUtils.statusBarPadding.dp),
                title = stringResource(R.string.nasia_conditions),
                height = ConstantsUtils.toolbarHeight.dp,
                onBackClick = {
                    navigator.navigateUp()
                }
            )
        }
    ) { paddingValues ->
        BmlConditionContent(
            navigator = navigator,
            paddingValues = paddingValues,
            uiState = uiState,
            eventDispatcher = viewModel::eventDispatcher
        )
    }
    // The dialog stays in composition while loading is true and disappears on the first state
    // where it is false.
    if (uiState.value.loading) {
        LoadingDialog()
    }
    // Resolved here because stringResource is composable and cannot be called inside the
    // LaunchedEffect coroutine.
    val currencyLabel = stringResource(R.string.currency_uzs)
    // Keyed on paymentResultType, so the effect restarts only when the type changes and the same
    // result emitted twice does not navigate twice; amount and payload are read from uiState.value
    // when it runs.
    LaunchedEffect(uiState.value.paymentResultType) {
    when (uiState.value.paymentResultType) {
        PaymentResultType.SUCCESS -> {
            // Pops to the "home_screen" route, keeping it (inclusive false) without saving state,
            // so going back from the result screen returns home rather than here.
            navigator.popBackStack("home_screen", false, false)

            navigator.navigate(
                direction = BmlPayResultScreenDestination(
                    BmlPayResultArgs(
                        amount = "${uiState.value.amount.toCurrencyFormat()} $currencyLabel",
                        description = uiState.value.noBillingPayload?.legalName ?: "",
                        type = PaymentResultType.SUCCESS
                    )
                )
            )
        }

        // Same path as SUCCESS, differing only in the result type passed to the result screen.
        PaymentResultType.ERROR -> {
            navigator.popBackStack("home_screen", false, false)

            navigator.navigate(
                direction = BmlPayResultScreenDestination(
                    BmlPayResultArgs(
                        amount = "${uiState.value.amount.toCurrencyFormat()} $currencyLabel",
                        description = uiState.value.noBillingPayload?.legalName ?: "",
                        type = PaymentResultType.ERROR
                    )
                )
            )
        }

        else -> {}
    }
    }
}
