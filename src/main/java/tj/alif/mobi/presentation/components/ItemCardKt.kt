/*
 * Renders one transaction limit as a flat, rounded card, followed by a 16dp gap, and picks one of
 * two layouts from the limit's monthly figures. When monthly spending is marked unknown or the
 * monthly amount is zero, the card shows the title, the maximum amount and the description.
 * Otherwise it shows the monthly amount, a bar of spent over monthly amount, the spent and left
 * figures side by side, a divider and the description. Every money value goes through
 * Utils.currencyFormatter as a string, with the limit's currency and the Context read from the
 * composition.
 */
package tj.alif.mobi.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.config.TransactionLimits
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Emits two siblings into the caller's layout, the card and a trailing spacer, so the gap between
 * stacked cards depends on the parent arranging its children vertically.
 */
@Composable
fun ItemCardLimit(limit: TransactionLimits) {
    // Read once at composition level so that every currencyFormatter call below shares the same
    // Context.
    val context = LocalContext.current
    // A zero-width transparent border and zero elevation leave the card flat, drawn only by its
    // surface500 background.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = AlifTheme.colors.surface500,
        border = BorderStroke(0.dp, Color.Transparent),
        elevation = 0.dp
    ) {
        // The branch test treats a monthlySpent of exactly -1.0 as a marker, not a real amount.
        // The zero check on monthlyAmount also keeps the progress lambda from ever dividing by
        // zero.
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Without monthly usage data only the maximum amount is shown
            if (limit.monthlySpent == -1.0 || limit.monthlyAmount == 0.0) {
                Text(
                    text = limit.title,
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body1
                )
                Spacer(modifier = Modifier.height(10.dp))
                // The amount is turned into text with toString before formatting, so the formatter
                // receives its textual form rather than the number.
                Text(
                    text = Utils.currencyFormatter(
                        context,
                        limit.maxAmount.toString(),
                        limit.currency
                    ),
                    color = AlifTheme.colors.primary500,
                    style = AlifTheme.typography.title1
                )
                // Only in this layout does the description follow the amount directly, after a
                // 24dp gap with no bar or divider.
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = limit.description,
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body2
                )
            } else {
                Text(
                    text = limit.title,
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body1
                )
                Spacer(modifier = Modifier.height(10.dp))
                // In this layout the headline is monthlyAmount rather than maxAmount.
                Text(
                    text = Utils.currencyFormatter(
                        context,
                        limit.monthlyAmount.toString(),
                        limit.currency
                    ),
                    color = AlifTheme.colors.primary500,
                    style = AlifTheme.typography.title1
                )
                Spacer(modifier = Modifier.height(24.dp))
                // The bar's fill is spent divided by the monthly amount. For example, 250.0 spent
                // of 1000.0 gives 0.25, a quarter-filled bar. Passing a lambda lets the indicator
                // read the value when it draws.
                LinearProgressIndicator(
                    progress = { (limit.monthlySpent / limit.monthlyAmount).toFloat() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(6.dp),
                    color = AlifTheme.colors.primary500,
                    trackColor = AlifTheme.colors.surface300,
                    strokeCap = StrokeCap.Round
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Two columns with equal weight split the width in half: spent is aligned to the
                // start, left to the end.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The "spent" label comes from the core resources R, while the "left"
                        // label in the other column uses the limits feature's own R.
                        Text(
                            text = stringResource(R.string.limits_spent),
                            color = AlifTheme.colors.basic200,
                            style = AlifTheme.typography.body3
                        )
                        Spacer(modifier = Modifier.heightIn(min = 2.dp))
                        Text(
                            text = Utils.currencyFormatter(
                                context,
                                limit.monthlySpent.toString(),
                                limit.currency
                            ),
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.body1
                        )
                    }
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(tj.alif.mobi.feature.limits.R.string.limits_left),
                            modifier = Modifier.fillMaxWidth(),
                            color = AlifTheme.colors.basic200,
                            textAlign = TextAlign.End,
                            style = AlifTheme.typography.body3
                        )
                        Spacer(modifier = Modifier.heightIn(min = 2.dp))
                        // The left figure is taken directly from monthlyLeft, not computed here
                        // from the monthly amount and the spent value.
                        Text(
                            text = Utils.currencyFormatter(
                                context,
                                limit.monthlyLeft.toString(),
                                limit.currency
                            ),
                            modifier = Modifier.fillMaxWidth(),
                            color = AlifTheme.colors.basic500,
                            textAlign = TextAlign.End,
                            style = AlifTheme.typography.body1
                        )
                    }
                }
                // The divider, with 16dp on each side, separates the figures from the description
                // that closes this layout.
                Spacer(modifier = Modifier.height(16.dp))
                Divider()
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = limit.description,
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body2
                )
            }
        }
    }
    // Sits outside the Card, so this gap follows the card in both layouts; heightIn with only a
    // minimum lets the parent make it taller.
    Spacer(modifier = Modifier.heightIn(min = 16.dp))
}
