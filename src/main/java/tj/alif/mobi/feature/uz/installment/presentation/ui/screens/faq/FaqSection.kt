/*
 * Renders the installment FAQ block as a padded, full-width column that reads FaqUiState on every
 * recomposition: while loading it shows five shimmer placeholders, otherwise one FaqItem per
 * faqList entry, each preceded by a 16 dp spacer.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.faq

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import tj.alif.mobi.feature.uz.installment.presentation.ui.components.faq.FaqItem
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.faq.FaqItemShimmer
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.FaqUiState

@Composable
fun FaqSection(uiState: State<FaqUiState>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        // Loading takes priority over data, so any list stays hidden until loading is false; an
        // empty list with loading false draws nothing.
        if (uiState.value.loading) {
            repeat(5) {
                Spacer(modifier = Modifier.size(16.dp))
                FaqItemShimmer()
            }
        } else if (uiState.value.faqList.isNotEmpty()) {
            uiState.value.faqList.forEach { faqPayload ->
                Spacer(modifier = Modifier.size(16.dp))
                // A null question or answer becomes empty text; only the question loses trailing
                // whitespace.
                FaqItem(
                    title = faqPayload.question?.trimEnd().orEmpty(),
                    description = faqPayload.answer.orEmpty()
                )
            }
        }
    }
}
