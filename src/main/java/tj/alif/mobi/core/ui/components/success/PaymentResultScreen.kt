/*
 * Shows a payment's result as an animated full screen that steps through PaymentResultUiState
 * values (start, firstTime, expanded, collapsed). All screen state lives in remembered variables
 * in PaymentResultScreenMain. uiState picks what is drawn, and topPercent and mainPercent feed two
 * animated guidelines that move the title block and the bottom sheet. Every timed transition is
 * posted to one main-looper Handler, and its pending callbacks are dropped when the composable
 * leaves composition. The whole screen sits inside Capturable, so the receipt button can render it
 * to a bitmap that ReceiptUtils shares. ResultButton draws the sheet's action buttons, and
 * ShowDetails lists the PaymentConfirmationData rows.
 */
package tj.alif.mobi.core.ui.components.success

import android.os.Handler
import android.os.Looper
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import com.skydoves.landscapist.rememberDrawablePainter
import dev.shreyaspatil.capturable.Capturable
import dev.shreyaspatil.capturable.controller.rememberCaptureController
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.ReceiptUtils
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.payment.PaymentButtonsVisibility
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.model.payment.PaymentConfirmationData
import tj.alif.mobi.core.model.payment.PaymentResultUiState
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.support.SupportSection
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Entry composable for the result screen. Every callback defaults to a no-op except navigateHome,
 * which both the system back press and the home button call.
 */
@Composable
fun PaymentResultScreenMain(
    paymentConfirmModel: PaymentConfirmModel,
    paymentButtonsVisibility: PaymentButtonsVisibility,
    repeatClicked: () -> Unit = {},
    addToFavClicked: () -> Unit = {},
    navigateHome: () -> Unit,
    onCallClickListener: () -> Unit = {},
    onChatClickListener: () -> Unit = {},
    onTelegramClickListener: () -> Unit = {}

) {


    // Intercepts system back so it goes through navigateHome, the same path as the home button,
    // instead of the default back behaviour.
    BackHandler {
        navigateHome()
    }
    // The controller drives the Capturable below; only the receipt button's delayed callback uses
    // it.
    val captureController = rememberCaptureController()
    // Remembered so one Handler survives recompositions; every delayed state change on this screen
    // goes through it, so they can all be cancelled together.
    val handler = remember { Handler(Looper.getMainLooper()) }
    // Keyed on Unit, so this runs once per entry into composition; a null token removes every
    // pending callback and message, so no posted lambda writes state after the screen is gone.
    DisposableEffect(Unit) {
        onDispose { handler.removeCallbacksAndMessages(null) }
    }
    // One source is shared by all three ResultButtons.
    val interactionSource = remember { MutableInteractionSource() }
    // uiState starts at start, so the first frames show only the background until the posted
    // callbacks advance it.
    var uiState by remember { mutableStateOf(PaymentResultUiState.start) }
    // isClicked is set by the intro and by taps on the additional-info row; while it is true, each
    // composition of the sheet posts the snap callback further down.
    var isClicked by remember { mutableStateOf(false) }
    // mainPercent is the sheet guideline's fraction of the height; 1f places the sheet's top at
    // the bottom edge, off screen.
    var mainPercent by remember { mutableStateOf(1f) }
    // The title guideline starts at 35% of the height and later moves up toward 0.
    var topPercent by remember { mutableStateOf(.35f) }
    val context = LocalContext.current
    // A blank model currency falls back to the wallet currency, e.g. "" becomes
    // SettingsHelper.getWalletCurrency(), while a non-empty code is kept as is.
    val currency = paymentConfirmModel.currency.ifEmpty { SettingsHelper.getWalletCurrency() }
    // PENDING shares the success background; FAILED, CANCELED, Salom and any other status get the
    // error background.
    val bg =
        if (paymentConfirmModel.status == TransactionStatus.PENDING || paymentConfirmModel.status == TransactionStatus.SUCCESS) {
            R.drawable.success_bg_tj
        } else {
            R.drawable.error_bg_tj
        }

    // In onCaptured, a non-null bitmap is converted to an Android Bitmap and shared under the name
    // "receipt"; a non-null error is only printed to standard output. The two are checked
    // independently.
    Capturable(
        controller = captureController,
        onCaptured = { bitmap, error ->

            bitmap?.let {
                ReceiptUtils.shareImageToOthers(context, "receipt", it.asAndroidBitmap())
            }
            error?.let {
                println(it)
            }
        }
    ) {

        // The chosen background drawable is painted behind the full-size column that holds the
        // whole layout.
        Column(
            modifier = Modifier
                .paint(
                    rememberDrawablePainter(
                        ContextCompat.getDrawable(
                            context,
                            bg
                        )
                    )
                )
                .fillMaxSize()
        ) {
            ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                // The four refs are assigned by position: text, main, home, call.
                val (text, main, home, call) = createRefs()
                // The title block's top follows a guideline at an animated fraction of the height,
                // sliding there over 500 ms.
                val topGuideline = createGuidelineFromTop(
                    animateFloatAsState(targetValue = topPercent, animationSpec = tween(500), label = "").value
                )

                // The 50 dp top padding means that even with topPercent at 0, the title block
                // still starts 50 dp below the screen top.
                Column(
                    modifier = Modifier
                        .constrainAs(text, ConstrainTopToTopGuideline(topGuideline))
                        .fillMaxWidth()
                        .padding(top = 50.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The enter spec depends on the state when the circle appears. From start to
                    // firstTime it scales up from zero in 500 ms; from collapsed back to expanded
                    // it fades and expands over 700 ms.
                    val scaleAnimation = if (uiState == PaymentResultUiState.firstTime) {
                        scaleIn(tween(500), initialScale = 0f)
                    } else {
                        fadeIn(animationSpec = tween(700), initialAlpha = 0f) + expandVertically(tween(700))
                    }
                    // The circle is 80 dp in firstTime and start, 48 dp in every other state; the
                    // icon inside is 38 dp and 24 dp.
                    val iconSize by animateDpAsState(
                        targetValue = if (uiState == PaymentResultUiState.firstTime || uiState == PaymentResultUiState.start) 80.dp else 48.dp,
                        animationSpec = tween(500),
                        label = ""
                    )
                    val iconSize1 by animateDpAsState(
                        targetValue = if (uiState == PaymentResultUiState.firstTime || uiState == PaymentResultUiState.start) 38.dp else 24.dp,
                        animationSpec = tween(500),
                        label = ""
                    )
                    // PENDING gets the check icon as well, matching the success background chosen
                    // above.
                    val icon = if (paymentConfirmModel.status == TransactionStatus.SUCCESS || paymentConfirmModel.status == TransactionStatus.PENDING) {
                        R.drawable.ic_check_bold
                    } else {
                        R.drawable.ic_cancel_bold
                    }

                    // The circle shows in firstTime and expanded only; moving into collapsed fades
                    // and shrinks it over 300 ms.
                    AnimatedVisibility(
                        visible = uiState == PaymentResultUiState.firstTime || uiState == PaymentResultUiState.expanded,
                        enter = scaleAnimation,
                        exit = fadeOut(animationSpec = tween(300), targetAlpha = 0f) + shrinkVertically(tween(300)),
                    ) {
                        // A 100dp corner radius makes the box a circle; clip comes before
                        // background, so the fill is rounded too.
                        Box(
                            modifier = Modifier
                                .clip(shape = RoundedCornerShape(100.dp))
                                .background(AlifTheme.colors.former)
                                .size(iconSize),
                            contentAlignment = Alignment.Center
                        ) {
                            // No content description, so accessibility services skip the icon and
                            // the title text carries the meaning.
                            Image(
                                painter = painterResource(id = icon),
                                contentDescription = null,
                                modifier = Modifier.size(iconSize1)
                            )
                        }
                    }

                    // Maps the status to the title. Any status not listed falls to the else branch
                    // and shows the success text.
                    val string = when (paymentConfirmModel.status) {
                        TransactionStatus.SUCCESS -> context.getString(R.string.successfully_accepted)
                        TransactionStatus.FAILED -> context.getString(R.string.payment_pay_failed)
                        TransactionStatus.PENDING -> context.getString(R.string.payment_pending)
                        TransactionStatus.CANCELED -> context.getString(R.string.payment_canceled)
                        TransactionStatus.Salom -> context.getString(R.string.salom_installment_arranged)
                        else -> context.getString(R.string.successfully_accepted)
                    }

                    // In start only the background shows; the title appears once the state moves on.
                    if (uiState != PaymentResultUiState.start) {
                        // Top padding is 12 dp in firstTime and 8 dp afterwards; the style drops
                        // to body1 only in collapsed.
                        Text(
                            text = string,
                            modifier = Modifier.padding(top = if (uiState == PaymentResultUiState.firstTime) 12.dp else 8.dp),
                            color = AlifTheme.colors.former,
                            style = if (uiState == PaymentResultUiState.collapsed) AlifTheme.typography.body1 else AlifTheme.typography.title1
                        )
                    }

                    // The current date and time.
                    AnimatedVisibility(
                        visible = uiState == PaymentResultUiState.expanded || uiState == PaymentResultUiState.firstTime,
                        enter = fadeIn(animationSpec = tween(700), initialAlpha = 0f) + expandVertically(tween(700)),
                        exit = fadeOut(animationSpec = tween(300), targetAlpha = 0f) + shrinkVertically(tween(300)),
                        content = lambda_1
                    )

                    // Steps the intro: start, firstTime after 500 ms, expanded 700 ms later (the
                    // enter animation's length), with the sheet raised to 30% of the height.
                    if (uiState == PaymentResultUiState.start) {
                        // Posted during composition, so every recomposition while still in start
                        // posts another copy. Each copy writes the same value, firstTime.
                        handler.postDelayed({
                            uiState = PaymentResultUiState.firstTime
                        }, 500)
                    }
                    if (uiState == PaymentResultUiState.firstTime) {
                        // Runs for every status. Setting isClicked triggers the snap block 500 ms
                        // later, but only for SUCCESS: 0.3 is at least 0.25, so the sheet settles
                        // at 0.38 with topPercent 0.02. Other statuses keep 0.3 and 0.
                        handler.postDelayed({
                            isClicked = true
                            topPercent = 0f
                            mainPercent = 0.3f
                            uiState = PaymentResultUiState.expanded
                        }, 700)
                    }

                    // The amount and receiver appear only after the intro, in expanded and
                    // collapsed.
                    if (uiState == PaymentResultUiState.expanded || uiState == PaymentResultUiState.collapsed) {
                        // The trimmed, formatted amount, one space, then the currency sign.
                        Text(
                            text = "${Utils.currencyFormatter(paymentConfirmModel.amount).trim()} ${Utils.getCurrencySign(context, currency)}",
                            modifier = Modifier.padding(top = if (uiState == PaymentResultUiState.expanded) 8.dp else 0.dp),
                            color = AlifTheme.colors.former,
                            style = if (uiState == PaymentResultUiState.collapsed) AlifTheme.typography.subtitle1 else AlifTheme.typography.display1
                        )
                        // The receiver uses the former colour and subtitle2 while expanded, and
                        // surface100 with body2 while collapsed.
                        Text(
                            text = paymentConfirmModel.receiver,
                            color = if (uiState == PaymentResultUiState.expanded) AlifTheme.colors.former else AlifTheme.colors.surface100,
                            style = if (uiState == PaymentResultUiState.expanded) AlifTheme.typography.subtitle2 else AlifTheme.typography.body2
                        )
                    }
                }

                // A second guideline, driven by mainPercent, sets where the sheet's top sits.
                val startGuideline = createGuidelineFromTop(
                    animateFloatAsState(targetValue = mainPercent, animationSpec = tween(500), label = "").value
                )

                // The sheet has its own nested ConstraintLayout and draws the sheet background behind it.
                ConstraintLayout(
                    modifier = Modifier
                        .constrainAs(main, ConstrainTopToStartGuideline(startGuideline))
                        .paint(rememberDrawablePainter(ContextCompat.getDrawable(context, R.drawable.background_sheet_success_tj)))
                        .padding(horizontal = 20.dp)
                ) {
                    // column1, the additional info block, sits under column2, the action buttons.
                    val (column1, column2) = createRefs()
                    // column2, the action buttons, is pinned to the sheet's top through
                    // ConstrainTopToParentTop.
                    Column(
                        modifier = Modifier.constrainAs(column2, ConstrainTopToParentTop),
                        verticalArrangement = Arrangement.SpaceBetween,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The action row exists only while expanded; any move to collapsed, such
                        // as a receipt tap, fades and shrinks it over 500 ms.
                        AnimatedVisibility(
                            visible = uiState == PaymentResultUiState.expanded,
                            enter = fadeIn(animationSpec = tween(500)) + expandVertically(animationSpec = tween(500)),
                            exit = fadeOut(animationSpec = tween(500)) + shrinkVertically(animationSpec = tween(500))
                        ) {
                            // SpaceAround splits the free width evenly around whichever buttons pass
                            // their checks.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 32.dp),
                                horizontalArrangement = Arrangement.SpaceAround,
                                verticalAlignment = Alignment.Top,
                            ) {
                                // Favourites and receipt appear only for a SUCCESS payment whose flag
                                // is set; repeat depends only on its flag.
                                if (paymentButtonsVisibility.addToFavState && paymentConfirmModel.status == TransactionStatus.SUCCESS) {
                                    // addToFavClicked is handed through unchanged.
                                    ResultButton(interactionSource, addToFavClicked, R.drawable.ic_star, stringResource(id = R.string.success_page_add_favorite))
                                }
                                if (paymentButtonsVisibility.receiptState && paymentConfirmModel.status == TransactionStatus.SUCCESS) {
                                    // Collapses at once, then captures the receipt one second later.
                                    ResultButton(interactionSource, {
                                        // This is posted from the click handler, not from
                                        // composition, so it runs once per tap. The one-second
                                        // delay outlasts the 500 ms collapse tweens, so the
                                        // captured image shows the collapsed layout, including the
                                        // logo and details, which are visible only in collapsed.
                                        mainPercent = 0.2f
                                        uiState = PaymentResultUiState.collapsed
                                        // The runnable built from captureController is posted on
                                        // the shared handler, so leaving the screen first cancels
                                        // the capture.
                                        handler.postDelayed(CapturePostDelayed(captureController), 1000)
                                    }, R.drawable.ic_reg_neiden, context.getString(R.string.success_page_receipt))
                                }
                                if (paymentButtonsVisibility.repeatState) {
                                    // Repeat is offered for any status whose repeat flag is set,
                                    // failed payments included.
                                    ResultButton(interactionSource, repeatClicked, R.drawable.ic_refresh_cw, context.getString(R.string.repeat))
                                }
                            }
                        }
                    }
                    // The additional info block is only shown for successful transactions.
                    if (paymentConfirmModel.status == TransactionStatus.SUCCESS) {
                        // animateContentSize animates this column's height as the details below
                        // appear and disappear.
                        Column(
                            modifier = Modifier
                                .animateContentSize()
                                .constrainAs(column1, ConstrainTopToRowBottom(column2)),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Tapping toggles between the two sheet positions. From expanded at
                            // 0.38: mainPercent goes to 0.16, then collapsed after 200 ms, then
                            // the snap moves it to 0.2. From collapsed at 0.2: it goes to 0.39,
                            // then expanded, then the snap moves it to 0.38.
                            Row(
                                modifier = Modifier
                                    .padding(top = 22.5.dp)
                                    .clickable {
                                        // The percents change at once, and the state flips 200 ms later.
                                        isClicked = true
                                        // The interim targets, 0.16 and 0.39, overshoot the final
                                        // stops of 0.2 and 0.38 slightly before the snap block
                                        // settles them.
                                        mainPercent = if (mainPercent >= 0.25f) 0.16f else 0.39f
                                        topPercent = if (uiState == PaymentResultUiState.expanded) 0f else 0.04f
                                        handler.postDelayed({
                                            // uiState is read when the callback runs, not at tap
                                            // time, so two quick taps flip the state twice, each
                                            // from the value current at that moment.
                                            uiState = if (uiState == PaymentResultUiState.expanded) PaymentResultUiState.collapsed else PaymentResultUiState.expanded
                                        }, 200)
                                    },
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                // The label of the row that toggles the sheet.
                                Text(
                                    text = context.getString(R.string.success_page_additional_info),
                                    color = AlifTheme.colors.basic500,
                                    style = AlifTheme.typography.body1
                                )
                                // The arrow points down while expanded and up otherwise.
                                Image(
                                    painter = painterResource(id = if (uiState == PaymentResultUiState.expanded) R.drawable.ic_arrow_down_24 else R.drawable.ic_arrow_up_24),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(start = 8.dp, top = 0.dp)
                                        .size(24.dp),
                                    colorFilter = ColorFilter.tint(color = AlifTheme.colors.basic500)
                                )
                            }
                            // Details show only while collapsed, the opposite of the action row,
                            // so the two never show at the same time.
                            AnimatedVisibility(
                                visible = uiState == PaymentResultUiState.collapsed,
                                enter = fadeIn(),
                                exit = fadeOut()
                            ) {
                                // The products logo, then the details from the model.
                                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                                    Image(
                                        painter = painterResource(id = R.drawable.ic_alif_products_logo),
                                        contentDescription = null,
                                        modifier = Modifier.padding(top = 26.5.dp)
                                    )
                                    // The model's data list is passed whole; ShowDetails draws one
                                    // row per entry.
                                    ShowDetails(paymentConfirmModel.data)
                                }
                            }
                        }
                        // 500 ms after a click, which matches the expand and shrink tweens, the sheet
                        // snaps to one of two stops: 0.38 from at least 0.25, otherwise 0.2.
                        if (isClicked) {
                            // Posted from composition, so each recomposition while isClicked stays
                            // true posts another copy. Both stops map to themselves (0.38 stays
                            // 0.38, 0.2 stays 0.2), so extra copies land on the same stop.
                            handler.postDelayed({
                                mainPercent = if (mainPercent >= 0.25f) 0.38f else 0.2f
                                topPercent = 0.02f
                                isClicked = false
                            }, 500)
                        }
                    }
                }

                // Contact buttons exist only for FAILED payments, stacked directly above the home
                // button; they fade in over 1300 ms once the state is expanded.
                if (paymentConfirmModel.status == TransactionStatus.FAILED) {
                    // Linking this column's bottom to the home button's top keeps the support card
                    // directly above that button.
                    Column(
                        modifier = Modifier.constrainAs(call) { bottom.linkTo(home.top) },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Only an enter transition is given, so leaving expanded uses the
                        // AnimatedVisibility default exit. The FAILED intro still reaches
                        // expanded, so the card appears.
                        AnimatedVisibility(
                            visible = uiState == PaymentResultUiState.expanded,
                            enter = fadeIn(animationSpec = tween(1300), initialAlpha = 0f),
                        ) {
                            // Zero elevation draws the card without a shadow.
                            Card(
                                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
                                shape = RoundedCornerShape(12.dp),
                                elevation = 0.dp,
                            ) {
                                // The three contact callbacks are forwarded unchanged into the
                                // support section.
                                SupportSection(
                                    onCallClickListener = onCallClickListener,
                                    onChatClickListener = onChatClickListener,
                                    onTelegramClickListener = onTelegramClickListener
                                )
                            }
                        }
                    }
                }

                // The home button is pinned to the parent's bottom and shows in every state but start.
                Column(
                    modifier = Modifier.constrainAs(home) { bottom.linkTo(parent.bottom) },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Visible in firstTime, expanded and collapsed, fading in over 800 ms when the
                    // intro leaves start.
                    AnimatedVisibility(
                        visible = uiState != PaymentResultUiState.start,
                        enter = fadeIn(animationSpec = tween(800), initialAlpha = 0f),
                    ) {
                        // Calls the same navigateHome used by the back handler.
                        DefaultButton(
                            text = context.getString(R.string.return_to_main),
                            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 20.dp),
                            onClick = navigateHome
                        )
                    }
                }
            }
        }

    }
}

// One of the sheet's action buttons: a 48dp background with a tinted 24dp icon and a label under it.
// The buttons share one interactionSource and draw no ripple.
@Composable
private fun ResultButton(interactionSource: MutableInteractionSource, onClick: () -> Unit, icon: Int, title: String) {
    // The context is needed to load the rounded background drawable.
    val context = LocalContext.current
    // Setting indication to null removes the visual press feedback; clicks still go to onClick.
    Column(
        modifier = Modifier.clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 48 dp box stacks the background image and the icon, both centred.
        Box(modifier = Modifier.size(48.dp), contentAlignment = Alignment.Center) {
            // The rounded surface drawable fills the whole 48 dp box behind the icon.
            Image(
                painter = rememberDrawablePainter(ContextCompat.getDrawable(context, R.drawable.rounded_surface400_bg)),
                contentDescription = null,
                modifier = Modifier.size(48.dp),
            )
            // The tint recolours the icon with primary500, whatever colours the drawable itself
            // holds.
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                alignment = Alignment.Center,
                colorFilter = ColorFilter.tint(AlifTheme.colors.primary500),
            )
        }
        // The label is centred under the icon, 8 dp below it, in basic500.
        Text(
            text = title,
            modifier = Modifier.padding(top = 8.dp),
            color = AlifTheme.colors.basic500,
            textAlign = TextAlign.Center,
        )
    }
}


/**
 * Lists the payment details lazily. An empty list composes no rows, leaving only the padding.
 */
@Composable
fun ShowDetails(
    list: List<PaymentConfirmationData>
) {
    // The vertical padding separates the rows from the logo above and from the sheet's bottom.
    LazyColumn(modifier = Modifier.padding(top = 7.5.dp, bottom = 8.5.dp)) {
        // Indices run from 0 until list.size; each row's content comes from
        // ShowDetailsItemContent(list), invoked with the item scope and that index.
        items(list.size) {
            ShowDetailsItemContent(list)(this, it)
        }

    }
}
