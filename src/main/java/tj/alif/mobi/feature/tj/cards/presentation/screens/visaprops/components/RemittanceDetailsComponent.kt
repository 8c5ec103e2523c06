/*
 * Renders a collapsible block of remittance recipient details for a card screen, labelled
 * according to the currency code it receives. A single remembered Boolean drives both the header's
 * arrow icon and whether the detail rows appear, and it is flipped from two places: the whole
 * header row and its icon button. When the flag is false, the detail rows are shown beneath the
 * header. Each row comes from DetailPropsComponent and appears only when its value passes
 * Utils.checkForNullText.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.visaprops.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.card.RemittanceDetails
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.R

/**
 * Nothing is drawn when details is null. A non-null details always draws the header, but detail
 * rows appear only for the codes "tjs", "rub", "eur" and "usd". The codes are matched
 * case-sensitively.
 */
@Composable
internal fun RemittanceDetailsComponent(details: RemittanceDetails?, currency: String) {
    // Starts false, so the rows are visible on first composition. The name is inverted: true means
    // the rows are hidden. The value survives recomposition but is reset if the composable leaves
    // the composition.
    var properties by remember { mutableStateOf(false) }

    // Both the header and the rows sit inside this let, so a null details draws neither.
    details?.let { recipient ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = AlifTheme.colors.surface400)
                .clickable { properties = !properties },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Header label chosen by currency. "eur" and "usd" share one label. Every other code,
            // including "tjs" and unknown values, falls to the else label.
            Text(
                text = when (currency) {
                    "rub" -> "Детали платежа"
                    "eur" -> "Beneficiary"
                    "usd" -> "Beneficiary"
                    else -> "Қабулкунанда"
                },
                modifier = Modifier
                    .padding(12.dp)
                    .weight(1f),
                style = AlifTheme.typography.subtitle3,
                color = AlifTheme.colors.basic500,
            )

            // Takes the same weight as the Text. The two split the leftover width evenly, which
            // pushes the icon to the end of the row.
            Spacer(modifier = Modifier.weight(1f))

            // Flips the same flag as the row's clickable, so tapping either the row or the icon
            // toggles the rows.
            IconButton(onClick = { properties = !properties }) {
                Icon(
                    painter = painterResource(
                        id = if (!properties) {
                            R.drawable.ic_drop_down
                        } else {
                            R.drawable.ic_drop_up
                        },
                    ),
                    contentDescription = "",
                    tint = AlifTheme.colors.basic500,
                )
            }
        }

        // Rows render only while the flag is false.
        if (!properties) {
            // No else branch here. A currency outside these four codes shows the header and arrow
            // but no rows.
            when (currency) {
                "tjs" -> {
                    // Each field is checked before the !! on the next line, so that assertion
                    // depends on Utils.checkForNullText having rejected a null value. Name is
                    // emitted before account number, so it appears above it.
                    if (Utils.checkForNullText(recipient.fio)) {
                        DetailPropsComponent(
                            recipient.fio!!,
                            "Ному насаб"
                        )
                    }

                    if (Utils.checkForNullText(recipient.number)) {
                        DetailPropsComponent(
                            recipient.number!!,
                            "Суратҳисоби қабулкунанда"
                        )
                    }
                }

                "rub" -> {
                    // Same name-then-account layout as "tjs", with different label text.
                    if (Utils.checkForNullText(recipient.fio)) {
                        DetailPropsComponent(
                            recipient.fio!!,
                            "В пользу"
                        )
                    }

                    if (Utils.checkForNullText(recipient.number)) {
                        DetailPropsComponent(
                            recipient.number!!,
                            "Счет получателя"
                        )
                    }
                }

                "eur" -> {
                    // "eur" and "usd" use identical row labels. Changing one branch means changing
                    // both to keep them consistent.
                    if (Utils.checkForNullText(recipient.fio)) {
                        DetailPropsComponent(
                            recipient.fio!!,
                            "Full name"
                        )
                    }

                    if (Utils.checkForNullText(recipient.number)) {
                        DetailPropsComponent(
                            recipient.number!!,
                            "Beneficiary’s account"
                        )
                    }
                }

                "usd" -> {
                    // Duplicate of the "eur" branch. Any layout change must be applied to all four
                    // branches.
                    if (Utils.checkForNullText(recipient.fio)) {
                        DetailPropsComponent(
                            recipient.fio!!,
                            "Full name"
                        )
                    }

                    if (Utils.checkForNullText(recipient.number)) {
                        DetailPropsComponent(
                            recipient.number!!,
                            "Beneficiary’s account"
                        )
                    }
                }
            }
        }
    }
}
