/*
 * Draws one row of a single-choice questionnaire list: a round radio-style marker, a gap, then the
 * payload's body text above a thin divider. The row holds no selection state of its own. It
 * compares the payload's key with the selectedItemKey passed in, and on tap it hands the whole
 * payload to onItemSelected. The caller must therefore store the new key and recompose for the
 * marker to move, and every row whose key equals that value is drawn as selected.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.model.identification.QuestionsPayload
import tj.alif.mobi.core.ui.components.backgrounds.border
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * If selectedItemKey matches no payload key, the row shows the empty marker, and tapping still
 * reports the payload.
 */
@Composable
fun QuestionItem(
    questionsPayload: QuestionsPayload,
    selectedItemKey: String,
    onItemSelected: (QuestionsPayload) -> Unit
) {
    // clickable comes before height and padding, so the tap target spans the full 52 dp row,
    // padding included, not just the inner content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemSelected(questionsPayload) }
            .height(52.dp)
            .padding(horizontal = 16.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Selection is plain string equality on key; the body text plays no part in it.
        if (questionsPayload.key == selectedItemKey) {
            // RoundedCornerShape(50) means 50 percent corners, which turns the 24 dp box into a
            // circle. The 2 dp ring surrounds a centred 16 dp filled dot, leaving a 4 dp gap on
            // each side.
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .clip(RoundedCornerShape(50))
                    .border(
                        width = 2.dp,
                        color = AlifTheme.colors.primary500,
                        shape = RoundedCornerShape(50)
                    ),
                contentAlignment = Alignment.Center,
                content = {
                    Box(
                        modifier = Modifier
                            .size(16.dp)
                            .background(
                                color = AlifTheme.colors.primary500,
                                shape = RoundedCornerShape(50)
                            )
                    )
                }
            )
        } else {
            // The unselected marker keeps the same 24 dp size, so text alignment does not shift
            // when the selection changes.
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .clip(RoundedCornerShape(50))
                    .border(
                        width = 1.dp,
                        color = AlifTheme.colors.surface300,
                        shape = RoundedCornerShape(50)
                    )
            )
        }
        Spacer(
            modifier = Modifier.size(16.dp)
        )
        // The column gets 48 dp of height, the 52 dp row minus 2 dp top and bottom padding. The
        // text box starts at 0 dp height with weight 1, so it takes all the height the divider
        // leaves. This pins the divider to the bottom and centres the text vertically above it.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
            content = {
                Box(
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = 16.dp,
                            bottom = 0.dp
                        )
                        .fillMaxWidth()
                        .height(0.dp)
                        .weight(1f, fill = true),
                    contentAlignment = Alignment.CenterStart,
                    content = {
                        Text(
                            text = questionsPayload.body.toString(),
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.subtitle3
                        )
                    }
                )
                Divider(
                    thickness = 0.5.dp,
                    color = AlifTheme.colors.special400
                )
            }
        )
    }
}
