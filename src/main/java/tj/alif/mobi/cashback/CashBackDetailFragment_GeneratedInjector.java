/*
 * Declares one method taking a CashBackDetailFragment, which an implementing component injects
 * into.
 */
package tj.alif.mobi.cashback;

public interface CashBackDetailFragment_GeneratedInjector {
    void injectCashBackDetailFragment(CashBackDetailFragment fragment);
}
