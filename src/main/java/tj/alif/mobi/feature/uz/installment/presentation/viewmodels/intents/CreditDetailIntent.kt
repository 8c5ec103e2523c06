/*
 * Single action for the credit detail screen: downloading the act.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents

sealed interface CreditDetailIntent {
    object DownloadAct : CreditDetailIntent
}
