/*
 * Renders one installment tranche as a clickable card, plus a loading placeholder with the same
 * outer padding and corner radius. TrancheItemPayload reads a CreditsAbsModel and shows the
 * tranche number, then label/value rows for the next payment date, the next payment amount and the
 * remaining balance. Two further rows appear only when their data is present. Money values are
 * formatted by Utils helpers together with the item's currency code. The card calls the caller's
 * click lambda and can be disabled.
 */
package tj.alif.mobi.core.ui.components.installment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.salom.integrationabs.CreditsAbsModel
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.ShimmerAnimation
import tj.alif.mobi.core.ui.components.ShimmerEffectType
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * The opt-in is required because the Material Card overload that takes onClick is experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TrancheItemPayload(
    item: CreditsAbsModel,
    click: () -> Unit,
    enabled: Boolean = true
) {
    // Only the first goods entry is used. A null or empty goods list gives null here, and that
    // keeps the goods name line below hidden.
    val good = item.goods?.firstOrNull()
    // The context is read once during composition and passed to the currency formatting helpers,
    // which take a Context argument.
    val context = LocalContext.current
    // The enabled flag controls whether clicks are accepted. It also decides whether the goods
    // name is shown.
    Card(
        onClick = click,
        modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
        enabled = enabled,
        shape = RoundedCornerShape(12.dp),
        backgroundColor = AlifTheme.colors.note,
        elevation = 0.dp,
    ) {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 3.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.tranche) + " " + item.creditNumber,
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body3
                )
                // The goods name is shown only on disabled cards that have a non-empty name.
                // Enabled cards show just the tranche number. The fixed 180dp width makes a long
                // name wrap inside that width.
                if (!enabled && good?.name.isNotNullOrEmpty()) {
                    Text(
                        text = good?.name ?: "",
                        modifier = Modifier.width(180.dp),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.body3
                    )
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 3.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(id = R.string.tranche_date),
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body3
                )
                // The raw nextPaymentDate string is passed to Utils.parseDate together with a
                // dotted day-first pattern and a dash-separated year-first pattern. That helper
                // decides how the string is converted.
                Text(
                    text = Utils.parseDate(item.nextPaymentDate, "dd.MM.yyyy", "yyyy-MM-dd"),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body3
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 3.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(id = R.string.repayment_amount),
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body3
                )
                // The amount is converted to its string form before formatting, so the formatter
                // receives the default toString text of the value along with the currency code.
                Text(
                    text = Utils.currencyFormatter(context, item.nextPaymentAmount.toString(), item.currencyCode),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body3
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 3.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(id = R.string.tranche_remaining_amount),
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body3
                )
                Text(
                    text = Utils.currencyFormatter(context,  item.totalBalance.toString(), item.currencyCode),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body3
                )
            }
            // This is an exact equality check. A loan amount of exactly zero hides the total row,
            // and any other value, including a negative one, shows it.
            if (item.loanAmount != 0.0) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 3.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(id = R.string.tranche_general_amount),
                        color = AlifTheme.colors.basic300,
                        style = AlifTheme.typography.body3
                    )
                    // The total is the loan amount plus the commission. Both are converted to
                    // diram with somoniToDiram and added in that unit rather than as doubles. The
                    // sum is then formatted back with diramToSomoni and the item's currency code.
                    Text(
                        text = Utils.diramToSomoni(context,
                            (Utils.somoniToDiram(item.loanAmount.toString()) + Utils.somoniToDiram(
                                item.commission.toString()
                            )).toString(), item.currencyCode
                        ),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.body3
                    )
                }
            }
            // The partner is read without a null check, so this assumes a non-null string. An
            // empty partner string hides the whole row.
            if (item.partner.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 3.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(id = R.string.tranche_partner),
                        color = AlifTheme.colors.basic300,
                        style = AlifTheme.typography.body3
                    )
                    Text(
                        text = item.partner,
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.body3
                    )
                }
            }
        }
    }
}

@Composable
fun TrancheItemShimmer() {
    // The shimmer uses the same 8dp vertical padding and 12dp corners as the card. Its fixed 100dp
    // height is given both in the modifier and as the integer height argument, so both need to
    // change together.
    ShimmerAnimation(
        ShimmerEffectType.RECTANGLE,
        modifier = Modifier
            .padding(top = 8.dp, bottom = 8.dp)
            .fillMaxWidth()
            .height(100.dp),
        height = 100,
        shape = RoundedCornerShape(12.dp)
    )
}
