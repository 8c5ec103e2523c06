/*
 * Supplies the fully qualified name of InternationalTransferCardViewModel as a constant string
 * that serves as its key.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.internationalTransferCard;

/**
 * Hilt keys for InternationalTransferCardViewModel.
 */
public final class InternationalTransferCardViewModel_HiltModules$KeyModule {
    /**
     * Returns the same literal on every call, so it is never null.
     */
    public static String provide() {
        return "tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.internationalTransferCard.InternationalTransferCardViewModel";
    }
}
