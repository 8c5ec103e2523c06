/*
 * Renders one uploaded-file row, with a text column on the left and a fixed-ratio document
 * thumbnail on the right. The column shows the title, then a status line, then a delete action.
 * The status line shows a spinner with loading text or a check icon with success text, decided
 * only by whether uploadStatus equals FileStatus.LOADING. Any other status shows the success
 * state. A tap on the delete text goes straight to onClick, the only callback.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.components.backgrounds.border
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.data.models.common.activity.FileStatus

@Composable
internal fun FileSuccessItem(
    modifier: Modifier = Modifier,
    title: String,
    uploadStatus: FileStatus,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This weight of 2f against the thumbnail's weight of 1f splits the space left after the
        // 12.dp spacer two thirds to one third. For example, a 312dp row leaves 300dp, so the text
        // gets 200dp and the thumbnail 100dp.
        Column(modifier = Modifier.weight(2f)) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = title,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle1
            )
            Spacer(modifier = Modifier.height(8.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Only LOADING counts as in progress, and every other FileStatus value falls to
                // the success branch.
                if (uploadStatus == FileStatus.LOADING) {
                    // The 16.dp Box sets the spinner's size, so it stays smaller than the 20.dp
                    // check icon used in the other branch.
                    Box(Modifier.size(16.dp), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(
                            color = AlifTheme.colors.primary500,
                            strokeWidth = 1.dp
                        )
                    }
                } else {
                    Image(
                        painter = painterResource(id = R.drawable.ic_card_mobi_check_success),
                        modifier = Modifier.size(20.dp),
                        contentDescription = null
                    )
                }
                Spacer(modifier = Modifier.width(4.dp))
                // The same LOADING test picks this string and the icon above, so the icon and its
                // label always change together.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(
                        if (uploadStatus == FileStatus.LOADING) {
                            R.string.widget_loading
                        } else {
                            R.string.nasiya_file_successfully_uploaded
                        }
                    ),
                    color = AlifTheme.colors.primary500,
                    style = AlifTheme.typography.body2
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // Setting indication to null means no ripple or highlight shows when the text is
            // tapped. The remembered interaction source keeps one instance across recompositions.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClick
                    ),
                text = stringResource(R.string.delete),
                color = AlifTheme.colors.error,
                style = AlifTheme.typography.body2
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        // With an aspect ratio of 0.75, the height is four thirds of the width, so a 100dp-wide
        // thumbnail is about 133dp tall. The border is drawn before the background, and both use
        // the same 6.dp rounded corners.
        Box(
            modifier = Modifier
                .border(1.dp, color = AlifTheme.colors.surface300, RoundedCornerShape(6.dp))
                .background(color = AlifTheme.colors.surface500, RoundedCornerShape(6.dp))
                .aspectRatio(0.75f)
                .fillMaxSize()
                .weight(1f),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_doc_grey),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AlifTheme.colors.basic200
            )
        }
    }
}
