/*
 * A text-change handler that drops every value it receives.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie.components

internal object AddPhoneNumberSheetIgnoreText : (String) -> Unit {
    override fun invoke(text: String) {}
}
