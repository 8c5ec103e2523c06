package tj.alif.mobi.myhome.presentation.onboarding

// Written from OnBoardingScreen.kt's calls, which name these without an import (the first commit holds
// none of them): its top bar, its pager's dots, the cache it reads the theme from, and the palette
// steps it names that AlifColors lacks (the nearest ones stand in).

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifColors
import tj.alif.mobi.core.ui.theme.AlifTheme

internal val AlifColors.screenBackground: Color get() = background
internal val AlifColors.main500: Color get() = primary500

/** A top bar with a title and a navigation item; raised while [isElevated] holds true. */
@Composable
internal fun AlifTopBar(
    isElevated: MutableState<Boolean>,
    title: String,
    navigationBarItem: @Composable () -> Unit,
) {
    TopAppBar(
        title = { Text(text = title, color = AlifTheme.colors.basic500, style = AlifTheme.typography.title1) },
        navigationIcon = navigationBarItem,
        backgroundColor = AlifTheme.colors.screenBackground,
        elevation = if (isElevated.value) 4.dp else 0.dp,
    )
}

/** One dot a page of [scrollState], the current page's in [activeColor]. */
@Composable
internal fun DotsIndicator(
    scrollState: PagerState,
    modifier: Modifier = Modifier,
    activeColor: Color,
    inActiveColor: Color,
    size: Dp,
    divider: Dp,
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(divider)) {
        repeat(scrollState.pageCount) { page ->
            Box(
                modifier = Modifier
                    .size(size)
                    .background(if (page == scrollState.currentPage) activeColor else inActiveColor, CircleShape)
            )
        }
    }
}

internal object Constant {
    const val IS_DARK_THEME_KEY = "isDarkTheme"
}

/** Values the screen reads by key; a key it doesn't hold, or of another type, reads as null. */
internal class StringsCache(val values: Map<String, Any>) {
    inline fun <reified T> get(key: String): T? = values[key] as? T
}

/** The cache of the current composition: whether the theme is dark. */
@Composable
internal fun rememberStringsCache(): StringsCache {
    val isDarkTheme = isSystemInDarkTheme()
    return remember(isDarkTheme) { StringsCache(mapOf(Constant.IS_DARK_THEME_KEY to isDarkTheme)) }
}
