package tj.alif.mobi.feature.tj.deposits.presentation.components.hasaccountitems

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.deposits.DepositsAndSavingAccounts
import tj.alif.mobi.core.ui.components.ShimmerAnimation
import tj.alif.mobi.core.ui.components.ShimmerEffectType
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.deposits.R
import tj.alif.mobi.feature.tj.deposits.data.utils.getColorByAccountType

/**
 * Lays out one account as a row: a 100x70dp colored card with a type icon, then the name, contract
 * number and formatted balance stacked beside it. The clickable Box wraps the padded Row, so the
 * 16dp and 6dp margins also trigger onItemClick.
 */
@Composable
fun AccountListItem(item: DepositsAndSavingAccounts, onItemClick: (DepositsAndSavingAccounts) -> Unit) {
    Box(modifier = Modifier.clickable { onItemClick(item) }) {
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // account type card
            Card(
                modifier = Modifier
                    .width(100.dp)
                    .height(70.dp)
                    .align(Alignment.CenterVertically),
                shape = RoundedCornerShape(8.dp),
                backgroundColor = getColorByAccountType(item.account_type),
                elevation = 0.dp
            ) {
                // The icon depends on an exact string match. Only "saving_account" gets the bank
                // icon, and any other account_type, including unrecognized ones, gets the deposit
                // icon. The 30dp and 16dp insets leave a 40x38dp area for the image inside the
                // 100x70 card.
                Image(
                    painter = painterResource(id = if (item.account_type == "saving_account") R.drawable.ic_bank_account_deposits else R.drawable.ic_deposit_account_deposits),
                    contentDescription = "",
                    modifier = Modifier.padding(start = 30.dp, top = 16.dp, end = 30.dp, bottom = 16.dp)
                )
            }
            // Space between card and info views
            Spacer(modifier = Modifier.padding(start = 10.dp))
            // info views
            Column(modifier = Modifier.fillMaxWidth()) {
                // A null or empty display_name falls back to a localized name: only
                // "saving_account" gets the saving-account name, and every other type, including
                // unknown ones, gets the deposit-account name.
                Text(
                    text = if (item.display_name.isNullOrEmpty()) (if (item.account_type == "saving_account") stringResource(R.string.deposits_saving_account_name) else stringResource(R.string.deposits_deposit_account_name)) else item.display_name,
                    color = AlifTheme.colors.basic500,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AlifTheme.typography.body2
                )
                // Padding on an empty Spacer adds a 5dp gap between lines in the Column.
                Spacer(modifier = Modifier.padding(top = 5.dp))
                // The contract number is shown unformatted after the numero sign.
                Text(
                    text = "№ ${item.contract_number}",
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body3
                )
                Spacer(modifier = Modifier.padding(top = 5.dp))
                // currencyFormatter needs a Context, so it is read from composition here. The
                // balance goes in through toString(), so the formatter receives the number's
                // default textual form together with the currency.
                val context = LocalContext.current
                Text(
                    text = Utils.currencyFormatter(context, item.balance.toString(), item.currency),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.subtitle2
                )
            }
        }
    }
}

/**
 * Placeholder shaped like AccountListItem, with the same padding, a 100x70dp block where the card
 * sits, and three bars for the three text lines. If these sizes drift from the real row, rows
 * change height when loaded data replaces them.
 */
@Composable
fun AccountListItemShimmer() {
    Row(
        modifier = Modifier.padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.size(100.dp, 70.dp)) {
            ShimmerAnimation(
                ShimmerEffectType.RECTANGLE,
                Modifier
                    .padding(0.dp)
            )
        }
        Column(modifier = Modifier.fillMaxWidth()) {
            // The padding comes before height, so each bar is 15dp of shimmer inside 5dp top and
            // bottom padding. That makes 25dp per bar and 75dp for the three, slightly taller than
            // the 70dp block beside them.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 5.dp)
                    .height(15.dp)
            ) {
                ShimmerAnimation(
                    ShimmerEffectType.RECTANGLE,
                    Modifier
                        .padding(0.dp)
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 5.dp)
                    .height(15.dp)
            ) {
                ShimmerAnimation(
                    ShimmerEffectType.RECTANGLE,
                    Modifier
                        .padding(0.dp)
                )
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 5.dp)
                    .height(15.dp)
            ) {
                ShimmerAnimation(
                    ShimmerEffectType.RECTANGLE,
                    Modifier
                        .padding(0.dp)
                )
            }
        }
    }
}

/**
 * Draws an "add account" entry as a dashed outlined card with a plus-style icon and the given
 * description. The full-width Box makes the whole row clickable and calls onClick.
 */
@Composable
fun EmptyAccountItem(description: String, onClick: () -> Unit) {
    // Stroke values are in pixels, not dp: a 2px line with 10px dashes and 10px gaps starting at
    // phase 0. The same object is reused by drawBehind on each draw.
    val stroke = Stroke(
        width = 2f,
        pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
    )
    // The color is read here because the drawBehind lambda is not composable and cannot read
    // AlifTheme. The same value also tints the icon, so the border and icon always match.
    val dashedBorderColor = AlifTheme.colors.surface300
    Box(modifier = Modifier
        .fillMaxWidth()
        .clickable { onClick.invoke() }) {
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // account type card
            Card(
                modifier = Modifier
                    .width(100.dp)
                    .height(70.dp)
                    .drawBehind {
                        // The dp-to-px conversion has to happen inside the draw scope, where the
                        // density is known. The rounded rectangle is drawn behind the Card content
                        // at the Card's full 100x70 size.
                        val cornerRadius = CornerRadius(6.dp.toPx())
                        drawRoundRect(
                            color = dashedBorderColor,
                            cornerRadius = cornerRadius,
                            style = stroke
                        )
                    },
                elevation = 0.dp
            ) {
                // The inner Box fills the Card with surface500 and centers the icon.
                Box(
                    modifier = Modifier.background(AlifTheme.colors.surface500),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_add_account_deposits),
                        contentDescription = "",
                        modifier = Modifier.padding(start = 30.dp, top = 16.dp, end = 30.dp, bottom = 16.dp),
                        tint = dashedBorderColor
                    )
                }

            }
            // Space between card and info views
            Spacer(modifier = Modifier.padding(start = 10.dp))
            // info views
            Text(
                text = description,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body2
            )
        }
    }
}

/**
 * Compact card for the home page. size(150, 90) is applied before padding(4), so the colored card
 * occupies 142x82dp and leaves a 4dp gap to its neighbours. isBalanceHidden hides only the amount.
 */
@Composable
fun HomePageAccountListItem(item: DepositsAndSavingAccounts, onItemClick: (DepositsAndSavingAccounts) -> Unit, isBalanceHidden: Boolean) {
    val context = LocalContext.current
    Card(
        modifier = Modifier
            .size(150.dp, 90.dp)
            .padding(4.dp),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = getColorByAccountType(item.account_type),
        elevation = 0.dp
    ) {
        // The click target sits inside the Card, so only the colored area is tappable, not the 4dp
        // outer padding.
        Box(modifier = Modifier.clickable { onItemClick(item) }) {
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp)) {
                // When the balance is hidden, an empty string is shown rather than removing the
                // Text, so the line keeps its height and the layout does not shift. Text is black
                // on saving accounts and AlifTheme former on all other types.
                Text(
                    text = if (!isBalanceHidden)  Utils.currencyFormatter(context = context, item.balance.toString(), item.currency) else "",
                    color = if (item.account_type == "saving_account") Color.Black else AlifTheme.colors.former,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AlifTheme.typography.subtitle1
                )
                // This weighted Spacer takes the leftover height in the Column, which pushes the
                // name and icon row to the bottom edge of the card.
                Spacer(modifier = Modifier.weight(1f))
                Row(modifier = Modifier.fillMaxWidth()) {
                    // The name uses the same fallback as the list row but is capped at 70dp wide
                    // and one line, so longer names are ellipsized to leave room for the icon.
                    Text(
                        text = if (item.display_name.isNullOrEmpty()) (if (item.account_type == "saving_account") stringResource(R.string.deposits_saving_account_name) else stringResource(R.string.deposits_deposit_account_name)) else item.display_name,
                        modifier = Modifier
                            .align(Alignment.Bottom)
                            .padding(bottom = 4.dp)
                            .width(70.dp),
                        color = if (item.account_type == "saving_account") Color.Black else AlifTheme.colors.former,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AlifTheme.typography.body3
                    )
                    // This weighted Spacer takes the remaining width and pushes the icon to the
                    // right edge of the card.
                    Spacer(modifier = Modifier.weight(1f))
                    Image(
                        painter = painterResource(id = if (item.account_type == "saving_account") R.drawable.ic_bank_account_deposits else R.drawable.ic_deposit_account_deposits),
                        contentDescription = ""
                    )
                }
            }
        }
    }
}

/**
 * Loading state for the home-page cards: five 150x90dp boxes with the same 4dp inset as
 * HomePageAccountListItem. Together they are 750dp wide plus 24dp of Row padding.
 */
@Composable
fun HomePageAccountListItemShimmer(){
        Row(modifier = Modifier.padding(12.dp)) {
            // index is not used; the loop only repeats the placeholder five times.
            for (index in 1..5) {
                Box(
                    modifier = Modifier
                        .size(150.dp, 90.dp)
                        .padding(4.dp)
                ) {
                    ShimmerAnimation(
                        ShimmerEffectType.RECTANGLE,
                        Modifier
                            .padding(0.dp)
                    )
                }
            }
    }
}
