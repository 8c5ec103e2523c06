/*
 * Shows the installment conditions for a pending payment and lets the user confirm it.
 * PaymentConditionScreen collects the view model's state, wraps the content in a scaffold whose
 * app bar navigates up, and hands the view model's eventDispatcher down so the apply button can
 * send PaymentConditionIntent.Pay. A LaunchedEffect watches payStatus, and once the state reports
 * SUCCESS or ERROR it returns to the home route and opens the result screen with the amount,
 * provider, account and prefix. PayConditionContent draws either a spinner while loading, or the
 * period card, the condition section, the terms text and the apply button.
 */
package tj.alif.mobi.uz.payment.presentation.screens.condition

import androidx.compose.foundation.background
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
import androidx.compose.material.CircularProgressIndicator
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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.payment.PaymentResultType
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.components.ProfileAppBarView
import tj.alif.mobi.core.ui.components.backgrounds.border
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.dialogs.LoadingDialog
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uz.payment.presentation.destinations.PaymentResultScreenDestination
import tj.alif.mobi.uz.payment.presentation.intents.PaymentConditionIntent
import tj.alif.mobi.uz.payment.presentation.screens.successpage.SuccessPageArgs
import tj.alif.mobi.uz.payment.presentation.state.PaymentConditionUiState
import tj.alif.mobi.uz.payment.presentation.viewmodels.PaymentConditionViewModel
import tj.alif.mobi.uz.payment.presentation.viewmodels.impl.PaymentConditionViewModelImpl

/**
 * Entry composable; the view model parameter defaults to the Hilt-provided implementation, so a
 * caller may supply any other PaymentConditionViewModel instead.
 */
@Composable
fun PaymentConditionScreen(
    navigator: DestinationsNavigator,
    viewModel: PaymentConditionViewModel = hiltViewModel<PaymentConditionViewModelImpl>()
) {
    // The State object itself, not its value, is passed to the content below, so each child reads
    // the latest value when it recomposes; collection pauses while the lifecycle is below started.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    Scaffold(
        topBar = {
            ProfileAppBarView(
                modifier = Modifier.padding(top = ConstantsUtils.statusBarPadding.dp),
                title = stringResource(id = R.string.nasia_conditions),
                height = ConstantsUtils.toolbarHeight.dp,
                onBackClick = {
                    navigator.navigateUp()
                }
            )
        },
        containerColor = AlifTheme.colors.background,
    ) { paddingValues ->
        PayConditionContent(
            navigator = navigator,
            paddingValues = paddingValues,
            uiState = uiState,
            eventDispatcher = viewModel::eventDispatcher
        )
    }

    // Keyed on payStatus, so the block runs again only when the status value changes; statuses
    // other than SUCCESS and ERROR fall into the empty else branch and leave the user on this
    // screen.
    LaunchedEffect(uiState.value.payStatus) {
        when (uiState.value.payStatus) {
            PaymentResultType.SUCCESS -> {
                // Arguments are route "home_screen", inclusive false and saveState false: every
                // entry above home is dropped, so pressing back on the result screen lands on home
                // rather than on this screen.
                navigator.popBackStack("home_screen", false, false)
                navigator.navigate(
                    PaymentResultScreenDestination(
                         SuccessPageArgs(
                            amount = uiState.value.amount,
                            amountToDisplay = "${uiState.value.amount.toCurrencyFormat()} ${
                                Utils.getCurrencySign(
                                    context, uiState.value.provider?.currency ?: ""
                                )
                            }",
                            description = uiState.value.provider?.title.orEmpty(),
                            provider = uiState.value.provider,
                            type = PaymentResultType.SUCCESS,
                            account = uiState.value.account,
                            selectedPrefix = uiState.value.selectedPrefix
                        )
                    )
                )
            }

            // Builds exactly the same SuccessPageArgs as the SUCCESS branch except for type, so a
            // change to the arguments has to be made in both branches.
            PaymentResultType.ERROR -> {
                navigator.popBackStack("home_screen", false, false)
                navigator.navigate(
                    PaymentResultScreenDestination(
                         SuccessPageArgs(
                            amount = uiState.value.amount,
                            amountToDisplay = "${uiState.value.amount.toCurrencyFormat()} ${
                                Utils.getCurrencySign(
                                    context, uiState.value.provider?.currency ?: ""
                                )
                            }",
                            description = uiState.value.provider?.title.orEmpty(),
                            provider = uiState.value.provider,
                            type = PaymentResultType.ERROR,
                            account = uiState.value.account,
                            selectedPrefix = uiState.value.selectedPrefix
                        )
                    )
                )
            }

            else -> {}
        }
    }
}

/**
 * Receives State rather than a plain value so that every uiState.value read happens inside this
 * composable's own scope.
 */
@Composable
fun PayConditionContent(
    navigator: DestinationsNavigator,
    paddingValues: PaddingValues,
    uiState: State<PaymentConditionUiState>,
    eventDispatcher: (PaymentConditionIntent) -> Unit
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = paddingValues.calculateTopPadding())
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The dialog depends only on paymentLoading, which is checked separately from loading, so
        // it can appear over either the spinner or the full content.
        when {
            uiState.value.paymentLoading -> LoadingDialog()
        }

        // While loading is true the spinner replaces the whole body, including the terms text and
        // the apply button.
        if (uiState.value.loading) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopCenter
            ) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(top = 60.dp),
                    color = AlifTheme.colors.primary500,
                )
            }
        } else {
            Text(
                text = stringResource(id = R.string.nasia_installments_period),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp)
                    .fillMaxWidth(),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body3
            )

            // Nothing is drawn here when conditions is null or empty.
            uiState.value.condition?.conditions?.firstOrNull()?.let {
                // remember has no keys, so this holds the first condition seen when this branch
                // first entered composition; later changes to the list do not update the card
                // until the branch leaves composition and re-enters it.
                val condition = remember {
                    mutableStateOf(uiState.value.condition?.conditions?.firstOrNull())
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
                            .background(color = AlifTheme.colors.primary400),
                        contentAlignment = Alignment.Center
                    ) {
                        // Only the exact durationType "daily" selects the daily string; any other
                        // value, including null, selects the months string, and in both cases the
                        // duration is inserted as text.
                        Text(
                            text = if (condition.value?.durationType == "daily") stringResource(
                                id = R.string.bml_installment_daily_duration,
                                condition.value?.duration.toString()
                            ) else stringResource(
                                id = R.string.bml_installment_months_duration,
                                condition.value?.duration.toString()
                            ),
                            modifier = Modifier.fillMaxWidth(),
                            color = AlifTheme.colors.basic500,
                            textAlign = TextAlign.Center,
                            style = AlifTheme.typography.subtitle2
                        )
                    }
                }

                // The section receives the whole condition object together with the amount and the
                // context.
                uiState.value.condition?.let { PaymentConditionSection(it, uiState.value.amount, context) }
            }

            // weight(1f) makes this column fill whatever height the outer column has left, and
            // Arrangement.Bottom pushes the terms text and the button to its bottom edge.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                val termsOfUse = stringResource(id = R.string.public_offer)
                val termsOfUseString = stringResource(R.string.bml_accept_conditions)
                // Highlight the public offer part inside the acceptance text
                val startIndex = termsOfUseString.indexOf(termsOfUse)
                // The end index is exclusive: if the offer phrase starts at index 10 and is 14
                // characters long, the highlight covers indices 10 to 23.
                val endIndex = startIndex + termsOfUse.length
                val text = buildAnnotatedString {
                    append(termsOfUseString)
                    // This first span gives the whole sentence its base color; the highlight span
                    // is added after it, so its color takes effect on the offer range.
                    addStyle(
                        style = SpanStyle(
                            color = AlifTheme.colors.basic200
                        ),
                        start = 0,
                        end = termsOfUseString.length
                    )

                    addStyle(
                        style = SpanStyle(
                            color = AlifTheme.colors.primary500,
                            textDecoration = TextDecoration.None
                        ),
                        start = startIndex,
                        end = endIndex
                    )
                }

                Text(
                    text = text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The whole sentence is clickable, not only the highlighted phrase,
                            // and navigation uses the plain route string rather than a generated
                            // destination.
                            navigator.navigate("condition_agreements")
                        },
                    color = AlifTheme.colors.basic300,
                    textAlign = TextAlign.Center,
                    style = AlifTheme.typography.tiny2
                )

                // imePadding lifts the button above the keyboard when it is open; pressing it
                // sends Pay, and the payStatus change that follows is handled by the
                // LaunchedEffect in PaymentConditionScreen.
                DefaultButton(
                    text = stringResource(id = R.string.bml_apply),
                    modifier = Modifier
                        .imePadding()
                        .fillMaxWidth()
                        .padding(16.dp),
                    onClick = {
                        eventDispatcher(PaymentConditionIntent.Pay)
                    }
                )
            }
            // Adds a fixed 12dp gap below the bottom column, inside the navigation bar padding set
            // on the outer column.
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}
