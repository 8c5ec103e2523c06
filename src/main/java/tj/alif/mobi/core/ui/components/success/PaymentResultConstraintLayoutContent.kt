// helpersHashCode and reset() are internal to the ConstraintLayout library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tj.alif.mobi.core.ui.components.success

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.core.content.ContextCompat
import com.skydoves.landscapist.rememberDrawablePainter
import dev.shreyaspatil.capturable.controller.CaptureController
import kotlinx.coroutines.delay
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.payment.PaymentButtonsVisibility
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.model.payment.PaymentResultUiState
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Builds a payment-result screen inside a ConstraintLayout scope: a header column with status
 * icon, status text, amount and receiver, a sheet hosting PaymentResultSheetContent, call buttons
 * for failed payments, and a home button pinned to the bottom. The shared uiState (firstTime,
 * start, collapsed, expanded) picks every size, style and visibility, and the composable also
 * advances it: start switches to collapsed after 500 ms, and firstTime calls startExitAnimation
 * after 700 ms. topPercentState and mainPercentState set two animated guidelines that place the
 * header and the sheet; the same states are handed to PaymentResultSheetContent and
 * startExitAnimation. Each pass writes contentTracker, resets the scope before creating
 * references, and compares the helpers hash at the end to decide whether onHelpersChanged must
 * run.
 */
class PaymentResultConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val changedBits: Int,
    private val onHelpersChanged: () -> Unit,
    private val context: Context,
    private val paymentConfirmModel: PaymentConfirmModel,
    private val topPercentState: MutableState<Float>,
    private val currency: String,
    private val uiState: MutableState<PaymentResultUiState>,
    private val isClicked: MutableState<Boolean>,
    private val mainPercentState: MutableState<Float>,
    private val paymentButtonsVisibility: PaymentButtonsVisibility,
    private val interactionSource: MutableInteractionSource,
    private val addToFavClicked: () -> Unit,
    private val dirty: Int,
    private val repeatClicked: () -> Unit,
    private val captureController: CaptureController,
    private val onCallClickListener: () -> Unit,
    private val onChatClickListener: () -> Unit,
    private val onTelegramClickListener: () -> Unit,
    private val navigateHome: () -> Unit,
) : Function2<Composer, Int, Unit> {

    /**
     * Holding Content as a composable lambda lets invoke call it with the composer and change
     * flags it receives, unchanged.
     */
    private val content: @Composable () -> Unit = { Content() }

    override fun invoke(composer: Composer, changed: Int) {
        // Runs the composable body through its compiled (Composer, Int) form
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Composable
    private fun Content() {
        // The tracker is written at the start of every pass, before the scope is reset and any
        // reference is created.
        val contentTracker = this.contentTracker
        contentTracker.value = Unit
        // The hash is read before reset so the check at the end of Content can tell whether this
        // pass built different guidelines or references than the last one; reset clears the
        // previous pass's references so createRefs starts from an empty scope.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        val scope = this.scope
        // The created set is destructured into four references: text for the header column, main
        // for the sheet, home for the home-button column and call for the call-button column.
        val tmpConstraintSet = scope.createRefs()
        val text = tmpConstraintSet.component1()
        val main = tmpConstraintSet.component2()
        val home = tmpConstraintSet.component3()
        val call = tmpConstraintSet.component4()
        val percentState = topPercentState

        // The guideline fraction animates over 500 ms toward topPercentState, so changing the
        // state from, say, 0.3 to 0.1 slides the header's top edge from 30 % to 10 % of the parent
        // height instead of jumping.
        val topEdge = scope.createGuidelineFromTop(animateFloatAsState(
            targetValue = percentState.value,
            animationSpec = tween(500),
            label = ""
        ).value)

        val xPosition = Arrangement.Center
        val alignment = Alignment.CenterHorizontally

        // The header column spans the full width, starts 50 dp below the guideline and centres its
        // children both ways.
        Column(
            modifier = with(scope) {
                Modifier
                    .constrainAs(text) {
                        top.linkTo(topEdge)
                    }
            }
                .fillMaxWidth()
                .padding(top = 50.dp),
            verticalArrangement = xPosition,
            horizontalAlignment = alignment
        ) {
            // On firstTime the icon grows from zero scale over 500 ms; in any other state it fades
            // in and expands vertically over 700 ms.
            val scaleAnimation = if (uiState.value == PaymentResultUiState.firstTime) {
                scaleIn(tween(500), initialScale = 0f)
            } else {
                fadeIn(animationSpec = tween(700), initialAlpha = 0f) +
                    expandVertically(tween(700))
            }

            // The icon is hidden in start and collapsed, so it only shows on first display and
            // when the sheet is expanded.
            val isUiStateVisible =
                uiState.value == PaymentResultUiState.firstTime || uiState.value == PaymentResultUiState.expanded

            // The box is 80 dp while uiState is firstTime or start and 48 dp otherwise, animated
            // over 500 ms when the state changes.
            val size by animateDpAsState(
                targetValue = if (uiState.value == PaymentResultUiState.firstTime || uiState.value == PaymentResultUiState.start) 80.dp else 48.dp,
                animationSpec = tween(500),
                label = ""
            )

            // The value is applied as the image size: 38 dp in firstTime or start, 24 dp
            // otherwise, animating alongside the box.
            val padding by animateDpAsState(
                targetValue = if (uiState.value == PaymentResultUiState.firstTime || uiState.value == PaymentResultUiState.start) 38.dp else 24.dp,
                animationSpec = tween(500),
                label = ""
            )

            // Only SUCCESS and PENDING get the check icon; FAILED, CANCELED, Salom and any other
            // status get the cancel icon.
            val icon = if (paymentConfirmModel.status == TransactionStatus.SUCCESS || paymentConfirmModel.status == TransactionStatus.PENDING) {
                R.drawable.ic_check_bold
            } else {
                R.drawable.ic_cancel_bold
            }

            // Leaving the visible states fades the icon out and shrinks it vertically over 300 ms.
            AnimatedVisibility(
                visible = isUiStateVisible,
                enter = scaleAnimation,
                exit = fadeOut(
                    animationSpec = tween(300),
                    targetAlpha = 0f
                ) + shrinkVertically(tween(300)),
            ) {
                Box(
                    modifier = Modifier.size(size),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(id = icon),
                        contentDescription = null,
                        modifier = Modifier.size(padding)
                    )
                }
            }

            // Collapsed uses the smaller body1 style for the status line; every other state uses
            // title1.
            val style = if (uiState.value == PaymentResultUiState.collapsed) {
                AlifTheme.typography.body1
            } else {
                AlifTheme.typography.title1
            }

            // The gap above the status line is 12 dp on first display and 8 dp afterwards.
            val padding1 = if (uiState.value == PaymentResultUiState.firstTime) {
                12.dp
            } else {
                8.dp
            }

            // Statuses not listed fall back to the success message.
            val string = when (paymentConfirmModel.status) {
                TransactionStatus.SUCCESS -> context.getString(R.string.successfully_accepted)
                TransactionStatus.FAILED -> context.getString(R.string.payment_pay_failed)
                TransactionStatus.PENDING -> context.getString(R.string.payment_pending)
                TransactionStatus.CANCELED -> context.getString(R.string.payment_canceled)
                TransactionStatus.Salom -> context.getString(R.string.salom_installment_arranged)
                else -> context.getString(R.string.successfully_accepted)
            }

            // The status line is left out entirely while uiState is start, not just hidden.
            if (uiState.value != PaymentResultUiState.start) {

                Text(
                    text = string,
                    modifier = Modifier
                        .padding(
                            top = padding1
                        ),
                    color = AlifTheme.colors.former,
                    style = style
                )

            }

            AnimatedVisibility(
                visible = uiState.value == PaymentResultUiState.expanded || uiState.value == PaymentResultUiState.firstTime,
                enter = fadeIn(
                    animationSpec = tween(700),
                    initialAlpha = 0f
                ) + expandVertically(tween(700)),
                exit = fadeOut(
                    animationSpec = tween(300),
                    targetAlpha = 0f
                ) + shrinkVertically(tween(300)),
            ) {
            }

            // Because this runs in the composition body, each pass made while uiState is start
            // posts its own callback on the main looper; all of them write collapsed 500 ms later.
            if (uiState.value == PaymentResultUiState.start) {
                Handler(Looper.getMainLooper()).postDelayed({
                    uiState.value = PaymentResultUiState.collapsed
                }, 500)
            }

            // Keyed on Unit, the effect starts once when this branch enters composition; if
            // uiState leaves firstTime within 700 ms the branch leaves composition, the coroutine
            // is cancelled during delay and startExitAnimation is not called.
            if (uiState.value == PaymentResultUiState.firstTime) {
                LaunchedEffect(Unit) {
                    delay(700)
                    // startExitAnimation is given the click flag, both guideline fractions and
                    // uiState, the states that position and drive this screen.
                    startExitAnimation(
                        isClicked = isClicked,
                        topPercent = topPercentState,
                        mainPercent = mainPercentState,
                        uiState = uiState
                    )
                }
            }

            // Amount and receiver appear only once the screen has moved past start and firstTime.
            if (uiState.value == PaymentResultUiState.expanded || uiState.value == PaymentResultUiState.collapsed) {

                // In collapsed the amount sits directly under the status line; expanded adds 8 dp.
                val padding1 = if (uiState.value == PaymentResultUiState.expanded) {
                    8.dp
                } else {
                    0.dp
                }
                // The amount uses the large display1 style when expanded and subtitle1 when
                // collapsed.
                val style1 =
                    if (uiState.value == PaymentResultUiState.collapsed) {
                        AlifTheme.typography.subtitle1
                    } else {
                        AlifTheme.typography.display1
                    }

                // trim removes any leading or trailing whitespace from the formatted number before
                // one space and the currency sign are appended.
                val text = "${
                    Utils.currencyFormatter(
                        paymentConfirmModel.amount
                    ).trim()
                } ${Utils.getCurrencySign(context, currency)}"

                Text(
                    text = text,
                    modifier = Modifier
                        .padding(top = padding1),
                    color = AlifTheme.colors.former,
                    style = style1
                )

                // The receiver line is larger and in the primary colour when expanded, smaller and
                // in surface100 when collapsed.
                val style2 =
                    if (uiState.value == PaymentResultUiState.expanded) {
                        AlifTheme.typography.subtitle2
                    } else {
                        AlifTheme.typography.body2
                    }
                val color =
                    if (uiState.value == PaymentResultUiState.expanded) {
                        AlifTheme.colors.former
                    } else {
                        AlifTheme.colors.surface100
                    }

                Text(
                    text = paymentConfirmModel.receiver,
                    color = color,
                    style = style2
                )
            }
        }

        val percentState1 = mainPercentState
        // A second guideline, animated over 500 ms toward mainPercentState, positions the top of
        // the sheet independently of the header.
        val topEdge1 = scope.createGuidelineFromTop(
            animateFloatAsState(
                targetValue = percentState1.value,
                animationSpec = tween(500)
            ).value
        )

        // paint comes before padding, so the sheet background fills the full width while the 20 dp
        // horizontal padding only insets the content.
        val modifier = with(scope) {
            Modifier.constrainAs(main) {
                top.linkTo(topEdge1)
            }
        }
            .paint(rememberDrawablePainter(ContextCompat.getDrawable(context, R.drawable.background_sheet_success_tj)))
            .padding(horizontal = 20.dp)

        // The nested layout shares uiState, both guideline states, isClicked and the capture
        // controller with PaymentResultSheetContent, so changes made there move this screen too.
        ConstraintLayout(modifier = modifier) {
            PaymentResultSheetContent(
                paymentConfirmModel = paymentConfirmModel,
                uiState = uiState,
                paymentButtonsVisibility = paymentButtonsVisibility,
                interactionSource = interactionSource,
                addToFavClicked = addToFavClicked,
                repeatClicked = repeatClicked,
                context = context,
                mainPercent = mainPercentState,
                captureController = captureController,
                isClicked = isClicked,
                topPercent = topPercentState
            )
        }

        // Call buttons exist only for FAILED payments; linking their bottom to the top of home
        // stacks them directly above the home button.
        if (paymentConfirmModel.status == TransactionStatus.FAILED) {
            Column(
                modifier = with(scope) {
                    Modifier.constrainAs(call) {
                        bottom.linkTo(home.top)
                    }
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The buttons fade in over 1300 ms only when expanded; no exit is given, so
                // AnimatedVisibility's default exit applies when the state changes.
                AnimatedVisibility(
                    visible = uiState.value == PaymentResultUiState.expanded,
                    enter = fadeIn(
                        animationSpec = tween(1300),
                        initialAlpha = 0f
                    ),
                ) {
                    callButtons(
                        onCallClickListener = onCallClickListener,
                        onChatClickListener = onChatClickListener,
                        onTelegramClickListener = onTelegramClickListener
                    )
                }
            }
        }


        // The home column is pinned to the parent's bottom edge and its button fades in over 800
        // ms in every state except start.
        Column(
            modifier = with(scope) {
                Modifier.constrainAs(home) {
                    bottom.linkTo(parent.bottom)
                }
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AnimatedVisibility(
                visible = uiState.value != PaymentResultUiState.start,
                enter = fadeIn(
                    animationSpec = tween(800),
                    initialAlpha = 0f
                ),
            ) {
                homeButton(context, navigateHome)
            }
        }

        // SideEffect runs onHelpersChanged only after this composition is applied, and only when
        // this pass's guidelines or references changed the hash read before reset.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}
