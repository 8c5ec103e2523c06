/*
 * Renders the card-number row of the transfer screen: a single-line text field that shows
 * cardNumber from the UI state and reports each edit back as a CardNumberChange intent, followed
 * by either a clear icon or a contact button and a scanner button. Focus and the soft keyboard
 * follow state flags (showKeyboard, cardFocus, tooltipState). A pre-draw listener reports keyboard
 * visibility back through ShowSwitcher. The contact button anchors a balloon tooltip that is shown
 * or hidden by tooltipState.showContact, and tapping it asks for READ_CONTACTS, opening the
 * contacts sheet only when the permission is granted.
 */
package tj.alif.mobi.transfer.presentation.components

import android.Manifest
import android.view.ViewTreeObserver
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonHighlightAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.skydoves.balloon.compose.setBackgroundColor
import com.skydoves.balloon.compose.setOverlayColor
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.enums.MixPanelEventValues
import tj.alif.mobi.core.common.enums.MixPanelEvents
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.theme.Color
import tj.alif.mobi.transfer.presentation.destinations.ContactsBottomSheetDestination
import tj.alif.mobi.transfer.presentation.viewmodels.transferinitial.TransferInitialIntent
import tj.alif.mobi.transfer.presentation.viewmodels.transferinitial.TransferInitialUIState

/**
 * The state is re-read on every recomposition, and all changes leave through eventDispatcher;
 * navController is used only to open the contacts sheet after a granted permission.
 */
@Composable
fun TransferCardTextField(
    uiState: State<TransferInitialUIState>,
    eventDispatcher: (TransferInitialIntent) -> Unit,
    navController: DestinationsNavigator
) {
    // Applied through CompositionLocalProvider below, so these handle and highlight colours reach
    // only the text field and its placeholder.
    val customTextSelectionColors = TextSelectionColors(
        handleColor = AlifTheme.colors.primary500,
        backgroundColor = AlifTheme.colors.primary400
    )

    val keyboard = LocalSoftwareKeyboardController.current
    val surfaceColor = AlifTheme.colors.surface500
    val coroutineScope = rememberCoroutineScope()
    // The permission result arrives here after the contact button's launch call. The keyboard is
    // hidden first, whatever the outcome.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        keyboard?.hide()
        coroutineScope.launch {
            delay(500)
        }
        // The result is dispatched for both grant and denial, so the state records a refusal as
        // well.
        eventDispatcher.invoke(
            TransferInitialIntent.ChangeContactPermission(
                isGranted
            )
        )
        // Navigation happens only on a grant; a denial stays on this screen with just the intent
        // sent.
        if (isGranted) {
            navController.navigate(ContactsBottomSheetDestination())
        }
    }

    // Remembered, so the same configuration is reused across recompositions. The overlay dims
    // everything with black at 50% alpha, leaving a rounded cut-out (radius 50, padding 8) around
    // the anchor.
    val builder = rememberBalloonBuilder {
        setArrowSize(20)
        setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        setArrowPosition(0.5f)
        setMarginTop(16)
        setMarginHorizontal(16)
        setBackgroundColor(surfaceColor)
        setWidth(BalloonSizeSpec.WRAP)
        setHeight(BalloonSizeSpec.WRAP)
        setCornerRadius(16f)
        setBalloonAnimation(BalloonAnimation.FADE)
        setIsVisibleOverlay(true)
        setOverlayPadding(8f)
        setBalloonHighlightAnimation(BalloonHighlightAnimation.NONE)
        setOverlayShape(BalloonOverlayRoundRect(50f, 50f))
        setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
        setOverlayColor(Color(0, 0, 0, 0.5f))
        // With click, outside-touch and overlay dismissal all off, the balloon closes only through
        // the dismiss() call driven by tooltipState.showContact below, or when its anchor leaves
        // the composition.
        setDismissWhenClicked(false)
        setDismissWhenTouchOutside(false)
        setDismissWhenOverlayClicked(false)
    }

    val focusManager = LocalFocusManager.current
    // Remembered so the same requester stays attached to the text field; requestFocus() needs that
    // attachment to take effect.
    val focusRequester = remember { FocusRequester() }

    // Keyed on showKeyboard, so this runs at first composition and each time the flag changes,
    // reading the other flags as they are at that moment. Example: showCardNumber false and
    // cardFocus true gives focus and the keyboard; cardFocus false clears focus.
    LaunchedEffect(key1 = uiState.value.showKeyboard) {
        if (!uiState.value.tooltipState.showCardNumber && uiState.value.cardFocus) {
            focusRequester.requestFocus()
            keyboard?.show()
        } else {
            focusManager.clearFocus()
        }
    }

    // Runs on every cardNumber change (typing, clearing, a filled-in number) and keeps focus in
    // the field unless the card tooltip is showing. Unlike the effect above, it ignores cardFocus.
    LaunchedEffect(uiState.value.cardNumber) {
        if (!uiState.value.tooltipState.showCardNumber) {
            focusRequester.requestFocus()
        } else {
            focusManager.clearFocus()
        }
    }

    val view = LocalView.current
    val isImeVisible = remember { mutableStateOf(false) }
    // Tracks whether the soft keyboard is shown before each draw pass
    DisposableEffect(LocalWindowInfo.current) {
        // Returning true lets the draw go ahead. Missing root insets count as keyboard hidden.
        val listener = ViewTreeObserver.OnPreDrawListener {
            isImeVisible.value = ViewCompat.getRootWindowInsets(view)
                ?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
            true
        }
        view.viewTreeObserver.addOnPreDrawListener(listener)
        // Removing the listener on dispose stops a view that outlives this composable from writing
        // into its state.
        onDispose {
            view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
    }

    // Reading the value during composition makes it the effect key, so the effect restarts each
    // time the listener flips it.
    val isImeVisibility = isImeVisible.value
    LaunchedEffect(key1 = isImeVisibility) {
        eventDispatcher.invoke(TransferInitialIntent.ShowSwitcher(isImeVisible.value))
    }

    // Holds the whole TextFieldValue so cursor and selection survive recompositions; the state
    // only stores the text.
    val textState = remember {
        mutableStateOf(TextFieldValue(""))
    }
    // The text is overwritten from cardNumber on every recomposition, and the selection is kept
    // but constrained to the new length. Example: cursor at 16, then cardNumber cleared to "",
    // gives a cursor at 0.
    textState.value = textState.value.copy(uiState.value.cardNumber)

    // With no BIN error the border is 0dp in surface500, the same colour as the background, so it
    // is invisible; any error text gives a 1dp error-coloured border.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .border(
                if (uiState.value.cardBinError.isNotEmpty()) 1.dp else 0.dp,
                if (uiState.value.cardBinError.isNotEmpty()) AlifTheme.colors.error else AlifTheme.colors.surface500,
                RoundedCornerShape(16.dp)
            )
            .background(AlifTheme.colors.surface500)
            .fillMaxWidth()
            .padding(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            CompositionLocalProvider(
                LocalTextSelectionColors provides customTextSelectionColors
            ) {
                // The full value is stored first so the cursor move is kept, then only the text is
                // dispatched. Whatever cardNumber the state then holds replaces the text at the
                // next recomposition.
                BasicTextField(value = textState.value, onValueChange = {
                    textState.value = it
                    eventDispatcher.invoke(TransferInitialIntent.CardNumberChange(textState.value.text))
                }, modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .onFocusEvent {
                        // On gaining focus with a collapsed cursor, the cursor jumps to the end;
                        // an existing range selection is left as it is. Example: "1234" with the
                        // cursor at 1 becomes TextRange(4).
                        if (it.isFocused) {
                            // Проверяем, выделен ли текст
                            if (textState.value.selection.collapsed) {
                                textState.value =
                                    textState.value.copy(
                                        selection = TextRange(textState.value.text.length)
                                    )
                            }
                        }
                    },
                    textStyle = AlifTheme.typography.title2.copy(color = AlifTheme.colors.basic500),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = uiState.value.keyboardType
                    ),
                    singleLine = true,

                    visualTransformation = uiState.value.visualTransformation,
                    cursorBrush = SolidColor(AlifTheme.colors.primary500)
                )
                // The placeholder is drawn in the same Box at TopStart, over the empty field.
                if (uiState.value.cardNumber.isEmpty()) {
                    Text(
                        text = stringResource(R.string.p2p_card_number_place_holder),
                        color = AlifTheme.colors.basic300,
                        style = AlifTheme.typography.subtitle3
                    )
                }
            }
        }

        // While any text is present, the clear icon takes the place of the contact and scanner
        // buttons.
        if (uiState.value.cardNumber.isNotEmpty()) {
            Icon(
                painter = painterResource(id = R.drawable.ic_clear),
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .size(16.dp)
                    .clickable {
                        // The text is emptied first, then ChangeFocusKeyboard is sent; the
                        // cardNumber change also triggers the refocus effect above.
                        eventDispatcher.invoke(TransferInitialIntent.CardNumberChange(""))
                        eventDispatcher.invoke(TransferInitialIntent.ChangeFocusKeyboard)
                    },
                tint = AlifTheme.colors.basic500
            )
        } else {
            // The contact button is the balloon's anchor. All four tooltip callbacks send
            // SaveTooltipState(false). onStepChanged and onClick pass showCardNumber = false,
            // while onComplete and dismissClick use ChangeTooltips() with its defaults.
            Balloon(
                modifier = Modifier.align(Alignment.CenterVertically),
                builder = builder,
                balloonContent = {
                    TransferTooltipItem(
                        title = stringResource(id = R.string.p2p_tooltips_contact),
                        buttonText = stringResource(id = R.string.online_chat_close_img),
                        stepProgress = uiState.value.tooltipStep,
                        icon = R.drawable.ic_contact,
                        onStepChanged = {
                            eventDispatcher.invoke(
                                TransferInitialIntent.ChangeTooltips(
                                    showCardNumber = false
                                )
                            )
                            eventDispatcher.invoke(TransferInitialIntent.SaveTooltipState(false))
                        },
                        onComplete = {
                            eventDispatcher.invoke(
                                TransferInitialIntent.ChangeTooltips()
                            )
                            eventDispatcher.invoke(TransferInitialIntent.SaveTooltipState(false))
                        },
                        dismissClick = {
                            eventDispatcher.invoke(
                                TransferInitialIntent.ChangeTooltips()
                            )
                            eventDispatcher.invoke(TransferInitialIntent.SaveTooltipState(false))
                        },
                        onClick = {
                            eventDispatcher.invoke(TransferInitialIntent.ChangeTooltips(showCardNumber = false))
                            eventDispatcher.invoke(TransferInitialIntent.SaveTooltipState(false))
                        },
                    )
                }) {
                // A tap starts the permission request and sends the analytics event at once,
                // before the permission result is known.
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable(
                            onClick = {
                                launcher.launch(Manifest.permission.READ_CONTACTS)
                                eventDispatcher.invoke(
                                    TransferInitialIntent.SendEventMixPanelForTransfer(
                                        MixPanelEvents.CARD_INPUT,
                                        "method",
                                        MixPanelEventValues.P2P_CONTACTS.value
                                    )
                                )
                            }
                        )
                        .size(32.dp)
                        .padding(4.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        modifier = Modifier.size(24.dp),
                        painter = painterResource(R.drawable.ic_contact),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(AlifTheme.colors.primary500)
                    )
                }
                // Keyed on showContact. Here it is the balloon window: it is shown below the
                // anchor when the flag is true and dismissed when false, which is how the tooltip
                // closes given the builder's settings.
                LaunchedEffect(uiState.value.tooltipState.showContact) {
                    if (uiState.value.tooltipState.showContact) {
                        it.showAlignBottom()
                    } else {
                        it.dismiss()
                    }
                }
            }
            Spacer(modifier = Modifier.width(12.dp))
            // The scanner button only posts true to EventBus.openScannerCard; no intent goes
            // through eventDispatcher from here.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable(
                        onClick = {
                            EventBus.openScannerCard.postValue(true)
                        }
                    )
                    .size(32.dp)
                    .padding(4.dp),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(R.drawable.ic_scan),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(AlifTheme.colors.primary500)
                )
            }
        }
    }
}
