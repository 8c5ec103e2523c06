/*
 * Declares one method taking a WithdrawalsCashConfirmFragment, which an implementing component
 * injects into.
 */
package tj.alif.mobi.cashout.presentation.withdrawalscash;

public interface WithdrawalsCashConfirmFragment_GeneratedInjector {
    void injectWithdrawalsCashConfirmFragment(WithdrawalsCashConfirmFragment fragment);
}
