/*
 * Draws a rounded card showing a title, a description and an OK button that closes it by
 * navigating up, styled with the app theme's colours and type styles.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Holds no state of its own: the text comes from the parameters, and the dialog only goes away
 * when the navigator pops it.
 */
@Composable
fun ErrorDialog(
    navigator: DestinationsNavigator,
    title: String,
    description: String
) {
    // Clip comes before background so the fill is painted inside the 12dp rounded corners;
    // swapping them would paint square corners.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(AlifTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding on every side also gives the 20dp gap between title and description.
        Text(
            text = title,
            modifier = Modifier
                .padding(20.dp)
                .fillMaxWidth(),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle1
        )
        // Only horizontal padding here, so the title's bottom padding and the spacer below set the
        // vertical gaps.
        Text(
            text = description,
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp)
                .fillMaxWidth(),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body2
        )
        Spacer(modifier = Modifier.height(10.dp))
        // A full-width box aligned CenterEnd pushes the button to the right edge.
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.CenterEnd
        ) {
            // navigateUp pops this destination off the back stack.
            TextButton(
                onClick = { navigator.navigateUp() },
                modifier = Modifier
                    .padding(end = 16.dp, bottom = 16.dp),
                content = {
                    Text(
                        text = "OK",
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.caption
                    )
                }
            )
        }
    }
}
