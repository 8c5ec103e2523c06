/*
 * Hilt-built view model for the contact step that takes the same three injected use cases as the
 * cards step; it has no body, so nothing here reads or calls them.
 */
package tj.alif.mobi.installment.presentation.viewmodels.identification

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import tj.alif.mobi.installment.domain.FindLastStepUseCase
import tj.alif.mobi.installment.domain.InstallmentMainUseCase
import tj.alif.mobi.installment.domain.InstallmentQuestionUseCase

@HiltViewModel
class ContactViewModel @Inject constructor(
    private val useCase: InstallmentQuestionUseCase,
    private val mainUseCase: InstallmentMainUseCase,
    private val findLastStepUseCase: FindLastStepUseCase
) : ViewModel()
