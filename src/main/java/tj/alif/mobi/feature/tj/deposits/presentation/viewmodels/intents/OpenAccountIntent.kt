/*
 * Two actions: load conditions by an integer contract number, or load account documents.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents

sealed interface OpenAccountIntent {
    class LoadConditionsList(val contractNumber: Int): OpenAccountIntent
    class LoadAccountsDocs : OpenAccountIntent
}
