/*
 * Shows sample passport photos: the screen asks the view model to load samples for the old or new
 * passport, collects its samples state and draws one of three branches (a loading dialog, an error
 * dialog or a scrolling list). The list opens with a fixed block of photo rules from ShowTexts,
 * then shows a caption and an image for each sample pair. The system back press and the top bar
 * arrow both go up through localNavController, while the progress dialog goes up through the
 * controller found from the hosting view.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.passportSample

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.findNavController
import coil.compose.rememberAsyncImagePainter
import tj.alif.mobi.core.ui.components.alerts.ConfirmAlertDialog
import tj.alif.mobi.core.ui.components.alerts.ShowProgressDialog
import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.identification.R
import tj.alif.mobi.feature.tj.identification.presentation.screens.sendDocsSampleScreen.IdentificationDocsSampleViewModel

/**
 * topPadding is a whole number of dp passed to the top bar as status bar padding; isOldPassport
 * only chooses which sample set is requested.
 */
@Composable
fun PassportSamplesScreen(
    viewModel: IdentificationDocsSampleViewModel,
    localNavController: NavController,
    isOldPassport: Boolean,
    topPadding: Int = 0
) {
    // Lets the progress dialog callback reach the navigation controller of the hosting view
    // instead of localNavController.
    val view = LocalView.current
    // The constant key runs the load once when the screen enters composition; recompositions do
    // not repeat it, but leaving and re-entering composition does.
    LaunchedEffect(true) {
        viewModel.loadSampleData(isOldPassport)
    }
    // Reading state.value in the branches below subscribes the screen, so each new state from the
    // view model recomposes it.
    val state = viewModel.uiSamplesState.collectAsState()

    BackHandler {
        localNavController.navigateUp()
    }

        Scaffold(
            modifier = Modifier.fillMaxHeight(),
            topBar = {
                CustomTopAppBar(
                    title = stringResource(id = R.string.passport_photo_example_new),
                    statusBarPadding = topPadding.dp,
                    onBackClicked = { localNavController.navigateUp() }
                )
            },
            backgroundColor = AlifTheme.colors.background,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Branches are checked in order, so loading hides an error and an error hides
                // loaded samples; if none matches (not loading, no error, no samples), only the
                // top bar shows.
                when {
                    state.value.isLoading -> {
                        // Dismissing this dialog navigates up, so cancelling during the load
                        // leaves the screen.
                        ShowProgressDialog {
                            view.findNavController().navigateUp()
                        }
                    }
                    state.value.error.isNotEmpty() -> {
                        // Only the positive button is shown, and confirming calls setDefault; the
                        // dialog remains for as long as error is non-empty.
                        ConfirmAlertDialog(
                            description = state.value.error,
                            positiveButtonText = stringResource(id = R.string.got_it),
                            enableNegativeButton = false,
                            onConfirmClick = { viewModel.setDefault() }
                        )
                    }
                    state.value.passportSample.isNotEmpty() -> {
                        LazyColumn(
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // A marker pair is put first so that the rules block scrolls as the
                            // first list item; samples [(a, A), (b, B)] become [("texts",
                            // "texts"), (a, A), (b, B)], which gives three items.
                            val listOfImages = listOf(Pair("texts", "texts")) + state.value.passportSample
                            items(listOfImages) {
                                // Items are told apart only by the first value, so any sample
                                // whose first value is exactly "texts" is also drawn as the rules
                                // block.
                                if (it.first == "texts") {
                                  ShowTexts()
                                } else {
                                    // The second value of a sample pair is its caption, shown
                                    // above its image.
                                    Text(
                                        text = it.second,
                                        modifier = Modifier
                                            .padding(top = 18.dp),
                                        color = AlifTheme.colors.basic500,
                                        style = AlifTheme.typography.subtitle1,
                                    )
                                    // The first value of the pair is the model Coil loads
                                    // asynchronously; each image fills the width at a fixed 200 dp
                                    // height, center-cropped and clipped to 15 dp corners.
                                    Image(
                                        painter = rememberAsyncImagePainter(it.first),
                                        contentDescription = "",
                                        modifier = Modifier
                                            .padding(top = 18.dp)
                                            .fillMaxWidth()
                                            .height(200.dp)
                                            .clip(RoundedCornerShape(15.dp)),
                                        alignment = Alignment.Center,
                                        contentScale = ContentScale.Crop
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
}

/**
 * Draws four fixed photo rules as rows, each pairing a 16 by 2 dp divider in the primary color,
 * used as a bullet, with a string resource.
 */
@Composable
private fun ShowTexts() {
    // All four rows share this layout and differ only in their string, and the 12 dp top padding
    // keeps them apart.
    Row(
        modifier = Modifier.padding(top = 12.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Divider(
            modifier = Modifier
                .width(16.dp)
                .height(2.dp),
            color = AlifTheme.colors.primary500
        )
        Text(
            text = stringResource(id = R.string.passport_must_not_be_illuminated),
            modifier = Modifier.padding(start = 12.dp),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body2,
        )
    }
    Row(
        modifier = Modifier.padding(top = 12.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Divider(
            modifier = Modifier
                .width(16.dp)
                .height(2.dp),
            color = AlifTheme.colors.primary500
        )
        Text(
            text = stringResource(id = R.string.photo_should_not_contain_passport),
            modifier = Modifier.padding(start = 12.dp),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body2,
        )
    }
    Row(
        modifier = Modifier.padding(top = 12.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Divider(
            modifier = Modifier
                .width(16.dp)
                .height(2.dp),
            color = AlifTheme.colors.primary500
        )
        Text(
            text = stringResource(id = R.string.passport_must_be_correct_orientation),
            modifier = Modifier.padding(start = 12.dp),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body2,
        )
    }
    // This is the last rule; the first sample caption then follows with its own 18 dp top padding.
    Row(
        modifier = Modifier.padding(top = 12.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Divider(
            modifier = Modifier
                .width(16.dp)
                .height(2.dp),
            color = AlifTheme.colors.primary500
        )
        Text(
            text = stringResource(id = R.string.should_be_no_inscription_phone_model),
            modifier = Modifier.padding(start = 12.dp),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body2,
        )
    }
}
