/*
 * Backs the cashback detail screen by turning repository calls into LiveData: each loader makes
 * its own MutableLiveData, starts one coroutine in viewModelScope and posts the repository's
 * answer to it. Every call is therefore a separate request, and pending coroutines are cancelled
 * when the view model is cleared. The plain var fields are not observable, so the view must read
 * them itself.
 */
package tj.alif.mobi.cashback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.core.model.cashback.CashBackDetailData
import tj.alif.mobi.core.model.cashback.CashBackDetailModel
import tj.alif.mobi.core.model.cashback.CashBackDetailPayload
import tj.alif.mobi.core.model.cashback.CategoryCashBackModel
import tj.alif.mobi.core.model.cashback.SearchCashBackModel
import tj.alif.mobi.core.model.config.FaqModel
import tj.alif.mobi.core.model.payment.PaymentMethodModel
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.repositories.cashback.CashBackRepository
import tj.alif.mobi.repositories.payment.PaymentRepository

@HiltViewModel
class CashBackDetailViewModel @Inject constructor(
    private val cashBackRepository: CashBackRepository,
    private val paymentRepository: PaymentRepository,
    private val configRepository: ConfigRepository
) : ViewModel() {

    var cashBackDetail: CashBackDetailPayload? = null
    var listIdCategory = ArrayList<Int>()

    var getPosition = MutableLiveData<Boolean>()

    /** The categories last loaded, kept while the screen's view is made again; null makes it load them anew. */
    var cashBack: List<CashBackDetailData>? = null

    /** The category tab last selected. */
    var position = 0

    /** The FAQ's first section, asked once for the view model's life. */
    val faqMessage: LiveData<FaqModel> = liveData {
        // emit runs only for a non-null answer, so a null FAQ leaves this LiveData without any
        // value.
        configRepository.getFAQ("0/default", true, "")?.let { emit(it) }
    }

    /**
     * Returns at once with an empty LiveData and the value arrives later through postValue, so the
     * caller must observe this exact instance; a second call gives a new one that the first
     * observer never sees.
     */
    fun getBonus(params: JSONObject): LiveData<PaymentMethodModel> {
        val data = MutableLiveData<PaymentMethodModel>()
        viewModelScope.launch { data.postValue(paymentRepository.getPaymentMethodByParams(params)) }
        return data
    }

    fun getCategoryCashBacks(params: JSONObject): LiveData<CategoryCashBackModel> {
        val data = MutableLiveData<CategoryCashBackModel>()
        // params goes to the repository as given; the paging overload below writes categoryId and
        // offset into the caller's own object, since JSONObject.put returns that same instance, so
        // reusing it for later pages overwrites those keys.
        viewModelScope.launch { data.postValue(cashBackRepository.getCategoryCashBacks(params)) }
        return data
    }

    /** The next page of one category: params carries the region. */
    fun getCategoryCashBacks(categoryId: Int, offset: Int, params: JSONObject): LiveData<CategoryCashBackModel> =
        getCategoryCashBacks(params.put("categoryId", categoryId).put("offset", offset))

    fun getCashBackByTag(tag: String, regionID: Int): LiveData<SearchCashBackModel> {
        val data = MutableLiveData<SearchCashBackModel>()
        // A fresh JSONObject is built on each call, so the caller passes plain values and nothing
        // it holds is changed.
        val params = JSONObject().put("tag", tag).put("regionID", regionID)
        viewModelScope.launch { data.postValue(cashBackRepository.getCashBackByTag(params)) }
        return data
    }

    fun getCashBacksDetailById(storeID: String): LiveData<CashBackDetailModel> {
        val data = MutableLiveData<CashBackDetailModel>()
        viewModelScope.launch {
            data.postValue(
                cashBackRepository.getCashBacksDetailById(storeID)
            )
        }
        return data
    }

}
