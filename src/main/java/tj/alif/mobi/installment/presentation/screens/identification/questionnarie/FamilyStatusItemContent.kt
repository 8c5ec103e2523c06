/*
 * Renders one marital-status question row in a lazy list. Its Function4 signature takes the item
 * scope, an index, a Composer and an Int, and it uses only the index to pick the question. A
 * selection made in the row is passed back to the questionnaire as an intent.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

import tj.alif.mobi.core.model.identification.QuestionsPayload
import tj.alif.mobi.installment.presentation.screens.identification.questionnarie.components.QuestionItem
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentQuestionnaireViewModel
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent

internal class FamilyStatusItemContent(
	private val familyStatus: List<QuestionsPayload>,
	private val state: State<InstallmentQuestionnaireState>,
	private val intent: (viewModelEvent: InstallmentQuestionnaireIntent) -> Unit,
	private val dirty: Int
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
	override fun invoke(
		p1: LazyItemScope,
		index: Int,
		composer: Composer,
		p4: Int
	) {
		// index must be within the bounds of familyStatus, otherwise the list access throws.
		val item = familyStatus[index]
		// Every row is prefilled from the same state.value.maritalStatus. A selection is wrapped
		// in Buttons.ListItemSelected before it is passed to intent.
		QuestionItem(
			item = item,
			preFillData = state.value.maritalStatus,
			intent = {
				intent(
					InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent.Buttons.ListItemSelected(
						it
					)
				)
			}
		)
	}
}
