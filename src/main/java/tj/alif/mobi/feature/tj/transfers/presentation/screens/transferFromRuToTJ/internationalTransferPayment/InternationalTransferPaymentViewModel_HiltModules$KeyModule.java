/*
 * Supplies the fully qualified name of InternationalTransferPaymentViewModel as a constant string
 * that serves as its key.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.internationalTransferPayment;

/**
 * Hilt keys for InternationalTransferPaymentViewModel.
 */
public final class InternationalTransferPaymentViewModel_HiltModules$KeyModule {
    /**
     * Stateless and static, so every call yields the same literal.
     */
    public static String provide() {
        return "tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.internationalTransferPayment.InternationalTransferPaymentViewModel";
    }
}
