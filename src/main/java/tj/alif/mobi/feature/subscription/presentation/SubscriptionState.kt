/*
 * Holds subscription presentation state, which starts in LoaderState.LOADING with a DEFAULT avatar
 * type and a fixed planeName string.
 */
package tj.alif.mobi.feature.subscription.presentation

import tj.alif.mobi.core.model.bank.SubscriptionType
import tj.alif.mobi.core.ui.models.loaderState.LoaderState

data class SubscriptionState(
    val loaderState: LoaderState = LoaderState.LOADING,
    val avatarType : SubscriptionType = SubscriptionType.DEFAULT,
    val planeName 	: String = "Gold, Premium, VIP",

)
