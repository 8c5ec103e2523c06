/*
 * Draws the card at the given index of a payment-method list. It uses an installment-style item
 * when the card type is exactly "installments" and a regular card item otherwise. In both cases
 * the entry is highlighted when its index equals the selected method index in the UI state. A
 * click sends ChangePaymentMethod with that index through the dispatcher, so selection is tracked
 * by position rather than by card identity.
 */
package tj.alif.mobi.showqr.presentation.screens.invoice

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
import tj.alif.mobi.showqr.presentation.intent.InvoiceIntent
import tj.alif.mobi.showqr.presentation.uiState.InVoiceUiState

@Composable
internal fun LazyItemScope.InVoicePayItem(
    index: Int,
    items: List<CardData>,
    uiState: State<InVoiceUiState>,
    eventDispatcher: (InvoiceIntent) -> Unit
) {
    // index must lie within items, because an out-of-range index throws here.
    val item = items[index]
    // The match is case-sensitive, so a value such as "Installments" takes the regular card
    // branch.
    val isInstallmentCard = item.cardType == "installments"
    if (isInstallmentCard) {
        // In this branch cardType is "installments", so isVirtual is always true and the logo
        // lookup gets "INSTALLMENTS". The name comes from a string resource, not from the card.
        InstallmentPaymentMethodItem(
            backgroundColor = AlifTheme.colors.surface400,
            balance = item.balance.orEmpty(),
            cardStatus = item.cardStatus.orEmpty(),
            profileStatus = uiState.value.profileId,
            cardName = stringResource(R.string.alif_nasia),
            isVirtual = item.cardType != "card",
            maskedNumber = item.maskedNumber.orEmpty(),
            iconCard = Utils.findLogoCard(item.cardType?.uppercase() ?: CardType.UZCARD.name),
            isSelection = uiState.value.selectedMethodIndex == index,
            itemClick = {
                eventDispatcher.invoke(InvoiceIntent.ChangePaymentMethod(index))
            }
        )
    } else {
        // A null card type falls back to the UZCARD enum name for the logo, and a null isVirtual
        // counts as false.
        CardHorizontalListItem(
            backgroundColor = AlifTheme.colors.surface400,
            balance = item.balance.orEmpty(),
            cardStatus = item.cardStatus.orEmpty(),
            cardName = item.cardName.orEmpty(),
            isVirtual = item.isVirtual ?: false,
            maskedNumber = item.maskedNumber.orEmpty(),
            iconCard = Utils.findLogoCard(item.cardType?.uppercase() ?: CardType.UZCARD.name),
            isSelection = uiState.value.selectedMethodIndex == index,
            itemClick = {
                eventDispatcher.invoke(InvoiceIntent.ChangePaymentMethod(index))
            }
        )
    }
}
