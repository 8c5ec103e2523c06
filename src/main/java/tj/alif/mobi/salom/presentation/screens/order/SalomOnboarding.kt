/*
 * Shows a full-screen, vertically scrollable onboarding page with an image, a centred header, a
 * centred description and one button at the bottom. Its only side effects happen in the button's
 * click handler: it navigates to the "SALOM_BENEFITS" route and sets the onboarding-shown flag in
 * the default preferences. This composable writes the flag but never reads it, so deciding whether
 * to show the page again happens outside this code.
 */
package tj.alif.mobi.salom.presentation.screens.order

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isSalomOnboardingShowed
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.R

/**
 * Salom onboarding screen; the button opens the benefits screen and
 * remembers that the onboarding was shown.
 */
@Composable
fun SalomOnboarding(navController: NavController) {
    // The preferences come from the hosting view's context and are looked up again on each
    // recomposition, but they are only written when the button is clicked.
    val context = LocalView.current.context
    val preferences = PreferenceHelper.defaultPreference(context)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(AlifTheme.colors.salomOrder),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(90.dp))
        Image(
            painter = painterResource(id = R.drawable.salom_onboarding_image),
            contentDescription = ""
        )
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            modifier = Modifier.padding(horizontal = 40.dp),
            text = stringResource(R.string.credits_onboarding_header),
            color = AlifTheme.colors.basic500,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.title1
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            modifier = Modifier.padding(horizontal = 40.dp),
            text = stringResource(id = R.string.credits_onboarding_desc),
            color = AlifTheme.colors.basic300,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.body2
        )
        // The weighted spacer takes the height the column has left over, which keeps the button
        // below the description and away from the text.
        Spacer(modifier = Modifier.weight(1.0f))
        Box(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 25.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Navigation is requested before the flag is saved. Each press repeats both steps, so
            // a second tap calls navigate again and writes the same true value again.
            DefaultButton(
                text = stringResource(id = R.string.nasia_ok),
                onClick = {
                    navController.navigate("SALOM_BENEFITS")
                    preferences.isSalomOnboardingShowed = true
                }
            )
        }
    }
}
