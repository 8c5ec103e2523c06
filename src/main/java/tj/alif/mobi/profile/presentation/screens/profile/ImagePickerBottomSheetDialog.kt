/*
 * Shows a bottom sheet over the profile screen with options to take a photo, pick one from the
 * gallery, or delete the current photo. The public composable wraps ModalBottomSheetLayout and
 * passes the sheet state and callbacks to the private content composable. The content composable
 * registers four activity-result launchers. The camera and gallery rows hide the sheet, may show
 * an explanation dialog, request the runtime permission, and then open the camera or the content
 * picker. A successful image goes to AlifAlert.cropImage along with onImageResult, while the
 * delete row only calls onClick.
 */
package tj.alif.mobi.profile.presentation.screens.profile

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import kotlinx.coroutines.launch
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.profile.presentation.viewmodels.uistates.ProfileUiState
import tj.alif.mobi.utils.Utils

/**
 * The content parameter is the screen drawn behind the sheet. Elevation is zero and the sheet
 * background is transparent, so only the rounded, padded column in ImagePickerContent is visible
 * as the sheet. Both callbacks default to no-ops.
 */
@ExperimentalMaterialApi
@Composable
fun ImagePickerBottomSheetDialog(
    modalBottomSheetState: ModalBottomSheetState,
    uiState: ProfileUiState,
    content: @Composable () -> Unit,
    onClick: () -> Unit = {},
    onImageResult: (Uri) -> Unit = {}
) {
    ModalBottomSheetLayout(
        sheetContent = {
            ImagePickerContent(
                uiState = uiState,
                modalBottomSheetState = modalBottomSheetState,
                onClick = onClick,
                onImageResult = onImageResult
            )
        },
        sheetState = modalBottomSheetState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        content = content
    )
}

@ExperimentalMaterialApi
@Composable
private fun ImagePickerContent(
    uiState: ProfileUiState,
    modalBottomSheetState: ModalBottomSheetState,
    onClick: () -> Unit,
    onImageResult: (Uri) -> Unit = {}
) {
    val context = LocalContext.current
    // The cast means this composable must run inside HomeActivity. Any other context throws
    // ClassCastException on the first composition.
    val supportFragmentManager = (context as HomeActivity).supportFragmentManager
    // The camera writes to this Uri, and the camera callback later passes the same value to the
    // cropper.
    val imageUri = ComposeFileProvider.getImageUri(context)
    val coroutineScope = rememberCoroutineScope()
    // GetContent returns null when the user cancels the picker, so the let block skips cropping in
    // that case.
    val imagePicker =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                AlifAlert.cropImage(context, supportFragmentManager, it, false, onImageResult)
            }
        }
    // TakePicture reports only a Boolean and writes the image into imageUri. That is why cropping
    // reads from imageUri rather than from a returned value, and why nothing is cropped when the
    // capture fails or is cancelled.
    val cameraLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { isSuccess ->
        if (isSuccess) {
            AlifAlert.cropImage(context, supportFragmentManager, imageUri, false, onImageResult)
        }
    }
    // When the permission is granted, the camera opens. When it is denied, control passes to
    // Utils.setUpPermission with the current context.
    val permissionCameraLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        if (it) {
            cameraLauncher.launch(imageUri)
        } else {
            Utils.setUpPermission(context)
        }
    }
    val permissionGalleryLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        if (it) {
            imagePicker.launch("image/*")
        } else {
            Utils.setUpPermission(context)
        }
    }
    // Two string resources joined by a single space form the title of the explanation dialog shown
    // before the system permission prompt.
    val titleGallery =
        stringResource(R.string.permission_gallery) + " " + stringResource(R.string.permission_gallery_profile)
    val titleCamera =
        stringResource(R.string.permission_camera) + " " + stringResource(R.string.permission_camera_profile)
    // Android 13 (TIRAMISU, API 33) and later gate image access behind READ_MEDIA_IMAGES. For
    // example, SDK 34 requests READ_MEDIA_IMAGES and SDK 30 requests READ_EXTERNAL_STORAGE.
    val permissionGallery =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE

    // This check runs during composition, so it reflects the grant state at the last
    // recomposition. It only decides whether the explanation dialog appears before the system
    // request.
    val permissionCameraState = ContextCompat.checkSelfPermission(
        context, Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED
    val permissionGalleryState = ContextCompat.checkSelfPermission(
        context, permissionGallery
    ) == PackageManager.PERMISSION_GRANTED

    // The outer padding comes before the clip, which leaves an 8dp margin around the rounded card.
    // The last padding adds vertical space inside the card.
    Column(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth()
            .clip(
                shape = RoundedCornerShape(12.dp)
            )
            .background(color = AlifTheme.colors.surface500)
            .padding(horizontal = 0.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Hiding runs in a coroutine so the sheet animates closed while the permission
                    // flow below starts at once, without waiting for the animation.
                    coroutineScope.launch {
                        modalBottomSheetState.hide()
                    }
                    // Without the grant, the app first shows its own dialog, and the lambda starts
                    // the system request. With the grant, the request is still launched and
                    // returns granted without a prompt, which leads straight to the camera.
                    if (!permissionCameraState) {
                        AlifAlert.requestPermission(
                            context,
                            titleCamera,
                            R.drawable.permission_camera,
                            false,
                            {
                                permissionCameraLauncher.launch(Manifest.permission.CAMERA)
                            })
                    } else {
                        permissionCameraLauncher.launch(Manifest.permission.CAMERA)
                    }
                }
                .padding(horizontal = 16.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_photo_camera),
                contentDescription = "camera",
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(
                    color = AlifTheme.colors.basic500
                )
            )
            Text(
                text = stringResource(id = R.string.make_photo),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle3
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    coroutineScope.launch {
                        modalBottomSheetState.hide()
                    }
                    // The gallery row follows the same path as the camera row, using the
                    // version-dependent permission chosen above.
                    if (!permissionGalleryState) {
                        AlifAlert.requestPermission(
                            context,
                            titleGallery,
                            R.drawable.permission_gallery,
                            false,
                            {
                                permissionGalleryLauncher.launch(permissionGallery)
                            })
                    } else {
                        permissionGalleryLauncher.launch(permissionGallery)
                    }
                }
                .padding(horizontal = 16.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_select_from_gallery),
                contentDescription = "gallery",
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(
                    color = AlifTheme.colors.basic500
                )
            )
            Text(
                text = stringResource(id = R.string.select_from_gallery),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle3
            )
        }
        // The delete row appears only when the profile has a non-empty image URL. A null
        // profileData or a null imageUrl makes the chain null, so the comparison with true fails
        // and the row is hidden. Unlike the other rows, this click does not hide the sheet itself.
        if (uiState.profileData?.imageUrl?.isNotNullOrEmpty() == true) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClick() }
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The trash icon and its label use the error colour instead of basic500, which
                // sets deletion apart from the two image sources.
                Image(
                    painter = painterResource(id = R.drawable.ic_trash),
                    contentDescription = "delete",
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(
                        color = AlifTheme.colors.error
                    )
                )
                Text(
                    text = stringResource(id = R.string.profile_delete_photo),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = AlifTheme.colors.error,
                    style = AlifTheme.typography.subtitle3
                )
            }
        }
    }
}
