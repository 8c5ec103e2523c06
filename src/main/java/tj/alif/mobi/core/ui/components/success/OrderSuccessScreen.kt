/*
 * Renders a full-screen payment result page, picking the background, icon and headline from the
 * status in paymentConfirmModel. A remembered uiState runs a timed intro. In start only the
 * background shows. About 500 ms later firstTime reveals a large circle, the headline, the
 * description and the button. About 700 ms after that, expanded lifts the top block and shrinks
 * the circle. Main-looper callbacks advance the state, and the animate*AsState and
 * AnimatedVisibility calls turn each change into motion. The system back gesture and the bottom
 * button both call navigateHome.
 */
package tj.alif.mobi.core.ui.components.success

import android.os.Handler
import android.os.Looper
import androidx.activity.compose.BackHandler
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
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import com.skydoves.landscapist.rememberDrawablePainter
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.model.payment.PaymentResultUiState
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun OrderSuccessScreen(
    paymentConfirmModel: PaymentConfirmModel,
    navigateHome: () -> Unit
) {
    val context = LocalContext.current

    // Fraction of the screen height where the top block's guideline sits. It starts at 0.35 and is
    // set to 0.25 only when the intro reaches expanded.
    var topPercent: Float by remember { mutableFloatStateOf(0.35f) }
    // Intro state, remembered so it survives recomposition. Writes from the delayed callbacks
    // below trigger the recompositions that move the intro forward.
    var uiState by remember { mutableStateOf(PaymentResultUiState.start) }

    // PENDING, SUCCESS and CHANGE_MOBI_NUMBER_SUCCESS get the success background. Every other
    // status falls to the error background.
    val bgId = when (paymentConfirmModel.status) {
        TransactionStatus.PENDING,
        TransactionStatus.SUCCESS,
        TransactionStatus.CHANGE_MOBI_NUMBER_SUCCESS -> R.drawable.success_bg_tj

        else -> R.drawable.error_bg_tj
    }

    // CHANGE_MOBI_NUMBER_SUCCESS has its own check drawable, separate from SUCCESS and PENDING.
    // Any remaining status shows the cancel icon.
    val icon = when (paymentConfirmModel.status) {
        TransactionStatus.SUCCESS,
        TransactionStatus.PENDING -> R.drawable.ic_check_bold

        TransactionStatus.CHANGE_MOBI_NUMBER_SUCCESS -> R.drawable.ic_success_check
        else -> R.drawable.ic_cancel_bold
    }

    // System back leaves this screen the same way the bottom button does, through navigateHome.
    BackHandler { navigateHome() }

    // The background drawable is painted behind the whole column. It is resolved from the context
    // each time, based on bgId.
    Column(
        modifier = Modifier
            .paint(
                rememberDrawablePainter(drawable = (ContextCompat.getDrawable(context, bgId)))
            )
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            val (topRef, centerRef, bottomRef) = createRefs()
            // The guideline position is animated over 500 ms. When topPercent drops from 0.35 to
            // 0.25, the top block slides up by a tenth of the screen height.
            val topGuideline = createGuidelineFromTop(
                animateFloatAsState(
                    targetValue = topPercent,
                    animationSpec = tween(500),
                    label = ""
                ).value
            )

            // This block is pinned to the moving guideline, with an extra 70 dp of top padding.
            Column(
                modifier = Modifier
                    .constrainAs(topRef) {
                        top.linkTo(topGuideline)
                    }
                    .fillMaxWidth()
                    .padding(top = 70.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The circle is 80 dp in start and firstTime and 48 dp in every other state. On
                // entering expanded it animates from 80 to 48 over 500 ms.
                val circleSize by animateDpAsState(
                    targetValue = if (uiState != PaymentResultUiState.firstTime && uiState != PaymentResultUiState.start) 48.dp else 80.dp,
                    animationSpec = tween(durationMillis = 500), label = ""
                )
                // The target never changes, so the icon stays at 48 dp in every state.
                val iconSize by animateDpAsState(
                    targetValue = 48.dp,
                    animationSpec = tween(durationMillis = 500), label = ""
                )

                // The circle first becomes visible in firstTime, so it grows from scale 0 over 500
                // ms. In other states its enter spec is a 700 ms fade plus vertical expand.
                val circleEnter = if (uiState == PaymentResultUiState.firstTime)
                    scaleIn(animationSpec = tween(500), initialScale = 0f)
                else
                    fadeIn(
                        animationSpec = tween(700),
                        initialAlpha = 0f
                    ) + expandVertically(animationSpec = tween(700))

                // Exit specs run for 300 ms. They are shorter than the 700 ms enter specs, so
                // elements disappear faster than they appear.
                val circleExit = fadeOut(
                    animationSpec = tween(300),
                    targetAlpha = 0f
                ) + shrinkVertically(animationSpec = tween(300))

                val textEnter = fadeIn(
                    animationSpec = tween(700),
                    initialAlpha = 0f
                ) + expandVertically(animationSpec = tween(700))

                val textExit = fadeOut(
                    animationSpec = tween(300),
                    targetAlpha = 0f
                ) + shrinkVertically(animationSpec = tween(300))

                // The circle is visible only in firstTime and expanded. It stays hidden in start
                // and in collapsed.
                AnimatedVisibility(
                    visible = uiState == PaymentResultUiState.firstTime || uiState == PaymentResultUiState.expanded,
                    enter = circleEnter,
                    exit = circleExit
                ) {
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(100.dp))
                            .background(AlifTheme.colors.former)
                            .size(circleSize),
                        contentAlignment = Alignment.Center,
                    ) {
                        Image(
                            painter = painterResource(icon),
                            contentDescription = null,
                            modifier = Modifier.size(iconSize)
                        )
                    }
                }

                // The headline uses the smaller body1 style only in collapsed. Every other state
                // uses title1.
                val textStyle =
                    if (uiState == PaymentResultUiState.collapsed) AlifTheme.typography.body1
                    else AlifTheme.typography.title1
                // The headline sits 12 dp below the circle in firstTime and 8 dp in the other
                // states. The gap tightens as the circle shrinks.
                val textPadding =
                    (if (uiState == PaymentResultUiState.firstTime) 12 else 8).dp

                // This value holds the final headline text, not a resource id. For
                // CHANGE_MOBI_NUMBER_SUCCESS it is the account field from the model, not a
                // localized string. Statuses not listed here reuse the success text.
                val stringResourceId = when (paymentConfirmModel.status) {
                    TransactionStatus.SUCCESS -> context.getString(R.string.successfully_accepted)
                    TransactionStatus.FAILED -> context.getString(R.string.payment_pay_failed)
                    TransactionStatus.PENDING -> context.getString(R.string.payment_pending)
                    TransactionStatus.CANCELED -> context.getString(R.string.payment_canceled)
                    TransactionStatus.Salom -> context.getString(R.string.salom_installment_arranged)
                    TransactionStatus.CHANGE_MOBI_NUMBER_SUCCESS -> paymentConfirmModel.account
                    else -> context.getString(R.string.successfully_accepted)
                }

                // The headline is left out entirely in start. It appears without an animation once
                // the state leaves start.
                if (uiState != PaymentResultUiState.start) {
                    Text(
                        text = stringResourceId,
                        modifier = Modifier.padding(
                            top = textPadding,
                        ),
                        color = AlifTheme.colors.former,
                        style = textStyle,
                    )
                }


                // The description is shown in the same states as the circle, and it fades and
                // expands in over 700 ms.
                AnimatedVisibility(
                    visible = uiState == PaymentResultUiState.expanded || uiState == PaymentResultUiState.firstTime,
                    enter = textEnter,
                    exit = textExit
                ) {
                    Text(
                        text = paymentConfirmModel.desc,
                        modifier = Modifier.padding(
                            start = 20.dp,
                            top = 12.dp,
                            end = 20.dp
                        ),
                        color = AlifTheme.colors.surface100,
                        textAlign = TextAlign.Center,
                        style = AlifTheme.typography.subtitle2,
                    )
                }
                // Steps the intro animation: start -> firstTime -> expanded
                if (uiState == PaymentResultUiState.start) Handler(Looper.getMainLooper()).postDelayed(
                    {
                        // Changing this state recomposes the screen, which shows the headline,
                        // circle, description and button, and reaches the firstTime branch below.
                        uiState = PaymentResultUiState.firstTime
                    },
                    500
                )
                // Worked timing: start switches at about 500 ms. This posts again, so expanded
                // arrives at about 1200 ms. That sets the guideline to 0.25 and the circle to 48
                // dp.
                if (uiState == PaymentResultUiState.firstTime) {
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            topPercent = 0.25f
                            uiState = PaymentResultUiState.expanded
                        },
                        700,
                    )
                }
            }
            // This block is anchored to the parent's bottom edge, independent of the animated
            // guideline.
            Column(
                modifier = Modifier.constrainAs(bottomRef) {
                    bottom.linkTo(parent.bottom)
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The button fades in over 800 ms as soon as the state leaves start. No exit spec
                // is given, so the default exit applies.
                AnimatedVisibility(
                    visible = uiState != PaymentResultUiState.start,
                    enter = fadeIn(
                        animationSpec = tween(
                            durationMillis = 800
                        ),
                        initialAlpha = 0f
                    )
                ) {
                    // The label depends on the status, but both variants trigger the same
                    // navigateHome callback.
                    val buttonText =
                        if (paymentConfirmModel.status == TransactionStatus.CHANGE_MOBI_NUMBER_SUCCESS) context.getString(
                            R.string.reset_pin_exit
                        ) else context.getString(R.string.return_to_main)
                    DefaultButton(
                        text = buttonText,
                        modifier = Modifier.padding(
                            start = 20.dp,
                            end = 20.dp,
                            bottom = 20.dp,
                        ),
                        onClick = navigateHome
                    )
                }
            }
        }
    }
}
