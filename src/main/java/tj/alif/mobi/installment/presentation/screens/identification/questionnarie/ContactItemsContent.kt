/*
 * Renders one contact row of a lazy list. invoke takes the contact at the given index and passes
 * it to AddContactItem. Along with it go the current refresh key and handler objects built from
 * the shared questionnaire state, intent callback, coroutine scope and bottom sheet state.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import kotlinx.coroutines.CoroutineScope

import tj.alif.mobi.core.model.identification.PhoneContact
import tj.alif.mobi.installment.presentation.screens.identification.questionnarie.components.AddContactItem

internal class ContactItemsContent(
    private val items: List<PhoneContact>,
    private val state: State<InstallmentQuestionnaireState>,
    private val intent: (InstallmentQuestionnaireIntent) -> Unit,
    private val relativeCount: Int,
    private val dirty: Int,
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // index must lie within items, otherwise the lookup throws.
        val item = items[index]
        AddContactItem(
            state.value.refreshKey,
            item,
            ContactItemActions(intent, state, coroutineScope, modalBottomSheetState),
            remember(state, intent, relativeCount) {
                ContactRefreshHandler(state, intent, relativeCount)
            },
            ContactSheetDismiss(intent, state, coroutineScope, modalBottomSheetState),
        )
    }
}
