/*
 * Renders one installment card: the name of its cheapest financed item, the next payment amount, a
 * due-date label, and a segmented bar with one segment per scheduled payment. On first composition
 * the card asks the shared view model to load credit details for this installment. It then watches
 * the view model's installmentDetail state to decide whether to draw the bar, a shimmer, or
 * nothing. The segments come from the view model's creditDetails list, matched by installment id,
 * so the same view model instance must both load and hold that data. Tapping the card hands the
 * installment to onClick.
 */
package tj.alif.mobi.installment.presentation.components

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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import tj.alif.mobi.R
import tj.alif.mobi.components.ShimmerAnimation
import tj.alif.mobi.components.ShimmerEffectType
import tj.alif.mobi.core.common.extensions.round
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.installment.Installment
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentMainViewModel
import tj.alif.mobi.utils.Utils

@Composable
fun InstallmentMainItem(
    installment: Installment,
    mainViewModel: InstallmentMainViewModel,
    onClick: (Installment) -> Unit
) {

    // Keyed on Unit, so the request runs once when the card enters composition, not on every
    // recomposition. A null id is sent as 0.
    LaunchedEffect(key1 = Unit) {
        mainViewModel.getInstallmentCreditDetails(installment.id ?: 0)
    }
    // Subscribing here recomposes the card whenever installmentDetail changes. That value belongs
    // to the view model, so every card given the same instance reads one shared state.
    val installmentDetails = mainViewModel.installmentDetail.collectAsState()

    val date1 = Utils.createDate(installment.nextPayment?.paymentDate.toString())

    // Expects the text form of date1 to match the pattern "EEE MMM dd HH:mm:ss ZZZZ yyyy" and
    // rewrites it as "dd.MM.yyyy HH:mm".
    val nextPaymentDateStr = Utils.parseDate(date1.toString(), "dd.MM.yyyy HH:mm", "EEE MMM dd HH:mm:ss ZZZZ yyyy")
    val context = LocalContext.current
    // Today's date uses the same dd.MM.yyyy layout, so comparing it with the part of
    // nextPaymentDateStr before the space tells whether the payment falls due today.
    val thisDateTime = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date())
    val paymentDayStr: String
    if (thisDateTime == nextPaymentDateStr.substringBefore(" ")){
        // Shows the localized "today" label with any commas stripped.
        paymentDayStr = stringResource(R.string.today).replace(",", "")
    }else if (nextPaymentDateStr.isNotEmpty()){
        // Splitting "dd.MM.yyyy HH:mm" on dots gives the day, the month number, and the year still
        // joined to the time. For example, 07.11.YYYY 10:00 becomes 07, 11 and "YYYY 10:00".
        val strFromMobi = nextPaymentDateStr?.split(".")
        // Utils.setMonth receives the two-digit month piece and the context, and its result goes
        // into the label in place of the month number.
        val newMonth = Utils.setMonth(strFromMobi!![1], context)
        // Cuts the time off the third piece, leaving only the year.
        val newYear = strFromMobi[2].substringBefore(" ")
        paymentDayStr = strFromMobi[0] + " " + newMonth + " " + newYear

    } else{
        // An empty parse result leaves the date label blank.
        paymentDayStr = ""
    }
    Column(modifier = Modifier
        .clip(RoundedCornerShape(12.dp))
        .background(AlifTheme.colors.surface500)
        .clickable { onClick.invoke(installment) }
        .padding(16.dp),
        Arrangement.Top,
        Alignment.Start) {
        // Shows only the lowest-priced application item's name on a single line. It is an empty
        // string when the credit info or its item list is missing or empty.
        Text(
            modifier = Modifier.fillMaxWidth(),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body3,
            overflow = TextOverflow.Ellipsis, // Добавляем overflow для элемента
            softWrap = false,                // Устанавливаем, что текст не должен переноситься
            maxLines = 1,
            text = installment.infoCredit?.application_items?.minByOrNull { it.price!! }?.goodName.orEmpty()
        )
        Spacer(modifier = Modifier.size(8.dp))
        Row(modifier = Modifier.fillMaxWidth(),
            Arrangement.Start,
            Alignment.Top) {
            // A zero width plus a weight of 1 lets the amount take all the space the date label
            // leaves, keeping the date at the row's end.
            Text(
                modifier = Modifier.width(0.dp).weight(1F, true),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body1,
                text = tj.alif.mobi.core.common.utils.Utils.currencyFormatter(LocalContext.current, installment.nextPayment?.paymentAmount?.round().toString(), SettingsHelper.getWalletCurrency())
            )
            Spacer(modifier = Modifier.size(8.dp))
            // Uses the same due-today test as the label, so today's payment is drawn in the error
            // color.
            Text(
                color = if (thisDateTime == nextPaymentDateStr.substringBefore(" ")) AlifTheme.colors.error else AlifTheme.colors.basic300,
                style = AlifTheme.typography.body3,
                text = paymentDayStr
            )
        }

        // Only Success and Loading draw anything below the amount row. Any other Resource state
        // leaves the card without a bar.
        when(installmentDetails.value){
            is Resource.Success -> {
                Spacer(modifier = Modifier.size(12.dp))
                Row(modifier = Modifier.fillMaxWidth(),
                    Arrangement.Start,
                    Alignment.Top) {
                    // The segments come from creditDetails, not from the Success payload. If no
                    // entry matches this installment's id, the row stays empty.
                    val detail = mainViewModel.creditDetails.firstOrNull { it.id == installment.id }
                    if (detail?.scheduleCupPayments != null){
                        detail.let {
                            for((index, item) in it.scheduleCupPayments!!.withIndex()){
                                // Paid installments are filled with the primary color, and unpaid
                                // ones with surface300.
                                val color = when(item.paid){
                                    true -> AlifTheme.colors.primary500
                                    false -> AlifTheme.colors.surface300
                                }
                                // Index 0 is matched first, so a one-payment schedule gets only
                                // the left-rounded segment and its trailing spacer. With three
                                // payments the bar is left-rounded, then plain, then
                                // right-rounded, in equal thirds, with 4dp gaps after the first
                                // two.
                                when(index){
                                    0 -> {
                                        Box(modifier = Modifier
                                            .width(0.dp)
                                            .height(6.dp)
                                            .weight(1F)
                                            .clip(
                                                RoundedCornerShape(
                                                    topStartPercent = 50,
                                                    bottomStartPercent = 50
                                                )
                                            )
                                            .background(color))
                                        Spacer(modifier = Modifier.size(4.dp))
                                    }
                                    it.scheduleCupPayments!!.lastIndex -> {
                                        Box(modifier = Modifier
                                            .width(0.dp)
                                            .height(6.dp)
                                            .weight(1F)
                                            .clip(
                                                RoundedCornerShape(
                                                    topEndPercent = 50,
                                                    bottomEndPercent = 50
                                                )
                                            )
                                            .background(color))
                                    }
                                    else -> {
                                        // Middle segments have square corners, so only the bar's
                                        // two ends look rounded.
                                        Box(modifier = Modifier
                                            .width(0.dp)
                                            .height(6.dp)
                                            .weight(1F)
                                            .background(color))
                                        Spacer(modifier = Modifier.size(4.dp))
                                    }
                                }
                            }
                        }
                    }

                }
            }
            is Resource.Loading -> {
                Spacer(modifier = Modifier.size(12.dp))
                Row(modifier = Modifier.fillMaxWidth(),
                    Arrangement.Start,
                    Alignment.Top) {
                    // A shimmer takes the bar's place while the details are loading.
                    ShimmerAnimation(ShimmerEffectType.TEXTFIELD, 6F)
                }
            }
            else -> {}
        }
    }
}
