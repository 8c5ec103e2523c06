/*
 * Shows a scrollable screen with two passport choices. Each choice is a tappable row that sends
 * the local graph to the "uploadDocs" route, with isOldPassport set to false or true and
 * actionRoute and isFromCredit passed on unchanged. Back presses from the system or the top bar go
 * up on one controller chosen at composition: the passed controller when isFromCredit is true,
 * otherwise the one attached to the hosting view. Forward navigation always uses the passed
 * controller.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.docType

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.findNavController

import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.identification.R

/**
 * topPadding is a plain Int that is turned into dp only for the top app bar, so callers can leave
 * room for a status bar. The default of 0 adds no offset.
 */
@Composable
fun DocTypeScreen(
    localNavController: NavController,
    actionRoute: String,
    topPadding: Int = 0,
    isFromCredit: Boolean = false,
) {
    // When isFromCredit is false, findNavController walks up the hosting view tree to the
    // Navigation controller attached there, so going up leaves this screen in that outer graph.
    // Navigation's findNavController throws IllegalStateException if no controller is attached.
    val navController = if (isFromCredit) localNavController else LocalView.current.findNavController()
    // Replaces the system back behaviour while this screen is composed, so a back press goes up on
    // the controller chosen above.
    BackHandler { navController.navigateUp() }

    Scaffold(
        modifier = Modifier.fillMaxHeight(),
        topBar = {
            CustomTopAppBar(
                stringResource(id = R.string.documents_select_passport_type),
                topPadding.dp
            ) {
                // Does the same as the BackHandler, so the toolbar arrow and the system back lead
                // to the same destination.
                navController.navigateUp()
            }
        },
        backgroundColor = AlifTheme.colors.background
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {

            // Row for the plastic passport. The whole row is clickable because fillMaxWidth comes
            // before clickable in the modifier chain.
            Row(
                modifier = Modifier
                    .padding(
                        top = 24.dp
                    )
                    .fillMaxWidth()
                    .clickable {
                        // The query string is built by plain interpolation. For example,
                        // actionRoute "home" with isFromCredit true gives
                        // "uploadDocs?isOldPassport=false&actionRoute=home&isFromCredit=true".
                        localNavController.navigate("uploadDocs?isOldPassport=false&actionRoute=$actionRoute&isFromCredit=$isFromCredit")
                    }
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_passport_new),
                    contentDescription = "new_passport",
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                        )
                        .width(40.dp)
                        .height(40.dp)
                )
                Column(
                    modifier = Modifier
                        .padding(
                            start = 14.dp
                        )
                ) {
                    // The title uses basic500 and the subtitle uses basic200, which makes the two
                    // lines visually distinct.
                    Text(
                        text = stringResource(id = R.string.documents_plastic_passport_title),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle3
                    )
                    Text(
                        text = stringResource(id = R.string.documents_plastic_passport_subtitle),
                        color = AlifTheme.colors.basic200,
                        style = AlifTheme.typography.body3
                    )
                }
            }

            // Row for the paper passport. It matches the row above except for its resources and
            // the isOldPassport value.
            Row(
                modifier = Modifier
                    .padding(
                        top = 24.dp
                    )
                    .fillMaxWidth()
                    .clickable {
                        // The only difference from the plastic route is isOldPassport=true. This
                        // call also uses the passed controller, even when back navigation uses the
                        // view's controller.
                        localNavController.navigate("uploadDocs?isOldPassport=true&actionRoute=$actionRoute&isFromCredit=$isFromCredit")
                    }
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_passport_old),
                    contentDescription = "old_passport",
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                        )
                        .width(40.dp)
                        .height(40.dp)
                )
                Column(
                    modifier = Modifier
                        .padding(
                            start = 14.dp
                        )
                ) {
                    Text(
                        text = stringResource(id = R.string.documents_paper_passport_title),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle3
                    )
                    Text(
                        text = stringResource(id = R.string.documents_paper_passport_subtitle),
                        color = AlifTheme.colors.basic200,
                        style = AlifTheme.typography.body3
                    )
                }
            }
        }
    }
}
