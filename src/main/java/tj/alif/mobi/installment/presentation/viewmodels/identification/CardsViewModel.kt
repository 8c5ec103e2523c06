/*
 * Hilt-built view model that receives the questionnaire use case, the main installment use case
 * and the last-step finder; it declares no state or methods, so these are only stored.
 */
package tj.alif.mobi.installment.presentation.viewmodels.identification

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import tj.alif.mobi.installment.domain.FindLastStepUseCase
import tj.alif.mobi.installment.domain.InstallmentMainUseCase
import tj.alif.mobi.installment.domain.InstallmentQuestionUseCase

@HiltViewModel
class CardsViewModel @Inject constructor(
    private val useCase: InstallmentQuestionUseCase,
    private val mainUseCase: InstallmentMainUseCase,
    private val findLastStepUseCase: FindLastStepUseCase
) : ViewModel()
