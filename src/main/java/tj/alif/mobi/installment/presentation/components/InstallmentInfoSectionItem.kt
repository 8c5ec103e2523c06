/*
 * Lays out one onboarding row: a 40 dp icon beside a column of title and description, with both
 * centered vertically against each other.
 */
package tj.alif.mobi.installment.presentation.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

/** One step of the installment onboarding: its icon, its title and a line that explains it. */
@Composable
fun InstallmentInfoSectionItem(@DrawableRes icon: Int, title: String, description: String) {
    Row(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // A null contentDescription makes screen readers skip the icon and read only the two
        // texts.
        Image(painterResource(icon), contentDescription = null, modifier = Modifier.size(40.dp))
        Column(Modifier.padding(start = 12.dp)) {
            // The title and the description use different theme colors (basic500, basic300) and
            // different styles (subtitle2, body2). This keeps the two lines visually separate.
            Text(title, color = AlifTheme.colors.basic500, style = AlifTheme.typography.subtitle2)
            Text(description, color = AlifTheme.colors.basic300, style = AlifTheme.typography.body2)
        }
    }
}
