package tj.alif.mobi.welcome

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.TimeZone
import tj.alif.mobi.R
import tj.alif.mobi.components.LanguageBottomSheetContent
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper
import tj.alif.mobi.onboarding.ui.OnBoardingScreen
import tj.alif.mobi.repositories.Slide

/**
 * Builds the welcome flow from the device time zone: it stores a region code, picks the slide
 * list, wraps OnBoardingScreen in a language bottom sheet and, when onboarding finishes, logs a
 * Mixpanel event before navigating home.
 */
@Composable
fun WelcomeScreen(
    viewModel: WelcomeViewModel,
    navigateTo: (Int) -> Unit = {},
) {

    val allSlides = remember { mutableStateListOf<Slide>() }
    // The cast throws unless the screen is hosted in HomeActivity, which is needed for setLocale.
    val activity = LocalContext.current as HomeActivity

    val tz = TimeZone.getDefault()
    val ctx = LocalContext.current
    // A new JSONObject is made on each composition; it is filled only inside the finish callback
    // just before sending.
    val onboardingProperties = JSONObject()

    // Remembered once, so later reads come only from the explicit assignments below or from the
    // sheet selection.
    val language = remember { mutableStateOf(viewModel.getSelectedLanguage(ctx)) }

    // Language priority by time zone: 2 = Uzbek, 3 = Russian, 1 = Tajik
    allSlides.clear()
    when {
        (tz.id.contains("Tashkent") || tz.id.contains("Samarkand")) -> {
            // This branch adds no slides, so allSlides stays empty and the first goNext just
            // cancels the timer (0 < -1 is false).
            viewModel.setPrefs(2)

            // Only when no language is stored yet: the locale is forced to "uz" and the value is
            // re-read so the screen shows it.
            if (language.value.isEmpty()) {
                activity.setLocale("uz")
                language.value = viewModel.getSelectedLanguage(ctx)
            }
        }

        Utils.checkRussianTimeZones(tz.id) -> {
            viewModel.setPrefs(3)

            allSlides.add(Slide(R.raw.ru_slide_transfer, R.color.welcomePageBackgroundYellow, R.string.welcome_page_slide_1_ru))
            allSlides.add(Slide(R.raw.ru_slide_cards, R.color.welcomePageBackgroundBlue, R.string.welcome_page_slide_2_ru))
            allSlides.add(Slide(R.raw.ru_slide_to_cards, R.color.welcomePageBackgroundGreen, R.string.welcome_page_slide_3_ru))
            allSlides.add(Slide(R.raw.ru_slide_mobi, R.color.welcomePageBackgroundBlue, R.string.welcome_page_slide_4_ru))
        }

        else -> {
            viewModel.setPrefs(1)

            allSlides.add(Slide(R.raw.slide_payments, R.color.welcomePageBackgroundBlue, R.string.welcome_page_1_tj))
            allSlides.add(Slide(R.raw.slide_transfers_internal, R.color.welcomePageBackgroundBlue, R.string.welcome_page_2_tj))
            allSlides.add(Slide(R.raw.slide_cards, R.color.welcomePageBackgroundGreen, R.string.welcome_page_3_tj))
            allSlides.add(Slide(R.raw.slide_salom, R.color.welcomePageBackgroundLightPurple, R.string.welcome_page_4_tj))
            allSlides.add(Slide(R.raw.slide_transfers_to_rus, R.color.welcomePageBackgroundLightPurple, R.string.welcome_page_5_tj))

        }
    }

    // Zero-based index of the current slide, kept across recompositions while allSlides is
    // rebuilt.
    var position by remember { mutableStateOf(0) }

    // Each time goNext becomes true, position moves forward one step and the timer
    // restarts, until the last slide.
    LaunchedEffect(viewModel.goNext.value) {
    // The effect also restarts when goNext turns false; this check makes that pass do nothing.
    if (viewModel.goNext.value) {
        // Example: with the four Russian slides, position goes 0→1→2→3; at 3, 3 < 3 fails and the
        // timer is cancelled.
        if (position < allSlides.size - 1) {
            position += 1
            viewModel.startTimer()
        } else {
            viewModel.cancelTimer()
        }
    }
    }

    // Initialize modal bottom sheet state
    val modalBottomSheetState =
        rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // show() and hide() on the sheet state are suspend calls, so the non-suspending click
    // callbacks launch them in this scope.
    val scope = rememberCoroutineScope()

    // Modal bottom sheet shape
    val sheetShape = RoundedCornerShape(
        topStart = 12.dp, topEnd = 12.dp,
        bottomEnd = 0.dp, bottomStart = 0.dp
    )

    //UI
    ModalBottomSheetLayout(
        sheetContent = {
            // Get selected language from bottom sheet
            LanguageBottomSheetContent(onItemSelected = { item ->
                language.value = item.title

                activity.setLocale(item.name)

                viewModel.clearAppData()

                scope.launch { modalBottomSheetState.hide() }
            })
        },
        modifier = Modifier,
        sheetState = modalBottomSheetState,
        sheetShape = sheetShape
    ) {
        // Repeats the zone test above so the code passed here matches the one given to setPrefs.
        OnBoardingScreen(when {
            (tz.id.contains("Tashkent") || tz.id.contains("Samarkand")) -> {
                2
            }

            Utils.checkRussianTimeZones(tz.id) -> {
                3
            }

            else -> {
                1
            }
        }, language.value, languageItemHandler = {
            scope.launch { modalBottomSheetState.show() }
        }, {
            // Records the last reached zero-based index as text, for example "3" after the final
            // Russian slide.
            onboardingProperties.put("Which pages have seen", position.toString())

            onboardingProperties.put("Onboarding passed",
                "true")

            // Sent before navigation, so the event is queued even though this screen leaves
            // composition right after.
            MixPanelHelper.sendEvent(MixPanelEvents.ONBOARDING.value, onboardingProperties)

            navigateTo(R.id.action_welcomeFragment_to_homeFragment)
        })
    }
}
