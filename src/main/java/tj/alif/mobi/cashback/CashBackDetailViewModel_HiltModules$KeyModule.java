/*
 * Supplies a fixed string key naming the CashBackDetailViewModel class.
 */
package tj.alif.mobi.cashback;

public final class CashBackDetailViewModel_HiltModules$KeyModule {
    /**
     * Returns the fully qualified class name as a constant key.
     */
    public static String provide() {
        return "tj.alif.mobi.cashback.CashBackDetailViewModel";
    }
}
