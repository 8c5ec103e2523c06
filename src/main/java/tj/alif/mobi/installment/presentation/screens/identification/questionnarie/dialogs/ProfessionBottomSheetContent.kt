/*
 * Renders the content of a bottom sheet that lists questionnaire answers for choosing a field of
 * activity. The layout runs top to bottom: a handle bar, a title, then a scrolling list of rows.
 * Tapping a row passes that QuestionsPayload to the caller's callback, and this code keeps no
 * selection state of its own.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.core.model.identification.QuestionsPayload
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * When list is null, the sheet shows only the handle and title. onSelectItem fires on every tap
 * and does not close the sheet here.
 */
@Composable
fun ProfessionBottomSheetContent(
    list: List<QuestionsPayload>?,
    onSelectItem: (QuestionsPayload) -> Unit
){
    // clip comes before background so the rounded top corners also cut the fill. Horizontal
    // padding is zero so list rows can span the full width.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .fillMaxWidth()
            .fillMaxHeight(.95f)
            .background(AlifTheme.colors.surface500)
            .padding(vertical = 12.dp, horizontal = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A 36 by 5 dp rounded bar, centred by the column's alignment.
        Box(
            modifier = Modifier
                .width(36.dp)
                .height(5.dp)
                .background(AlifTheme.colors.surface300, shape = RoundedCornerShape(20.dp))
        )
        // fillMaxWidth keeps the title left-aligned inside the centred column.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp, horizontal = 16.dp),
            text = stringResource(R.string.field_of_activity),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.title1
        )
        LazyColumn() {
            if (list != null) {
                items(list) {
                    // clickable sits before padding, so the padded area of the row is also
                    // tappable.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onSelectItem(it) }
                            .padding(vertical = 12.dp, horizontal = 16.dp),
                        text = it.body.toString(),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle3
                    )
                }
            }
        }
    }
}
