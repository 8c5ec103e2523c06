/*
 * Renders a profile card that shows a phone number, a hint line and a tappable "change number"
 * row, built only from its parameters on each recomposition. When walletVerifiedStatus is true, a
 * localized suffix is added to the title, and an extra divider and a tappable row for keeping the
 * current number are inserted above the change row. The caller handles taps through phoneConfirmed
 * for keeping the number and onClick for changing it.
 */
package tj.alif.mobi.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.extensions.toPhoneNumber
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.profile.R

/**
 * Both callbacks default to empty lambdas, so their rows still show touch feedback but do nothing
 * unless the caller passes a handler.
 */
@Composable
fun PhoneNumberComponent(
    phone: String,
    walletVerifiedStatus: Boolean = false,
    phoneConfirmed: () -> Unit = {},
    onClick: () -> Unit = {},
) {

    // The title starts as whatever toPhoneNumber returns for phone, and it is rebuilt on every
    // recomposition.
    var title = phone.toPhoneNumber()
    // When verified, the title becomes the formatted number, one space, then the resource text;
    // stringResource works here only because this runs inside a composable.
    if (walletVerifiedStatus) title += " " + stringResource(R.string.verification_phone_title)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(start = 16.dp, top = 24.dp, end = 16.dp)
            .fillMaxWidth()
    ){
        // The card's children stack vertically in the order written, on a surface400 background.
        Card(
            colors = CardDefaults.cardColors(
                containerColor = AlifTheme.colors.surface400,
            ),
        ) {
            androidx.compose.material3.Text(
                text = title,
                modifier = Modifier.padding(start = 12.dp, top = 12.dp, end = 12.dp),
                color = AlifTheme.colors.basic500,
                textAlign = TextAlign.Start,
                style = AlifTheme.typography.subtitle1
            )

            androidx.compose.material3.Text(
                text = stringResource(R.string.profile_number_hint),
                modifier = Modifier.padding(start = 12.dp, top = 8.dp, end = 12.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body3
            )

            // A verified card gets two dividers and two action rows; an unverified card gets one
            // of each.
            if (walletVerifiedStatus) {
                // Top padding comes before background, so the 8dp gap stays uncolored and only the
                // 1dp height is drawn as the line.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .background(AlifTheme.colors.special400)
                        .height(1.dp)
                )

                // clickable comes before padding, so taps anywhere in the 16dp-padded area call
                // phoneConfirmed.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { phoneConfirmed() }
                        .padding(16.dp)
                        .align(Alignment.CenterHorizontally)
                ){
                    // The text is built from phone.toPhoneNumber() again, so it shows the number
                    // without the verification suffix; weight(1f) gives it all of the row's width.
                    androidx.compose.material3.Text(
                        text = "Оставить ${phone.toPhoneNumber()}",
                        modifier = Modifier
                            .weight(1f)
                            .align(Alignment.CenterVertically),
                        color = AlifTheme.colors.primary500,
                        textAlign = TextAlign.Start,
                        style = AlifTheme.typography.subtitle2
                    )
                }
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .background(AlifTheme.colors.special400)
                    .height(1.dp)
            )

            // Shown regardless of walletVerifiedStatus; tapping anywhere in the padded row calls
            // onClick.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClick() }
                    .padding(16.dp)
                    .align(Alignment.CenterHorizontally)
            ){
                androidx.compose.material3.Text(
                    text = stringResource(R.string.profile_change_number),
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    color = AlifTheme.colors.primary500,
                    textAlign = TextAlign.Start,
                    style = AlifTheme.typography.subtitle2
                )
                // A 16dp arrow tinted primary500 to match the label, centered vertically beside
                // the weighted text at the row's end.
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_right_primary),
                    contentDescription = "",
                    modifier = Modifier
                        .size(16.dp)
                        .align(Alignment.CenterVertically),
                    tint = AlifTheme.colors.primary500
                )
            }
        }
    }
}
