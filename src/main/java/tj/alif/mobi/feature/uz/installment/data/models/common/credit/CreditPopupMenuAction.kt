/*
 * Closed set of credit popup menu actions as stateless singletons, letting a when cover all cases.
 */
package tj.alif.mobi.feature.uz.installment.data.models.common.credit

sealed class CreditPopupMenuAction {
    object OnDownloadActClick : CreditPopupMenuAction()

    object OnDownloadReceiptClick : CreditPopupMenuAction()

    object OnPenaltyClick: CreditPopupMenuAction()
}
