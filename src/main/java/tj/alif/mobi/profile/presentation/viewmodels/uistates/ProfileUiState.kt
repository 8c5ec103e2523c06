/*
 * Holds the profile screen's state as one immutable snapshot. Every field has a default, so a bare
 * constructor call gives no profile, empty strings, and all flags false.
 */
package tj.alif.mobi.profile.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.common.ProfileData

/**
 * copy() is shallow, so every copy shares the same fields list, and mutating it changes each
 * snapshot that holds it.
 */
data class ProfileUiState(
    val profileData: ProfileData? = null,
    val fields: MutableList<String> = ArrayList(),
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
    val emailDialog: Boolean = false
)
