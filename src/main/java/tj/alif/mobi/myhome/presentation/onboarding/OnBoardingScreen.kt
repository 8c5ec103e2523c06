/*
 * Shows a three-page onboarding flow inside a scaffold with a top bar, a dot indicator above a
 * horizontal pager, and skip and start buttons at the bottom. One pager state drives both the
 * pager and the dot indicator, so swiping moves the highlighted dot. The back arrow, skip and
 * start buttons all call the same dropButton callback, so each of them leaves onboarding the same
 * way. System bar colours are set to transparent after composition, and icon darkness comes from a
 * flag read under IS_DARK_THEME_KEY.
 */
package tj.alif.mobi.myhome.presentation.onboarding

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.maps.presentation.utils.basic400
import tj.alif.mobi.myhome.R

/**
 * Composes the onboarding screen; title overrides the default string resource shown in the top
 * bar, and modifier is applied to the bottom row, the start button and the dot indicator.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
internal fun OnBoardingScreen(
    modifier: Modifier = Modifier,
    dropButton: () -> Unit,
    title: String? = null,
) {
    val systemBars = rememberSystemUiController()
    // Elevation flag for the top bar, kept with rememberSaveable so it survives configuration
    // changes; it starts as false.
    val isElevated = rememberSaveable {
        mutableStateOf(false)
    }
    val stringsCache = rememberStringsCache()
    // SideEffect runs after every successful composition, so the bar colours are reapplied each
    // time the screen recomposes.
    SideEffect {
        // A missing value counts as light theme: null falls back to false, which makes darkIcons
        // true on both bars.
        val isDarkTheme = stringsCache.get<Boolean>(Constant.IS_DARK_THEME_KEY) ?: false
        systemBars.run {
            setStatusBarColor(
                color = Color.Transparent,
                darkIcons = !isDarkTheme
            )
            setNavigationBarColor(
                color = Color.Transparent,
                darkIcons = !isDarkTheme
            )
        }
    }

    // The page count of 3 must match the pages handled in the when below, indices 0 to 2.
    val pagerState = rememberPagerState(initialPage = 0) { 3 }
    Scaffold(
        containerColor = AlifTheme.colors.screenBackground,
        topBar = {
            AlifTopBar(
                isElevated = isElevated,
                title = (title ?: stringResource(id = R.string.onboarding_item_title)),
                navigationBarItem = {
                    IconButton(onClick = dropButton) {
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = "Arrow Back",
                            tint = AlifTheme.colors.basic500
                        )
                    }
                }
            )
        },
        bottomBar = {
            Row(
                modifier = modifier
                    .padding(12.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weighted spacer takes the free width, which pushes both buttons to the end
                // of the row.
                Spacer(modifier = Modifier.weight(1f))
                // Skip ends onboarding through dropButton, just like the start button and the back
                // arrow.
                OutlinedButton(
                    shape = RoundedCornerShape(6.dp),
                    modifier = Modifier.padding(end = 16.dp),
                    onClick = dropButton
                ) {
                    Text(text = stringResource(id = R.string.onboarding_skip_button))
                }
                Button(
                    shape = RoundedCornerShape(6.dp),
                    modifier = modifier.padding(end = 8.dp),
                    onClick = dropButton
                ) {
                    Text(text = stringResource(id = R.string.onboarding_start_button))
                }
            }
        },
    ) {
        Column {
            // Dots are 5 dp wide with 6 dp gaps; main500 marks the active page and basic400 marks
            // the rest.
            DotsIndicator(
                scrollState = pagerState,
                modifier = modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 8.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                activeColor = AlifTheme.colors.main500,
                inActiveColor = AlifTheme.colors.basic400,
                size = 5.dp,
                divider = 6.dp
            )
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize()
            ) {
                // A page index outside 0 to 2 would render nothing, since this when has no else
                // branch.
                when (it) {
                    0 -> {
                        OnBoardingBalanceSection()
                    }
                    1 -> {
                        OnboardingPaymentSection()
                    }
                    2 -> {
                        OnBoardingCashBackSection()
                    }
                }
            }
        }
    }
}
