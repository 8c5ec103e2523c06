/*
 * Turns a stream of region models into lists of phone-contact questions and emits each list to the
 * collector of the outer flow.
 */
package tj.alif.mobi.installment.domain.impl

import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.core.model.identification.InstallmentRegionsModel
import tj.alif.mobi.core.model.identification.QuestionsPayload

internal class InstallmentContactsCollector(
    private val index: Int,
    private val flowCollector: FlowCollector<List<QuestionsPayload>>,
    private val impl: InstallmentAddContactUseCaseImpl
) : FlowCollector<InstallmentRegionsModel?> {

    /**
     * For index 0, questions whose key is in the repository's filtered relations are dropped, and
     * that list is fetched again for every question. A null model, payload or contact list emits
     * an empty list.
     */
    override suspend fun emit(value: InstallmentRegionsModel?) {
        val response = value?.payload?.let {
            if (index == 0) {
                it.phoneContacts?.filter { contract ->
                    contract.key !in impl.installmentQuestionnaireRepository.getFilteredRelations().orEmpty()
                }
            } else {
                it.phoneContacts
            }
        }
        flowCollector.emit(response ?: listOf())
    }
}
