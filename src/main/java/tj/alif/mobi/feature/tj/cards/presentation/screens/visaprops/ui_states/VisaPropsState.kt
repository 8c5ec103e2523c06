/*
 * Holds the UI state of the Visa details screen: a loading flag, an error message, and an optional
 * payload for each of four currencies.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.visaprops.ui_states

import tj.alif.mobi.core.model.card.Payload

data class VisaPropsState(
    val isLoading: Boolean = false,
    val error: String? = "",

    val tjsPropsPayload: Payload? = null,
    val rubPropsPayload: Payload? = null,
    val usdPropsPayload: Payload? = null,
    val eurPropsPayload: Payload? = null,
)
