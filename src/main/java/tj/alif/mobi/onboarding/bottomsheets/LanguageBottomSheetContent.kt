/*
 * Shows a modal bottom sheet that lists the onboarding languages and turns a tap on one into a
 * language-change intent. The caller supplies the onboarding state, the intent dispatcher and the
 * dismiss callback. The sheet reads the language list from that state each time it recomposes, and
 * onDismiss is called only through the sheet's own dismiss request.
 */
package tj.alif.mobi.onboarding.bottomsheets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.components.language.LanguageItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.onboarding.R
import tj.alif.mobi.onboarding.viewmodel.intent.OnboardingIntent
import tj.alif.mobi.onboarding.viewmodel.uistate.OnboardingUiState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LanguageBottomSheetContent(
    uiState: State<OnboardingUiState>,
    eventDispatcher: (OnboardingIntent) -> Unit,
    onDismiss: () -> Unit
) {

    // skipPartiallyExpanded makes the sheet open straight to its expanded position instead of
    // stopping at an intermediate height first.
    val modalBottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    // Despite its name, this holds the current Context, which is what the navigation-bar lookup
    // below takes.
    val view = LocalContext.current

    // Looked up again on each recomposition and used only as the bottom inset of the sheet
    // content.
    val navigationBarHeight = Utils.findSystemNavigationBarHeight(view)

    // With a transparent container and the built-in drag handle removed, the Column background and
    // the custom Box below form the visible sheet.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = modalBottomSheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = Color.Transparent,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, navigationBarHeight) }
    ) {
        Column(
            modifier = Modifier
                .background(color = AlifTheme.colors.surface500)
                .padding(start = 8.dp,
                    top = 12.dp,
                    end = 8.dp,
                    bottom = 24.dp,
                )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Hand-drawn drag handle, 36 by 5 dp, that replaces the Material handle disabled
            // above.
            Box(
                modifier = Modifier
                    .width(36.dp)
                    .height(5.dp)
                    .background(color = AlifTheme.colors.surface300)
                    .clip(RoundedCornerShape(20.dp))
                    .padding(top = 12.dp, bottom = 8.dp)
            )

            Text(
                text = stringResource(R.string.set_up_country_choose_lang),
                modifier = Modifier
                    .padding(
                        horizontal = 8.dp,
                        vertical = 12.dp,
                    )
                    .fillMaxWidth(),
                color = AlifTheme.colors.basic500,
                textAlign = TextAlign.Start,
                style = AlifTheme.typography.title1,
            )

            // Reading uiState.value here means a new language list recomposes the sheet; with an
            // empty list, only the handle and the title are shown.
            uiState.value.languages.forEach{ languageModel ->
                LanguageItem(languageModel) {
                    // Dispatches only the code taken from the value LanguageItem passes to its
                    // click callback.
                    eventDispatcher(OnboardingIntent.ChangeLanguage(it.code))
                }
            }
        }
    }

}
