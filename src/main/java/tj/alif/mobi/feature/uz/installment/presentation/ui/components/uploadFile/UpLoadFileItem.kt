/*
 * Renders one step of a photo-upload list as a Compose card whose layout is chosen by the item's
 * UploadFileState. UploadFileItem dispatches on that state to DisableSection, EnableSection or
 * ErrorState. The last two each reserve a local image file, expose it through a FileProvider
 * content URI and launch the system camera into it, requesting camera permission first when it is
 * not yet held. After a successful capture the same File is passed to the caller's callback inside
 * a coroutine on Dispatchers.Default. LoadFileImageItem draws the thumbnail, and the small status
 * rows report loading or success.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.uploadFile

import android.Manifest
import android.content.pm.PackageManager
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.utils.ImageUtils
import tj.alif.mobi.core.ui.components.buttons.ButtonPrimaryL
import tj.alif.mobi.core.ui.components.buttons.ConfirmButtonModalCard
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.data.models.common.upload.UploadFileDto
import tj.alif.mobi.feature.uz.installment.data.models.common.upload.UploadFileState

/**
 * Used for DISABLE items: shows only the step number and title in the muted basic200 colour, with
 * no camera, preview or file callbacks.
 */
@Composable
fun DisableSection(
    item: UploadFileDto,
    isLastItem: Boolean
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(
            modifier = Modifier.width(16.dp)
        )
        Text(
            modifier = Modifier.padding(
                vertical = 20.dp,
            ),
            text = "${item.step}.  ",
            color = AlifTheme.colors.basic200,
            style = AlifTheme.typography.title1,
        )
        Text(
            text = stringResource(item.title),
            color = AlifTheme.colors.basic200,
            style = AlifTheme.typography.subtitle1,
        )
    }

    // Each rendered section draws this 8 dp band below itself unless it is the last item, so the
    // list never ends with a divider.
    if (!isLastItem) {
        Spacer(
            modifier = Modifier
                .background(AlifTheme.colors.special400)
                .fillMaxWidth()
                .height(8.dp)
        )
    }
}

/**
 * Used for ERROR items. It shows the title, an error icon with item.errorMessage, and two
 * equal-width buttons for taking a photo and opening the example preview. While a retry is
 * uploading, it shows the title and thumbnail instead.
 */
@Composable
fun ErrorState(
    item: UploadFileDto,
    isLastItem: Boolean,
    onPreviewClick: () -> Unit,
    onFileSelected: (File) -> Unit,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // The file path is kept across recompositions and recreation, so the camera writes to the same
    // file that the result callback reports.
    val filePath = rememberSaveable { ImageUtils.createImageFile(context).absolutePath }
    val file = File(filePath)
    // The URI is rebuilt on every recomposition but always points at the same saved file.
    // getUriForFile throws unless a FileProvider with the authority packageName + ".provider" is
    // registered and covers this file's directory.
    val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)

    // TakePicture writes the photo into the given URI and reports only success as a Boolean. Every
    // capture from this section reuses the same file, so a retake overwrites the previous photo
    // before it is passed on again.
    val takePicture = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture()
    ) { isCaptured: Boolean ->
        if (isCaptured) {
            // onFileSelected therefore runs off the main thread. The scope comes from
            // rememberCoroutineScope, so the coroutine is cancelled if this section leaves
            // composition.
            coroutineScope.launch(Dispatchers.Default) {
                onFileSelected(file)
            }
        }
    }

    // The initial value is read once per composition lifetime. After that it changes only through
    // the permission result below, and it decides whether a button tap opens the camera or asks
    // for permission.
    var hasCameraPermission by remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED
        )
    }
    // Opens the camera once the permission has been granted
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) {
        // Storing the result means later taps skip the permission dialog once it has been granted;
        // a denial leaves the flag false, so the next tap asks again.
        hasCameraPermission = it
        if (it) {
            takePicture.launch(uri)
        }
    }
    Column(
        modifier = Modifier
            .padding(
                horizontal = 16.dp
            )
            .fillMaxWidth()
            .background(AlifTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        // While a retry is uploading, the error text and both buttons are hidden. The thumbnail is
        // shown instead, and tapping the loaded image relaunches the camera with the same URI.
        if (item.isUploading) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // This is the only weighted child in the Row, so its 0.7 weight still gives it all
                // width left after the 16 dp spacer and the fixed 90 dp thumbnail.
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .weight(
                            weight = 0.7F
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(26.dp))
                    Text(
                        text = "${item.step}. ${stringResource(item.title)}",
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle1,
                    )
                    Spacer(Modifier.height(8.dp))
                }
                Spacer(modifier = Modifier.width(16.dp))
                LoadFileImageItem(
                    item.fileLink,
                    item.previewIcon,
                    onPreviewClick,
                    launchCamera = {
                        takePicture.launch(uri)
                    }
                )
            }
        } else {

            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                Column(
                    modifier = Modifier
                        .weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            "${item.step}. ${stringResource(item.title)}",
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.subtitle1,
                        )
                    }

                    Spacer(
                        modifier = Modifier.size(8.dp)
                    )

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The error icon keeps its intrinsic size, and the message Text after it
                        // fills the remaining width with a 10 dp gap.
                        Image(
                            painter = painterResource(R.drawable.ic_info_last),
                            contentDescription = "error icon",
                            colorFilter = ColorFilter.tint(
                                color = AlifTheme.colors.error,
                            )
                        )

                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 10.dp),
                            text = item.errorMessage,
                            color = AlifTheme.colors.error,
                            style = AlifTheme.typography.body3,
                        )
                    }
                }
                // This fixed trailing gap stops the error text from reaching the card's right
                // edge.
                Spacer(
                    modifier = Modifier
                        .size(16.dp)
                )
            }

            Spacer(
                modifier = Modifier.height(16.dp)
            )

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // Both button boxes have weight 1f, so they split the width left after the 8 dp
                // spacer. For example, a 360 dp screen minus 32 dp of padding leaves 328 dp, so
                // each box is (328 - 8) / 2 = 160 dp wide and 44 dp tall.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(44.dp),
                    contentAlignment = Alignment.TopStart
                ) {

                    // The camera button uses the same branch as the permission launcher: it
                    // captures directly when permission is known, and otherwise requests it. A
                    // grant then starts the capture from the permission callback.
                    ConfirmButtonModalCard(
                        text = stringResource(R.string.choose_photo),
                        icon = R.drawable.ic_photo_camera,
                        textStyle = AlifTheme.typography.body1,
                        clickHandler = {
                            if (hasCameraPermission) {
                                takePicture.launch(uri)
                            } else {
                                launcher.launch(android.Manifest.permission.CAMERA)
                            }
                        }
                    )
                }
                Spacer(modifier = Modifier.size(8.dp))
                Box(
                    modifier = Modifier
                        .weight(
                            1f
                        )
                        .height(
                            44.dp
                        ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The example button shares onPreviewClick with the thumbnail, so both open
                    // the same preview.
                    ConfirmButtonModalCard(
                        text = stringResource(R.string.example),
                        iconTintColor = AlifTheme.colors.primary500,
                        textColor = AlifTheme.colors.special450,
                        textStyle = AlifTheme.typography.body1,
                        clickHandler = onPreviewClick
                    )
                }
            }
            Spacer(
                modifier = Modifier.height(16.dp)
            )
        }
    }

    if (!isLastItem) {
        Spacer(
            modifier = Modifier
                .background(AlifTheme.colors.special400)
                .fillMaxWidth()
                .height(8.dp)
        )
    }
}

/**
 * Used for ENABLED and SUCCESS items. It shows the title, a status line, the thumbnail and a
 * primary camera button. The camera and permission wiring matches ErrorState but keeps its own
 * saved file, so each section captures into a separate file.
 */
@Composable
fun EnableSection(
    item: UploadFileDto,
    isLastItem: Boolean,
    onPreviewClick: () -> Unit,
    onFileSelected: (File) -> Unit,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val filePath = rememberSaveable { ImageUtils.createImageFile(context).absolutePath }
    val file = File(filePath)
    // The camera app writes through this content URI rather than the raw path, which is why the
    // file must be shared through the FileProvider authority built from the package name.
    val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)

    val takePicture = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture()
    ) { isCaptured: Boolean ->
        if (isCaptured) {
            coroutineScope.launch(Dispatchers.Default) {
                onFileSelected(file)
            }
        }
    }

    var hasCameraPermission by remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED
        )
    }
    // Opens the camera once the permission has been granted
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) {
        hasCameraPermission = it
        if (it) {
            takePicture.launch(uri)
        }
    }

    Column(
        modifier = Modifier
            .padding(
                horizontal = 16.dp
            )
            .fillMaxWidth()
            .background(
                color = AlifTheme.colors.background
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .weight(
                        weight = 0.7F
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(26.dp))
                Text(
                    text = "${item.step}. ${stringResource(item.title)}",
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.subtitle1,
                )
                Spacer(Modifier.height(8.dp))
                // Branch order matters: isUploading is checked before the SUCCESS state, so an
                // item that is uploading shows the spinner even if its last result was success. An
                // ENABLED item that is not uploading falls through to the fixed hint text.
                when {
                    item.isUploading -> {
                        LoadingImageSection()
                    }

                    (item.uploadResult == UploadFileState.SUCCESS) -> {
                        ImageUploadedSuccessSection()
                    }

                    else -> {
                        Text(
                            text = "Rasmga olish paytida kamera chirog\u2018i ID kartadagi ma\u2019lumotlarni to\u2018sib " +
                                    "qolmasin",
                            color = AlifTheme.colors.basic300,
                            style = AlifTheme.typography.body2
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.width(16.dp))
            // The thumbnail's camera action goes through the permission check, unlike ErrorState's
            // uploading branch, which launches the camera directly.
            LoadFileImageItem(
                item.fileLink,
                item.previewIcon,
                onPreviewClick,
                launchCamera = {
                    if (hasCameraPermission) {
                        takePicture.launch(uri)
                    } else {
                        launcher.launch(android.Manifest.permission.CAMERA)
                    }
                }
            )
        }
        Spacer(modifier = Modifier.height(16.dp))

        // This button runs the same permission-or-capture choice as the thumbnail, so both entry
        // points write into the same file.
        ButtonPrimaryL(
            text = stringResource(R.string.choose_photo),
            iconId = R.drawable.ic_photo_camera,
            onClick = {
                if (hasCameraPermission) {
                    takePicture.launch(uri)
                } else {
                    launcher.launch(android.Manifest.permission.CAMERA)
                }
            }
        )

        Spacer(modifier = Modifier.height(24.dp))
    }
    if (!isLastItem) {
        Spacer(
            modifier = Modifier
                .background(AlifTheme.colors.special400)
                .fillMaxWidth()
                .height(8.dp)
        )
    }
}

/**
 * Status row shown under the title for a SUCCESS item that is not uploading: a check mark in a
 * filled circle, followed by a confirmation text.
 */
@Composable
fun ImageUploadedSuccessSection() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .size(16.dp)
                .background(AlifTheme.colors.primary500, shape = RoundedCornerShape(50)),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_check_new),
                contentDescription = null,
                tint = AlifTheme.colors.former
            )
        }
        Spacer(
            modifier = Modifier.size(8.dp)
        )
        Text(
            "Фото загружено успешно",
            color = AlifTheme.colors.primary500,
            style = AlifTheme.typography.body3,
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * Status row shown while item.isUploading is true: a small spinner followed by the loading string.
 */
@Composable
fun LoadingImageSection() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 16 dp Box caps the progress indicator's size, which is larger by default, so the
        // spinner fits the text line.
        Box(
            modifier = Modifier.size(16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            CircularProgressIndicator(
                color = AlifTheme.colors.primary500,
                strokeWidth = 1.dp
            )
        }
        Spacer(
            modifier = Modifier.size(8.dp)
        )
        Text(
            text = stringResource(R.string.loading_txt),
            modifier = Modifier.weight(1f),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body3,
        )
    }
}

/**
 * Fixed 90 by 112 dp thumbnail with 8 dp rounded corners. An empty url shows the local previewIcon
 * drawable, and any other url is loaded with Coil. The two when branches cover every string, so
 * one of them always renders.
 */
@Composable
fun LoadFileImageItem(
    url: String,
    previewIcon: Int,
    onPreviewClick: () -> Unit,
    launchCamera: () -> Unit = {},
) {
    // The outer clickable handles taps on the frame. Each inner Box sets its own clickable, which
    // takes the tap first, so the visible action is decided by the branch below.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .width(90.dp)
            .height(112.dp)
            .clickable { onPreviewClick() },
        contentAlignment = Alignment.TopStart,
    ) {
        when {
            // With no uploaded file yet, tapping the placeholder opens the preview, and the Crop
            // scale fills the whole frame.
            url.isEmpty() -> {
                Box(modifier = Modifier
                    .matchParentSize()
                    .clickable { onPreviewClick() },
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        painter = painterResource(previewIcon),
                        contentDescription = "previewIcon",
                        modifier = Modifier.matchParentSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            }

            // Once a link exists, tapping the image launches the camera to retake the photo
            // instead of opening the preview.
            url.isNotEmpty() -> {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .matchParentSize()
                        .clickable { launchCamera() },
                    contentAlignment = Alignment.TopStart
                ) {
                    // The empty loading slot leaves the frame blank until Coil delivers the image.
                    // No error slot is given, so a failed load also stays blank.
                    SubcomposeAsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(url)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier.matchParentSize(),
                        loading = {

                        }
                    )
                }
            }
        }
    }
}

/**
 * Entry point for one list row. It selects the section from item.uploadResult and passes the
 * caller's file and preview callbacks through unchanged. isLastItem only controls the divider
 * inside each section.
 */
@Composable
fun UploadFileItem(
    item: UploadFileDto,
    isLastItem: Boolean = false,
    fileSelected: (File) -> Unit,
    onPreviewClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The when covers all five states the code names. EMPTY renders nothing at all, including
        // no divider.
        when (item.uploadResult) {
            UploadFileState.EMPTY -> {
                // do nothing
            }

            UploadFileState.DISABLE -> {
                DisableSection(item, isLastItem)
            }

            UploadFileState.ENABLED -> {
                EnableSection(item, isLastItem, onPreviewClick, fileSelected)
            }

            UploadFileState.ERROR -> {
                ErrorState(
                    item = item,
                    isLastItem = isLastItem,
                    onPreviewClick = onPreviewClick,
                    onFileSelected = fileSelected
                )
            }

            // SUCCESS reuses EnableSection so the user can still retake the photo. The success row
            // comes from EnableSection's own status branch rather than from a separate layout.
            UploadFileState.SUCCESS -> {
                EnableSection(
                    item = item,
                    isLastItem = isLastItem,
                    onPreviewClick = onPreviewClick,
                    onFileSelected = fileSelected
                )
            }
        }
    }
}
