/*
 * Lays out a centred empty state from texts and an icon the caller supplies. Only the back
 * button's label comes from this module's strings, and its click goes straight to onBackClicked.
 */
package tj.alif.mobi.requisite.presentation.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.requisite.R

/**
 * Shown in place of the requisite history while it holds no payment: an icon, a title, a
 * description and a button that leaves the screen.
 */
@Composable
internal fun RequisiteHistoryEmptyItem(
    title: String,
    description: String,
    @DrawableRes imageDrawable: Int,
    onBackClicked: () -> Unit
) {
    // The column wraps its content, so Arrangement.Center moves the children only when the parent
    // gives it extra height. Every child is centred horizontally.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // contentDescription is null, so accessibility services treat the icon as decorative. The
        // tint repaints the drawable in basic200 whatever its own colours are.
        Icon(
            painter = painterResource(imageDrawable),
            contentDescription = null,
            modifier = Modifier.size(72.dp),
            tint = AlifTheme.colors.basic200
        )
        // The gaps are 12dp under the icon, 4dp between title and description, and 24dp above the
        // button.
        Spacer(Modifier.height(12.dp))
        Text(text = title, color = AlifTheme.colors.basic500, textAlign = TextAlign.Center, style = AlifTheme.typography.title1)
        Spacer(Modifier.height(4.dp))
        // Lighter basic300 and body2 set the description apart from the basic500 title above it.
        Text(text = description, color = AlifTheme.colors.basic300, textAlign = TextAlign.Center, style = AlifTheme.typography.body2)
        Spacer(Modifier.height(24.dp))
        DefaultButton(text = stringResource(R.string.back), onClick = onBackClicked)
    }
}
