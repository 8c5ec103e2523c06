/*
 * Renders one tappable card tile. It shows two 32dp logos, a large balance text with a smaller
 * trailing text, a name line and, for non-virtual cards, the end of the masked number. The shown
 * texts live in remembered states that start empty and are filled by a LaunchedEffect from
 * cardBalance, isAzo, cartType and cardName, so the first frame draws blank texts until the effect
 * has run. One installment test, the uppercased cartType equal to CardType.INSTALLMENTS.name,
 * picks both the texts and the balance color.
 */
package tj.alif.mobi.cards.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import tj.alif.mobi.cards.R
import tj.alif.mobi.core.common.enums.CardType
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun VerticalCardListItem(
    cardName: String = "",
    iconCard: Int,
    brandLogo: String = "",
    cardBalance: String = "",
    maskedNumber: String = "",
    isVirtual: Boolean,
    cartType: String = "",
    isAzo: Boolean = false,
    itemClick: () -> Unit = {}
) {
    // These five states are written only inside the effect below, and the texts read them, so each
    // write recomposes the tile.
    val balance = remember { mutableStateOf("") }
    val balanceRemain = remember { mutableStateOf("") }
    val nasiyaBalance = remember { mutableStateOf("") }
    val nasiyaRemain = remember { mutableStateOf("") }
    val name = remember { mutableStateOf("") }
    // The context is captured here because the effect block is not composable and cannot read
    // LocalContext, yet it needs getString.
    val ctx = LocalContext.current
    // Keyed on the inputs, so the texts are recomputed whenever cardBalance, isAzo, cartType or
    // cardName change.
    LaunchedEffect(cardBalance, isAzo, cartType, cardName) {
        // Plain balance text: the result of Utils.removeDiram with an empty second argument,
        // trimmed.
        val balanceTxt = Utils.removeDiram(cardBalance, "").trim()
        // Built as Utils.getBalanceRemain output, a space, then the currency_uzs string, so an
        // output of "45" gives "45 " followed by that string.
        val balanceRemainTxt =
            Utils.getBalanceRemain(cardBalance) + " " + ctx.getString(R.string.currency_uzs)

        // When isAzo is false this ignores the balance and uses the nasia_bor_title string; when
        // true it takes the trimmed balance.
        nasiyaBalance.value = if (isAzo) balanceTxt.trim() else ctx.getString(R.string.nasia_bor_title)
        // Non-Azo cards get an empty remain text, so an installment tile then shows nothing beside
        // its title.
        nasiyaRemain.value = if (isAzo) "$balanceRemainTxt " else ""

        // Installment cards show the nasiya values and name instead of the card's own
        balance.value = if (cartType.uppercase() == CardType.INSTALLMENTS.name) nasiyaBalance.value else balanceTxt
        // Worked case: cartType "installments" with isAzo false gives balance = nasia_bor_title,
        // remain = "" and name = alif_nasiya.
        balanceRemain.value = if (cartType.uppercase() == CardType.INSTALLMENTS.name) nasiyaRemain.value else balanceRemainTxt
        name.value = if (cartType.uppercase() == CardType.INSTALLMENTS.name) ctx.getString(R.string.alif_nasiya) else cardName

    }
    // The clip comes before background and clickable, so both the fill and the touch indication
    // follow the 16dp rounded corners.
    Column(
        Modifier
            .clip(
                RoundedCornerShape(
                    16.dp
                )
            )
            .background(AlifTheme.colors.background)
            .clickable {
                itemClick.invoke()
            }
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(24.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // iconCard is passed to painterResource as a resource id.
            Image(
                painter = painterResource(id = iconCard),
                contentDescription = null,
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .size(32.dp)
            )
            // brandLogo is loaded by Coil without blocking layout, since the fixed 32dp size
            // reserves its space.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(brandLogo)
                    .build(),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                alignment = Alignment.Center,
            )
        }

        Spacer(Modifier.height(32.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.Start
        ) {
            // The balance uses primary500 only for an installment card that is not Azo; every
            // other case uses basic500.
            Text(
                text = balance.value,
                color = if (isAzo || cartType.uppercase() != CardType.INSTALLMENTS.name) AlifTheme.colors.basic500 else AlifTheme.colors.primary500,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.display2Medium
            )
            // The row aligns children to the bottom, and this 3dp bottom padding lifts the smaller
            // text off that shared edge.
            Text(
                text = balanceRemain.value,
                modifier = Modifier.padding(bottom = 3.dp),
                color = AlifTheme.colors.basic200,
                style = AlifTheme.typography.display4
            )
        }
        Spacer(Modifier.height(4.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = name.value, color = AlifTheme.colors.basic200, style = AlifTheme
                    .typography
                    .subtitle3
            )
            // Virtual cards show no number; takeLast(6) returns the whole string when it has fewer
            // than six characters.
            if(!isVirtual) {
                Text(
                    text = maskedNumber.takeLast(6),
                    color = AlifTheme.colors.basic200, style = AlifTheme.typography
                        .subtitle3
                )
            }
        }
        Spacer(Modifier.height(24.dp))
    }
}
