/*
 * Supplies the fully qualified name of TransferByFioSenderViewModel as a constant string that
 * serves as its key.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.byFio.sender;

/**
 * Hilt keys for TransferByFioSenderViewModel.
 */
public final class TransferByFioSenderViewModel_HiltModules$KeyModule {
    /**
     * Each call returns the same non-null literal.
     */
    public static String provide() {
        return "tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.byFio.sender.TransferByFioSenderViewModel";
    }
}
