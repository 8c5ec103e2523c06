/*
 * Turns auto-payment navigation intents into emissions on a shared flow that observers collect,
 * and keeps data passed between screens in an injected shared repository. navigationDispatcher is
 * the single entry point. Most intents are emitted as received, and the others are rebuilt from
 * selected properties first. Two branches write to the repository before emitting: the favorites
 * main screen records the add-template flag, and scheduling stores the provider field list. The
 * date flow and both setters go straight through to that repository.
 */
package tj.alif.mobi.favorites.presentation.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import tj.alif.mobi.core.model.provider.ProviderFieldsModel
import tj.alif.mobi.favorites.data.sharedDataRepository.AutoPaymentSharedDataRepository

@HiltViewModel
class AutoPaymentNavigationViewModel @Inject constructor(private val sharedDataRepository: AutoPaymentSharedDataRepository) :
    ViewModel() {

    /**
     * Each ViewModel instance creates its own navigator, so only collectors of this instance's
     * sharedFlow receive the intents it emits.
     */
    private val navigator = AutoPaymentNavigator()
    /**
     * Hot flow with no replay: an intent emitted while nothing is collecting is never delivered
     * later, so the screen must be collecting before navigationDispatcher is called.
     */
    val sharedFlow = navigator.sharedFlow

    /**
     * Plain synchronous assignment, so the list is already in the repository when the following
     * navigateTo call emits.
     */
    private fun setProviderFields(data: List<ProviderFieldsModel>) {
        sharedDataRepository.providerFields = data
    }

    /**
     * Exposes the repository's mutable flow itself, so any holder can set its value directly as
     * well as through setDate.
     */
    val date: MutableStateFlow<String>
        get() = sharedDataRepository.date

    /**
     * Read from the repository on every access rather than cached here, so it reflects the latest
     * setProviderFields call.
     */
    val providersFields: List<ProviderFieldsModel>
        get() = sharedDataRepository.providerFields

    /**
     * Branches that construct a new intent pass only the named arguments into it; for example,
     * Provider keeps just id and title. Every other branch forwards the received object unchanged.
     */
    fun navigationDispatcher(intent: AutoPaymentNavIntent) {
        when (intent) {
            is AutoPaymentNavIntent.NavigateToFavorite -> {
                navigator.navigateTo(intent)
            }

            is AutoPaymentNavIntent.NavigateUp -> {
                navigator.navigateTo(AutoPaymentNavIntent.NavigateUp())
            }

            is AutoPaymentNavIntent.FavoritesMainScreen -> {
                // The flag write is launched as a coroutine and not awaited, so it is not
                // guaranteed to have finished when the intent is emitted.
                setAddTemplateFlag(show = intent.showAddBottomSheet)
                navigator.navigateTo(intent)
            }

            is AutoPaymentNavIntent.Provider -> {
                navigator.navigateTo(AutoPaymentNavIntent.Provider(id = intent.id, title = intent.title))
            }

            is AutoPaymentNavIntent.AddToFavorite -> {
                navigator.navigateTo(AutoPaymentNavIntent.AddToFavorite(id = intent.id, ownMobile = intent.ownMobile))
            }

            is AutoPaymentNavIntent.NavigateOnFavoriteClicked -> {
                navigator.navigateTo(intent)
            }

            is AutoPaymentNavIntent.ProviderChecker -> {
                navigator.navigateTo(
                    AutoPaymentNavIntent.ProviderChecker(
                        id = intent.id,
                        isFav = intent.isFav
                    )
                )
            }

            is AutoPaymentNavIntent.FavoriteProviderChecker -> {
                navigator.navigateTo(
                    AutoPaymentNavIntent.FavoriteProviderChecker(
                        id = intent.id,
                        isFav = intent.isFav
                    )
                )
            }

            is AutoPaymentNavIntent.ScheduleAutoPayment -> {
                // The fields are stored before emitting, so a destination that reads
                // providersFields sees this list. The same list also travels inside the rebuilt
                // intent.
                setProviderFields(intent.fieldList)
                navigator.navigateTo(
                    AutoPaymentNavIntent.ScheduleAutoPayment(
                        id = intent.id,
                        amount = intent.amount,
                        fieldList = intent.fieldList
                    )
                )
            }

            is AutoPaymentNavIntent.ReScheduleAutoPayment -> {
                navigator.navigateTo(AutoPaymentNavIntent.ReScheduleAutoPayment(id = intent.id))
            }

            is AutoPaymentNavIntent.NavigateToFragment -> {
                navigator.navigateTo(AutoPaymentNavIntent.NavigateToFragment(fragment = intent.fragment))
            }

            is AutoPaymentNavIntent.NavigateToSuccessPage -> {
                navigator.navigateTo(intent)
            }

            is AutoPaymentNavIntent.NavigateToInfoAutoPayment -> {
                navigator.navigateTo(intent)
            }

            is AutoPaymentNavIntent.NavigateToCalendar -> {
                navigator.navigateTo(AutoPaymentNavIntent.NavigateToCalendar(date = intent.date))
            }

            is AutoPaymentNavIntent.NavigateToAddFavorite -> {
                navigator.navigateTo(intent)
            }

            is AutoPaymentNavIntent.FavoriteDepositStatusChecker -> {
                navigator.navigateTo(
                    AutoPaymentNavIntent.FavoriteDepositStatusChecker(
                        isFav = intent.isFav
                    )
                )
            }

            is AutoPaymentNavIntent.DepositStatusScreen -> {
                navigator.navigateTo(intent)
            }

            is AutoPaymentNavIntent.AddDepositToFavorite -> {
                navigator.navigateTo(intent)
            }

            is AutoPaymentNavIntent.FavoriteCreditChecker -> {
                navigator.navigateTo(
                    AutoPaymentNavIntent.FavoriteCreditChecker(
                        isFav = intent.isFav
                    )
                )
            }

            is AutoPaymentNavIntent.CreditsStatusScreen -> {
                navigator.navigateTo(intent)
            }

            is AutoPaymentNavIntent.NavigateToFavoritesMain -> {
                navigator.navigateTo(intent)
            }

            is AutoPaymentNavIntent.Default -> {
                navigator.navigateTo(intent)
            }
        }
    }

    /**
     * Runs in viewModelScope, so an unfinished write is cancelled when the ViewModel is cleared,
     * and callers get no completion signal.
     */
    fun setAddTemplateFlag(show: Boolean) {
        viewModelScope.launch {
            sharedDataRepository.setAddTemplateFlag(show)
        }
    }

    /**
     * Asynchronous like setAddTemplateFlag, so reading date right after this call may still show
     * the previous value.
     */
    fun setDate(date: String) {
        viewModelScope.launch {
            sharedDataRepository.setDate(date)
        }
    }
}
