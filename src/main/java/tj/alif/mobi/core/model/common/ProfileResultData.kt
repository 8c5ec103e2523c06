/*
 * Carries a result code and message, with profile data that may be null.
 */
package tj.alif.mobi.core.model.common

data class ProfileResultData(var code: Int, var message: String, val profileData: ProfileData?)
