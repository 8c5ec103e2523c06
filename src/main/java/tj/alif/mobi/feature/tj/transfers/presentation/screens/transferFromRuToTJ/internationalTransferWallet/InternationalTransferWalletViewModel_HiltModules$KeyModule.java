/*
 * Supplies the fully qualified name of InternationalTransferWalletViewModel as a constant string
 * that serves as its key.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.internationalTransferWallet;

/**
 * Hilt keys for InternationalTransferWalletViewModel.
 */
public final class InternationalTransferWalletViewModel_HiltModules$KeyModule {
    /**
     * Stateless and static, so every call yields the same literal.
     */
    public static String provide() {
        return "tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.internationalTransferWallet.InternationalTransferWalletViewModel";
    }
}
