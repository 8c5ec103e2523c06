/*
 * Builds a fixed 334 dp panel that previews the app bar, showing the user's initials and avatar
 * above a theme preview. Initials, avatar URL and token come from state.profileData and go to
 * MainAppBar. The preview item is shown unless SettingsHelper.countryCode is "UZ".
 */
package tj.alif.mobi.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.presentation.state.TjThemeUiState

@Composable
fun ThemeBackgroundItem(
    state: TjThemeUiState,
    page: Int
) {
    val current = state.profileData
    // takeIf guards first(), which throws on an empty string. A null profile or an empty name
    // gives "". For example, "Ali" and "Karimov" give "AK", and an empty last name gives just "A".
    val firstNameChar = current?.firstName?.takeIf { it.isNotEmpty() }?.let { it.first().toString() } ?: ""
    val surNameChar = current?.lastName?.takeIf { it.isNotEmpty() }?.let { it.first().toString() } ?: ""

    val name = firstNameChar + surNameChar

    // phone holds the profile's imageUrl and becomes MainAppBar's avatarUrl. It and the token fall
    // back to "" when there is no profile.
    val phone = current?.imageUrl ?: ""
    val token = current?.authToken ?: ""

    Column(
        modifier = Modifier
            .height(334.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(32.dp))

        // The initials are uppercased here, so "ak" becomes "AK". The badge is empty and the
        // search icon is hidden.
        MainAppBar(
            firstname = name.uppercase(),
            avatarUrl = phone,
            authToken = token,
            badgeCount = "",
            avatarBackgroundColor = tj.alif.mobi.core.ui.theme.AlifTheme.colors.special400,
            isShowSearchIcon = false
        )

        Spacer(modifier = Modifier.height(40.dp))
        // When the preview is skipped, the column keeps its 334 dp height. The space below the app
        // bar is then left empty.
        if (SettingsHelper.countryCode != "UZ") {
            TjThemePreviewItem()
        }
        Spacer(modifier = Modifier.height(61.dp))
    }
}
