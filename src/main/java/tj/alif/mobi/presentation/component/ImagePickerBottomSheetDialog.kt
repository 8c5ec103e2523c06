/*
 * Shows a bottom sheet with options to take a photo, pick an image from the gallery, or delete the
 * current photo when the profile already has an image URL. ImagePickerBottomSheetDialog wraps
 * screen content in a ModalBottomSheetLayout whose sheet is ImagePickerContent. Each pick option
 * hides the sheet, checks its runtime permission, may show an explanation alert, then asks for the
 * permission through an activity-result launcher. On grant the camera or content picker opens, and
 * the resulting Uri is passed with onImageResult to AlifAlert.cropImage. On denial,
 * setUpPermission offers to open the app's system settings page.
 */
package tj.alif.mobi.presentation.component

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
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
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.ui.alert.AlifAlert
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.presentation.state.ProfileUiState
import tj.alif.mobi.profile.R
import tj.alif.mobi.profile.presentation.screens.profile.ComposeFileProvider

/**
 * homeActivity only supplies the fragment manager that cropImage receives. onClick is wired only
 * to the delete row, and onImageResult is forwarded to the crop step.
 */
@Composable
internal fun ImagePickerBottomSheetDialog(
    modalBottomSheetState: ModalBottomSheetState,
    uiState: ProfileUiState,
    homeActivity: AppCompatActivity,
    content: @Composable () -> Unit,
    onClick: () -> Unit = {},
    onImageResult: (Uri) -> Unit = {},
){
    // Zero elevation and a transparent sheet background leave only the rounded, padded Column in
    // ImagePickerContent visible as the card.
    ModalBottomSheetLayout(
        sheetContent = {
            ImagePickerContent(
                uiState,
                homeActivity,
                modalBottomSheetState,
                onClick,
                onImageResult,
            )
        },
        sheetState = modalBottomSheetState,
        content = content,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
    )
}


/**
 * state is read only to decide whether the delete row is shown.
 */
@Composable
private fun ImagePickerContent(
    state: ProfileUiState,
    activity: AppCompatActivity,
    modalBottomSheetState: ModalBottomSheetState,
    onClick: () -> Unit,
    onImageResult: (Uri) -> Unit = {},
) {
    val context = LocalContext.current
    val supportFragmentManager = activity.supportFragmentManager
    // This Uri is both the target handed to TakePicture and the Uri later given to cropImage, so
    // capture and crop refer to the same value from this composition.
    val imageUri = ComposeFileProvider.getImageUri(context = context)
    val coroutineScope = rememberCoroutineScope()

    // GetContent yields null when the user backs out without choosing, and the let then skips
    // cropping entirely.
    val imagePicker = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent(),
    ) { resultUri ->
        Log.e("tester", "resultUri:$resultUri ")
        resultUri?.let { uri ->
            AlifAlert.cropImage(context, supportFragmentManager, uri, false, onImageResult)
        }
    }

    // TakePicture returns only a success flag, because the photo is written into the Uri passed at
    // launch. That is why the captured imageUri, not a returned value, is cropped.
    val launcherCamera = rememberLauncherForActivityResult(
        ActivityResultContracts.TakePicture(),
    ) { isResult ->
        if (isResult) {
            val uri = imageUri
            AlifAlert.cropImage(context, supportFragmentManager, uri, false, onImageResult)
        }
    }

    // The camera opens only from this grant callback. A denial shows the settings prompt instead
    // of retrying the request.
    val permissionCameraLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                launcherCamera.launch(imageUri)
            } else {
                setUpPermission(context)
            }
        }

    val permissionGalleryLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                imagePicker.launch("image/*")
            } else {
                setUpPermission(context)
            }
        }

    // The two strings are joined with a single space and become the title of the explanation alert
    // shown before the system request.
    val permissionTitleGallery = stringResource(R.string.permission_gallery)
        .plus(" ")
        .plus(stringResource(R.string.permission_gallery_profile))

    val permissionTitleCamera = stringResource(R.string.permission_camera)
        .plus(" ")
        .plus(stringResource(R.string.permission_camera_profile))

    // API 33 (TIRAMISU) and later use the media-specific permission. For example, a device on API
    // 32 requests READ_EXTERNAL_STORAGE instead.
    val permissionGallery =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE

    val permissionCamera = Manifest.permission.CAMERA

    // Both checks run when the composable executes, not at click time, so the click handlers see
    // the permission state from the last composition.
    val permissionCameraState =
        ContextCompat.checkSelfPermission(context, permissionCamera) == PackageManager.PERMISSION_GRANTED
    val permissionGalleryState =
        ContextCompat.checkSelfPermission(context, permissionGallery) == PackageManager.PERMISSION_GRANTED

    // The first padding sits outside the clip, which insets the rounded card from the sheet edges.
    // The last padding adds vertical space inside the card.
    Column(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(1f)
            .clip(RoundedCornerShape(12.dp))
            .background(AlifTheme.colors.surface500)
            .padding(horizontal = 0.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .clickable {
                    // hide() runs in a launched coroutine and is not awaited, so the permission
                    // flow starts while the sheet is still animating closed.
                    coroutineScope.launch { modalBottomSheetState.hide() }
                    // Without the permission, an explanation alert comes first and its confirm
                    // button triggers the system request. With the permission already granted, the
                    // same launcher is used so the camera still opens from its grant callback.
                    if (permissionCameraState.not()) {
                        AlifAlert.requestPermission(
                            context = context,
                            title =  permissionTitleCamera,
                            drawableID = R.drawable.permission_camera,
                            confirmFun = {
                                permissionCameraLauncher.launch(permissionCamera)
                            },
                        )
                    } else {
                        permissionCameraLauncher.launch(permissionCamera)
                    }
                }
                .padding(horizontal = 16.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_photo_camera),
                contentDescription = "camera",
                modifier = Modifier
                    .size(24.dp),
                colorFilter = ColorFilter.tint(AlifTheme.colors.basic500),
            )

            Text(
                text = stringResource(R.string.make_photo),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle3,
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .clickable {
                    // Mirrors the camera row: hide the sheet without waiting, then explain and
                    // request, or request directly.
                    coroutineScope.launch { modalBottomSheetState.hide() }
                    if (permissionGalleryState.not()) {
                        AlifAlert.requestPermission(
                            context = context,
                            title = permissionTitleGallery,
                            drawableID = R.drawable.permission_gallery,
                            confirmFun = {
                                permissionGalleryLauncher.launch(permissionGallery)
                            },
                        )
                    } else {
                        permissionGalleryLauncher.launch(permissionGallery)
                    }
                }
                .padding(horizontal = 16.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_gallery_new),
                contentDescription = "gallery",
                modifier = Modifier
                    .size(24.dp),
                colorFilter = ColorFilter.tint(AlifTheme.colors.basic500),
            )

            Text(
                text = stringResource(R.string.select_from_gallery),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle3,
            )
        }
        // The row appears only when profileData, imageUrl and its content are all present. Its
        // click calls onClick directly and does not hide the sheet.
        if (state.profileData?.imageUrl?.isNotNullOrEmpty() == true){
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .clickable(onClick = onClick)
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_delete),
                    contentDescription = "delete",
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(AlifTheme.colors.error),
                )

                Text(
                    text = stringResource(R.string.profile_delete_photo),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = AlifTheme.colors.error,
                    style = AlifTheme.typography.subtitle3,
                )
            }
        }
    }
}

/**
 * Unwraps nested ContextWrapper layers through baseContext until an Activity is found. A context
 * that is neither an Activity nor a wrapper ends the recursion with IllegalStateException.
 */
fun Context.findActivity(): Activity {
    when (this) {
        is Activity -> return this
        is ContextWrapper -> return baseContext.findActivity()
        else -> throw IllegalStateException("Permissions should be called in the context of an Activity")
    }
}

/**
 * Used by both denial callbacks without permissionClicked, so the default no-op runs before
 * settings opens.
 */
fun setUpPermission(context: Context, permissionClicked: () -> Unit = {}) {
    val title = context.getString(tj.alif.mobi.core.resources.R.string.order_cour_need_permission)
    val subTitle = context.getString(
        tj.alif.mobi.core.resources.R.string.map_need_permission,
    )
    val ok = context.getString(tj.alif.mobi.core.resources.R.string.settings)
    val cancel = context.getString(
        tj.alif.mobi.core.resources.R.string.cancel,
    )
    // Only the positive button has an action here. It runs permissionClicked first, then starts
    // the application-details settings screen for the package in the URI so the user can grant the
    // permission by hand.
    AlifAlert.showConfirmAlert(
        context = context,
        title = title,
        message = subTitle,
        positiveBtnText = ok,
        negativeBtnText = cancel,
        confirmFun = {
            permissionClicked()
            context.startActivity(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:tj.alif.mobi"),
                ),
            )
        },
    )
}
