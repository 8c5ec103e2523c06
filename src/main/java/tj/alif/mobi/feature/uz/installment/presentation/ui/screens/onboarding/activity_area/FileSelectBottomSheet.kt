/*
 * Shows a bottom sheet where the user takes a photo with the camera, picks an image from the
 * gallery or, when allowed, picks a PDF, and sends the choice back to the caller. The destination
 * wraps a content composable that holds all the activity-result launchers. Camera and gallery
 * picks each pass a runtime permission request and then a crop dialog, and the cropped file's path
 * is what gets reported. A PDF pick returns its content Uri directly. A denied permission opens an
 * alert that can send the user to the app's system settings page.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding.activity_area

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.result.ResultBackNavigator
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import tj.alif.mobi.core.ui.alert.AlifAlert
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.activity.FileSelectItem

/**
 * Navigation destination. An image result fills only the path field of
 * FileSelectBottomSheetResultArg and a PDF result fills only the uri field, then the sheet
 * navigates back with it.
 */
@Destination
@Composable
fun FileSelectBottomSheet(
    allowPdf: Boolean,
    resultNavigator: ResultBackNavigator<FileSelectBottomSheetResultArg>
) {
    FileSelectBottomSheetContent(
        allowPdf = allowPdf,
        onImageResult = {
            val data = FileSelectBottomSheetResultArg(path = it)
            resultNavigator.navigateBack(data)
        },
        onPdfResult = {
            val data = FileSelectBottomSheetResultArg(uri = it)
            resultNavigator.navigateBack(data)
        }
    )
}

@Composable
private fun FileSelectBottomSheetContent(
    allowPdf: Boolean,
    onImageResult: (String) -> Unit = {},
    onPdfResult: (Uri) -> Unit = {}
) {
    val context = LocalContext.current
    // The cast chain assumes LocalContext is a Hilt FragmentContextWrapper whose base context is
    // an AppCompatActivity. Any other host throws ClassCastException here, and the crop dialog
    // needs this fragment manager.
    val supportFm =
        ((context as FragmentContextWrapper).baseContext as AppCompatActivity).supportFragmentManager

    // The same Uri is given to the camera as its output target and later to the crop dialog, so
    // the crop step reads the file the camera wrote.
    val imageUri = ComposeFileProvider.getImageUri(context)
    val imagePicker =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.GetContent()) {
            // A null result means the user left the picker without choosing.
            if (it != null) {
                // The cropped Uri's path is reported, or an empty string if the Uri has no path.
                AlifAlert.cropImage(context, supportFm, it, false) { uri -> onImageResult(uri.path.orEmpty()) }
            }
        }

    val pdfFilePicker =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.GetContent()) {
            it?.let {
                // PDFs skip cropping, and the picked content Uri goes back unchanged.
                onPdfResult(it)
            }
        }

    val cameraLauncher = // Camera
        rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            if (isSuccess) {
                // TakePicture only reports success, so the photo is read from imageUri rather than
                // from the result.
                AlifAlert.cropImage(context, supportFm, imageUri, false) { uri -> onImageResult(uri.path.orEmpty()) }
            }
        }
    val permissionCameraLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // Every camera launch goes through this permission launcher, even when the permission
            // is already held. The grant callback is then the one place that opens the camera, and
            // the system answers granted without prompting.
            cameraLauncher.launch(imageUri)
        } else {
            setUpPermission(context)
        }
    }

    val permissionGalleryLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            imagePicker.launch("image/*")
        } else {
            setUpPermission(context)
        }
    }


    val titleGallery = stringResource(id = R.string.permission_gallery) + " " +
            stringResource(R.string.permission_gallery_profile)
    val titleCamera = stringResource(R.string.permission_camera) + " " +
            stringResource(R.string.permission_camera_profile)

    // From API 33 (TIRAMISU), image access uses READ_MEDIA_IMAGES. Older versions use
    // READ_EXTERNAL_STORAGE.
    val permissionNameGallery =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

    // Checked at composition time, and used only to decide whether the explanatory alert is shown
    // before the system prompt.
    val isCameraGranted = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED

    val isGalleryGranted = ContextCompat.checkSelfPermission(
        context,
        permissionNameGallery
    ) == PackageManager.PERMISSION_GRANTED


    Column(
        modifier = Modifier.fillMaxWidth().background(AlifTheme.colors.surface500).padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FileSelectItem(
            title = stringResource(R.string.make_photo),
            icon = R.drawable.ic_photo_camera,
            onClick = {
                if (!isCameraGranted) {
                    // When the permission is missing, an explanatory alert comes first, and the
                    // system request starts only if the user confirms it.
                    AlifAlert.requestPermission(
                        context = context,
                        title = titleCamera,
                        drawableID = R.drawable.permission_camera,
                        confirmFun = {
                            permissionCameraLauncher.launch(Manifest.permission.CAMERA)
                        }
                    )
                } else {
                    permissionCameraLauncher.launch(Manifest.permission.CAMERA)
                }
            }
        )
        FileSelectItem(
            title = stringResource(R.string.select_from_gallery),
            icon = R.drawable.ic_gallery_new,
            onClick = {
                if (!isGalleryGranted) {
                    AlifAlert.requestPermission(
                        context = context,
                        title = titleGallery,
                        drawableID = R.drawable.permission_gallery,
                        confirmFun = {
                            permissionGalleryLauncher.launch(permissionNameGallery)
                        }
                    )
                } else {
                    permissionGalleryLauncher.launch(permissionNameGallery)
                }
            }
        )
        // The PDF option takes no runtime permission, because GetContent returns a Uri that the
        // picker grants read access to.
        if (allowPdf) {
            FileSelectItem(
                title = stringResource(R.string.pick_files),
                icon = R.drawable.ic_doc_grey,
                onClick = {
                    pdfFilePicker.launch("application/pdf")
                }
            )
        }
    }
}


/**
 * Runs after a permission is denied. Confirming calls permissionClicked, which both callers leave
 * as the empty default, and opens the application details settings screen for the package named in
 * the Uri, where the user can grant the permission by hand. The other button does nothing.
 */
private fun setUpPermission(
    context: Context,
    permissionClicked: () -> Unit = {}
) {
    val courNeedPermission = context.getString(
        R.string.order_cour_need_permission
    )
    val mapNeedPermission = context.getString(R.string.map_need_permission)
    val settings = context.getString(R.string.settings)
    val cancel = context.getString(R.string.cancel)



    AlifAlert.showConfirmAlert(
        context,
        courNeedPermission,
        mapNeedPermission,
        settings,
        cancel,
        {},
        {
            permissionClicked()
            context.startActivity(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:tj.alif.mobi")
                )
            )
        }
    )
}
