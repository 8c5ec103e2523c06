/*
 * Renders the header of a transaction detail screen from the history detail state as one row: a
 * text column on the left, an image on the right, then a fixed gap. The column shows the
 * description and, only when one is present, a category description below it. The image URL
 * prefers the external image and falls back to the regular one. Because it reads uiState.value,
 * the header recomposes whenever that state changes.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.history.R
import tj.alif.mobi.feature.uz.history.presentation.ui.component.ImageLoader
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.states.HistoryDetailUiState

@Composable
fun TransactionHeaderSection(uiState: State<HistoryDetailUiState>) {

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Only this child has a weight, so the Row first measures the image box and spacer at
        // their own size and gives this column all the remaining width.
        Column(
            modifier = Modifier.weight(weight = 0.8f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // A missing dto or description becomes an empty string, so the text and its padding
            // are always laid out.
            Text(
                text = uiState.value.historyDto?.description.orEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp,
                        bottom = 0.dp
                    ),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle2
            )

            // The non-null assertion below depends on this check. A null dto or an empty category
            // skips the text completely, which also drops its 4dp top gap.
            if (uiState.value.historyDto?.categoryDescription?.isNotEmpty() == true)
                Text(
                    text = uiState.value.historyDto!!.categoryDescription,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = 4.dp,
                            start = 16.dp,
                            end = 16.dp,
                            bottom = 0.dp
                        ),
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body3
                )
        }

        // The 16dp top padding matches the description's top padding, so the image and the first
        // text line start at the same height.
        Box(modifier = Modifier.padding(top = 16.dp), contentAlignment = Alignment.TopStart) {
            // A null or empty externalImg falls back to img. The default icon is
            // history_default_qr whenever the dto or its defaultImg is null.
            ImageLoader(
                url = if (uiState.value.historyDto?.externalImg.isNotNullOrEmpty()) uiState.value.historyDto?.externalImg.orEmpty()
                else uiState.value.historyDto?.img.orEmpty(),
                defaultIcon = uiState.value.historyDto?.defaultImg ?: R.drawable.history_default_qr,
                iconColor = uiState.value.iconColor
            )
        }

        // Keeps a fixed 20dp gap between the image and the row's right edge.
        Spacer(modifier = Modifier.width(20.dp))
    }
}
