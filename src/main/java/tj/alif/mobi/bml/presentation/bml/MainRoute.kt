/*
 * Renders a payment screen where the user enters an amount, picks a payer card and continues, and
 * turns the view model's UI state into dialogs, sheets and navigation. The outer MainScreenContent
 * collects uiState, puts the inner overload inside a Scaffold, and on each composition checks the
 * state flags in a fixed priority order. Depending on the first flag that is set, it navigates to
 * the conditions step, shows a MyID or onboarding sheet, opens the card confirmation sheet, or
 * records an error or loading state. The inner overload only draws the form and reports user
 * actions to eventDispatcher as MainIntent values.
 */
package tj.alif.mobi.bml.presentation.bml

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.findNavController
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import tj.alif.mobi.bml.presentation.action.MainIntent
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.model.requisite.common.toPaymentConfirmationData
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.components.bml.MyIdIdentificationBottomSheet
import tj.alif.mobi.core.ui.components.buttons.CompactFillWidthBtn
import tj.alif.mobi.core.ui.components.dialogs.InfoDialog
import tj.alif.mobi.core.ui.components.dialogs.ProgressDialog
import tj.alif.mobi.core.ui.components.mainscreen.shimmers.CardsShimmer
import tj.alif.mobi.core.ui.components.text_fields.InputPrimarySum
import tj.alif.mobi.core.ui.theme.AlifTheme

object MainRoute {

    /**
     * Entry composable. It reads everything from viewModel.uiState. Navigation requests go to
     * navigationHandler, and state changes are sent back as intents to viewModel.eventDispatcher.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun MainScreenContent(
        viewModel: MainViewModel,
        navigationHandler: (MainIntent) -> Unit
    ) {
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
        // flags raised while the screen is in the background are handled once it is visible again.
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        val view = LocalView.current
        // This NavController is used only by the back button in the top bar; screen-to-screen
        // navigation goes through navigationHandler.
        val navController = view.findNavController()
        val context = LocalContext.current
        val focusManager = LocalFocusManager.current
        // isLoading and isBottomSheetOpen are plain remembered state, not rememberSaveable, so
        // both reset to false after a configuration change.
        val isLoading = remember { mutableStateOf(false) }
        val isBottomSheetOpen = remember { mutableStateOf(false) }
        val amountFocusRequester = remember { FocusRequester() }
        // ProgressDialog is given the MutableState itself, so later writes to isLoading in the
        // when block show or hide it without extra wiring.
        ProgressDialog(showDialog = isLoading)

        val keyboard = LocalSoftwareKeyboardController.current
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { BackIconButton(navController) },
            containerColor = AlifTheme.colors.background,
            content = {
                MainScreenContent(
                    state = state,
                    amountFocusRequester = amountFocusRequester,
                    keyboard = keyboard,
                    eventDispatcher = { viewModel.eventDispatcher(it) },
                    navigationHandler = navigationHandler
                )
            }
        )

        // React to the one-shot flags of the UI state
        when {
            // The when takes only the first true branch, so the order is the priority. For
            // example, with openBmlCondition and error both set, only the navigation happens and
            // the error is ignored on this pass.
            state.openBmlCondition -> {
                // Builds the confirmation model passed on to the conditions step. If no method is
                // selected, currency becomes an empty string.
                val bmlPaymentConfirmationData = PaymentConfirmModel()
                // Each payment confirmation entry is converted with the current context, so the
                // resulting texts come from this screen's resources.
                val convertedList = state.paymentConfirmData.map { it.toPaymentConfirmationData(context = context) }
                bmlPaymentConfirmationData.apply {
                    data = ArrayList(convertedList)
                    currency = state.selectedMethod?.currency ?: ""
                    amount = Utils.removeTailZeros(state.amount)
                }
                // The selected method, the raw amount, the billing payload, the built model and
                // the storeId are all forwarded together in one OpenCondition intent.
                navigationHandler(
                    MainIntent.OpenCondition(
                        state.selectedMethod, state.amount, state.noBillingPayload, bmlPaymentConfirmationData, state.storeId
                    )
                )
                // This branch runs during composition. Unless openBmlCondition changes after this
                // CloseIntent, every recomposition would navigate again.
                viewModel.eventDispatcher(MainIntent.CloseIntent)
            }

            // Clearing focus first hides the keyboard behind the sheet. Both confirm and dismiss
            // send CloseIntent to the view model; confirm also sends it to navigationHandler.
            state.openMydIdDialog ->{
                focusManager.clearFocus()
                MyIdIdentificationBottomSheet(
                    icon = R.drawable.icon_myid,
                    title = R.string.myid_title_pass_identification,
                    desc = R.string.myid_dialog_desc,
                    confirmText = R.string.iden_header,
                    dismissText = R.string.later,
                    isMyId = true,
                    onPassIdenClick = {
                        navigationHandler(MainIntent.CloseIntent)
                        viewModel.eventDispatcher(MainIntent.CloseIntent)
                    },
                    onDismiss = { viewModel.eventDispatcher(MainIntent.CloseIntent) }
                )
            }
            // This is the same sheet as the MyID branch with isMyId = false and the installment
            // texts. Here the view model is notified before navigationHandler on confirm.
            state.openOnBoarding ->{
                focusManager.clearFocus()
                MyIdIdentificationBottomSheet(
                    icon = R.drawable.ic_salom_limits_info,
                    title = R.string.bml_installment,
                    desc = R.string.bml_get_bonus_becoming_azo,
                    confirmText = R.string.nasia_register,
                    dismissText = R.string.remind_later,
                    isMyId = false,
                    onPassIdenClick = {
                        viewModel.eventDispatcher(MainIntent.CloseIntent)
                        navigationHandler(MainIntent.CloseIntent)
                    },
                    onDismiss = { viewModel.eventDispatcher(MainIntent.CloseIntent) }
                )
            }
            // This only forwards an UpdateCardBalance intent. No local UI changes in this branch.
            state.updateCardsBalance -> { viewModel.eventDispatcher(MainIntent.UpdateCardBalance) }
            // The sheet stays shown only while confirmModalCard is true; dismissing it sends
            // CloseIntent.
            state.confirmModalCard -> {
                focusManager.clearFocus()
                // skipPartiallyExpanded opens the sheet fully expanded. The transparent container,
                // missing drag handle and zero insets leave all visuals to BmlPaymentSheetContent.
                ModalBottomSheet(
                    onDismissRequest = { viewModel.eventDispatcher(MainIntent.CloseIntent) },
                    sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                    containerColor = Color.Transparent,
                    dragHandle = null,
                    contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
                ) { BmlPaymentSheetContent(context = context, uiState = state, viewModel = viewModel) }
            }

            // This only latches the local flag. The dialog below stays shown until it is
            // dismissed, even if state.error later becomes empty.
            state.error.isNotEmpty() -> isBottomSheetOpen.value = true
            // The loading branches are reached only when none of the flags above are set. For
            // example, with loading = true and a non-empty error, isLoading keeps its previous
            // value.
            state.loading -> isLoading.value = true
            !state.loading -> isLoading.value = false
        }

        // This is checked outside the when, so a successful payment is handled even when another
        // flag won the priority order. The progress dialog is hidden before leaving for the result
        // screen.
        if (state.payStatus) {
            isLoading.value = false
            viewModel.eventDispatcher(MainIntent.CloseIntent)
            navigationHandler.invoke(MainIntent.OpenPaymentResult(state.paymentConfirmData))
        }

        // The dialog shows the current state.error text. Dismissing it clears the latch and
        // notifies the view model.
        if (isBottomSheetOpen.value) {
            InfoDialog(
                state.error,
                null,
                stringResource(R.string.got_it),
                onDismissRequest = {
                    viewModel.eventDispatcher(MainIntent.CloseIntent)
                    isBottomSheetOpen.value = false
                }
            )
        }
    }


    /**
     * Draws the form only. Each user action becomes a MainIntent passed to eventDispatcher, and
     * the parent decides what to do with it.
     */
    @Composable
    internal fun MainScreenContent(
        state: MainState,
        amountFocusRequester: FocusRequester,
        keyboard: SoftwareKeyboardController?,
        eventDispatcher: (MainIntent) -> Unit,
        navigationHandler: (MainIntent) -> Unit
    ) {
        // This context comes from the hosting View. It is attached to the AmountChanged and
        // Payment intents so the view model can resolve resources.
        val context = LocalView.current.context

        // Keyed on the number of payment methods, so it runs on first composition and again when
        // the count changes, for example from 0 to 3 once the cards arrive.
        LaunchedEffect(state.paymentMethods.size){
            updateCardBalance(eventDispatcher)
        }

        // The Unit key runs this once per entry into composition, giving the amount field focus
        // and the keyboard on first display.
        LaunchedEffect(Unit) {
            showKeyboardOnFocus(amountFocusRequester, keyboard)
        }

        val listState = rememberLazyListState()

        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(40.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The 0.7f weight keeps the merchant name to the space left beside the 64dp logo.
                // A missing payload shows an empty title.
                Text(
                    text = state.noBillingPayload?.legalName ?: "",
                    modifier = Modifier.weight(0.7f),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.title1
                )
                // The comparison with true skips the image when the payload, its pic, or both are
                // null, as well as when pic is empty.
                if (state.noBillingPayload?.pic?.isNotEmpty() == true) {
                    SubcomposeAsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(state.noBillingPayload?.pic)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier.size(64.dp),
                        contentScale = ContentScale.FillWidth
                    )
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            Box(
                modifier = Modifier.padding(horizontal = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Every keystroke is sent as AmountChanged together with the context. The field
                // always shows the UZS code, while the confirmation model takes its currency from
                // the selected method.
                InputPrimarySum(
                    Modifier.focusRequester(amountFocusRequester),
                    state.amount,
                    { eventDispatcher(MainIntent.AmountChanged(it, context)) },
                    state.errorText,
                    {},
                    stringResource(id = R.string.amount_title),
                    Currency.UZS.code,
                    {},
                    false,
                    false
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(R.string.payment_payer),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body2
            )
            Spacer(modifier = Modifier.height(10.dp))

            // The shimmer row and the card list are checked separately, so both can appear at once
            // while methods are reloading and an older list is still present.
            if (state.loadingPaymentMethods) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Spacer(modifier = Modifier.size(16.dp))
                    CardsShimmer()
                    Spacer(modifier = Modifier.size(8.dp))
                    CardsShimmer()
                    Spacer(modifier = Modifier.size(16.dp))
                }
            }

            if (state.paymentMethods.isNotEmpty()) {
                LazyRow(
                    state = listState,
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // MainScreenContentLazyRow returns a builder that is applied to this
                    // LazyListScope receiver, which adds the card items to the row.
                    MainScreenContentLazyRow(state, eventDispatcher, context, navigationHandler)(this)
                }
            }

            // weight(1f) gives this Box all the height left in the Column, and BottomCenter pins
            // the button to the bottom edge however short the form above is.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.BottomCenter,
            ) {
                // The button is enabled only when state.enablePay is true. The click sends a
                // Payment intent carrying the View context.
                CompactFillWidthBtn(
                    text = stringResource(id = R.string.forward),
                    buttonHeight = 52.dp,
                    enabled = state.enablePay,
                    onClick = {
                        eventDispatcher(MainIntent.Payment(context))
                    }
                )
            }

            // Keeps a 12dp gap between the button and the bottom of the screen.
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}
