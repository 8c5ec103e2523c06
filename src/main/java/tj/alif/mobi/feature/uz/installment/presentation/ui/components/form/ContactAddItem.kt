/*
 * The empty contact tile of the questionnaire is a rounded, clickable column with a plus icon
 * above the step's label, both centred. The caller's modifier is applied first, so a size or
 * weight it passes frames the whole tile. The tile keeps no state, and a tap only calls onClick.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.form

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R

/** The empty contact tile of the questionnaire: the step's label; a tap opens the contact sheet. */
@Composable
fun ContactAddItem(
    modifier: Modifier = Modifier,
    addContactStep: String,
    onClick: () -> Unit
) {
    // The caller's modifier comes first, so the clip, background and click area fit whatever size
    // it sets. clickable comes after clip so the ripple follows the 16dp corners.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(AlifTheme.colors.background)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The plus icon is decorative; the label below names the action.
        Icon(
            painter = painterResource(R.drawable.ic_plus),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AlifTheme.colors.primary500
        )
        Spacer(modifier = Modifier.size(22.dp))
        // The label is centred because it may wrap to several lines inside a narrow tile.
        Text(
            text = addContactStep,
            color = AlifTheme.colors.primary500,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.subtitle2
        )
    }
}
