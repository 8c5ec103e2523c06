/*
 * Declares one method taking a CashPagerFragment, which an implementing component injects into.
 */
package tj.alif.mobi.cashout.presentation;

public interface CashPagerFragment_GeneratedInjector {
    void injectCashPagerFragment(CashPagerFragment fragment);
}
