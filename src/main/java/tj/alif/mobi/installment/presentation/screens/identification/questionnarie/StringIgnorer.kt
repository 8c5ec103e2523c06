/*
 * String callback that discards every value it is given.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie

private object StringIgnorer : (String) -> Unit {
    override fun invoke(value: String) {}
}
