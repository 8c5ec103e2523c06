/*
 * Navigation arguments holding one required deep link, with no default value.
 */
package tj.alif.mobi.cards.presentation.arguments

data class ShareQrNavArgs(
    val deepLink: String,
)
