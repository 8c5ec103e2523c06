/*
 * Composes the children of a ConstraintLayoutScope for a payment result: one column whose content
 * animates in only when uiState is expanded, and, for a successful transaction, a clickable header
 * row plus an info section shown only while collapsed. The caller shares uiState, isClicked,
 * mainPercent and topPercent with this code, and this code reads and writes them. When isClicked
 * is true, a delayed effect swaps mainPercent with topPercent and clears the flag. The order of
 * steps in invoke matters: write contentTracker, record the helpers hash, reset the scope, create
 * references, lay out the children, then compare the hash.
 */
package tj.alif.mobi.core.ui.components.success

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import dev.shreyaspatil.capturable.controller.CaptureController
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.payment.PaymentButtonsVisibility
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.model.payment.PaymentResultUiState
import tj.alif.mobi.core.ui.R.drawable
import tj.alif.mobi.core.ui.R.string
import tj.alif.mobi.core.ui.theme.AlifTheme
import kotlinx.coroutines.delay

/**
 * Holds everything invoke needs for composing. Parameters are named either for the
 * ConstraintLayout scope plumbing (contentTracker, scope, onHelpersChanged) or for payment data
 * and UI state. dirty is only forwarded to ExpandedContent.
 */
class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val paymentConfirmModel: PaymentConfirmModel,
    private val uiState: MutableState<PaymentResultUiState>,
    private val paymentButtonsVisibility: PaymentButtonsVisibility,
    private val interactionSource: MutableInteractionSource,
    private val addToFavClicked: () -> Unit,
    private val dirty: Int,
    private val repeatClicked: () -> Unit,
    private val context: Context,
    private val mainPercent: MutableState<Float>,
    private val captureController: CaptureController,
    private val isClicked: MutableState<Boolean>,
    private val topPercent: MutableState<Float>
) {
    @Composable
    operator fun invoke() {
        // ConstraintLayoutMeasurePolicy reads contentTracker in measure. This write is what links
        // a composition of this content to that measure pass.
        contentTracker.value = Unit
        // Taken before reset so it can be compared at the end with the hash produced by this
        // composition's references and constraints.
        val previousHelpersHashCode: Int =
            scope.helpersHashCode
        // Must run before createRefs so the references come from a freshly cleared scope on every
        // composition.
        scope.reset()
        // column2 anchors the animated column. column1 is the info column, and its constraints are
        // built from column2.
        val (column1, column2) = scope.createRefs()
        // The column is always composed, but ExpandedContent appears only when uiState is
        // expanded. Fade and vertical expand both use 500 ms, so they run together, and the exit
        // mirrors them.
        Column(
            modifier = with(scope) {
                androidx.compose.ui.Modifier.constrainAs(
                    column2,
                    ColumnConstraints
                )
            },
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.SpaceBetween,
            content = { ->
                AnimatedVisibility(
                    modifier = androidx.compose.ui.Modifier,
                    visible = uiState.value == PaymentResultUiState.expanded,
                    enter = fadeIn(animationSpec = tween(500)).plus(
                        expandVertically(
                            animationSpec = tween(
                                500
                            )
                        )
                    ),
                    exit = fadeOut(
                        animationSpec = tween(
                            500
                        )
                    ).plus(
                        shrinkVertically(
                            animationSpec = tween(
                                500
                            )
                        )
                    ),
                    content = {
                        ExpandedContent(
                            paymentButtonsVisibility = paymentButtonsVisibility,
                            paymentConfirmModel = paymentConfirmModel,
                            interactionSource = interactionSource,
                            addToFavClicked = addToFavClicked,
                            dirty = dirty,
                            repeatClicked = repeatClicked,
                            context = context,
                            mainPercent = mainPercent,
                            uiState = uiState,
                            captureController = captureController
                        )
                    }
                )
            }
        )
        // The additional info block is only shown for successful transactions.
        if (paymentConfirmModel.status == TransactionStatus.SUCCESS) {
            // animateContentSize comes before constrainAs, so the size change when
            // AdditionalInfoContent appears or disappears is animated. TopColumnConstraints is
            // remembered per column2, so the same instance is reused while that reference stays
            // the same.
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
                modifier = with(scope) {
                    androidx.compose.ui.Modifier.animateContentSize().constrainAs(
                        column1,
                        remember(column2) { TopColumnConstraints(column2) }
                    )
                },
                content = { ->
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                        modifier = androidx.compose.ui.Modifier.padding(
                            top = 22.5.dp
                        ).clickable(
                            onClick = remember(isClicked, mainPercent, topPercent, uiState) {
                                // The click handler is remembered on the four shared states, so
                                // the same instance is passed to clickable on each recomposition
                                // until one of those state objects changes.
                                ClickRow(
                                    isClicked,
                                    mainPercent,
                                    uiState,
                                    topPercent
                                )
                            }
                        ),
                        content = { ->
                            Text(
                                text = context.getString(string.success_page_additional_info),
                                color = AlifTheme.colors.basic500,
                                style = AlifTheme.typography.body1
                            )
                            Image(
                                modifier = androidx.compose.ui.Modifier.padding(
                                    start = 8.dp,
                                    top = 0.dp
                                ).size(24.dp),
                                painter = painterResource(
                                    id = if (uiState.value == PaymentResultUiState.expanded) {
                                        // Down arrow while expanded, up arrow otherwise.
                                        // AdditionalInfoContent below is visible only in the
                                        // collapsed state, so the arrow and the info section
                                        // always switch together.
                                        drawable.ic_arrow_down_24
                                    } else {
                                        drawable.ic_arrow_up_24
                                    }
                                ),
                                contentDescription = null,
                                colorFilter = ColorFilter.tint(
                                    color = AlifTheme.colors.basic500
                                )
                            )
                        }
                    )
                    AnimatedVisibility(
                        modifier = androidx.compose.ui.Modifier,
                        visible = uiState.value == PaymentResultUiState.collapsed,
                        enter = fadeIn(),
                        exit = fadeOut(),
                        content = {
                            AdditionalInfoContent(
                                paymentConfirmModel = paymentConfirmModel
                            )
                        }
                    )
                }
            )
            // The effect exists only while isClicked is true. It is keyed on Unit, so it starts
            // once on entering composition and is cancelled if isClicked turns false before the
            // delay ends, in which case no swap happens.
            if (isClicked.value) {
                LaunchedEffect(Unit) {
                    // 500 ms matches the tween length of the expand and shrink animations, so the
                    // swap happens after they finish.
                    delay(500L)
                    run {
                        // Swaps the two percentages, e.g. main 0.7 and top 0.3 become main 0.3 and
                        // top 0.7; clearing isClicked removes this effect, so the swap runs
                        // once.
                        val data = mainPercent.value
                        val value = topPercent.value

                        mainPercent.value = value
                        topPercent.value = data
                        // Cleared last, after both percentages are written. The effect leaving
                        // composition then cancels a coroutine that has nothing left to run.
                        isClicked.value = false
                    }
                }
            }
        }
        // A changed hash means the references or constraints differ from the last composition.
        // SideEffect delays onHelpersChanged until the composition is applied instead of calling
        // it while composing.
        if (scope.helpersHashCode != previousHelpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}
