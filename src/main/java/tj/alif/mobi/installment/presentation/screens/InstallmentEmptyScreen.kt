/*
 * Draws a placeholder for empty content: an illustration across the full width, with a message
 * from the caller centred beneath it.
 */
package tj.alif.mobi.installment.presentation.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun InstallmentEmptyScreen(message: String) {
    // Filling both dimensions with top arrangement pins the pair near the top, so the 160 dp image
    // padding, not centring, sets how far down they sit.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.frame),
            contentDescription = "empty frame",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 160.dp)
        )

        // The message sits 16 dp below the image and takes its muted colour and body style from
        // the app theme.
        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = message,
            color = AlifTheme.colors.basic200,
            style = AlifTheme.typography.body2
        )
    }
}
