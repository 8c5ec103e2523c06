/*
 * Declares one method taking a CashOutSuccessFragment, which an implementing component injects
 * into.
 */
package tj.alif.mobi.cashout.presentation;

public interface CashOutSuccessFragment_GeneratedInjector {
    void injectCashOutSuccessFragment(CashOutSuccessFragment fragment);
}
