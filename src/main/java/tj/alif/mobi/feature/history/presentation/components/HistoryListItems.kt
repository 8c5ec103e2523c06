/*
 * Draws one row of the transaction history list, plus the date header above a group of rows, with
 * Compose. HistoryListItemBody places an icon, a description column and an amount column side by
 * side, all built from the same HistoryPayload, and passes that payload back when the row is
 * tapped. Icons, texts and colors are picked by comparing the payload's string fields with the
 * type and value strings of the status, transaction, operation and account enums, so an
 * unrecognised string falls through to the default branch. HistoryItemIcon also reads the
 * providers' image base URL from shared preferences.
 */
package tj.alif.mobi.feature.history.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImage
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.providersImgUrl
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.AccountType
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.enums.TransactionType
import tj.alif.mobi.core.model.history.HistoryPayload
import tj.alif.mobi.core.ui.components.autopayment_favorites.AutopaymentItemIcon
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.history.R

/**
 * Sample payload built from positional arguments, so each value lands in whichever field holds the
 * same position in the HistoryPayload constructor; reordering that constructor silently changes
 * what these values mean.
 */
private val historyFakePayload = HistoryPayload(
    "1234",
    "installments",
    "income",
    "transferToCard",
    "1234",
    "1234",
    "installments",
    "1234",
    "12300",
    "1232312323",
    "tjs",
    "1234",
    "1234",
    "1234",
    "1234",
    "На карту VIS***1233 вашего аккаунта",
    "На карту VIS***1233 вашего аккаунта и на ваш моби аккаунт этого пользователя",
    "pending",
    1234,
    "1234",
    "1234",
    "1234",
    "1234",
    "1234",
    "1234",
    "1234",
    "1234",
    "1234",
    "1234",
    "1234",
    "1234",
    "что то пошло не так получается так",
    "1234",
    "1234",
    "1234",
    "1234",
    "",
    null
)

/**
 * Right-aligned amount column with a signed, formatted amount on top and an installments label
 * below it. The modifier goes to the outer Column, so the caller controls its placement.
 */
@Composable
fun HistoryItemAmount(history: HistoryPayload, modifier: Modifier) {
    val context = LocalContext.current
    val primary500 = AlifTheme.colors.primary500
    val basic300 = AlifTheme.colors.basic300
    val basic500 = AlifTheme.colors.basic500
    val error = AlifTheme.colors.error

    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.End,
        modifier = modifier
    ) {
        val status = history.status
        val transactionType = history.transactionType
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Pending transactions get a small icon in front of the amount, and the amount text is
            // still drawn after it.
            if (status == TransactionStatus.PENDING.type) {
                Image(
                    contentDescription = null,
                    painter = painterResource(R.drawable.ic_pending_icon),
                    modifier = Modifier.padding(end = 4.dp)
                )
            }

            // Only INCOME gets a plus sign; EXPENSE and any other transactionType get a minus. The
            // color checks status before type, so a failed income shows a "+" amount in the error
            // color, and a pending income uses basic500 rather than primary500.
            Text(
                text = (if (transactionType == TransactionType.INCOME.type) "+" + Utils.currencyFormatter(
                    context, history.amount, history.amountCurrency
                ) else "-" + (Utils.currencyFormatter(
                    context, history.amount, history.amountCurrency
                ))),
                color = if (status == TransactionStatus.FAILED.type) error
                else if (status == TransactionStatus.CANCELED.type) error
                else if (status == TransactionStatus.PENDING.type) basic500
                else if (transactionType == TransactionType.INCOME.type) primary500
                else if (transactionType == TransactionType.EXPENSE.type) basic500
                else basic500,
                textAlign = TextAlign.End,
                style = AlifTheme.typography.body1
            )
        }
        // The Spacer has no size of its own; its top padding creates the 5dp gap between the two
        // rows.
        Spacer(modifier = Modifier.padding(top = 5.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label is drawn only for payments whose source is an installments account;
            // otherwise this second Row stays empty.
            if (history.sourceAccountType == AccountType.INSTALLMENTS.value) {
                Image(
                    contentDescription = null,
                    painter = painterResource(R.drawable.ic_salom_icon),
                    modifier = Modifier.padding(end = 4.dp)
                )
                Text(
                    text = stringResource(R.string.home_salom),
                    color = basic300,
                    style = AlifTheme.typography.body3
                )
            }
        }
    }
}

/**
 * Left text column showing the description on one line, and below it either the category or a
 * status word.
 */
@Composable
fun HistoryItemDescription(history: HistoryPayload, modifier: Modifier) {
    val basic500 = AlifTheme.colors.basic500
    val basic300 = AlifTheme.colors.basic300
    val shop = AlifTheme.colors.shop
    val error = AlifTheme.colors.error

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // A fixed 200dp width with one line and ellipsis keeps long descriptions from pushing the
        // amount column out of the row.
        Text(
            text = history.description, color = basic500,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            modifier = Modifier.width(200.dp),
            maxLines = 1,
            style = AlifTheme.typography.body2
        )
        Spacer(modifier = Modifier.padding(top = 2.dp))
        // The second line requires a non-empty categoryDescription, even for failed, canceled or
        // pending items, so an item with an empty category shows no status text at all.
        if (history.categoryDescription.isNotEmpty()) {
            val status = history.status

            // For FAILED, CANCELED and PENDING, the status string replaces the category; any other
            // status shows categoryDescription in basic300. Failed and canceled share the error
            // color, and pending uses shop.
            Text(
                text = if (status == TransactionStatus.FAILED.type) stringResource(R.string.history_status_fail)
                else if (status == TransactionStatus.CANCELED.type) stringResource(R.string.history_status_cancel)
                else if (status == TransactionStatus.PENDING.type) stringResource(R.string.history_status_pending)
                else history.categoryDescription, color = if (status == TransactionStatus.FAILED.type) error
                else if (status == TransactionStatus.CANCELED.type) error
                else if (status == TransactionStatus.PENDING.type) shop
                else basic300,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                modifier = Modifier.width(200.dp),
                style = AlifTheme.typography.body3
            )
        }
    }
}

/**
 * Picks the 40dp leading icon. A remote image is used when img holds more than the providers' base
 * URL; otherwise a bundled drawable is chosen by operationType, then by source.
 */
@Composable
fun HistoryItemIcon(history: HistoryPayload, modifier: Modifier) {
    val context = LocalContext.current

    // Read from the default preferences on every composition of the item.
    val providersImgUrl = PreferenceHelper.defaultPreference(context).providersImgUrl

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The image path is checked without the providers' base URL prefix
        if (history.img.replace(providersImgUrl.toString(), "").isNotEmpty()
            && history.orderID.isEmpty()
        ) {
            // With an empty orderID the image is loaded from the full img value, as in the
            // next branch.
            GlideImage(imageModel = history.img,
                placeHolder = painterResource(
                    id = R.drawable.loading_img_24
                ),
                error = painterResource(id = R.drawable.history_default_payment),
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .clip(RoundedCornerShape(28.dp))
                    .width(40.dp)
                    .height(40.dp),
            )
        } else if (history.img.replace(providersImgUrl.toString(), "").isNotEmpty()) {
            // Autopayment items hand drawing to AutopaymentItemIcon with the caller's modifier,
            // instead of the clipped 40dp Glide image.
            if (history.autopayment) {
                AutopaymentItemIcon(modifier, history.img)
            } else {
                GlideImage(imageModel = history.img,
                    placeHolder = painterResource(
                        id = R.drawable.loading_img_24
                    ),
                    error = painterResource(id = R.drawable.history_default_payment),
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .clip(RoundedCornerShape(28.dp))
                        .width(40.dp)
                        .height(40.dp),
                )
            }
        } else if (history.operationType == OperationType.TRANSFER.value) {
            // A transfer whose destination account type matches the wallet value gets the wallet
            // icon; every other transfer uses the card icon.
            if (history.destAccountType == OperationType.WALLET.value) {
                HistoryItemIconLoader(R.drawable.ic_wallet_income)
            } else {
                HistoryItemIconLoader(R.drawable.history_transfer_to_card)
            }
        } else if (history.operationType == OperationType.TRANSFER_TO_CARD.value) {
            HistoryItemIconLoader(R.drawable.history_transfer_to_card)
        } else if (history.operationType == OperationType.C2C.value) {

            HistoryItemIconLoader(R.drawable.history_transfer_to_card)
        } else if (history.operationType == OperationType.INTERNATIONALTRANSFER.value) {
            HistoryItemIconLoader(R.drawable.history_transfer_to_card)
        } else if (history.operationType == OperationType.CASHOUT.value) {
            HistoryItemIconLoader(R.drawable.history_transfer_from)
        } else if (history.operationType == OperationType.TOPUP.value) {
            if (history.destAccountType == AccountType.BONUS.value) {
                HistoryItemIconLoader(R.drawable.history_ic_cashback)
            } else {
                HistoryItemIconLoader(R.drawable.ic_wallet_income)
            }
        } else if (history.operationType == OperationType.PAYMENT_QR.value) {
            HistoryItemIconLoader(R.drawable.history_default_qr)
        } else if (history.operationType == OperationType.PAYMENT.value) {
            HistoryItemIconLoader(R.drawable.history_default_payment)
        } else if (history.operationType == OperationType.CANCEL.value) {
            HistoryItemIconLoader(R.drawable.history_default_payment)
        } else if (history.source == OperationType.MONITORING.value) {
            HistoryItemIconLoader(if (history.transactionType == TransactionType.INCOME.type) R.drawable.history_transfer_from else R.drawable.history_transfer_to)
        } else {
            // Unmatched operation types and sources fall back to the generic payment icon, the
            // same drawable Glide shows when an image fails to load.
            HistoryItemIconLoader(R.drawable.history_default_payment)
        }
    }
}


/**
 * Draws a bundled drawable at the same 40x40dp size as the remote images, so rows line up
 * whichever branch is taken.
 */
@Composable
fun HistoryItemIconLoader(iconID: Int) {
    Image(
        painter = painterResource(iconID),
        contentDescription = null,
        modifier = Modifier
            .width(40.dp)
            .height(40.dp)
    )
}

@Composable
fun HistoryListItemBody(
    history: HistoryPayload,
    historyClicked: (HistoryPayload) -> Unit
) {
    // The clickable covers the whole padded row and passes the same payload back, so the caller
    // decides what a tap opens.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { historyClicked.invoke(history) },
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            HistoryItemIcon(history, Modifier)
            Spacer(modifier = Modifier.padding(start = 6.dp))
            HistoryItemDescription(history, Modifier)
            // The 15dp spacer keeps a minimum gap, and the weighted spacer after it takes all
            // remaining width, pushing the amount column to the right edge.
            Spacer(modifier = Modifier.padding(start = 15.dp))
            Spacer(modifier = Modifier.weight(1f))
            HistoryItemAmount(history, Modifier)
        }
    }
}

/**
 * Section header above a group of items; it shows the given date text unchanged.
 */
@Composable
fun HistoryListItemHeader(date: String) {
    // Fixed 33dp height, with the text's 7dp top and bottom padding inside it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(AlifTheme.colors.surface400)
            .height(33.dp), contentAlignment = Alignment.TopStart
    ) {
        Text(
            date, modifier = Modifier.padding(
                start = 16.dp,
                top = 7.dp,
                end = 16.dp,
                bottom = 7.dp
            ), color = AlifTheme.colors.basic300, style = AlifTheme.typography.body2
        )
    }
}
