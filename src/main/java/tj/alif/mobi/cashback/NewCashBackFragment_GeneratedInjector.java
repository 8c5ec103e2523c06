/*
 * Declares one method taking a NewCashBackFragment, which an implementing component injects into.
 */
package tj.alif.mobi.cashback;

public interface NewCashBackFragment_GeneratedInjector {
    void injectNewCashBackFragment(NewCashBackFragment fragment);
}
