/*
 * Holds the state of a Compose screen in one immutable data class. Every property has a default,
 * so the no-argument constructor gives a starting state, and later changes go through the
 * generated copy().
 */
package tj.alif.mobi.feature.tj.main.presentation.viewmodels.uistates

import androidx.compose.ui.graphics.Color
import tj.alif.mobi.core.model.appdata.MainScreenItem
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.common.ProfileData
import tj.alif.mobi.core.model.ui.response.UIBackgroundResponse

/**
 * Nullable models such as profileData, currentUIBackground, wallet and bonus stay null until set.
 * Strings start empty, flags start false, widget lists start empty and the avatar colour starts as
 * gray.
 */
data class MainUiState(
    val error: String = "",
    val swipeRefresh: Boolean = false,
    val startShimmer: Boolean = false,
    val currentThemeMode: Int = 0,
    val profileData: ProfileData? = null,
    val currentUIBackground: UIBackgroundResponse? = null,
    val authToken: String = "",
    val providerBaseUrl: String = "",
    val phoneNumber: String = "",
    val walletVerifiedStatus: Boolean = false,
    val avatarBackgroundColor: Color = Color.Gray,
    val badgeCount: String = "",
    val wallet: CardPayload? = null,
    val bonus: CardPayload? = null,
    val isWalletBalanceHidden: Boolean = false,
    val walletBalanceLoading: Boolean = false,
    val activeWidgets: List<MainScreenItem> = emptyList(),
    val existWidgets: List<MainScreenItem> = emptyList(),
    val alreadySuggestedAddCard: Boolean = false,
)
