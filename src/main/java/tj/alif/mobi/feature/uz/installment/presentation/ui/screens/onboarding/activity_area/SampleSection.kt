/*
 * Shows the example held in the upload screen's state, picking an image sample or a generic file
 * sample based on the state's file type.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding.activity_area

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.form.FileSampleItem
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.form.ImageSampleItem
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.ActivityAreaFileUploadUiState

@Composable
fun SampleSection(
    uiState: State<ActivityAreaFileUploadUiState>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When exampleData is null nothing is drawn, leaving an empty full-width column.
        uiState.value.exampleData?.let {
            // Only the exact string "image" selects the image layout. Any other fileType value
            // falls through to FileSampleItem, which gets the same title, description and image.
            if (uiState.value.fileType == "image") {
                ImageSampleItem(
                    title = it.title,
                    description = it.description,
                    image = it.image
                )
            } else {
                FileSampleItem(
                    title = it.title,
                    description = it.description,
                    image = it.image
                )
            }
        }
    }
}
