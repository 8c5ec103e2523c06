/*
 * Hilt-injected view model that receives a CashBackRepository but declares no members that use it.
 */
package tj.alif.mobi.cashback

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import tj.alif.mobi.repositories.cashback.CashBackRepository

@HiltViewModel
class CashBackTopViewModel @Inject constructor(
    private val topCashBackRepository: CashBackRepository
) : ViewModel() {

}
