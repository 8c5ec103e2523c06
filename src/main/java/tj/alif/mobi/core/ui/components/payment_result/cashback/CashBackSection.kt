/*
 * Renders a cashback card shown after a payment: a gift animation and a receive button that, once
 * tapped, animates locally and then dispatches a cashback request. The rest of the UI is driven by
 * flags in the shared PaymentResultUIState. While loadCashBack is set and successCashback is not,
 * a spinner shows. When successCashback turns true, a timed coroutine flips three local flags in
 * order, revealing the rate or amount, then the amount after the rate, then a received or
 * max-limit note. Control therefore runs from the button tap to eventDispatcher, then back through
 * new state values and the effect's delays.
 */
package tj.alif.mobi.core.ui.components.payment_result.cashback

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.lottie.LottieAnimationSection
import tj.alif.mobi.core.ui.components.payment_result.intent.PaymentResultIntent
import tj.alif.mobi.core.ui.components.payment_result.uistate.PaymentResultUIState
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Reads uiState.value directly in the body, so every change to the state object recomposes this
 * function. Nothing is drawn unless isRandomCashBackEnable is true.
 */
@Composable
fun CashBackSection(
    uiState: State<PaymentResultUIState>,
    eventDispatcher: (PaymentResultIntent) -> Unit
) {
    // Plain remember, so the value is lost on configuration change. Only the button's onClick sets
    // it true; the card background then fades from transparent to primary400 over 100 ms after a
    // 100 ms delay.
    var isNeedColorChange by remember { mutableStateOf(false) }
    val backgroundColor by animateColorAsState(
        targetValue = if (isNeedColorChange) AlifTheme.colors.primary400 else Color.Transparent,
        animationSpec = tween(
            durationMillis = 100,
            delayMillis = 100,
            easing = LinearOutSlowInEasing
        ), label = ""
    )

    // Saveable, so the collapsed size survives recreation. It starts true, giving a 124 dp gift,
    // and the tap coroutine sets it false to shrink the gift to 52 dp.
    var isNeedExpansion by rememberSaveable { mutableStateOf(true) }

    // These three reveal flags are set only by the effect below, and only ever to true. Because
    // they use plain remember, a fresh composition starts them false again.
    var showCashBackText by remember { mutableStateOf(false) }
    var isCashBackReached by remember { mutableStateOf(false) }
    var showReceivedText by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // Saveable and set true at the start of the tap coroutine. No shown code sets it back to
    // false, so once tapped the button stays gone, even after recreation.
    var loadingCashBack by rememberSaveable { mutableStateOf(false) }

    // Waits 300 ms, then animates for 300 ms. Counted from the tap, that is 400 ms before
    // isNeedExpansion flips, plus 300 ms delay and 300 ms of animation, so the shrink finishes
    // about 1000 ms after the tap.
    val lottieSize by animateDpAsState(
        if (isNeedExpansion) 124.dp else 52.dp,
        animationSpec = tween(300, 300, easing = LinearOutSlowInEasing),
        label = ""
    )

    // Keyed on successCashback, so the effect restarts whenever that value changes but acts only
    // when it is true. The inner launch runs in the composition's scope, not the effect's, so
    // changing the key does not cancel a sequence already running. If a fresh composition sees
    // successCashback already true, the whole reveal sequence replays.
    LaunchedEffect(uiState.value.successCashback) {
        if (uiState.value.successCashback) {
            coroutineScope.launch {
                // Timeline when loadCashBack is true: showCashBackText at 200+500=700 ms,
                // isCashBackReached at 1400 ms (max case) or 1500 ms, showReceivedText at 2000 or
                // 2100 ms. Without loadCashBack, each time is 200 ms earlier.
                if (uiState.value.loadCashBack) {
                    delay(200L)
                }
                delay(500L)
                showCashBackText = true

                // Both branches set the same flag; only the delay before it differs, 700 versus
                // 800 ms.
                if (uiState.value.isRichMaxCashBack) {
                    delay(700L)
                    isCashBackReached = true
                } else {
                    delay(800L)
                    isCashBackReached = true
                }

                delay(600L)
                showReceivedText = true
            }
        }
    }

    // The outer column has a fixed 200 dp height whether or not the inner card is shown, so the
    // space it takes stays the same.
    if (uiState.value.isRandomCashBackEnable) {
        Column(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp
                )
                .fillMaxWidth()
                .height(200.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            // The card, the received note and the receive button all sit inside this check, so
            // hideCashBackSection removes them together and leaves only the 8 dp spacer.
            if (!uiState.value.hideCashBackSection) {
                // Draws the animated backgroundColor behind a 12 dp rounded card of fixed 160 dp
                // height.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(160.dp)
                        .background(backgroundColor, RoundedCornerShape(12.dp)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(6.dp))
                    LottieAnimationSection(
                        modifier = Modifier.size(lottieSize),
                        resId = R.raw.cashback_gift,
                    )

                    // The title and the result area appear only once loadCashBack is set. Before
                    // that, the card holds just the gift animation.
                    if (uiState.value.loadCashBack) {
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = stringResource(R.string.payment_your_cashback),
                            modifier = Modifier.fillMaxWidth(),
                            color = AlifTheme.colors.former,
                            textAlign = TextAlign.Center,
                            style = AlifTheme.typography.body1,
                        )

                        Spacer(modifier = Modifier.height(8.dp))

                        // The spinner is shown while loading is flagged but no success has arrived
                        // yet. It is replaced by the result block when successCashback turns true.
                        if (!uiState.value.successCashback) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(
                                    32.dp
                                ), color = AlifTheme.colors.former
                            )
                        }

                        if (uiState.value.successCashback) {
                            // Enters by fading from 0.2 alpha and sliding up from three times its
                            // own height below. The slide waits 300 ms and then runs for 300 ms,
                            // on top of the 700 ms delay before showCashBackText.
                            AnimatedVisibility(
                                visible = showCashBackText,
                                enter = fadeIn(initialAlpha = 0.2f) + slideInVertically(
                                    animationSpec = tween(
                                        300,
                                        300,
                                        easing = LinearEasing
                                    ),
                                    initialOffsetY = { heightAtLeastIt ->
                                        heightAtLeastIt * 3
                                    }),
                            ) {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // In the max-reached case only the amount is shown. Otherwise
                                    // the rate appears first, for example "5%", and the amount
                                    // part, for example " = 1000" plus the currency string,
                                    // follows once isCashBackReached is set.
                                    if (uiState.value.isRichMaxCashBack) {
                                        Text(
                                            text = "${uiState.value.cashBack} ${
                                                stringResource(
                                                    id = R.string.currency_uzs
                                                )
                                            }",
                                            modifier = Modifier.wrapContentWidth(),
                                            color = AlifTheme.colors.former,
                                            textAlign = TextAlign.Center,
                                            style = AlifTheme.typography.display3
                                        )
                                    } else {
                                        Text(
                                            text = "${uiState.value.cashBackRate}%",
                                            modifier = Modifier.wrapContentWidth(),
                                            color = AlifTheme.colors.former,
                                            textAlign = TextAlign.Center,
                                            style = AlifTheme.typography.display3
                                        )

                                        // Reveals the amount part about 700 to 800 ms after the
                                        // rate, so the two parts of the line appear one after the
                                        // other.
                                        AnimatedVisibility(
                                            visible = isCashBackReached
                                        ) {
                                            // The enter slide starts from a fixed 100 px to the
                                            // right, not from an offset based on the text's width.
                                            Text(
                                                text = " = ${uiState.value.cashBack} ${
                                                    stringResource(
                                                        id = R.string.currency_uzs
                                                    )
                                                }",
                                                modifier = Modifier
                                                    .wrapContentWidth()
                                                    .animateEnterExit(
                                                        enter = slideInHorizontally(
                                                            initialOffsetX = { 100 }),
                                                    ),
                                                color = AlifTheme.colors.former,
                                                textAlign = TextAlign.Center,
                                                style = AlifTheme.typography.display3
                                            )
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
                // This sits outside the loadCashBack check, so it depends only on successCashback.
                // The 10 dp spacer appears at once, while the row waits for showReceivedText.
                if (uiState.value.successCashback) {
                    Spacer(modifier = Modifier.height(10.dp))
                    // Uses the same fade-from-0.2 and delayed slide-up-by-three-heights entry as
                    // the result line above, so both enter in the same way.
                    AnimatedVisibility(
                        visible = showReceivedText,
                        enter = fadeIn(
                            tween(easing = LinearOutSlowInEasing),
                            initialAlpha = 0.2f,
                        ) + slideInVertically(animationSpec = tween(300, 300, easing = LinearEasing))
                        { heightAtLeastIt ->
                            heightAtLeastIt * 3
                        }
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Builds a pair of icon and message. In the max case the message is a
                            // formatted string with the amount and currency inserted; otherwise it
                            // is the plain received text with a check icon.
                            val cashBackSetting = if (uiState.value.isRichMaxCashBack) {
                                R.drawable.info_outline to context.getString(
                                    R.string.payment_cashback_max_limit, "${uiState.value.cashBack} ${
                                        stringResource(
                                            id = R.string.currency_uzs
                                        )
                                    }"
                                )
                            } else {
                                R.drawable.ic_check_bold to context.getString(R.string.payment_cashback_received)
                            }
                            // Clipping with RoundedCornerShape(50) means 50 percent corners, which
                            // turns the 16 dp box into a circle holding a 10 dp icon tinted
                            // primary500.
                            Box(
                                modifier = Modifier
                                    .size(16.dp)
                                    .clip(RoundedCornerShape(50))
                                    .background(AlifTheme.colors.former),
                                contentAlignment = Alignment.Center
                            ) {
                                Image(
                                    painter = painterResource(id = cashBackSetting.first),
                                    contentDescription = "content",
                                    modifier = Modifier.size(10.dp),
                                    colorFilter = ColorFilter.tint(AlifTheme.colors.primary500)
                                )
                            }

                            // Adds a fixed 6 dp gap between the round icon and the message text.
                            Spacer(modifier = Modifier.width(6.dp))

                            Text(
                                text = cashBackSetting.second,
                                color = AlifTheme.colors.former,
                                style = AlifTheme.typography.body4
                            )
                        }
                    }
                }
                // Once loadingCashBack is set, the button leaves the composition, so it works as a
                // one-time trigger for the request.
                if (!loadingCashBack) {
                    // The tap changes the background color at once. The coroutine then hides the
                    // button, waits 400 ms to start the gift shrink, and waits 500 ms more before
                    // dispatching GetCashBack, about 900 ms after the tap.
                    OutlinedButton(
                        onClick = {
                            isNeedColorChange = true
                            coroutineScope.launch {
                                loadingCashBack = true
                                delay(400)
                                isNeedExpansion = false
                                delay(500)
                                eventDispatcher(PaymentResultIntent.GetCashBack)
                            }
                        },
                        shape = RoundedCornerShape(32.dp),
                        border = BorderStroke(1.dp, AlifTheme.colors.surface75),
                        colors = ButtonDefaults.outlinedButtonColors(
                            AlifTheme.colors.surface75
                        ),
                    ) {
                        // The button's label reuses the body1 style and former color of the card
                        // title, on the surface75 fill set on the button.
                        Text(
                            text = stringResource(R.string.receive),
                            style = AlifTheme.typography.body1,
                            color = AlifTheme.colors.former,
                        )
                    }
                }
            }
        }
    }
}
