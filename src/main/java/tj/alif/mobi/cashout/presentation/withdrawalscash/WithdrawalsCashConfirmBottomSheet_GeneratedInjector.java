/*
 * Declares one method taking a WithdrawalsCashConfirmBottomSheet, which an implementing component
 * injects into.
 */
package tj.alif.mobi.cashout.presentation.withdrawalscash;

public interface WithdrawalsCashConfirmBottomSheet_GeneratedInjector {
    void injectWithdrawalsCashConfirmBottomSheet(WithdrawalsCashConfirmBottomSheet fragment);
}
