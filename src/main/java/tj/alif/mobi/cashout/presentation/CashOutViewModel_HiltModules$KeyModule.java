/*
 * Supplies a fixed string key naming the CashOutViewModel class.
 */
package tj.alif.mobi.cashout.presentation;

public final class CashOutViewModel_HiltModules$KeyModule {
    /**
     * Returns the fully qualified class name as a constant key.
     */
    public static String provide() {
        return "tj.alif.mobi.cashout.presentation.CashOutViewModel";
    }
}
