/*
 * Renders a bank beneficiary block: a full-width header row that toggles a remembered expanded
 * flag, followed by the beneficiary's detail rows, chosen by currency. The header label and the
 * row labels both come from the currency code. Each field becomes a DetailPropsComponent only when
 * Utils.checkForNullText accepts it. The flag starts false, so the rows appear on first
 * composition and a tap hides them.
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
import tj.alif.mobi.core.model.card.BeneficiaryInfo
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.R

@Composable
fun BeneficiaryInfoComponent(
    info: BeneficiaryInfo?,
    currency: String
) {
    // remember keeps the flag across recompositions of this call site but does not save it across
    // configuration changes, so the block goes back to showing its details after one.
    var expanded by remember { mutableStateOf(false) }
    // With a null info nothing is emitted, not even the header.
    info?.let {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AlifTheme.colors.surface400)
                .clickable { expanded = !expanded },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Any currency other than usd and rub, including tjs, gets the Tajik label here.
            Text(
                text = when (currency) {
                    "usd" -> "Beneficiary"
                    "rub" -> "Получатель"
                    else -> {
                        "Бонки миёнарав"
                    }
                },
                modifier = Modifier
                    .padding(12.dp)
                    .weight(1f),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle3
            )
            // The text and this spacer both take weight 1f, so they split the width left after the
            // icon button equally.
            Spacer(Modifier.weight(1f))
            // The button and the row's clickable both flip the same expanded flag.
            IconButton(
                onClick = {
                    expanded = !expanded
                }
            ) {
                // The down icon is shown while the flag is false, that is, while the detail rows
                // are visible.
                Icon(
                    painter = painterResource(if (!expanded) R.drawable.ic_drop_down else R.drawable.ic_drop_up),
                    contentDescription = "",
                    tint = AlifTheme.colors.basic500
                )
            }
        }

        // The detail rows are listed while the flag is unset
        if (expanded) return@let

        // Only usd, tjs and rub produce rows, and any other code leaves just the header. Each
        // branch emits fields in the same order: name, address, uin, tin, bik, then correspondent
        // account. Only usd adds swift.
        when (currency) {
            "usd" -> {
                // The non-null assertion below depends on this check rejecting null, because a
                // null that passes it would throw.
                if (Utils.checkForNullText(info.name))
                    DetailPropsComponent(info.name!!, "Bank name")

                if (Utils.checkForNullText(info.address))
                    DetailPropsComponent(info.address!!, "Address")

                if (Utils.checkForNullText(info.uin))
                    DetailPropsComponent(info.uin!!, "RRC")

                if (Utils.checkForNullText(info.tin))
                    DetailPropsComponent(info.tin!!, "TIN")

                if (Utils.checkForNullText(info.bik))
                    DetailPropsComponent(info.bik!!, "BIC")

                if (Utils.checkForNullText(info.correspondentaccount))
                    DetailPropsComponent(info.correspondentaccount!!, "\u0421orr. account")

                if (Utils.checkForNullText(info.swift))
                    DetailPropsComponent(info.swift!!, "SWIFT")
            }
            "tjs" -> {
                // These are the same fields as usd without swift, labelled in Tajik.
                if (Utils.checkForNullText(info.name))
                DetailPropsComponent(info.name!!, "Номи бонк")

                if (Utils.checkForNullText(info.address))
                DetailPropsComponent(info.address!!, "Суроға")

                if (Utils.checkForNullText(info.uin))
                DetailPropsComponent(info.uin!!, "РСбаҲГ")

                if (Utils.checkForNullText(info.tin))
                DetailPropsComponent(info.tin!!, "ТИН")

                if (Utils.checkForNullText(info.bik))
                DetailPropsComponent(info.bik!!, "РМБ")

                if (Utils.checkForNullText(info.correspondentaccount))
                    DetailPropsComponent(info.correspondentaccount!!, "Суратҳисоби корреспондентӣ")
            }
            "rub" -> {
                // These use Russian labels, and as with tjs no swift row is shown.
                if (Utils.checkForNullText(info.name))
                DetailPropsComponent(info.name!!, "Название банка")

                if (Utils.checkForNullText(info.address))
                DetailPropsComponent(info.address!!, "Адрес")

                if (Utils.checkForNullText(info.uin))
                DetailPropsComponent(info.uin!!, "КПП")

                if (Utils.checkForNullText(info.tin))
                DetailPropsComponent(info.tin!!, "ИНН")

                if (Utils.checkForNullText(info.bik))
                DetailPropsComponent(info.bik!!, "БИК")

                if (Utils.checkForNullText(info.correspondentaccount))
                    DetailPropsComponent(info.correspondentaccount!!, "Корр. счет")
            }
        }
    }
}
