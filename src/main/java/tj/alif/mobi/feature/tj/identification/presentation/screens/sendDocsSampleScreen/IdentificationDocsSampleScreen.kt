/*
 * Shows sample documents for the identification flow. The chosen document type goes to the view
 * model, and the screen then renders a close icon above whatever the view model's current UI state
 * calls for. Loading, an error message and the loaded content are mutually exclusive. The content
 * shows two captioned sample images, taken from the state's 2014 and 1996 fields, in one scrolling
 * column, and Coil loads each image asynchronously.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.sendDocsSampleScreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import tj.alif.mobi.core.ui.components.ShowError
import tj.alif.mobi.core.ui.components.ShowLoading
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.identification.R
import tj.alif.mobi.feature.tj.identification.presentation.model.uiState.DocsUiState
import tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen.TypeOfDocuments

@Composable
internal fun IdentificationDocsSampleScreen(
    typeOfDocuments: TypeOfDocuments,
    viewModel: IdentificationDocsSampleViewModel,
    navController: NavController
) {
    // This call sits in the composable body, so it runs on the first composition and again on
    // every recomposition of this screen.
    viewModel.start(docType = typeOfDocuments)

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = AlifTheme.colors.background
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Tapping the icon calls navigateUp to leave the screen. Color.Unspecified keeps the
            // drawable's own colours instead of tinting it. The icon stays visible in all three
            // state branches below.
            Icon(
                painter = painterResource(R.drawable.ic_close_gray),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 20.dp, top = 55.dp, bottom = 18.dp)
                    .clickable { navController.navigateUp() },
                tint = Color.Unspecified
            )
            // The branches are checked in order, so the loading flag wins even when an error
            // message is also set. An empty error string counts as no error, and only then is the
            // content shown.
            when {
                viewModel.uiState.value.isLoading -> {
                    ShowLoading()
                }
                viewModel.uiState.value.error.isNotEmpty() -> {
                    ShowError(message = viewModel.uiState.value.error)
                }
                else -> {
                    Content(state = viewModel.uiState.value)
                }
            }
        }
    }
}

/**
 * Renders both samples from the state it is given and does no emptiness checks. An empty caption
 * shows as blank text, and each image value goes to Coil unchanged.
 */
@Composable
private fun Content(
    state: DocsUiState
) {
    // The 15dp bottom padding comes before verticalScroll, so it stays outside the scrolling area
    // instead of scrolling after the last image. Scrolling is needed because two images of up to
    // 450dp each, plus captions and the divider, can be taller than the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 15.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = state.passportSample2014,
            modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 10.dp),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body2
        )
        // The clip comes after the padding, so the 8dp corners follow the inset image rather
        // than the full-width bounds. With Crop, the image fills the width and is cut to a height
        // between 100dp and 450dp.
        Image(
            painter = rememberAsyncImagePainter(state.imageSample2014),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 100.dp, max = 450.dp)
                .padding(horizontal = 20.dp)
                .clip(RoundedCornerShape(8.dp)),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )
        // This full-width 8dp band, with 18dp above and below, separates the two samples. Unlike
        // the captions and images, it has no 20dp horizontal inset.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 18.dp,
                    bottom = 18.dp
                ),
            color = AlifTheme.colors.surface400,
            thickness = 8.dp,
        )
        Text(
            text = state.passportSample1996,
            modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 10.dp),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body2
        )
        // This matches the first image except for the modifier order: heightIn comes after clip
        // here. Size constraints pass inward, so the rounded clipped area is still inset by 20dp
        // and 100dp to 450dp tall.
        Image(
            painter = rememberAsyncImagePainter(state.imageSample1996),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .clip(RoundedCornerShape(8.dp))
                .heightIn(min = 100.dp, max = 450.dp),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
        )
    }
}
