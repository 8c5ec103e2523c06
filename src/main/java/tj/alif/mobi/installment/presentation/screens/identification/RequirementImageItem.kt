/*
 * Draws one requirement example as a full-width column. The pair's first value is the caption text
 * and its second is a drawable resource id drawn as an image. A thick divider below the image
 * separates it from the next item.
 */
package tj.alif.mobi.installment.presentation.screens.identification

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun RequirementImageItem(requirementImage: Pair<String, Int>) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = requirementImage.first,
            modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body1
        )
        // Padding is applied after the height, so the 220dp box includes 16dp padding on every
        // side, leaving 188dp for the image itself.
        Image(
            painter = painterResource(requirementImage.second),
            contentDescription = "passportExample",
            modifier = Modifier
                .fillMaxWidth()
                .height(220.dp)
                .padding(16.dp)
        )
        // The 8dp thickness plus 20dp of padding above and below makes a 48dp band closing each
        // item.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp, bottom = 20.dp),
            color = AlifTheme.colors.surface400,
            thickness = 8.dp
        )
    }
}
