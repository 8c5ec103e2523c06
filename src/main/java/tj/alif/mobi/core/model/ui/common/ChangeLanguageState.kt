/*
 * Flags for main and provider screens, both false unless set.
 */
package tj.alif.mobi.core.model.ui.common

data class ChangeLanguageState(
    val mainScreen: Boolean = false,
    val providerScreen: Boolean = false
)
