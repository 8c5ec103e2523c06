/*
 * Renders the "about" tab of a deposit or account detail screen as a single lazy-list item built
 * from three view-model states: the account detail payload, its conditions and its documents.
 * Horizontal drags over the list feed the view model's drag state, and when a drag stops the view
 * model chooses the tab from it. Tapping the rename row packs the account id and display name into
 * JSON and navigates to the rename screen with it in the route. Dates go through
 * convertToDisplayDate, conditions through AccountsConditions and documents through AccountsDocs,
 * which hands each tapped link to an external viewer. When one of the three states is null, its
 * part is left out or shown as empty text.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail.tabs

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.NavController

import com.google.gson.Gson

import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.deposits.AccountsDocumentsPayload
import tj.alif.mobi.core.model.deposits.ConditionsList
import tj.alif.mobi.core.model.deposits.DepositsAndAccountsDetailPayload
import tj.alif.mobi.core.ui.components.cards.CardDocument
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.deposits.R
import tj.alif.mobi.feature.tj.deposits.data.utils.ForEditAccountData
import tj.alif.mobi.feature.tj.deposits.presentation.navigation.DepositDestinations
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.DepositAccountDetailViewModel

@Composable
fun AboutAccountTab(
    navController: NavController,
    depositAccountDetailViewModel: DepositAccountDetailViewModel,
) {
    // Each of these three values may be null, and the layout below handles each null case on its
    // own rather than waiting for all three.
    val depositDetailPayload =
        depositAccountDetailViewModel.depositDetailState.value.depositDetailPayload
    val depositsConditions =
        depositAccountDetailViewModel.depositConditionsState.value.depositsConditions
    val accountsDocs =
        depositAccountDetailViewModel.accountDocsState.value.accountsDocs

    // Captured once here and reused by the drag-stop callback, the date formatting and the
    // document intent.
    val context = LocalContext.current

    // The draggable modifier needs dragState to be set before this composes, because the !! below
    // throws on null. Only the stop event matters: onDragStarted does nothing, and onDragStopped
    // asks the view model to pick the tab index from the swipe.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 10.dp)
            .draggable(
                state = depositAccountDetailViewModel.dragState.value!!,
                orientation = Orientation.Horizontal,
                onDragStarted = {},
                onDragStopped = {
                    depositAccountDetailViewModel.updateTabIndexBasedOnSwipe(context)
                },
            )
    ) {
        item {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
            ) {

                // Because clickable comes before padding, the padded area is also tappable. On
                // tap, the id and display name (both null when the payload is null, and then left
                // out by Gson's default null handling) are serialised to JSON. Uri.encode escapes
                // characters such as quotes, braces and slashes so the JSON stays a single route
                // segment after the "/".
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            onClick = {
                                val gson = Gson()
                                val json = gson.toJson(
                                    ForEditAccountData(
                                        depositDetailPayload?.id,
                                        depositDetailPayload?.display_name
                                    )
                                )
                                val encoded = Uri.encode(json)
                                navController.navigate(DepositDestinations.ChangeAccountName.screen_route + "/" + encoded)
                            },
                        )
                        .padding(start = 16.dp, end = 16.dp, top = 14.dp, bottom = 14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_rename_account_deposits),
                        contentDescription = "",
                        tint = AlifTheme.colors.primary500,
                    )
                    // Spacer padding works as a fixed 16dp horizontal gap between the icon and its
                    // label.
                    Spacer(modifier = Modifier.padding(start = 16.dp))
                    Text(
                        text = stringResource(id = R.string.deposits_change_account_name),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle3,
                    )
                }



                // Contract start and end dates sit side by side, each column weighted 1f so they
                // share the row equally, followed by a 0.5dp divider.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.Top
                    ) {
                        Column(
                            modifier = Modifier
                                .weight(1f)
                        ) {
                            Text(
                                text = stringResource(R.string.deposits_about_contract_date_name),
                                color = AlifTheme.colors.basic300,
                                style = AlifTheme.typography.body3,
                            )
                            Spacer(modifier = Modifier.padding(top = 4.dp))
                            // A null contract_date becomes "", which convertToDisplayDate returns
                            // unchanged, so the value line shows up empty.
                            Text(
                                text = convertToDisplayDate(depositDetailPayload?.contract_date ?: "", context),
                                color = AlifTheme.colors.basic500,
                                style = AlifTheme.typography.body1,
                            )
                        }

                        Column(
                            modifier = Modifier
                                .weight(1f)
                        ) {
                            Text(
                                text = stringResource(R.string.deposits_about_contract_end_date_name),
                                color = AlifTheme.colors.basic300,
                                style = AlifTheme.typography.body3,
                            )
                            Spacer(modifier = Modifier.padding(top = 4.dp))
                            Text(
                                text = convertToDisplayDate(depositDetailPayload?.contract_end_date ?: "", context),
                                color = AlifTheme.colors.basic500,
                                style = AlifTheme.typography.body1,
                            )
                        }
                    }
                    Spacer(modifier = Modifier.padding(top = 16.dp))
                    // This Box only draws a hairline divider: it has a background, a 0.5dp height
                    // and full width.
                    Box(
                        modifier = Modifier
                            .background(AlifTheme.colors.surface300)
                            .height(0.5.dp)
                            .fillMaxWidth()
                    )
                }

                // This second block pairs the currency with the product's marketing name and ends
                // with the same hairline divider.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.Top
                    ) {
                        Column(
                            modifier = Modifier
                                .weight(1f)
                        ) {
                            Text(
                                text = stringResource(R.string.deposits_about_account_currency_name),
                                color = AlifTheme.colors.basic300,
                                style = AlifTheme.typography.body3,
                            )
                            Spacer(modifier = Modifier.padding(top = 4.dp))
                            // The raw currency code is compared with the enum constant names. For
                            // example "USD" gives the dollars label, a space and "USD". Reaching
                            // one of the first three branches means the payload is non-null, so no
                            // safe call is needed there. Any other code is shown as it is, and a
                            // null payload or null currency shows "".
                            val currencyString = when (depositDetailPayload?.currency) {
                                Currency.RUB.name -> stringResource(R.string.rublWithCaps) + " " + depositDetailPayload.currency
                                Currency.USD.name -> stringResource(R.string.dollarsWithCaps) + " " + depositDetailPayload.currency
                                Currency.TJS.name -> stringResource(R.string.somoniWithCaps) + " " + depositDetailPayload.currency

                                else -> depositDetailPayload?.currency ?: ""
                            }
                            Text(
                                text = currencyString,
                                color = AlifTheme.colors.basic500,
                                style = AlifTheme.typography.body1,
                            )
                        }
                        // A null payload also passes this check, because null differs from
                        // "saving_account". The type column then appears only when the first
                        // condition has a non-empty marketing name; otherwise the currency column
                        // stands alone in the row.
                        if (depositDetailPayload?.account_type != "saving_account") {
                            val marketingName = depositsConditions?.conditions?.firstOrNull()?.marketing_name
                            if (!marketingName.isNullOrEmpty()) {
                                Column(
                                    modifier = Modifier.weight(1f)
                                ) {
                                    Text(
                                        text = stringResource(R.string.deposits_about_account_type_name),
                                        color = AlifTheme.colors.basic300,
                                        style = AlifTheme.typography.body3,
                                    )
                                    Spacer(modifier = Modifier.padding(top = 4.dp))
                                    Text(
                                        text = marketingName,
                                        color = AlifTheme.colors.basic500,
                                        style = AlifTheme.typography.body1,
                                    )
                                }
                            }
                        }
                    }
                    Spacer(modifier = Modifier.padding(top = 16.dp))
                    Box(
                        modifier = Modifier
                            .background(AlifTheme.colors.surface300)
                            .height(0.5.dp)
                            .fillMaxWidth()
                    )
                }

                // The conditions list and the documents row share one horizontally padded column.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp)
                ) {
                    // When conditions are null nothing is drawn, but the 24dp spacer after it is
                    // still emitted.
                    depositsConditions?.let { AccountsConditions(list = it) }
                    Spacer(modifier = Modifier.padding(top = 24.dp))
                    // Documents need the detail payload as well, because its account_type decides
                    // which document list AccountsDocs shows.
                    if (accountsDocs != null && depositDetailPayload != null){
                        AccountsDocs(
                            accountsDocs = accountsDocs,
                            depositDetail = depositDetailPayload,
                            docClicked = { fileLink ->
                                val urlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(fileLink))
                                try {
                                    // If no installed app can handle ACTION_VIEW for the link, the
                                    // exception is caught and the tap simply does nothing. A link
                                    // of "" from a document with no URL goes through the same
                                    // path.
                                    ContextCompat.startActivity(context, urlIntent, null)
                                } catch (e: ActivityNotFoundException) {
                                }
                            }
                        )
                    }
                }

            }
        }
    }
}

/**
 * Shows only the description items of the first condition, each as an em-dash bullet preceded by a
 * 16dp gap. A null list, an empty conditions list or a null description all fall back to
 * emptyList(), so nothing is drawn. A null item title shows as empty text.
 */
@Composable
private fun AccountsConditions(list: ConditionsList?) {
    for (item in list?.conditions?.firstOrNull()?.description ?: emptyList()) {
        Spacer(modifier = Modifier.padding(top = 16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "—",
                color = AlifTheme.colors.primary500,
                style = AlifTheme.typography.body1,
            )
            Spacer(modifier = Modifier.padding(start = 10.dp))
            Text(text = item.title.orEmpty(), color = AlifTheme.colors.basic500, style = AlifTheme.typography.body2)
        }
    }
}

/**
 * Picks the savingaccount list when account_type is exactly "saving_account" and the deposit list
 * for any other value, including null. It then shows a title and a horizontally scrolling row of
 * document cards. Each card passes its document link to docClicked, or "" when the link is null,
 * so opening the link is left to the caller.
 */
@Composable
private fun AccountsDocs(accountsDocs: AccountsDocumentsPayload, depositDetail: DepositsAndAccountsDetailPayload, docClicked: (String) -> Unit){
    // GET DOCS
    val data = if (depositDetail.account_type == "saving_account") accountsDocs.savingaccount
    else accountsDocs.deposit

    // VIEW
    Text(
        text = stringResource(id = R.string.deposits_open_documents_title),
        style = AlifTheme.typography.subtitle1,
        color = AlifTheme.colors.basic500,
    )
    // Equal 12dp gaps sit above and below the card row to separate it from the title and from
    // whatever follows.
    Spacer(modifier = Modifier.padding(top = 12.dp))
    LazyRow {
        items(data){ doc ->
            CardDocument(doc.title) { docClicked(doc.document.orEmpty()) }
        }
    }
    Spacer(modifier = Modifier.padding(top = 12.dp))
}

/**
 * Expects a "yyyy-MM-dd" string and returns day, month name and year joined by spaces; an empty
 * input returns "". A non-empty input must contain a dash, or reading dateList[1] throws. Day and
 * year are reformatted from the full string by Utils.parseDate, while the month comes from
 * Utils.setMonth applied to the text between the first and second dashes. For example, a middle
 * part of "03" is passed to setMonth as is.
 */
private fun convertToDisplayDate(date: String, context: Context): String {
    return if (date.isNotEmpty()) {
        // The split is used only to pull out the month part; day and year come from parsing the
        // whole string.
        val dateList = date.split("-")
        val day = Utils.parseDate(
            date = date, newFormatPattern = "dd",
            oldFormatPattern = "yyyy-MM-dd"
        )
        // Parsed with the same "yyyy-MM-dd" pattern as the day, so both parts fail or succeed
        // together for a given input.
        val year = Utils.parseDate(
            date = date, newFormatPattern = "yyyy",
            oldFormatPattern = "yyyy-MM-dd"
        )

        (day + " " + Utils.setMonth(dateList[1], context) + " " + year)
    } else ""
}
