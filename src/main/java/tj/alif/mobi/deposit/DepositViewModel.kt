/*
 * Fetches deposits from DepositRepository as LiveData and sends rename requests as a JSON body.
 */
package tj.alif.mobi.deposit

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.json.JSONObject
import tj.alif.mobi.repositories.deposit.DepositRepository

@HiltViewModel
class DepositViewModel @Inject constructor(
    private val depositRepository: DepositRepository
) : ViewModel() {
    /**
     * The fetch starts when the view model is built, and getDeposit_2 replaces it.
     */
    var deposit: LiveData<Deposit> = depositRepository.getDeposit()
        private set



    fun renameDeposit(id: Int, name: String): LiveData<Deposit> {
        // For example, id 7 and name Savings give {"id":7,"name":"Savings"}.
        val jObject = JSONObject()
        jObject.put("id", id)
        jObject.put("name", name)
        return depositRepository.renameDeposit(jObject)

    }

    fun getDeposit_2(){
        deposit = depositRepository.getDeposit()
    }
}
