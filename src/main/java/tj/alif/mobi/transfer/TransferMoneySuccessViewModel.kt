/*
 * Holds no state; it is only bound to the layout's viewModel variable.
 */
package tj.alif.mobi.transfer

import androidx.lifecycle.ViewModel

class TransferMoneySuccessViewModel: ViewModel() {

}
