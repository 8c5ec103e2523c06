/*
 * Takes a deposit payload; DepositFragment answers it with a rename dialog.
 */
package tj.alif.mobi.deposit

interface EditClickHandler {
 fun editDeposit(deposit: Deposit.Payload)
}
