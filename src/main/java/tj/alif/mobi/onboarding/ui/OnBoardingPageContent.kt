/*
 * Draws one onboarding page, picked by index from the list given at construction, as a full-size
 * column split into an image area and a text area. The upper area takes 0.65 of the height and
 * shows the page icon, with the title as its content description. The lower area takes 0.35 and
 * shows the centred title, then a description only when one is present. countryId only picks the
 * title's typography. The invoke signature fits a pager page-content callback that passes the
 * pager scope and page index.
 */
package tj.alif.mobi.onboarding.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.onboarding.data.OnBoardingItem

/**
 * pages and countryId are fixed per instance, and every call re-reads pages[index], so one
 * instance can draw any page.
 */
@ExperimentalPagerApi
internal class OnBoardingPageContent(
    private val pages: List<OnBoardingItem>,
    private val countryId: Int
) {

    /**
     * index must lie in 0 until pages.size, because pages[index] is read with no bounds check and
     * an out-of-range index throws.
     */
    @Composable
    operator fun invoke(pagerScope: PagerScope, index: Int) {
        Column(
            modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both weighted boxes share the column height in a 0.65 to 0.35 ratio. On an 800 dp
            // column this box gets 520 dp, and its 80 dp top and bottom padding leave 360 dp for
            // the image.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp, vertical = 80.dp)
                    .weight(0.65f),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = painterResource(id = pages[index].icon),
                    contentDescription = pages[index].title,
                    modifier = Modifier.fillMaxSize())
            }
            // Padding follows weight in this chain, so the 40 dp top and 5 dp bottom are taken
            // from inside the 35 percent share rather than added to it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.35f)
                    .padding(start = 32.dp, top = 40.dp, end = 32.dp, bottom = 5.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Only a countryId of exactly 1 selects display3; every other value, including 0
                // and negatives, gets display1.
                val pageTitleStyle = if (countryId == 1) {
                    AlifTheme.typography.display3
                } else
                    AlifTheme.typography.display1
                Column(
                    modifier = Modifier.fillMaxSize(),verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        text = pages[index].title,
                        color = Color(0xFF222222),
                        textAlign = TextAlign.Center,
                        style = pageTitleStyle
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // When desc is null or empty this block is skipped, leaving just the title and
                    // the 16 dp spacer.
                    if (pages[index].desc.isNotNullOrEmpty()) {
                        // Vertical scrolling lets a description taller than the space left in the
                        // lower box be read instead of being clipped.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .verticalScroll(rememberScrollState()),
                            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight(),
                                text = pages[index].desc,
                                color = Color(0xFF7A8189),
                                textAlign = TextAlign.Center,
                                style = AlifTheme.typography.subtitle3
                            )
                        }
                    }
                }
            }
        }
    }
}
