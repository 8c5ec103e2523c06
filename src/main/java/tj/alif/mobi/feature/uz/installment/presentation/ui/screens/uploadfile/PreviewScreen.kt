/*
 * Shows a guidance screen with photo rules and example images for uploading either a passport or
 * an ID card. PreviewOfUploadingFile works out the document kind from the UploadType and resolves
 * the title. It builds a Scaffold whose back button pops the navigation stack. It then passes the
 * Scaffold's inner padding, the kind flag and the title to PreviewContent. PreviewContent picks
 * the matching rule strings and captioned drawables and draws them in one LazyColumn: a heading,
 * then one row per rule, then one block per example image.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.uploadfile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.ui.components.ProfileAppBarView
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.data.models.common.upload.UploadType

@Composable
fun PreviewOfUploadingFile(
    navigator: DestinationsNavigator,
    type: UploadType
) {
    // Only PASSPORT counts as a passport, so every other UploadType value gets the ID-card texts
    // and images.
    val isPassportDocs = type == UploadType.PASSPORT
    // This one string is used both as the app bar title and as the heading at the top of the list.
    val contentDescriptionTitle = if (isPassportDocs)
        stringResource(R.string.passport_photo_example)
    else stringResource(R.string.id_card_photo_example)

    // The content lambda gets paddingValues that reserve space for the top bar, and PreviewContent
    // applies them so the list starts below the bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = AlifTheme.colors.background,
        topBar = {
            ProfileAppBarView(
                modifier = Modifier.padding(top = ConstantsUtils.statusBarPadding.dp),
                title = contentDescriptionTitle,
                height = 81.dp,
                onBackClick = { navigator.popBackStack() },
            )
        },
    ) { paddingValues ->
        PreviewContent(paddingValues, isPassportDocs, contentDescriptionTitle)
    }
}

@Composable
fun PreviewContent(
    paddingValues: PaddingValues,
    isPassportDocs: Boolean,
    title: String
) {
    // Both branches hold four rules, and the last two strings are the same for either kind; the
    // order here is the order the rows appear on screen.
    val errorImagePoint: List<String> = if (isPassportDocs) listOf(
        stringResource(R.string.passport_must_not_be_illuminated),
        stringResource(R.string.photo_should_not_contain_passport),
        stringResource(R.string.photo_must_be_correct_orientation),
        stringResource(R.string.should_be_no_inscription_phone_model)
    ) else listOf(
        stringResource(R.string.id_card_must_not_be_illuminated),
        stringResource(R.string.photo_should_not_contain_id_card),
        stringResource(R.string.photo_must_be_correct_orientation),
        stringResource(R.string.should_be_no_inscription_phone_model)
    )
    // Each Pair holds a caption string as first and a drawable resource id as second. Each kind
    // has three examples, drawn in this order.
    val errorImages = if (isPassportDocs)
        listOf(
            Pair(
                stringResource(R.string.passport_front),
                R.drawable.front_side_of_passport_example
            ),
            Pair(
                stringResource(R.string.passport_face),
                R.drawable.back_side_of_passport_example
            ),
            Pair(
                stringResource(R.string.adress_pasport),
                R.drawable.living_place_example
            )
        )
    else
        listOf(
            Pair(stringResource(R.string.id_card_front), R.drawable.id_card_front_side),
            Pair(
                stringResource(R.string.id_card_face),
                R.drawable.id_card_with_face_example
            ),
            Pair(stringResource(R.string.id_card_back), R.drawable.id_card_back_side)
        )
    // Applying padding(paddingValues) after fillMaxSize keeps the scrolling content inside the
    // area the Scaffold leaves free under the app bar.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
    ) {
        // A single header item shows the same title as the app bar, with a 16dp side inset that
        // the bullet rows and captions below also use.
        item {
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp, end = 16.dp,
                        bottom = 16.dp, top = 20.dp
                    ),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.title1
            )
        }
        // items(count) passes an index from 0 up to count minus 1. Because count is the list's own
        // size, errorImagePoint[it] stays in range; for four rules the indices are 0 to 3.
        items(errorImagePoint.size) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The line drawable serves as the bullet for each rule, and its 16dp start padding
                // lines it up with the heading text.
                Image(
                    painter = painterResource(R.drawable.ic_line),
                    contentDescription = "lineIcon",
                    modifier = Modifier.padding(start = 16.dp)
                )
                Text(
                    text = errorImagePoint[it],
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body2
                )
            }
        }
        // Each example block draws a caption, an image 220dp tall with 16dp padding on every side,
        // and then an 8dp-thick divider. The divider also follows the last image.
        items(errorImages.size) { image ->
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = errorImages[image].first,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 20.dp),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body1
                )
                // second is a drawable id from the chosen list, and the contentDescription text is
                // the same for every example of either kind.
                Image(
                    painter = painterResource(id = errorImages[image].second),
                    contentDescription = "passportExample",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(220.dp)
                        .padding(16.dp)
                )
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp, bottom = 20.dp),
                    color = AlifTheme.colors.surface400,
                    thickness = 8.dp
                )
            }
        }
    }
}
