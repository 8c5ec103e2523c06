/*
 * One action that carries both switcher flags, active and closed, together.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents

sealed interface CreditIntent {
    data class ChangeSwitcherState(val active: Boolean, val closed: Boolean) : CreditIntent
}
