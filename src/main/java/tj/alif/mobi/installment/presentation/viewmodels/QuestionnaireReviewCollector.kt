/*
 * Forwards each questionnaire-review Resource from upstream to the view model's
 * _questionnaireReview by calling its suspending emit. The upstream flow waits until that call
 * returns before producing its next item.
 */
package tj.alif.mobi.installment.presentation.viewmodels

import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.installment.profile.InstallmentProfileModel

class QuestionnaireReviewCollector(
    private val viewModel: InstallmentIdentificationViewModel
) : FlowCollector<Resource<InstallmentProfileModel>> {
            override suspend fun emit(value: Resource<InstallmentProfileModel>) {
                viewModel._questionnaireReview.emit(value)
            }
        }
