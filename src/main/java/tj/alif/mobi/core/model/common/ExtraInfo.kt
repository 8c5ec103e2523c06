/*
 * Carries the single IsPassportProcessed flag, false unless set, and ProfileData embeds it by
 * default.
 */
package tj.alif.mobi.core.model.common

data class ExtraInfo(
    val IsPassportProcessed: Boolean = false
)
