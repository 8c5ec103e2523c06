/*
 * Renders the identification entry screen from a view model's UI state, showing a loading
 * indicator, an error message or the content. The content is a scaffold with a header and a list
 * of body items, and its bottom bar offers dialing, in-app chat and a Telegram intent. The header
 * has a back button and a title, then one dashed row for each line of the header description. Each
 * body item is either an uppercase caption or a clickable row whose image is loaded from baseUrl
 * plus the item's image path. A row click passes the item's action string up to Content, which
 * maps known actions to navigation routes named after SectionName constants.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.main

import android.content.Intent
import android.net.Uri
import android.util.Log

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat.startActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController

import coil.compose.AsyncImage
import coil.request.ImageRequest

import tj.alif.mobi.core.model.appdata.UiBodiesModel
import tj.alif.mobi.core.model.appdata.UiBodyModel
import tj.alif.mobi.core.model.enums.SectionName
import tj.alif.mobi.core.model.transfer.UiHeader
import tj.alif.mobi.core.ui.components.ShowError
import tj.alif.mobi.core.ui.components.ShowLoading
import tj.alif.mobi.core.ui.components.support.SupportSection
import tj.alif.mobi.salom.presentation.components.telegramIntent
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.identification.R
import tj.alif.mobi.feature.tj.identification.presentation.navigation.InstallmentNavigationState

@Composable
internal fun IdentificationMainScreen(
    viewModel: IdentificationMainScreenViewModel,
    navController: NavController,
    navigate: (InstallmentNavigationState) -> Unit
) {
    // collectAsState recomposes the screen each time uiState emits a new state object.
    val state by viewModel.uiState.collectAsState()
    val view = LocalView.current
    // With enabled set to true, every system back press on this screen is intercepted and sent
    // through the NavController found from the current view.
    BackHandler(true, onBack = {
        view.findNavController().navigateUp()
    })
    // The branches are checked in order, so loading wins over an error and an error wins over
    // data; when none matches (not loading, no error, null uiData) nothing is drawn.
    when {
        state.isLoading -> {
            ShowLoading()
        }
        state.error != null -> {
            // This branch is reached only after error was seen non-null, so the empty-string
            // fallback only satisfies the non-null parameter type.
            ShowError(state.error ?: "")
        }
        state.uiData != null -> {
            // baseUrl travels down through Body to BodyItem, where it is prefixed to each item's
            // image path.
            Content(state.uiData!!,navController, state.baseUrl, navigate)
        }
    }
}

@Composable
private fun Content(
    model: UiBodiesModel,
    navController: NavController,
    baseUrl: String,
    navigate: (InstallmentNavigationState) -> Unit,
) {
    val context = LocalContext.current
    Scaffold(modifier = Modifier
        .fillMaxHeight(),
        backgroundColor = AlifTheme.colors.background,
        bottomBar = {
            SupportSection(
                onCallClickListener = {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:" + "555")
                    startActivity(context, intent, null)
                },
                onChatClickListener = {
                    navigate(InstallmentNavigationState.NavigateToChat)
                },
                onTelegramClickListener = {
                    val intent = context.telegramIntent()
                    startActivity(context, intent, null)
                })
        }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = it.calculateBottomPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both header and bodies must be non-null; if either is missing, the whole area shows
            // the no-data message instead of a partial layout.
            if (model.header != null && model.bodies != null) {
                Header(model.header!!)
                // Routes the clicked item's action to its identification screen
                Body(model.bodies!!,baseUrl){
                    // Actions are matched as exact strings; any unmatched value, including the
                    // empty string BodyItem sends for a null action, falls through without
                    // navigating.
                    when(it){
                        "remoteIdentification"->{
                            // The route is the enum constant's name, so the navigation graph must
                            // register destinations under exactly these names.
                            navController.navigate(SectionName.onlineIdentification.name)
                        }
                        "offlineIdentification"->{
                            navController.navigate(SectionName.offlineIdentification.name )
                        }
                        "identOrder"->{

                        }
                    }
                }
            } else {
                ShowError(stringResource(id = R.string.widget_no_data))
            }
        }
    }
}

@Composable
private fun Header(
    header: UiHeader
) {
    val view = LocalView.current

    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        color = Color.Transparent,
    ) {
        Column(verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(5.dp,0.dp,0.dp,0.dp),

        ) {
            Spacer(modifier = Modifier.height(50.dp))
            // This button repeats the BackHandler action, so the on-screen and system back both
            // navigate up the same way.
            IconButton(onClick = {
                view.findNavController().navigateUp()
            }, content = {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_back),
                    contentDescription = "",

                )
            })
            Column(verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(20.dp,0.dp,20.dp,0.dp),
            ) {
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = stringResource(R.string.identification),
                    style = AlifTheme.typography.title1,
                    color = AlifTheme.colors.basic500
                )
                Spacer(modifier = Modifier.height(17.dp))
                // lines() splits on line breaks, so a description "Passport\nSelfie" yields two
                // HeaderItem rows; a null description skips the list entirely.
                header.description?.lines()?.let {
                    LazyColumn{
                        items(it) { line ->
                            HeaderItem(line)
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun Body(
    bodyItems: List<UiBodyModel>,
    baseUrl: String,
    onItemClicked: (action : String) -> Unit
) {
    LazyColumn(Modifier.padding(20.dp,0.dp,20.dp,0.dp)) {
        // The index is ignored; heightIn sets only a minimum, so each item is followed by a gap of
        // at least 10dp.
        itemsIndexed(bodyItems) { _, item ->
            BodyItem(item, onItemClicked,baseUrl)
            Spacer(modifier = Modifier.heightIn(10.dp))
        }
    }
}

@Composable
fun HeaderItem(text: String) {
    // Each line is drawn as a dash image beside its text, with rows separated by 10dp of bottom
    // padding.
    Row(modifier = Modifier.padding(bottom = 10.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Image(
            painterResource(id = R.drawable.ic_dash),
            contentDescription = "dash",
            modifier = Modifier.padding(top = 8.dp).width(15.dp)
        )
        Text(
            text = text.trim(),
            modifier = Modifier
                .padding(start = 16.dp),
            style = AlifTheme.typography.body2,
            color = AlifTheme.colors.basic500,
        )
    }
}

@Composable
private fun BodyItem(
    item: UiBodyModel,
    onItemClicked: (action: String) -> Unit,
    baseUrl: String
) {
    Log.e ("ImageLog" ,"BodyItem: $item")
    // Only a type equal to "text" becomes a caption; any other value is drawn as a clickable row
    // with an image.
    if (item.type.equals("text")) {
        Text(
            text = item.text?.uppercase() ?: "",
            modifier = Modifier.padding(top = 32.dp, bottom = 16.dp),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.caps)
    } else {
        // The image URL is plain concatenation, so a base "base/" with image "icon.png" gives
        // "base/icon.png"; a separator must come from one side or the other.
        val imageModel = ImageRequest.Builder(LocalContext.current)
            .data("$baseUrl${item.image}")
            .crossfade(true)
            .build()
        Log.e ("ImageLog" ,"imageModel ${imageModel.data}")
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    AlifTheme.colors.surface400,
                    shape = RoundedCornerShape(15.dp)
                )
                .defaultMinSize(minHeight = 64.dp)
                .clickable {
                    // A null action is sent as the empty string, which matches no branch in
                    // Content.
                    onItemClicked(item.action ?: "")
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Spacer(modifier = Modifier.width(15.dp))
            // The 40dp image is cropped to fill a circle, so non-square images lose their edges
            // instead of being letterboxed.
            AsyncImage(
                model = imageModel,
                contentDescription = null,
                Modifier
                    .size(40.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = item.text ?: "",
                modifier = Modifier.weight(2f),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle3)
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_right_basic),
                contentDescription = "click",
                Modifier.size(16.dp),)
            // The trailing 15dp spacer mirrors the leading one, so both ends of the row get equal
            // inset.
            Spacer(modifier = Modifier.width(15.dp))
        }
    }
}
