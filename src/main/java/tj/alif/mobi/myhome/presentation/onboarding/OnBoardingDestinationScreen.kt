/*
 * Builds the "My home" onboarding screen as one composable that reads a three-page pager state to
 * drive both a caption and a dot indicator. A coloured header holds a back arrow, an image, a
 * title and a subtitle. Below it, a panel shows the pager, the caption for the current page and
 * the dots. After the Column, a separate full-size Box places the add button at its bottom centre.
 * Pressing that button calls the view model's updateOnBoarding and then navigates to a
 * bottom-sheet route by its string name.
 */
package tj.alif.mobi.myhome.presentation.onboarding

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import tj.alif.mobi.core.ui.components.buttons.ButtonPrimaryL
import tj.alif.mobi.core.ui.components.pager.PagerIndicator
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.myhome.R
import tj.alif.mobi.myhome.presentation.viewmodel.impl.OnBoardingViewModel

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OnBoardingScreen(
    navigator: DestinationsNavigator,
    model: OnBoardingViewModel = hiltViewModel(),
) {

    // The page count of 3 must stay equal to the size of list below, because the caption indexes
    // list by currentPage. A count of 4 with three strings would throw IndexOutOfBoundsException
    // once the fourth page became current.
    val pagerState = rememberPagerState { 3 }

    // stringResource is itself composable, so the captions are resolved here in the composable
    // body and rebuilt on each recomposition. Order matters: index 0 is the caption for page 0, so
    // on page 2 the third string is shown.
    val list = mutableListOf(
        stringResource(R.string.myhome_balances_shown),
        stringResource(R.string.myhome_pay_all_bills),
        stringResource(R.string.myhome_cashback_free_transfers),
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.primary400),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Spacer(modifier = Modifier.height(20.dp))

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            // navigateUp returns to the previous destination without calling the view model, so
            // onboarding state is left as it was.
            IconButton(onClick = {
                navigator.navigateUp()
            }) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_left),
                    modifier = Modifier.size(28.dp),
                    tint = AlifTheme.colors.basic500,
                    contentDescription = ""
                )
            }

            // This inner full-width Box shares the outer Box with the IconButton. The image is
            // therefore centred across the whole width, while the arrow stays at the top-start
            // corner on top of the same area.
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_my_home_empty),
                    contentDescription = "emptyHome",
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .size(120.dp)
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.my_home_service_my_home),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.display3,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(4.dp))

        Text(
            text = stringResource(R.string.myhome_manage_one_place),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body2,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(20.dp))

        // fillMaxHeight lets this panel take the height left after the header, with its own
        // background below the coloured top.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(AlifTheme.colors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Every page renders the same MyHomeHeaderPager without a page index, so swiping
            // changes only the caption and the dots below, not the page content.
            HorizontalPager(
                modifier = Modifier.fillMaxWidth(),
                state = pagerState,
                contentPadding = PaddingValues(16.dp),
                pageSpacing = 16.dp,
                pageContent = {
                    MyHomeHeaderPager()
                },
            )

            // Reading pagerState.currentPage here subscribes this Text to the pager state, so the
            // caption recomposes whenever the current page changes.
            Text(
                text = list[pagerState.currentPage],
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.title1,
                textAlign = TextAlign.Center
            )

            // pageCount is taken from the same state as the pager, so the number of dots always
            // matches the pages.
            PagerIndicator(
                pageCount = pagerState.pageCount,
                activeDotColor = AlifTheme.colors.primary500,
                inactiveDotColor = AlifTheme.colors.surface300,
                currentPage = pagerState.currentPage,
                dotSize = 8.dp
            )
        }
    }

    // This Box is emitted after the Column and fills the full size on its own, so where the button
    // appears relative to the panel depends on the layout this composable is placed in.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // In onClick, updateOnBoarding runs before navigate, so the view model is told before the
        // route changes. The route string must match a destination registered with the navigator
        // for navigate to resolve it.
        ButtonPrimaryL(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            text = stringResource(id = R.string.my_home_add_only),
            iconId = R.drawable.ic_plus,
            onClick = {
                model.updateOnBoarding()
                navigator.navigate("create_my_home_bottom_sheet")
            }
        )
    }
}
