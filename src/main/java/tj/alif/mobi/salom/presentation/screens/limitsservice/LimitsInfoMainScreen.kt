/*
 * Builds a Jetpack Compose limits screen from a snapshot of LimitsServiceVM state. The screen is a
 * back-navigation header, a fixed summary card, and a bottom card holding a three-column lazy
 * grid. The grid adds items in order: a full-width intro text, one cell per entry of
 * salomLimits.durationList drawn by LimitServiceItem, then one full-width footer. The footer lists
 * the five document titles through LimitDocsItem and ends with a LimitInfoBlock. A loading view
 * and an error view are emitted after the main Column, each only when the state asks for it.
 */
package tj.alif.mobi.salom.presentation.screens.limitsservice

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.ui.components.ShowError
import tj.alif.mobi.core.ui.components.ShowLoading
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.R
import tj.alif.mobi.salom.presentation.viewmodels.LimitsServiceVM

@Composable
fun LimitsInfoMainScreen(
    viewModel: LimitsServiceVM,
    navController: NavController
) {
    // State is read once per composition. If salomLimits is null, data is null and the grid gets
    // no duration cells, so the intro text is followed directly by the footer.
    val state = viewModel.state.value
    val salomLimits = state.salomLimits
    val data = salomLimits?.durationList

    // Resolved on each composition. The list order is the order of the LimitDocsItem rows in the
    // footer, so reordering these entries reorders the screen.
    val limitDocsTitles = listOf(
        stringResource(R.string.limits_service_info_screen_documents_first),
        stringResource(R.string.limits_service_info_screen_documents_second),
        stringResource(R.string.limits_service_info_screen_documents_third),
        stringResource(R.string.limits_service_info_screen_documents_fourth),
        stringResource(R.string.limits_service_info_screen_documents_fifth),
    )

    // Resolved here and passed to LimitInfoBlock at the very end of the footer.
    val limitsServiceth5Desc = stringResource(R.string.limits_service_info_screen_desc_fifth)

    // Shared horizontal inset for the header's end, the summary card and the grid, which keeps
    // their edges aligned at 16.dp.
    val edgesPadding = 16.dp


    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AlifTheme.colors.special250),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, top = 30.dp, end = edgesPadding, bottom = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Pops the current destination off the navigation stack. The Boolean returned by
            // popBackStack is ignored, so nothing else happens if there is nothing to pop.
            IconButton(onClick = { navController.popBackStack() }) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_back),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp),
                    tint = AlifTheme.colors.basic500
                )
            }
            Text(
                text = stringResource(R.string.limits),
                modifier = Modifier.padding(start = 20.dp),
                color = AlifTheme.colors.former,
                style = AlifTheme.typography.subtitle1
            )
        }

        // A zero-size Spacer with 30.dp top padding takes up 30.dp of height in the Column. The
        // same trick with start padding gives horizontal gaps inside Rows.
        Spacer(modifier = Modifier.padding(top = 30.dp))

        // Height is applied before padding, so the card stays 90.dp tall. Only its width is
        // reduced, by 16.dp on each side.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(90.dp)
                .padding(start = edgesPadding, top = 0.dp, end = edgesPadding, bottom = 0.dp),
            shape = RoundedCornerShape(12.dp),
            backgroundColor = AlifTheme.colors.surface50,
            elevation = 0.dp
        ) {
            Box(modifier = Modifier, contentAlignment = Alignment.Center) {
                // Fills the card and centers its children vertically, so the icon tile and the
                // three texts share one baseline band inside the 90.dp height.
                Row(
                    modifier = Modifier
                        .padding(12.dp, 0.dp, 12.dp, 0.dp)
                        .fillMaxSize(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Clip comes before background, so the fill takes the rounded 6.dp shape. The
                    // border is drawn with the same shape so its outline matches the corners.
                    Box(
                        modifier = Modifier
                            .size(50.dp)
                            .clip(RoundedCornerShape(6.dp))
                            .background(AlifTheme.colors.special250)
                            .border(
                                1.dp,
                                AlifTheme.colors.surface50,
                                RoundedCornerShape(6.dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_salom_limits_card_svg),
                            contentDescription = "",
                            modifier = Modifier.size(24.dp),
                            tint = AlifTheme.colors.primary500
                        )
                    }
                    Spacer(modifier = Modifier.padding(start = 12.dp))
                    // These three texts are fixed literals and do not read salomLimits, so the
                    // summary card looks the same whatever the view model returns.
                    Text(
                        "Salom",
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle2
                    )
                    Spacer(modifier = Modifier.padding(start = 12.dp))
                    Text(
                        "//",
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle2
                    )
                    Spacer(modifier = Modifier.padding(start = 12.dp))
                    Text(
                        "1 $",
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle2
                    )
                }

            }
        }

        Spacer(modifier = Modifier.padding(top = 20.dp))

        // Only the top corners are rounded. The card's height comes from the grid it holds.
        Card(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
            backgroundColor = AlifTheme.colors.background,
            elevation = 0.dp
        ) {
            // Three fixed columns, with 20.dp between rows and 10.dp between cells. Items that
            // must take a whole row declare GridItemSpan(3), matching the column count. If the
            // count changes, those spans must change with it.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier
                    .padding(
                        start = edgesPadding,
                        top = 24.dp,
                        end = edgesPadding,
                        bottom = 0.dp,
                    ),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Spans all three columns, so the intro text always sits alone on the first row
                // above the duration cells.
                item(
                    span = { GridItemSpan(3) }
                ) {
                    Text(
                        text = stringResource(R.string.limits_service_info_screen_desc_first),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle2
                    )
                }

                /*grid*/
                data?.let { it1 ->
                    items(it1.size) { it ->
                        LimitServiceItem(it1[it])
                    }
                }

                // This footer is placed after the duration cells. For example, with five entries
                // the cells fill rows of three and two. A span of 3 cannot fit the one free cell,
                // so the footer starts a new row.
                item(
                    span = { GridItemSpan(3) }
                ) {
                    // The whole footer is a single lazy item, so its separator, titles and info
                    // block are composed and scrolled as one unit.
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(R.string.limits_service_info_screen_desc_third),
                            modifier = Modifier.padding(top = 20.dp),
                            color = AlifTheme.colors.basic300,
                            style = AlifTheme.typography.body2
                        )

                        Spacer(modifier = Modifier.padding(top = 20.dp))

                        // An 8.dp tall full-width band in surface400 that separates the
                        // description from the documents section.
                        Box(
                            modifier = Modifier
                                .height(8.dp)
                                .background(color = AlifTheme.colors.surface400)
                                .fillMaxWidth()
                        )

                        Spacer(modifier = Modifier.padding(top = 20.dp))

                        Text(
                            text = stringResource(R.string.limits_service_info_screen_desc_fourth),
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.subtitle2
                        )

                        Spacer(modifier = Modifier.padding(top = 10.dp))


                        /*limits docs*/
                        for (element in limitDocsTitles) {
                            // A plain loop inside the Column, not lazy items, so each title adds a
                            // row to this footer item's height.
                            LimitDocsItem(element)
                        }

                        Spacer(modifier = Modifier.padding(top = 20.dp))

                        // LimitInfoBlock carries 80.dp of bottom padding, which leaves trailing
                        // space at the end of the grid's scroll.
                        LimitInfoBlock(limitsServiceth5Desc)


                    }
                }
            }
        }

    }


    // Emitted after the main Column and filled with the theme background colour across the full
    // size, so it covers the content only when the caller stacks its children.
    if (state.isLoading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = AlifTheme.colors.background),
            contentAlignment = Alignment.TopStart
        ) {
            ShowLoading()
        }
    }

    // Checked separately from isLoading, so if the state sets both flags the loading view and the
    // error view are both emitted.
    if (state.error.isNotNullOrEmpty()) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ShowError(message = state.error.toString())
        }

    }

}

/**
 * Draws one document row: a dash in primary500 as a bullet, a 10.dp gap, then the title. The 8.dp
 * top padding spaces consecutive rows.
 */
@Composable
fun LimitDocsItem(text: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "\u2014",
            color = AlifTheme.colors.primary500,
            style = AlifTheme.typography.body1
        )

        Spacer(modifier = Modifier.padding(start = 10.dp))

        Text(
            text = text,
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body2
        )
    }
}

/**
 * Draws a rounded surface400 card with an info icon beside the text. The 80.dp bottom padding is
 * outside the card, so it adds space below it rather than inside it.
 */
@Composable
fun LimitInfoBlock(text: String) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 80.dp),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = AlifTheme.colors.surface400,
        elevation = 0.dp
    ) {
        // Children are top-aligned, so when the text wraps onto several lines the icon stays
        // beside the first line.
        Row(
            modifier = Modifier
                .padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // No size modifier is set, so the icon takes the painter's intrinsic size. The 3.dp
            // top padding nudges it down to line up with the first text line.
            Icon(
                painter = painterResource(R.drawable.ic_salom_limits_info),
                contentDescription = "",
                modifier = Modifier.padding(top = 3.dp),
                tint = AlifTheme.colors.basic500
            )
            Spacer(modifier = Modifier.padding(start = 15.dp))
            Text(
                text = text,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body3
            )
        }
    }
}
