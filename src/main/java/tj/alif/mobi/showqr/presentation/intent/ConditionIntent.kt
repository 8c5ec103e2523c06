/*
 * There is one action, Pay, and it is a stateless singleton.
 */
package tj.alif.mobi.showqr.presentation.intent

sealed interface ConditionIntent {
    object Pay : ConditionIntent
}
