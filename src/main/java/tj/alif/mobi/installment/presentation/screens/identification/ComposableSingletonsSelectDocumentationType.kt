/*
 * Holds four composable blocks as properties of one singleton object. Two are tile contents for
 * choosing a passport or an ID card, one is a fixed spacer for lazy list items, and one is a close
 * icon. Each property is created once, when the object initializes, so every reader gets the same
 * lambda instance. Both tiles share one layout, a full-size column that centers an image above a
 * caption, and they differ only in drawable, string and the ID card's clip.
 */
@file:Suppress("ktlint:standard:filename", "ktlint:standard:class-naming")

package tj.alif.mobi.installment.presentation.screens.identification

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme

// Composable lambdas shared by the document type selection screen.
object `ComposableSingletons$SelectDocumentationTypeKt` {

    /**
     * Fills whatever size its parent gives and centers the content in both directions, with no
     * clip, unlike the ID card tile.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // The image keeps the drawable's own size, and only the surrounding column positions
            // it.
            Image(
                painter = painterResource(id = R.drawable.ic_passport),
                contentDescription = "passport",
            )
            // Only top padding is set, which leaves a 4 dp gap between the image and the caption.
            Text(
                modifier = Modifier.padding(
                    top = 4.dp,
                ),
                text = stringResource(id = R.string.passport),
                style = AlifTheme.typography.body2,
                color = AlifTheme.colors.basic500,
            )
        }
    }

    /**
     * The clip to 8 dp rounded corners comes after both fill modifiers, so it rounds the whole
     * filled area of the tile.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .clip(
                    RoundedCornerShape(
                        size = 8.dp,
                    ),
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_id_card),
                contentDescription = "id card",
            )
            // The caption uses the same style, colour and 4 dp top gap as the passport tile, so
            // the two tiles line up.
            Text(
                modifier = Modifier.padding(
                    top = 4.dp,
                ),
                text = stringResource(id = R.string.id_card),
                style = AlifTheme.typography.body2,
                color = AlifTheme.colors.basic500,
            )
        }
    }

    /**
     * Takes LazyItemScope as its receiver, so it can serve as a lazy list item body. It draws
     * nothing and only reserves a 20 by 20 dp square.
     */
    internal val `lambda-3`: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.size(20.dp))
    }

    /**
     * Uses the Material close glyph tinted with basic500, the same colour as the tile captions.
     */
    internal val `lambda-4`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "backIcon",
            tint = AlifTheme.colors.basic500,
        )
    }
}
