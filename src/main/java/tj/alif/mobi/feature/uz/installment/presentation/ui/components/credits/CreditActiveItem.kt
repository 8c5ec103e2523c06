/*
 * Renders one active installment credit as a clickable card showing the next payment date and
 * amount, the remaining balance, a paid-months indicator and the goods names. The composable keeps
 * its texts in remembered state, and a LaunchedEffect keyed on the installment fills them from the
 * CreditData; the layout reads that state, so the card recomposes once the effect has written it.
 * The remaining-month count is the number of unpaid schedule entries other than payment number 1,
 * and the paid count is the number of paid entries among those same entries. Tapping the card
 * opens the credit detail destination, and the pay chip navigates by a route string instead.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.credits

import android.text.format.DateFormat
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.common.extensions.getDifferentBetweenDates
import tj.alif.mobi.core.common.extensions.getMonthNameId
import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.common.extensions.toDate
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.data.models.common.credit.CreditData
import tj.alif.mobi.feature.uz.installment.destinations.CreditDetailScreenDestination

@Composable
fun CreditActiveItem(
    installment: CreditData,
    navigator: DestinationsNavigator,
) {
    // The context is captured here because the effect body runs in a coroutine, where the
    // composable stringResource cannot be called, so strings are resolved through ctx.getString.
    val ctx = LocalContext.current
    var status by remember { mutableStateOf("") }
    // These holders are remembered without a key, so they survive recomposition; when the
    // installment changes, the effect overwrites them rather than the holders being reset.
    var paymentAmount by remember { mutableStateOf("") }
    var remainingAmount by remember { mutableStateOf("") }
    var remainingMonths by remember { mutableStateOf("") }
    // Both counts start at 0, so PaymentIndicator first receives 0 and 0 until the effect assigns
    // real values.
    var totalMonths by remember { mutableStateOf(0) }
    var paidMonths by remember { mutableStateOf(0) }
    var goodsName by remember { mutableStateOf("") }
    var dateToPayment by remember { mutableStateOf("") }
    // This holds the day gap as a string and drives both the date label and the heading colour
    // below.
    var difference by remember { mutableStateOf("") }

    // Keyed on the installment, so this reruns whenever a different installment is passed to the
    // same slot. Until it finishes, the first frame shows
    // empty texts and a 0/0 indicator.
    LaunchedEffect(installment) {
        // This keeps only the part before the first "T", dropping any time part; if there is no
        // "T", the whole string is kept.
        val rawDate = installment.nextPayment.paymentDate.substringBefore("T")
        difference = rawDate.getDifferentBetweenDates()

        // The gap is matched as text, so only exactly "0" and "1" get the today and tomorrow
        // labels, and any other value, negative ones included, falls through to a formatted date.
        dateToPayment = when (difference) {
            "0" -> ctx.getString(R.string.today)
            "1" -> ctx.getString(R.string.tomorow)
            else -> {
                // The untrimmed paymentDate is parsed here, not rawDate.
                val date = installment.nextPayment.paymentDate.toDate("yyyy-MM-dd")
                // The "d" pattern gives the day without a leading zero, and "MM" gives a two-digit
                // month, so a date in March on the 5th yields "5" and "03", and "03" is mapped to
                // a month-name string resource.
                val day = DateFormat.format("d", date).toString()
                val month = DateFormat.format("MM", date).toString()
                val monthName = ctx.getString(month.getMonthNameId())
                " $day-$monthName" // небольшой отступ до числа
            }
        }

        // остаток: общая сумма минус оплаченная
        remainingAmount = "${(installment.totalAmount - installment.totalPaidAmount).toString().toCurrencyFormat(withRound = true)} ${ctx.getString(R.string.currency_uzs)}"

        // группы платежей, исключая первый платеж
        val groups = installment.scheduleCupPayments.filter { it.paymentNumber != 1 }

        // список платежей (не оплаченных)
        val notPayed = groups.filter { !it.paid }

        // определяем сколько месяцев осталось оплатить
        remainingMonths = "${notPayed.size}"

        // получаем значение месяцев
        totalMonths = installment.duration

        // получаем количество оплаченных месяцев
        paidMonths = groups.map { if (it.paid) 1 else 0 }.sum()

        // получаем наименование товара
        goodsName = installment.infoCredit?.applicationItems?.joinToString { it.goodName.toString() }.orEmpty()

        // получаем сумму для оплаты
        paymentAmount = "${installment.nextPayment.paymentAmount.toString().toCurrencyFormat(withRound = true)}"
    }

    val colors = AlifTheme.colors
    // Today and tomorrow are highlighted with the error colour, and every other value uses
    // basic500; while difference is still empty before the effect runs, the heading uses basic500.
    val color = when (difference) {
        "0", "1" -> colors.error
        else -> colors.basic500
    }

    // The clip comes before background and clickable, so both the fill and the click ripple follow
    // the 16dp rounded corners.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colors.surface400)
            .clickable {
                // The whole CreditData object is passed as the destination argument.
                navigator.navigate(CreditDetailScreenDestination(installment))
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Блок контента
        Spacer(Modifier.height(16.dp))
        // Because the else branch of dateToPayment starts with a space, a formatted date appears
        // after the dash with one extra space, while "today" and "tomorrow" do not get it.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            text = "${stringResource(R.string.nasia_next_payment)} — $dateToPayment",
            color = color,
            style = AlifTheme.typography.body3
        )

        Spacer(Modifier.height(6.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // This is the only weighted child in the Row, so it takes all width left after the
            // spacer and the pay chip, whatever the weight value.
            Text(
                modifier = Modifier.weight(0.8f),
                text = "$paymentAmount ${stringResource(R.string.nasia_pay_month)}",
                color = colors.basic500,
                style = AlifTheme.typography.display3
            )
            Spacer(Modifier.width(8.dp))
            // The pay chip has its own clickable, so a tap on it opens the payment route and not
            // the card's detail navigation.
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .clip(RoundedCornerShape(30.dp))
                    .background(colors.background)
                    .clickable {
                        // The navigation uses a raw route string, with the contract number as the
                        // account and the next payment amount divided by 100 as the amount.
                        navigator.navigate(
                            "payment_account_screen?id=9981&account=${installment.contractNumber}&amount=${installment.nextPayment.paymentAmount / 100}"
                        )
                    }, contentAlignment = Alignment.Center
            ) {
                Text(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    text = stringResource(R.string.payment),
                    color = AlifTheme.colors.primary500,
                    style = AlifTheme.typography.body3,
                    textAlign = TextAlign.Center
                )
            }
        }

        Spacer(Modifier.height(4.dp))
        // This combines the remaining balance, which already includes the UZS suffix, with the
        // count of unpaid non-first schedule entries.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            text = "${stringResource(R.string.balance_by_month)} $remainingAmount ($remainingMonths ${stringResource(R.string.month)})",
            color = colors.basic300,
            style = AlifTheme.typography.body3
        )

        Spacer(Modifier.height(20.dp))
        // Блок "индикатор оплаченных месяцев"
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // For example, a duration of 12 with three paid entries after payment 1 draws the
            // indicator with 12 and 3.
            PaymentIndicator(totalMonths, paidMonths)
        }

        // Блок перехода к инфо кредита
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The goods names are joined with ", " and cut to one line with an ellipsis; the text
            // is empty when infoCredit or applicationItems is null.
            Text(
                modifier = Modifier.weight(0.8f),
                text = goodsName,
                color = colors.basic300,
                style = AlifTheme.typography.body3,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Image(painter = painterResource(id = R.drawable.ic_arrow_right_basic), contentDescription = "Arrow")
        }
    }
}
