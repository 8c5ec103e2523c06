/*
 * Holds app-wide LiveData channels in a single object, so every screen that posts to or observes a
 * field uses the same instance, and the last value stays for the life of the process.
 */
package tj.alif.mobi.core.model.utils

import androidx.lifecycle.MutableLiveData
import tj.alif.mobi.core.model.installment.invoice.InvoiceListRequest

object LiveBus {
    val changedCardAccount = MutableLiveData<Boolean>()
    val eventLiveData = MutableLiveData<Unit?>()
    val hideDepositBalanceLiveData = MutableLiveData<Unit>()
    /**
     * Wrapped in SingleEventLD so that, read through EventObserver, each posted request is used
     * once, even when an observer attaches again later.
     */
    val nasiaEventLiveData = MutableLiveData<SingleEventLD<InvoiceListRequest>>()
    val addFavoriteEventLiveData = MutableLiveData<Unit>()
    val nasiyaTooltip = MutableLiveData<Boolean>()
    val navigateToInstallment = MutableLiveData<SingleEventLD<Unit>>()
    private val navigateToInstallments = MutableLiveData<Boolean>(false)
    val changedLanguageData = MutableLiveData<Unit>()
    val backFromSuccess = MutableLiveData<Unit>()
}
