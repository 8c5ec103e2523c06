/*
 * Renders the tips main screen from one read of the view model's UI state, showing a loading
 * indicator, an error, or a scrollable form. The form starts with an amount field and slider
 * bounded by the actual limit. When that limit is non-zero, a term slider and the selected card
 * follow; when it is zero, a limit-reached card replaces them, and a commission card closes the
 * form. User input goes to small handler objects built from the constructor's view model, focus
 * and keyboard objects. The bottom sheet is shared: content is written into customSheetContent,
 * and then sheetState is shown.
 */
package tj.alif.mobi.salom.presentation.screens.tips

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.ui.components.ShowError
import tj.alif.mobi.core.ui.components.ShowLoading
import tj.alif.mobi.core.ui.components.text_fields.InputWithSlider
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.R
import tj.alif.mobi.salom.presentation.intents.SalomNavigationIntent
import tj.alif.mobi.salom.presentation.uistates.TipsLimit
import tj.alif.mobi.salom.presentation.viewmodels.TipsMainViewModel
import androidx.compose.ui.res.stringResource

/**
 * Holds the dependencies the hosting screen passes in; isFocused, customSheetContent and
 * sheetState are objects the caller also holds, so writes made here reach the host.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class CashLoanMainScreenNewContent(
    private val viewModel: TipsMainViewModel,
    private val focusRequester: FocusRequester,
    private val keyboardController: SoftwareKeyboardController?,
    private val localFocusManager: FocusManager,
    private val isFocused: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val navigateBack: () -> Unit,
    private val sheetState: ModalBottomSheetState,
    private val navigationDispatcher: (SalomNavigationIntent) -> Unit,
    private val customSheetContent: MutableState<@Composable () -> Unit>,
    private val context: Context
) {
    /**
     * Composes the screen inside the given padding, choosing exactly one of the loading, error or
     * form branches on each composition.
     */
    @OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(values: PaddingValues) {
        // Every branch below reads this one value, so a single composition never mixes two states.
        val tipsUiState = viewModel.uiState.value

        // Loading wins over an error, so an error set while still loading is not shown yet.
        if (tipsUiState.isLoading) {
            ShowLoading()
        } else if (tipsUiState.error.isNotNullOrEmpty()) {
            // The error is pinned to the top-left of the full screen rather than centred.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) { ShowError(tipsUiState.error) }
        } else if (!tipsUiState.isLoading) {
            val backgroundColor = AlifTheme.colors.background
            // With a zero limit the amount field is disabled, so there is nothing to focus.
            val shouldRequestFocus = tipsUiState.actualLimit != 0f

            // Inside this branch isLoading is always false, so the key changes only when
            // shouldRequestFocus flips, and the effect then runs again to focus the amount field
            // and show the keyboard.
            LaunchedEffect(shouldRequestFocus && !tipsUiState.isLoading) {
                ShowKeyboardAction(focusRequester, keyboardController)()
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(values)
                    .background(backgroundColor)
                    .verticalScroll(rememberScrollState())
                    .pointerInput(Unit) {
                        // Keyed on Unit, so the tap handler stays installed for the life of this
                        // column; tapping outside the field clears focus and hides the keyboard
                        // through TapToClearFocus, run in this pointer-input scope.
                        TapToClearFocus(viewModel, localFocusManager, keyboardController, isFocused).invoke(this)
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // An amount of 0 becomes the text "0", which the check below treats as empty.
                val amountTextValue = TextFieldValue(tipsUiState.amount.toString())

                // Slider bounds follow actualLimit: with 5000f the range is 100f..5000f with 5000
                // steps; with 50f, minOf gives 50f..50f; with 0f it is 0f..0f, disabled and grey.
                // hasFocused is remembered per isFocused, so the handler survives recomposition.
                InputWithSlider(
                    modifier = Modifier.focusRequester(focusRequester),
                    labelLeft = stringResource(R.string.tips_amount_title),
                    labelRight = stringResource(
                        R.string.tips_amount_limit, tipsUiState.actualLimit.toInt().toString()
                    ),
                    placeHolderText = stringResource(R.string.from).lowercase() + " 100 " + stringResource(R.string.currency_tjs),
                    textValue = if (amountTextValue.text == "0") {
                        // Showing empty text lets the placeholder appear instead of a literal "0".
                        amountTextValue.copy(text = "")
                    } else {
                        amountTextValue
                    },
                    sliderOnValueChange = AmountSliderHandler(viewModel, amountTextValue),
                    sliderValue = if (tipsUiState.actualLimit == 0f) 0f else tipsUiState.amount.toFloat(),
                    sliderSteps = tipsUiState.actualLimit.toInt(),
                    sliderValueRange = (if (tipsUiState.actualLimit == 0f) 0f else minOf(100f, tipsUiState.actualLimit))..
                            tipsUiState.actualLimit,
                    sliderColor = if (tipsUiState.actualLimit == 0f) {
                        // A grey slider marks that no amount can be chosen.
                        AlifTheme.colors.basic300
                    } else {
                        AlifTheme.colors.primary500
                    },
                    enabled = tipsUiState.actualLimit != 0f,
                    hasFocused = remember(isFocused) { FocusChangeHandler(isFocused) },
                    textChanged = AmountChangeHandler(viewModel),
                    keyboardActions = KeyboardActions(onDone = { KeyboardDoneAction(viewModel, localFocusManager, keyboardController)(this) })
                )

                // This runs when hasAlifCards becomes false. It replaces the sheet content and
                // shows the sheet once.
                LaunchedEffect(tipsUiState.hasAlifCards) {
                    // The effect also runs on first composition, so this check keeps the sheet
                    // closed while the user has cards.
                    if (!tipsUiState.hasAlifCards) {
                        // Content is set before show, so the sheet never opens with content left
                        // over from another action.
                        customSheetContent.value = { HasAlifCardsSheetContent(coroutineScope, navigateBack, sheetState, navigationDispatcher)() }
                        // show suspends inside this effect's coroutine, which is cancelled if
                        // hasAlifCards changes again.
                        sheetState.show()
                    }
                }

                // The term and card controls appear only while some limit remains.
                if (tipsUiState.actualLimit != 0f) {
                    // The text part is disabled and ignores typing, so days change only through
                    // the slider, within 3..15 days.
                    InputWithSlider(
                        labelLeft = stringResource(R.string.tips_term_title),
                        labelRight = stringResource(R.string.tips_term_desc),
                        labelRightIconEnabled = true,
                        textValue = TextFieldValue("${tipsUiState.days} ${stringResource(R.string.salom_conditions_in_days)}"),
                        sliderOnValueChange = SetDaysCallback(viewModel),
                        sliderValue = tipsUiState.days.toFloat(),
                        sliderSteps = 15,
                        sliderValueRange = 3f..15f,
                        labelRightIconClick = { ShowTermsSheetAction(coroutineScope, sheetState, customSheetContent)() },
                        textChanged = NoOpTextFieldChange,
                        enabled = false
                    )

                    // Prompts the user to choose the payout card shown below.
                    Text(
                        text = stringResource(R.string.tips_card_question),
                        modifier = Modifier.padding(start = 32.dp, end = 16.dp, top = 16.dp),
                        color = AlifTheme.colors.basic300,
                        style = AlifTheme.typography.body2
                    )

                    // With no selected card, nothing is drawn here; tapping the card hands that
                    // same card to OpenCardsSheetAction.
                    tipsUiState.selectedCard?.let {
                        Card(
                            modifier = Modifier
                                .padding(16.dp)
                                .fillMaxWidth()
                                .clickable {
                                    OpenCardsSheetAction(
                                        viewModel,
                                        it,
                                        coroutineScope,
                                        sheetState,
                                        customSheetContent
                                    )()
                                },
                            shape = RoundedCornerShape(16.dp),
                            backgroundColor = AlifTheme.colors.surface400,
                            elevation = 0.dp
                        ) { CardPayloadRow(it, context)() }
                    }
                } else {
                    // Only TipsLimit.Daily picks the daily texts; any other value falls back to
                    // the total-limit texts.
                    val limitContent = when (tipsUiState.limit) {
                        TipsLimit.Daily -> stringResource(R.string.tips_daily_limit_reached_title) to
                                stringResource(R.string.tips_daily_limit_reached_desc)

                        else -> stringResource(R.string.tips_total_limit_reached_title) to
                                stringResource(R.string.tips_total_limit_reached_desc)
                    }

                    // Takes the place of the term and card controls when the limit is zero.
                    Card(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 32.dp, end = 16.dp)
                            .fillMaxWidth(),
                        shape = RoundedCornerShape(8.dp),
                        backgroundColor = AlifTheme.colors.surface400,
                        elevation = 0.dp
                    ) { CashLoanTexts(limitContent) }
                }

                // Shown in both the limit and limit-reached cases, always last in the form.
                Card(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    backgroundColor = AlifTheme.colors.surface400,
                    elevation = 0.dp
                ) { CommissionInfoContent(coroutineScope, sheetState, customSheetContent)() }
            }
        }
    }
}
