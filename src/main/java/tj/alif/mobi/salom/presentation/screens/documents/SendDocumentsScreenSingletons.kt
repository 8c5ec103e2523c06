/*
 * Keeps four fixed composable lambdas as stored values, so each can be passed around and reused
 * rather than rebuilt. One draws a localized text label inside a row, one emits nothing, and two
 * fill the available space with the theme background colour, one of them adding a spaced, centered
 * image.
 */
package tj.alif.mobi.salom.presentation.screens.documents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.io.File
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.R

internal object `ComposableSingletons$SendDocumentsScreenKt` {

    /**
     * Because the receiver is RowScope, this lambda fits only row content slots; it reads the
     * localized string on each composition.
     */
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        val text = stringResource(R.string.access)
        Text(
            text = text,
            color = AlifTheme.colors.former,
            style = AlifTheme.typography.body1
        )
    }

    /**
     * Invoking this emits no UI.
     */
    internal val `lambda-2`: @Composable () -> Unit = {}

    internal val `lambda-3`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.background(AlifTheme.colors.background).fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A fixed 150 dp gap pushes the image down, while the column centers it horizontally.
            Spacer(Modifier.height(150.dp))
            ImageItem(File(""), true)
        }
    }

    /**
     * The column has no children, so it only paints the theme background over all available space.
     */
    internal val `lambda-4`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize().background(AlifTheme.colors.background)
        ) {
        }
    }
}
