/*
 * Renders a collapsible correspondent-bank section, labelled in a language picked by a lowercase
 * currency code. A header row flips a remembered `expanded` flag, and that flag decides whether
 * the bank name, SWIFT and address rows are drawn beneath it through DetailPropsComponent. Labels
 * are English for "usd" and "eur", Russian for "rub" and Tajik for "tjs".
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.visaprops.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import tj.alif.mobi.core.model.card.CorrespondentBankInfo
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.R

/**
 * Draws nothing when info is null. The currency is matched exactly, so "USD" gets the fallback
 * header and no detail rows.
 */
@Composable
fun CorrespondentBankComponent(info: CorrespondentBankInfo?, currency:String) {

    // Starts false and survives recomposition. Both the whole header row and the icon button flip
    // it.
    var expanded by remember {
        mutableStateOf(false)
    }

    if (info == null) return

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AlifTheme.colors.surface400)
            .clickable { expanded = !expanded },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Any code other than "usd", "eur" or "rub" falls to the Tajik title, and that includes
        // "tjs".
        Text(
            text = when (currency) {
                "usd" -> "Correspondent (Intermediary) bank"
                "eur" -> "Correspondent (Intermediary) bank"
                "rub" -> "Банк корреспондент"
                else -> "Бонки корреспондент"
            },
            modifier = Modifier
                .padding(12.dp)
                .weight(1f),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle3
        )

        // The text already takes weight 1f, so this spacer shares the free width with it and
        // pushes the icon to the far end.
        Spacer(Modifier.weight(1f))

        // While the flag is false the drop-down icon shows, and while it is true the drop-up icon
        // shows.
        IconButton(onClick = { expanded = !expanded }) {
            Icon(
                painter = painterResource(if (!expanded) R.drawable.ic_drop_down else R.drawable.ic_drop_up),
                contentDescription = "", tint = AlifTheme.colors.basic500
            )
        }
    }

    // Detail rows appear while the flag is false, so they are visible on first display and hidden
    // after one tap.
    if (!expanded) {
        // There is no else branch, so a currency outside these four shows only the header.
        when(currency){
            "eur"-> {
                // Each row is added only when Utils.checkForNullText accepts the field, and the
                // `!!` relies on that check. Rows keep the order name, SWIFT, address.
                if (Utils.checkForNullText(info.name)) DetailPropsComponent(
                    value = info.name!!,
                    name = "Bank name"
                )

                if (Utils.checkForNullText(info.swift)) DetailPropsComponent(
                    value = info.swift!!,
                    name = "SWIFT"
                )

                if (Utils.checkForNullText(info.address)) DetailPropsComponent(
                    value = info.address!!,
                    name = "Address"
                )

            }
            "rub"->{
                // Shows the same three fields as the other branches with Russian labels, and SWIFT
                // stays untranslated.
                if (Utils.checkForNullText(info.name)) DetailPropsComponent(
                    value = info.name!!,
                    name = "Название банка"
                )

                if (Utils.checkForNullText(info.swift)) DetailPropsComponent(
                    value = info.swift!!,
                    name = "SWIFT"
                )

                if (Utils.checkForNullText(info.address)) DetailPropsComponent(
                    value = info.address!!,
                    name = "Адрес"
                )
            }
            "tjs"->{
                // Shows the same three fields with Tajik labels.
                if (Utils.checkForNullText(info.name)) DetailPropsComponent(
                    value = info.name!!,
                    name = "Номи бонк"
                )

                if (Utils.checkForNullText(info.swift)) DetailPropsComponent(
                    value = info.swift!!,
                    name = "SWIFT"
                )

                if (Utils.checkForNullText(info.address)) DetailPropsComponent(
                    value = info.address!!,
                    name = "Суроға"
                )
            }
            "usd"->{
                // Uses the same English labels as the "eur" branch.
                if (Utils.checkForNullText(info.name)) DetailPropsComponent(
                    value = info.name!!,
                    name = "Bank name"
                )

                if (Utils.checkForNullText(info.swift)) DetailPropsComponent(
                    value = info.swift!!,
                    name = "SWIFT"
                )

                if (Utils.checkForNullText(info.address)) DetailPropsComponent(
                    value = info.address!!,
                    name = "Address"
                )
            }
        }
    }
}
