/*
 * Fills a LazyList with one row per payment method in the UI state, and may add a final add-card
 * row. A row is marked selected when its index equals selectedMethodIndex. Each row's click object
 * is built from the event dispatcher, the row's data, its index and the context, while the
 * add-card row uses the navigation handler.
 */
package tj.alif.mobi.bml.presentation.bml

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import tj.alif.mobi.bml.presentation.action.MainIntent
import tj.alif.mobi.core.common.enums.CardType
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.qr.RightType
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.components.mainscreen.cards.AddCardItem
import tj.alif.mobi.core.ui.components.mainscreen.cards.CardHorizontalListItem
import tj.alif.mobi.core.ui.components.mainscreen.cards.InstallmentPaymentMethodItem
import tj.alif.mobi.core.ui.theme.AlifTheme

class MainScreenContentLazyRow(private val uiState: MainState, private val eventDispatcher: (MainIntent) -> Unit, private val context: Context, private val navigationHandler: (MainIntent) -> Unit) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        val paymentMethods = uiState.paymentMethods
        // Keyed by the card's id (CardItemKey); LazyList requires unique keys.
        lazyListScope.items(count = paymentMethods.size, key = { index -> CardItemKey(index, paymentMethods[index]) }, contentType = { null }, itemContent = { index ->
            val data = paymentMethods[index]
            val cardTypeEnum = data.cardType?.uppercase() ?: CardType.UZCARD.name
            val isSelected = uiState.selectedMethodIndex == index
            if (data.cardType == "installments") {
                // Only rows whose cardType is exactly "installments" take this branch. They show a
                // fixed localized name instead of cardName, and isVirtual is always true here. A
                // null balance, status or number shows as an empty string.
                InstallmentPaymentMethodItem(backgroundColor = AlifTheme.colors.surface400, balance = data.balance ?: "", cardStatus = data.cardStatus ?: "", profileStatus = uiState.profileStatus, cardName = stringResource(R.string.alif_nasia), maskedNumber = data.maskedNumber ?: "", iconCard = Utils.findLogoCard(cardTypeEnum), itemClick = ChangePaymentMethodClick(eventDispatcher, data, index, context), isVirtual = data.cardType != "card", isSelection = isSelected)
            } else {
                // A null cardType falls back to the UZCARD name for the logo lookup. Other types
                // are upper-cased first, so "visa" looks up "VISA".
                CardHorizontalListItem(backgroundColor = AlifTheme.colors.surface400, balance = data.balance ?: "", cardStatus = data.cardStatus ?: "", cardName = data.cardName ?: "", maskedNumber = data.maskedNumber ?: "", iconCard = Utils.findLogoCard(cardTypeEnum), itemClick = ChangePaymentMethodSelect(eventDispatcher, data, index, context), isVirtual = data.cardType != "card", isSelection = isSelected)
            }
        })
        // The add-card row follows all payment methods unless the right type is BML.
        if (uiState.rightType != RightType.BML) {
            lazyListScope.item {
                // remember reuses one OpenAddCardClick across recompositions and rebuilds it only
                // when navigationHandler changes.
                AddCardItem(remember(navigationHandler) { OpenAddCardClick(navigationHandler) })
            }
        }
    }
}
