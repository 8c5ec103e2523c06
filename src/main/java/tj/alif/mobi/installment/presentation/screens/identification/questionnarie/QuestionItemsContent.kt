/*
 * Renders one question of a lazy list by passing the payload at the given index, with the language
 * selected in the questionnaire state, to QuestionItem.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import tj.alif.mobi.core.model.identification.QuestionsPayload
import tj.alif.mobi.installment.presentation.screens.identification.questionnarie.components.QuestionItem

internal class QuestionItemsContent(
	private val items: List<@JvmWildcard QuestionsPayload>,
	private val state: State<InstallmentQuestionnaireState>,
	private val intent: (InstallmentQuestionnaireIntent) -> Unit,
	private val dirty: Int,
) {

	@Composable
	operator fun invoke(itemScope: LazyItemScope, index: Int) {
		val item = items[index]
		// Reading state.value here makes the item recompose when the selected language changes,
		// and the intent wrapper is rebuilt only when intent changes.
		QuestionItem(
			item,
			state.value.selectedLanguageItem,
			remember(intent) { QuestionItemIntent(intent) }
		)
	}
}
