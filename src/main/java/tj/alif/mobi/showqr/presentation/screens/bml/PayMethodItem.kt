/*
 * Draws one payment-method row in a lazy list and picks an installment row or a regular card row
 * from the card's type. Both rows mark themselves selected when uiState's selectedMethodIndex
 * equals this index. Both send ChangePaymentMethod with the index and context when tapped. Missing
 * string fields become empty strings.
 */
package tj.alif.mobi.showqr.presentation.screens.bml

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import tj.alif.mobi.core.common.enums.CardType
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.components.mainscreen.cards.CardHorizontalListItem
import tj.alif.mobi.core.ui.components.mainscreen.cards.InstallmentPaymentMethodItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.showqr.presentation.intent.BmlIntent
import tj.alif.mobi.showqr.presentation.uiState.BmlUiState

@Composable
internal fun LazyItemScope.PayMethodItem(index: Int, items: List<Any?>, uiState: State<BmlUiState>, eventDispatcher: (BmlIntent) -> Unit, context: Context) {
    // Every element of items must be CardData; any other element, including null, makes this cast
    // throw.
    val card = items[index] as CardData
    // Only the exact lowercase "installments" picks the installment row, so a null or differently
    // cased type falls through to the card row.
    if(card.cardType == "installments") {
        // The name comes from the alif_nasia string resource, not cardName, and only this row
        // receives profileStatus.
        InstallmentPaymentMethodItem (
            AlifTheme.colors.surface400,
            balance = card.balance ?: "",
            cardName = stringResource(R.string.alif_nasia),
            profileStatus = uiState.value.profileStatus,
            iconCard = Utils.findLogoCard(card.cardType?.uppercase()?: CardType.UZCARD.name),
            cardStatus = card.cardStatus ?: "",
            isVirtual = card.cardType != "card",
            maskedNumber = card.maskedNumber ?: "",
            isSelection = uiState.value.selectedMethodIndex == index,
            itemClick = { eventDispatcher(BmlIntent.ChangePaymentMethod(index, context)) }
        )
    }else{
        // The logo key is the uppercased card type, so "visa" becomes "VISA"; a null type falls
        // back to the UZCARD enum name.
        CardHorizontalListItem(
            AlifTheme.colors.surface400,
            balance = card.balance ?: "",
            cardStatus = card.cardStatus ?: "",
            cardName = card.cardName ?: "",
            isVirtual = card.isVirtual ?: false,
            maskedNumber = card.maskedNumber ?: "",
            itemClick = { eventDispatcher(BmlIntent.ChangePaymentMethod(index, context)) },
            isSelection = uiState.value.selectedMethodIndex == index,
            iconCard = Utils.findLogoCard(card.cardType?.uppercase()?: CardType.UZCARD.name)
        )
    }
}
