/*
 * Builds one step of an identification-document flow in Jetpack Compose. It picks one of five
 * layouts from the step's status and always ends with a thick divider. The camera permission
 * state, the image file, its content URI and the picture launcher are all created before the
 * status branch. Every layout that offers a retake therefore shares the same file and the same
 * result callback. A tap first checks the permission, and a granted tap opens the camera into that
 * URI; a successful result goes to a background coroutine that ends in onLoadPicture.
 */
package tj.alif.mobi.components

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import coil.compose.rememberAsyncImagePainter
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen.SendIdentificationDocStepStatus
import tj.alif.mobi.utils.ImageUtils

/**
 * Renders one numbered step of the identification-document flow. The layout depends on state. The
 * camera capture path is the same in every state that offers it: check the permission, then launch
 * TakePicture into a FileProvider URI. A successful capture is passed to onLoadPicture through
 * compressPicture. link, when not empty, is an already uploaded image, and it changes what
 * several states show.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun LoadImageComponent(
    step: Int,
    title: String,
    previewIcon: Int,
    link: String = "",
    state: SendIdentificationDocStepStatus,
    onShowSampleClicked: () -> Unit,
    onLoadPicture: (file: File) -> Unit
) {

    // Each click handler reads the status at click time rather than capturing it here, so a
    // permission granted between taps takes effect on the next tap. Granting alone never opens the
    // camera; the user has to tap again.
    val cameraPermissionState = rememberPermissionState(
        Manifest.permission.CAMERA
    )
    // Work launched in this scope is cancelled when the step leaves composition, including an
    // unfinished compressPicture.
    val coroutineScope = rememberCoroutineScope()

    // Three callers share this context: the file factory, the FileProvider lookup and
    // compressPicture.
    val context = LocalContext.current
    // The camera app writes the photo into this file through the URI below, and the launcher
    // callback hands the same file to compressPicture.
    val file = remember { ImageUtils.createImageFile(context) }

    // Not wrapped in remember, so this is recomputed on each recomposition, but from the one
    // remembered file, so it keeps pointing at the same path. getUriForFile throws
    // IllegalArgumentException when no provider with this authority is declared or the file lies
    // outside its configured paths.
    val uri = FileProvider.getUriForFile(
        context,
        "tj.alif.mobi.provider",
        file
    )

    // Registered unconditionally during composition, as launchers must be, so any branch's click
    // handler can call launch without registering anything itself. The contract writes the photo
    // to the URI passed to launch and reports back only a Boolean.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) {
        // True means the camera saved a photo to the URI. False, when cancelled or failed, skips
        // compression entirely, so onLoadPicture is not called and the status stays as it is.
        if (it){
            // Runs compressPicture off the main thread on Dispatchers.Default. onLoadPicture is
            // invoked from within that coroutine, not from the click handler.
            coroutineScope.launch(Dispatchers.Default) {
                // Every capture in this composition reuses the one remembered file path, so a
                // retake replaces the earlier photo at that path before compressPicture reads it.
                compressPicture(context, file, onLoadPicture)
            }
        }
    }

    // The state-specific layout comes first and the divider last. A status that matches no branch
    // falls to the empty else and gets only the divider.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Disabled and Enabled are matched by equality. Loading, Success and Error are type checks
        // because their branches read data carried by the status (file, message, value).
        when(state){
            // Only the number and title are drawn, in the lighter basic300 colour, with no
            // preview, button or click handler, so nothing in this branch can start the camera.
            SendIdentificationDocStepStatus.Disabled -> {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Number and title are separate texts: for step 3 the first reads "3. " with
                    // its trailing space, and the title follows on the same row.
                    Text(
                        text = "$step. ",
                        style = AlifTheme.typography.subtitle1,
                        color = AlifTheme.colors.basic300
                    )
                    Text(
                        text = title,
                        style = AlifTheme.typography.subtitle1,
                        color = AlifTheme.colors.basic300
                    )
                }
            }
            // Shows the title beside a 100 by 140 dp preview card. The choose-photo button below
            // appears only while link is empty, so with an uploaded image this state offers no way
            // to capture.
            SendIdentificationDocStepStatus.Enabled -> {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.Top
                    ){
                        // weight(1f) gives the text column whatever width the fixed card leaves.
                        // On a 360 dp wide screen, minus 16 dp padding each side, the row is 328
                        // dp, so the column gets 228 dp.
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Row(
                                verticalAlignment = Alignment.Top
                            ) {
                                // The 20 dp top padding on both texts lowers them relative to the
                                // card, which is aligned to the top of the row.
                                Text(
                                    "$step. ",
                                    modifier = Modifier.padding(top = 20.dp),
                                    style = AlifTheme.typography.subtitle1,
                                    color = AlifTheme.colors.basic500
                                )
                                // weight(1f) inside this row lets a long title wrap in the space
                                // after the number instead of pushing the number aside.
                                Text(
                                    title,
                                    modifier = Modifier.padding(top = 20.dp).weight(1f),
                                    style = AlifTheme.typography.subtitle1,
                                    color = AlifTheme.colors.basic500
                                )
                            }
                        }

                        // Clip and clickable come before width and height, so the ripple and the
                        // touch area follow the rounded 6 dp outline of the card.
                        Card(
                            shape = RoundedCornerShape(6.dp),
                            modifier = Modifier
                                .clip(RoundedCornerShape(6.dp))
                                .clickable {
                                    onShowSampleClicked()
                                }
                                .width(100.dp)
                                .height(140.dp),
                        ) {
                            // With no uploaded link, the local previewIcon drawable is shown;
                            // otherwise Coil loads the link asynchronously. Either way, tapping
                            // the card shows the sample rather than opening the camera.
                            Image(
                                painter =
                                if (link.isEmpty()){ painterResource(previewIcon) }
                                else{ rememberAsyncImagePainter(link) },
                                contentDescription = "passportExample",
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.FillBounds
                            )
                        }
                    }
                    if(link.isEmpty()){
                        Box(
                            modifier =  Modifier.padding(top = 10.dp).fillMaxWidth(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            ConfirmButtonModalCard(
                                stringResource(R.string.choose_photo),
                                R.drawable.camera_white,
                                textStyle = AlifTheme.typography.body1,
                            ){
                                // Denied covers both never-asked and refused states, and either
                                // one launches the system request. The camera opens only on a
                                // later tap, once status is Granted.
                                when(cameraPermissionState.status) {
                                    PermissionStatus.Granted -> {
                                        cameraLauncher.launch(uri)
                                    }
                                    is PermissionStatus.Denied -> { cameraPermissionState.launchPermissionRequest() }
                                }
                            }
                        }
                    }
                }
            }
            is SendIdentificationDocStepStatus.Loading -> {
                // Same header as Enabled, plus a spinner row under the title. No capture controls
                // are offered, so no new photo can be started while a load is in progress.
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.Top
                    ){
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Row(
                                verticalAlignment = Alignment.Top
                            ) {
                                Text(
                                    "$step. ",
                                    modifier = Modifier.padding(top = 20.dp),
                                    style = AlifTheme.typography.subtitle1,
                                    color = AlifTheme.colors.basic500
                                )
                                Text(
                                    title,
                                    modifier = Modifier.padding(top = 20.dp).weight(1f),
                                    style = AlifTheme.typography.subtitle1,
                                    color = AlifTheme.colors.basic500
                                )
                            }
                            Spacer(modifier = Modifier.size(8.dp))
                            Row(
                                verticalAlignment = Alignment.Top,
                            ){
                                // The 16 dp box caps the indicator's size, and the 1 dp stroke
                                // keeps it legible at that small diameter.
                                Box(
                                    modifier = Modifier.size(16.dp),
                                    contentAlignment = Alignment.TopStart
                                ) {
                                    CircularProgressIndicator(
                                        color = AlifTheme.colors.primary500,
                                        strokeWidth = 1.dp
                                    )
                                }

                                Spacer(modifier = Modifier.size(8.dp))
                                Text(
                                    stringResource(R.string.loading_txt),
                                    modifier = Modifier.weight(1f),
                                    style = AlifTheme.typography.body3,
                                    color = AlifTheme.colors.basic500
                                )
                            }
                        }


                        // The preview of the file being loaded appears only when no uploaded link
                        // exists. With a link, this branch shows the title and spinner alone.
                        if(link.isEmpty()){
                            Card(
                                shape = RoundedCornerShape(6.dp),
                                modifier = Modifier
                                    .clip(RoundedCornerShape(6.dp))
                                    .clickable {
                                        onShowSampleClicked()
                                    }
                                    .width(100.dp)
                                    .height(140.dp),
                            ) {
                                // The painter's model is the file carried by the Loading status,
                                // not the remembered capture file, so what appears depends on
                                // whoever built the status.
                                Image(
                                    painter =
                                    rememberAsyncImagePainter(state.file),
                                    contentDescription = "",
                                    modifier = Modifier.height(120.dp).width(120.dp).clip(
                                        RoundedCornerShape(4.dp)
                                    ),
                                    contentScale = ContentScale.FillBounds
                                )
                            }
                        }
                    }
                }
            }
            is SendIdentificationDocStepStatus.Success -> {
                // The header carries a check badge and a fixed message in primary500. Tapping the
                // preview card here reopens the camera instead of showing the sample.
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.Top
                    ){
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Row(
                                verticalAlignment = Alignment.Top
                            ) {
                                Text(
                                    "$step. ",
                                    modifier = Modifier.padding(top = 20.dp),
                                    style = AlifTheme.typography.subtitle1,
                                    color = AlifTheme.colors.basic500
                                )
                                Text(
                                    title,
                                    modifier = Modifier.padding(top = 20.dp).weight(1f),
                                    style = AlifTheme.typography.subtitle1,
                                    color = AlifTheme.colors.basic500
                                )
                            }
                            Spacer(modifier = Modifier.size(8.dp))
                            Row(
                                verticalAlignment = Alignment.Top,
                            ){
                                // RoundedCornerShape(50) takes a percentage, so the 16 dp square
                                // becomes a circle with an 8 dp radius behind the done icon.
                                Box(
                                    modifier = Modifier.size(16.dp).background(
                                        AlifTheme.colors.primary500,
                                        RoundedCornerShape(50)
                                    ),
                                    contentAlignment = Alignment.Center
                                ){
                                    // contentDescription is null so accessibility services skip
                                    // the badge; the text beside it carries the meaning.
                                    Icon(
                                        painter = painterResource(id = R.drawable.outline_done_24),
                                        contentDescription = null,
                                        tint = AlifTheme.colors.former
                                    )
                                }
                                Spacer(modifier = Modifier.size(8.dp))
                                Text(
                                    "Фото загружено успешно",
                                    modifier = Modifier.weight(1f),
                                    style = AlifTheme.typography.body3,
                                    color = AlifTheme.colors.primary500
                                )
                            }
                        }

                        // The freshly taken file wins over the already uploaded link
                        val painter = rememberAsyncImagePainter(state.file ?: link)

                        // The click goes through the same permission check as the choose-photo
                        // buttons. A retake from here reaches the same launcher callback and
                        // replaces the shared file.
                        Card(
                            shape = RoundedCornerShape(6.dp),
                            modifier = Modifier
                                .clip(RoundedCornerShape(6.dp))
                                .clickable {
                                   when(cameraPermissionState.status) {
                                       PermissionStatus.Granted -> {
                                           cameraLauncher.launch(uri)
                                       }
                                       is PermissionStatus.Denied -> { cameraPermissionState.launchPermissionRequest() }
                                   }
                                }
                                .width(100.dp)
                                .height(140.dp),
                        ) {
                            Image(
                                painter = painter,
                                contentDescription = "",
                                modifier = Modifier.height(120.dp).width(120.dp).clip(RoundedCornerShape(4.dp)),
                                contentScale = ContentScale.FillBounds
                            )
                        }
                    }

                }
            }
            is SendIdentificationDocStepStatus.Error -> {
                // Shows the error message with a tinted icon and the preview from the status
                // value. Below them sit two equal buttons, one to capture again and one to show
                // the sample.
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.Top
                    ){
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Row(
                                verticalAlignment = Alignment.Top
                            ) {
                                Text(
                                    "$step. ",
                                    modifier = Modifier.padding(top = 20.dp),
                                    style = AlifTheme.typography.subtitle1,
                                    color = AlifTheme.colors.basic500
                                )
                                Text(
                                    title,
                                    modifier = Modifier.padding(top = 20.dp).weight(1f),
                                    style = AlifTheme.typography.subtitle1,
                                    color = AlifTheme.colors.basic500
                                )
                            }
                            Spacer(modifier = Modifier.size(8.dp))
                            Row(
                                verticalAlignment = Alignment.Top,
                            ){

                                // ColorFilter.tint recolours the drawable to the theme's error
                                // colour so that icon and message match.
                                Image(painter = painterResource(id = R.drawable.outline_error_outline_24), contentDescription = "error icon", colorFilter = ColorFilter.tint(AlifTheme.colors.error))
                                // fillMaxWidth takes what the icon leaves in the column, and the
                                // 10 dp start padding keeps the message off the icon.
                                Text(
                                    state.message,
                                    modifier = Modifier.fillMaxWidth().padding(start = 10.dp),
                                    style = AlifTheme.typography.body3,
                                    color = AlifTheme.colors.error,
                                )
                            }
                        }

                        // This 16 dp gap between text column and card exists only in this branch.
                        // With the row at 328 dp, the text column shrinks to 328 minus 16 minus
                        // 100, or 212 dp.
                        Spacer(modifier = Modifier.size(16.dp))

                        Card(
                            shape = RoundedCornerShape(6.dp),
                            modifier = Modifier
                                .clip(RoundedCornerShape(6.dp))
                                .clickable {
                                    onShowSampleClicked()
                                }
                                .width(100.dp)
                                .height(140.dp),
                        ) {
                            // The preview model is state.value, a different field from the file
                            // that Loading and Success use.
                            Image(
                                painter =
                                rememberAsyncImagePainter(state.value),
                                contentDescription = "",
                                modifier = Modifier.height(120.dp).width(120.dp).clip(RoundedCornerShape(4.dp)),
                                contentScale = ContentScale.FillBounds
                            )
                        }
                    }

                    Spacer(modifier = Modifier.size(16.dp))

                    // Both boxes take weight(1f) around an 8 dp spacer, so in a 328 dp row each
                    // button is (328 − 8) / 2 = 160 dp wide and 44 dp tall.
                    Row(
                        verticalAlignment = Alignment.Top
                    ) {
                        Box(
                            modifier = Modifier.weight(1f).height(44.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Same permission-then-launch path as in Enabled, but offered whether
                            // or not link is set.
                            ConfirmButtonModalCard(
                                stringResource(R.string.choose_photo),
                                R.drawable.camera_white,
                                textStyle = AlifTheme.typography.body1,
                            ){
                                when(cameraPermissionState.status) {
                                    PermissionStatus.Granted -> {
                                        cameraLauncher.launch(uri)
                                    }
                                    is PermissionStatus.Denied -> { cameraPermissionState.launchPermissionRequest() }
                                }
                            }
                        }

                        Spacer(modifier = Modifier.size(8.dp))
                        Box(
                            modifier = Modifier.weight(1f).height(44.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The handler is passed straight through, so this button and the
                            // preview card above both call onShowSampleClicked.
                            ConfirmButtonModalCard(
                                stringResource(R.string.example),
                                backgroundColor = AlifTheme.colors.special450,
                                textColor = AlifTheme.colors.primary500,
                                textStyle = AlifTheme.typography.body1,
                                clickHandler = onShowSampleClicked
                            )
                        }
                    }

                }
            }
            else -> {}
        }



        // The divider is 8 dp thick with 10 dp above and below, so each step block ends in 28 dp
        // of vertical separation.
        Divider(
            modifier = Modifier.padding(top = 10.dp, bottom = 10.dp),
            color = AlifTheme.colors.surface400,
            thickness = 8.dp
        )
    }
}
