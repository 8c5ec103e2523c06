/*
 * Holds the Google Pay screen state for a card as one immutable value. Every field has a default,
 * so an empty constructor call gives the starting state and changes can be made with copy.
 */
package tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates

import tj.alif.mobi.core.common.enums.CardType
import tj.alif.mobi.core.ui.models.loaderState.LoaderState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.TokenState

/**
 * Text fields start as empty strings, but pushProvisionData and tspUrl start as null. cardType
 * stores the enum name as a String, VISA by default.
 */
data class CardGooglePayState(
    val loading: LoaderState = LoaderState.DEFAULT,
    val address: String = "",
    val postalCode: String = "",
    val opcBytes: String = "",
    val country: String = "",
    val phoneNumber: String = "",
    val fullName: String = "",
    val displayName: String = "",
    val checkOPC: Boolean = false,
    val hasAddedToGoogle: TokenState = TokenState.Empty,
    val refToken: String = "",
    val tokenStatus: String = "",
    val googleEnabled: Boolean = false,
    val btnClicked: Boolean = false,
    val cardType: String = CardType.VISA.name,
    val isTokenStatusChecked: Boolean = false,
    val showGooglePay: Boolean = false,
    val cardIdForGooglePay: String = "",
    val success: Boolean = false,
    val error: String = "",
    val pushProvisionData: String? = null,
    val tspUrl: String? = null
)
