/*
 * Holds the profile screen's state as one value. Every property has a default, so a bare
 * constructor call gives no profile, blank texts and all flags off.
 */
package tj.alif.mobi.presentation.state

import tj.alif.mobi.core.model.common.ProfileData

/**
 * copy() is shallow, so copies share one fields list.
 */
data class ProfileUiState(
    val profileData: ProfileData? = null,
    val fields: MutableList<String> = mutableListOf(),
    val verified: Boolean = false,
    val cancelable: Boolean = false,
    val editable: Boolean = false,
    val firstname: String = "",
    val lastname: String = "",
    val gender: String = "",
    val loading: Boolean = false,
    val errorState: Boolean = false,
    val message: String = "",
    val countryCode: String = "",
    val deleteDialogState: Boolean = false,
    val email: String = "",
    val emailVerified: Boolean = false,
    val emailDialog: Boolean = false,
    val walletVerifiedStatus: Boolean = false
)
