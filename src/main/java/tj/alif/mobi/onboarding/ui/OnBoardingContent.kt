/*
 * Builds the onboarding screen in Jetpack Compose: a horizontal pager of slides chosen by a
 * country code, a language selector in the top-right corner and a finish button at the bottom
 * centre, all placed in one ConstraintLayout inside a Scaffold. OnBoardingScreen picks the slide
 * list, keeps the pager state and a coroutine scope, and passes the caller's two callbacks down:
 * languageItemHandler goes through the language section and finishBtnHandler goes straight to
 * FinishButton. SelectLanguageSection and FinishButton hold no state and only report taps to their
 * callbacks.
 */
package tj.alif.mobi.onboarding.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.common.extensions.zeroElevation
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.onboarding.data.OnBoardingSlides

@OptIn(ExperimentalPagerApi::class)
@Composable
fun OnBoardingScreen(
    countryCode: Int,
    language: String,
    languageItemHandler: () -> Unit,
    finishBtnHandler: () -> Unit
) {

    val context = LocalContext.current
    // The scope follows this composable's lifetime, so a scroll launched from a slide tap is
    // cancelled if the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Codes 1, 2 and 3 each pick their own slide list, and any other code, such as 0 or 7, falls
    // back to the same list as code 1. The when runs again on every recomposition.
    val slides = when(countryCode){
        1 -> OnBoardingSlides(context).slidesTj
        2 -> OnBoardingSlides(context).slidesForUz
        3 -> OnBoardingSlides(context).slidesForRu
        else -> OnBoardingSlides(context).slidesTj
    }

    // The remembered state keeps the current page across recompositions and opens on the first
    // slide. The pager and the tap handler share it.
    val pagerState = rememberPagerState(initialPage = 0)

    // Background is applied before the Scaffold padding, so the colour fills the whole area while
    // the children are inset.
    Scaffold { paddings ->
        ConstraintLayout(
            modifier = Modifier.fillMaxSize()
                .background(color = AlifTheme.colors.onBoardingBack)
                .padding(paddings)
        ) {
            // One reference for each constrained child, each used by exactly one constrainAs
            // below.
            val (pager, languageSection, finishButton) = createRefs()

            // A tap on a slide moves on to the next one; the finish button leaves from any slide.
            HorizontalPager(
                count = slides.size,
                state = pagerState,
                modifier = Modifier
                    .constrainAs(pager, OnBoardingConstrainAs)
                    .clickable { coroutineScope.launch { scrollToNextPage(pagerState, slides) } }
            ) { index ->
                OnBoardingPageContent(slides, countryCode)(this, index)
            }

            Column(
                modifier = Modifier.constrainAs(languageSection) {
                    // Pins the language selector 16 dp from the top and end edges, above the pager
                    // area.
                    top.linkTo(parent.top, margin = 16.dp)
                    end.linkTo(parent.end, margin = 16.dp)
                }
            ) {
                SelectLanguageSection(language, OnBoardingLanguageItemClick(languageItemHandler))
            }

            FinishButton(
                modifier = Modifier.constrainAs(finishButton) {
                    // Linking both start and end to the parent centres the button horizontally, 24
                    // dp above the bottom edge.
                    bottom.linkTo(parent.bottom, margin = 24.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                onClick = finishBtnHandler
            )
        }
    }

}

@Composable
fun SelectLanguageSection(
    language: String,
    select: () -> Unit
){
    // The whole row is the tap target, so a tap on either the language name or the arrow calls
    // select.
    Row(
        modifier = Modifier
            .clickable {
                select()
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Text(
            text = language,
            style = AlifTheme.typography.subtitle3,
            color = Color(0xFF222222)
        )
        Image(painter = painterResource(R.drawable.ic_arrow_down_black), contentDescription = "icon")
    }
}

@Composable
fun FinishButton(
    modifier: Modifier,
    onClick: () -> Unit
){
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        val text = stringResource(id = R.string.welcome_page_start_work)
        // The width follows the label, while height(48.dp) comes after the wrap modifiers and sets
        // the height to 48 dp.
        Button(
            onClick = { onClick() },
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .height(48.dp),
            elevation = ButtonDefaults.zeroElevation(),
            shape = RoundedCornerShape(6.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = AlifTheme.colors.primary500,
                contentColor = AlifTheme.colors.former
            )
        ) {
            Text(
                text = text,
                style = AlifTheme.typography.subtitle2
            )
        }
    }
}
