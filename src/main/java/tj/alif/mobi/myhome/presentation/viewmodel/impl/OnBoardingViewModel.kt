/*
 * Lets the onboarding screen record through the use case that onboarding was updated, without
 * waiting for the result.
 */
package tj.alif.mobi.myhome.presentation.viewmodel.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import tj.alif.mobi.myhome.domain.usecase.MyHomeUseCase

@HiltViewModel
class OnBoardingViewModel @Inject constructor(
    private val homeUseCase: MyHomeUseCase
) : ViewModel() {
    fun updateOnBoarding() {
        // Launching in viewModelScope makes the call return at once and cancels the work if the
        // ViewModel is cleared.
        viewModelScope.launch {
            homeUseCase.updateOnBoarding()
        }
    }

}
