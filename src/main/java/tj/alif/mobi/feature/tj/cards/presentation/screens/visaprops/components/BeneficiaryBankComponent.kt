/*
 * Renders a collapsible block of beneficiary-bank details, with labels and the set of rows chosen
 * by a lowercase currency code. The header row and its icon button share one remembered boolean.
 * Both flip it, and it decides the arrow icon and whether the detail rows are composed. When info
 * is null nothing is drawn, not even the header. Each detail row goes through DetailPropsComponent
 * and is skipped when Utils.checkForNullText rejects its field.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.visaprops.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.card.BeneficiaryBankInfo
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.R

/**
 * The currency is matched against exact lowercase literals. Any other value, such as "USD", gets
 * the fallback header title and then no detail rows, because the detail when has an empty else.
 * The toggle uses plain remember, so it lasts across recompositions but starts again at false
 * (details shown) when the composable re-enters composition.
 */
@Composable
fun BeneficiaryBankComponent(
    info : BeneficiaryBankInfo?,
    currency : String
) {
    // When true, the detail rows are hidden
    val isDismissOpened = remember { mutableStateOf(false) }
    // A null info leaves this composable empty, so there is no header to expand.
    if (info != null) {
        // The whole row is clickable, so tapping the title toggles visibility just as the arrow
        // button does.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AlifTheme.colors.surface400)
                .clickable { isDismissOpened.value = !isDismissOpened.value },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ){
            // "usd" and "eur" share one English title and "rub" has its own. Every other value,
            // including "tjs", lands on the else text.
            Text(
                text = when(currency){
                    "usd" -> {"Beneficiary Bank"}
                    "eur" -> {"Beneficiary Bank"}
                    "rub" -> {"Банк получателя"}
                    else -> {"Бонки қабулкунанда"}
                },
                modifier = Modifier
                    .padding(12.dp)
                    .weight(1f),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle3
            )

            // The Text and this Spacer both carry weight 1f, so they split the width left after
            // the icon button evenly. With 300dp left over, each gets 150dp, which keeps the title
            // to the left half.
            Spacer(Modifier.weight(1f))
            // The button flips the same state as the row, so the icon always matches whether the
            // details are visible.
            IconButton(onClick = { isDismissOpened.value = !isDismissOpened.value }) {
                // Shows ic_drop_down while the details are visible (state false) and ic_drop_up
                // once they are hidden.
                Icon(
                    painter = painterResource(if (!isDismissOpened.value) R.drawable.ic_drop_down else R.drawable.ic_drop_up),
                    contentDescription = "",
                    tint = AlifTheme.colors.basic500
                )
            }
        }

        // Rows are composed only while the state is false, so hiding them removes them from
        // composition rather than just making them invisible.
        if (!isDismissOpened.value){
            // Every branch keeps the same order: name, address, bik, correspondentaccount, and for
            // usd and eur a final SWIFT row. rub and tjs never show swift, even when it is set.
            when(currency){
                "usd" -> {
                    // Each field is tested on its own, so a missing field drops only its row and
                    // the rest still appear. The !! unwraps the field once the check has passed.
                    if (Utils.checkForNullText(info.name))
                        DetailPropsComponent(
                            value = info.name!!,
                            name = "Beneficiary Bank"
                        )

                    if (Utils.checkForNullText(info.address))
                        DetailPropsComponent(
                            value = info.address!!,
                            name = "Address"
                        )

                    if (Utils.checkForNullText(info.bik))
                        DetailPropsComponent(
                            value = info.bik!!,
                            name = "BIC"
                        )

                    if (Utils.checkForNullText(info.correspondentaccount))
                        DetailPropsComponent(
                            value = info.correspondentaccount!!,
                            name = "\u0421orr. account"
                        )

                    if (Utils.checkForNullText(info.swift))
                        DetailPropsComponent(
                            value = info.swift!!,
                            name = "SWIFT"
                        )
                }
                "eur" -> {
                    // Same fields, order and labels as the usd branch.
                    if (Utils.checkForNullText(info.name))
                        DetailPropsComponent(
                            value = info.name!!,
                            name = "Beneficiary Bank"
                        )

                    if (Utils.checkForNullText(info.address))
                        DetailPropsComponent(
                            value = info.address!!,
                            name = "Address"
                        )

                    if (Utils.checkForNullText(info.bik))
                        DetailPropsComponent(
                            value = info.bik!!,
                            name = "BIC"
                        )

                    if (Utils.checkForNullText(info.correspondentaccount))
                        DetailPropsComponent(
                            value = info.correspondentaccount!!,
                            name = "\u0421orr. account"
                        )

                    if (Utils.checkForNullText(info.swift))
                        DetailPropsComponent(
                            value = info.swift!!,
                            name = "SWIFT"
                        )
                }
                "rub" -> {
                    // Russian labels. The name field appears here under a recipient label rather
                    // than a bank label.
                    if (Utils.checkForNullText(info.name))
                        DetailPropsComponent(
                            value = info.name!!,
                            name = "Получатель"
                        )

                    if (Utils.checkForNullText(info.address))
                        DetailPropsComponent(
                            value = info.address!!,
                            name = "Адрес"
                        )

                    if (Utils.checkForNullText(info.bik))
                        DetailPropsComponent(
                            value = info.bik!!,
                            name = "БИК"
                        )

                    if (Utils.checkForNullText(info.correspondentaccount))
                        DetailPropsComponent(
                            value = info.correspondentaccount!!,
                            name = "Корр. Счет"
                        )
                }
                "tjs" -> {
                    // Tajik labels, with the same four fields as the rub branch.
                    if (Utils.checkForNullText(info.name))
                        DetailPropsComponent(
                            value = info.name!!,
                            name = "Қабулкунанда"
                        )

                    if (Utils.checkForNullText(info.address))
                        DetailPropsComponent(
                            value = info.address!!,
                            name = "Суроға"
                        )

                    if (Utils.checkForNullText(info.bik))
                        DetailPropsComponent(
                            value = info.bik!!,
                            name = "РМБ"
                        )

                    if (Utils.checkForNullText(info.correspondentaccount))
                        DetailPropsComponent(
                            value = info.correspondentaccount!!,
                            name = "Суратҳисоби муросилотӣ"
                        )
                }
                else -> {}
            }
        }
    }
}
