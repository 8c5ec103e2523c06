/*
 * Builds a 334 dp high theme preview: it derives uppercase initials from the profile data, shows
 * them in the shared app bar with the status row hidden, then shows a country-specific theme
 * preview below.
 */
package tj.alif.mobi.profile.presentation.components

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
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.profile.presentation.viewmodels.uistates.UzThemeUiState

@Composable
fun ThemeBackgroundItem(
    state: UzThemeUiState,
    page: Int
) {
    // Each initial is the name's first character, or nothing when the name is null or empty;
    // firstName null and lastName "karimov" gives "K".
    val firstNameChar = if (state.profileData?.firstName.isNullOrEmpty()) {
        ""
    } else {
        state.profileData?.firstName?.first() ?: ""
    }
    val lastNameChar = if (state.profileData?.lastName.isNullOrEmpty()) {
        ""
    } else {
        state.profileData?.lastName?.first() ?: ""
    }
    // String.uppercase() is locale-invariant, so "al" becomes "AL" regardless of device language.
    val profileNameInitials = (firstNameChar.toString() + lastNameChar.toString()).uppercase()
    // The height is fixed, so the app bar, the preview and 133 dp of spacers (32 + 40 + 61) must
    // fit in 334 dp; the clip cuts off anything taller and rounds the corners.
    val baseModifier = Modifier
        .height(height = 334.dp)
        .fillMaxWidth()
        .clip(shape = RoundedCornerShape(16.dp))
    Column(
        modifier = baseModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(32.dp))
        MainAppBar(
            profileName = profileNameInitials,
            imageUrl = state.profileData?.imageUrl ?: "",
            themeUrl = state.profileData?.authToken ?: "",
            statusTitle = "",
            backgroundColor = AlifTheme.colors.special400,
            statusVisible = false
        )
        Spacer(modifier = Modifier.height(40.dp))
        // Only the exact code "UZ" selects the Uzbek preview; any other value falls through to the
        // Tajik one.
        if (SettingsHelper.getCountryCode() == "UZ") {
            UzThemePreviewItem()
        } else {
            TjThemePreviewItem()
        }
        Spacer(modifier = Modifier.height(61.dp))
    }
}
