/*
 * Shows a tip screen where the user picks a tip with a slider, reviews the payment details in a
 * card, and confirms in a modal bottom sheet that calls viewModel.getTips(). Every value shown is
 * read from viewModel.uiState.value on each recomposition, so the screen keeps only the sheet
 * state and a coroutine scope of its own. Both bottom buttons open the sheet, and the second one
 * first sets the fee to zero. When the view model reports loading, the sheet is hidden. On success
 * the screen dispatches the navigation intent to the success destination, and on error it shows
 * the message above the slider.
 */
package tj.alif.mobi.salom.presentation.screens.tips

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.core.ui.components.ShowError
import tj.alif.mobi.core.ui.components.ShowScreenLoader
import tj.alif.mobi.core.ui.components.buttons.DefaultButtonCancel
import tj.alif.mobi.core.ui.components.text_fields.InputWithSlider
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.R
import tj.alif.mobi.salom.presentation.intents.SalomNavigationIntent
import tj.alif.mobi.salom.presentation.viewmodels.TipsFeeViewModel

/**
 * The suppression silences the lint warning for calling coroutineScope.launch directly in the
 * composable body, as the loading branch does to hide the sheet.
 */
@SuppressLint("CoroutineCreationDuringComposition")
@ExperimentalMaterialApi
@Composable
fun TipsFeeScreen(
    navController: NavController,
    viewModel: TipsFeeViewModel,
    navigationDispatcher: (SalomNavigationIntent) -> Unit
) {
    val view = LocalView.current
    // The scope is tied to this composition and is needed because show() and hide() on the sheet
    // state are suspend calls made from click handlers and the back handler.
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts hidden, and with skipHalfExpanded set, show() opens it straight to the
    // expanded state instead of stopping halfway.
    val state = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )

    // Back presses are intercepted only while the sheet is visible, where they close the sheet.
    // When the sheet is hidden the handler is disabled, so back falls through to the default
    // handling.
    BackHandler(enabled = state.isVisible) {
        coroutineScope.launch { state.hide() }
    }

    // The sheet content builds label and value pairs, and its local list named state shadows the
    // sheet state only inside this lambda; sheetState = state further down still refers to the
    // sheet state. The maturity date is today plus uiState.days, formatted with day, full month
    // name and year, and the commission is always the literal "0". The sheet also has a tip amount
    // row, which the card below leaves out.
    ModalBottomSheetLayout(
        sheetContent = {
            val state = listOf(
                stringResource(R.string.date_of_maturity) to LocalDate.now().plusDays(viewModel.uiState.value.days.toLong())
                    .format(DateTimeFormatter.ofPattern("dd MMMM yyyy")),
                stringResource(R.string.commission) to stringResource(
                    R.string.history_payment_somoni_short,
                    "0"
                ),
                stringResource(R.string.tips_fee_amount) to stringResource(
                    R.string.history_payment_somoni_short,
                    viewModel.uiState.value.feePosition.toString()
                ),
                stringResource(R.string.repayment_amount) to stringResource(
                    R.string.history_payment_somoni_short, viewModel.uiState.value.amount.toString()
                ),
                stringResource(R.string.tips_card_desc) to viewModel.uiState.value.cardName
            )
            TipsConfirmBottomSheet(
                amount = viewModel.uiState.value.amount,
                items = state,
                onConfirmClick = {
                    viewModel.getTips()
                },
            )
        },
        modifier = Modifier.fillMaxSize(),
        sheetState = state,
        sheetBackgroundColor = Color.Transparent,
        sheetElevation = 0.dp,
    ) {

        // The bottom bar holds both action buttons, so they stay pinned below the scrolling
        // content area that receives paddingValues.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                CustomTopAppBar(
                    title = stringResource(R.string.tips_fee_title),
                    elevation = 0.dp,
                    onBackClicked = { navController.navigateUp() }
                )
            },
            bottomBar = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // This button opens the confirmation sheet with whatever fee the slider
                    // currently holds.
                    DefaultButtonCancel(
                        text = stringResource(R.string.tips_fee_btn),
                        onClick = {
                            coroutineScope.launch { state.show() }
                        })
                    // The spacer has no size of its own, so its 10dp vertical padding on each side
                    // produces a 20dp gap between the buttons.
                    Spacer(
                        modifier = Modifier
                            .padding(vertical = 10.dp)
                    )

                    // Skipping the tip resets the fee to zero before confirming
                    DefaultButtonCancel(
                        text = stringResource(R.string.tips_fee_next_one),
                        onClick = {
                            viewModel.setFeePosition(0f)
                            coroutineScope.launch { state.show() }
                        })
                }

            },
            containerColor = AlifTheme.colors.background,
            contentColor = AlifTheme.colors.background
        ) { paddingValues ->

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {


                // The branches are checked in order, so loading takes precedence over success and
                // error. The slider and card below are drawn in every branch.
                if (viewModel.uiState.value.isLoading) {
                    ShowScreenLoader()
                    // This hides the sheet so the loader is visible after the user confirms.
                    // Because it runs in the composable body, it launches again on every
                    // recomposition while isLoading stays true.
                    coroutineScope.launch { state.hide() }
                } else if (viewModel.uiState.value.isSuccess) {
                    // With a constant key, the navigation intent is dispatched once each time the
                    // success branch enters the composition, not again on later recompositions
                    // that stay in this branch.
                    LaunchedEffect(key1 = true) {
                        navigationDispatcher(SalomNavigationIntent.NavigateFromTipsRootToTipsSuccessFragment)
                    }
                } else if (viewModel.uiState.value.error.isNotNullOrEmpty()) {
                    // The error message is reached only when the state is neither loading nor
                    // success and the error string is non-null and non-empty.
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        ShowError(message = viewModel.uiState.value.error)
                    }
                }


                // The field is display-only because text changes are ignored. The fee changes only
                // through the slider, bounded to 0..maxFee. The shown text is the whole-number
                // position, so a position of 5 reads as "5".
                InputWithSlider(
                    labelLeft = stringResource(R.string.amount_title),
                    labelRight = "",
                    textValue = TextFieldValue(
                        stringResource(
                            R.string.history_payment_somoni_short,
                            viewModel.uiState.value.feePosition.toString()
                        )
                    ),
                    textChanged = {},
                    sliderValue = viewModel.uiState.value.feePosition.toFloat(),
                    sliderOnValueChange = { viewModel.setFeePosition(it) },
                    sliderValueRange = 0f..viewModel.uiState.value.getMaxFee().toFloat()
                )

                // The hint shows while the fee position is zero, for example after the skip button
                // resets it, and it animates in or out as the slider crosses zero.
                AnimatedVisibility(visible = viewModel.uiState.value.feePosition == 0) {
                    Text(
                        text = stringResource(R.string.tips_fee_desc),
                        modifier = Modifier
                            .padding(horizontal = 32.dp)
                            .align(Alignment.CenterHorizontally),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.body3,
                        textAlign = TextAlign.Center,
                    )
                }

                // The card gives the same summary as the sheet minus the tip amount row, so it
                // stays the same while the slider moves, apart from recomposition.
                Card(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, top = 32.dp)
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(8.dp),
                    backgroundColor = AlifTheme.colors.surface400,
                    elevation = 0.dp
                ) {
                    // The rows are rebuilt on every recomposition, so the maturity date follows
                    // the current uiState.days and the current day.
                    val data = listOf(
                        stringResource(R.string.date_of_maturity) to LocalDate.now()
                            .plusDays(viewModel.uiState.value.days.toLong())
                            .format(DateTimeFormatter.ofPattern("dd MMMM yyyy")),
                        stringResource(R.string.commission) to stringResource(
                            R.string.history_payment_somoni_short,
                            "0"
                        ),
                        stringResource(R.string.repayment_amount) to stringResource(
                            R.string.history_payment_somoni_short,
                            viewModel.uiState.value.amount.toString()
                        ),
                        stringResource(R.string.tips_card_desc) to viewModel.uiState.value.cardName
                    )
                    // The list of label and value pairs is rendered in order: maturity date,
                    // commission, repayment amount, then card name.
                    DetailsList(data = data)
                }

            }
        }
    }
}
