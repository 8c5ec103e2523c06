/*
 * Renders the fields of an ElectronicCheckData value as a scrollable, read-only sheet of labelled
 * values. A Surface limited to 90% of the available height holds a vertically scrolling Column.
 * The Column shows a small top bar, the title, a clickable receipt row between dashed dividers,
 * and then label/value pairs drawn by SomeTextWithTitle. Commission, interest, transaction number
 * and status rows appear only when those values are non-null. The only state kept is the
 * remembered scroll position.
 */
package tj.alif.mobi.salom.presentation.screens.creditdetail

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.R
import tj.alif.mobi.salom.presentation.components.DashedDivider

/**
 * Every value is read from electronicCheckData on each recomposition, and string resources resolve
 * for the current configuration.
 */
@Composable
fun ElectronicCheck(
    electronicCheckData: ElectronicCheckData
) {
    // The context is read here in composable scope because the clickable lambda runs outside
    // composition, where LocalContext.current cannot be read.
    val context = LocalContext.current
    // fillMaxHeight(0.9f) takes 90% of the incoming maximum height, for example 720 px of 800, and
    // zero elevation adds no shadow; content taller than that scrolls inside the Column.
    Surface(
        modifier = Modifier
            .fillMaxHeight(0.9f),
        elevation = 0.dp,
        color = Color.Unspecified
        , content = {
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 20.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // A 36 by 5 dp rounded bar, centered horizontally by its own align even though the
            // Column aligns children to the start.
            Surface(
                shape = RoundedCornerShape(20.dp),
                color = AlifTheme.colors.surface300,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .height(5.dp)
                    .width(36.dp)
            ) {
                // The empty Text only fills the content slot; the bar's size comes from the height
                // and width modifiers.
                Text("")
            }

            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = electronicCheckData.title.asString(),
                style = AlifTheme.typography.title1,
                color = AlifTheme.colors.basic500
            )
            // Dividers with 20 dp above and below separate the title, the receipt row and the
            // detail rows.
            DashedDivider(modifier = Modifier.fillMaxWidth().padding(vertical = 20.dp, horizontal = 0.dp))

            Row(modifier = Modifier.fillMaxWidth().clickable {
                Toast.makeText(
                    context,
                    "Раздел разрабатывается",
                    Toast.LENGTH_SHORT
                ).show()
            }, horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(R.drawable.ic_doc_white),
                    contentDescription = "",
                    tint = AlifTheme.colors.basic200
                )
                Text(
                    stringResource(R.string.history_receipt_title),
                    modifier = Modifier.padding(start = 16.dp),
                    color = AlifTheme.colors.primary500,
                    style = AlifTheme.typography.subtitle3
                )
            }
            DashedDivider(modifier = Modifier.fillMaxWidth().padding(vertical = 20.dp, horizontal = 0.dp))

            // Each detail row carries 20 dp of bottom padding through the modifier passed to
            // SomeTextWithTitle.
            SomeTextWithTitle(
                stringResource(R.string.credits_tranche_num),
                electronicCheckData.creditNum,
                Modifier.padding(bottom = 20.dp)
            )

            SomeTextWithTitle(
                stringResource(R.string.repayment_amount),
                electronicCheckData.paymentAmount.asString(),
                Modifier.padding(bottom = 20.dp)
            )

            // The commission row is shown only when commission is non-null, and its asString()
            // result is passed on as it.
            electronicCheckData.commission?.asString()?.let {
                SomeTextWithTitle(
                    stringResource(R.string.commission),it,Modifier.padding(bottom = 20.dp)
                )
            }

            // Interest is used as it is, with no asString() conversion, and its row is skipped
            // when the value is null.
            electronicCheckData.interest?.let {
                SomeTextWithTitle(
                    stringResource(R.string.interest),it,Modifier.padding(bottom = 20.dp)
                )
            }

            SomeTextWithTitle(
                stringResource(R.string.data),
                electronicCheckData.date,
                Modifier.padding(bottom = 20.dp)
            )

            // The transaction row is shown only when transactionNum is non-null.
            electronicCheckData.transactionNum?.let {
                SomeTextWithTitle(
                    stringResource(R.string.history_transaction_id),
                    electronicCheckData.transactionNum,
                    Modifier.padding(bottom = 20.dp)
                )
            }

            // The status row is skipped when status or its asString() result is null.
            electronicCheckData.status?.asString()?.let {
                SomeTextWithTitle(
                    stringResource(R.string.nasia_application_statuses),
                    it,
                    Modifier.padding(bottom = 20.dp)
                )
            }

            // This keeps 50 dp of empty space below the last row inside the scrolled content.
            Spacer(modifier = Modifier.height(50.dp))
        }

    })
}

/**
 * Stacks a smaller muted label above the value; the caller's modifier goes on the Column, so
 * padding passed in spaces whole rows.
 */
@Composable
private fun SomeTextWithTitle(title: String, text: String, modifier: Modifier = Modifier) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Text(
            text = title,
            style = AlifTheme.typography.body3,
            color = AlifTheme.colors.basic300
        )
        Text(
            text = text,
            style = AlifTheme.typography.body1,
            color = AlifTheme.colors.basic500
        )
    }
}
