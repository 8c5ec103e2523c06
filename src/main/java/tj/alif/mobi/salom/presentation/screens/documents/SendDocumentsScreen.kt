/*
 * Lets the user attach images from the camera or the gallery before the primary button dispatches
 * NavigateOrderSuccessFragment. SendDocumentsScreen collects the view model's UiState, shows any
 * error as a toast, and blocks everything behind the camera permission; once access is granted it
 * passes the state and callbacks to Content. Content fills one target file at a time, either from
 * the camera or by copying a picked gallery image, and hands that file to the view model's
 * onNewFile off the main thread. The UiState file list drives both the two-column thumbnail grid
 * built from ImageItem and the label of the primary button.
 */
package tj.alif.mobi.salom.presentation.screens.documents

import android.Manifest
import android.widget.Toast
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.utils.ImageUtils
import tj.alif.mobi.core.ui.components.ShowLoading
import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.core.ui.components.buttons.ButtonPrimaryL
import tj.alif.mobi.core.ui.components.buttons.ButtonSecondaryL
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.R
import tj.alif.mobi.salom.presentation.intents.SalomNavigationIntent
import tj.alif.mobi.salom.presentation.viewmodels.SendDocumentsViewModel

/**
 * Renders the attach sheet, the instructions and the image grid for one UiState. onNewFile
 * receives the file just filled by the camera or by the gallery copy, and onBtnClicked is the
 * primary button's action.
 */
@Composable
private fun Content(
    state: SendDocumentsViewModel.UiState,
    onBtnClicked: () -> Unit,
    onNewFile: (File) -> Unit,
) {
    // Scope tied to this composable. It runs the sheet show and hide animations and moves
    // onNewFile onto Dispatchers.Default.
    val coroutineScope = rememberCoroutineScope()

    val context = LocalContext.current
    // The key is the list size, so the remembered file is replaced by a fresh one from
    // ImageUtils.createImageFile whenever the number of files changes; until then every capture or
    // pick writes into the same file. Example: with 2 files a capture fills file A, and only after
    // the list reports 3 does the next capture get a new file. Being saveable, the chosen file
    // also survives activity recreation.
    val file = rememberSaveable(state.files.size) { ImageUtils.createImageFile(context) }
    // Content URI for the file, handed to the camera app. The authority must match a FileProvider
    // declared for this app, or getUriForFile throws IllegalArgumentException.
    val uri = FileProvider.getUriForFile(
        context, "tj.alif.mobi.provider", file
    )

    // TakePicture writes the photo straight into uri and reports only a Boolean, so the image is
    // taken from file and not from the callback. A cancelled or failed capture passes false, and
    // nothing is forwarded.
    val cameraLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.TakePicture()) { successful ->
            if (successful) {
                // onNewFile runs on Dispatchers.Default, so whatever it does with the file stays
                // off the main thread.
                coroutineScope.launch(Dispatchers.Default) {
                    onNewFile(file)
                }
            }
        }

    // GetContent lets the user pick an image, whose bytes are copied into the same file the camera
    // would use, so both sources reach onNewFile the same way. A null uri means the picker was
    // dismissed, and nothing happens.
    val launcher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.GetContent()) { takenUri ->
            takenUri?.let {
                // openInputStream can return null. byteArray is then null, the write below throws,
                // and the catch turns that into a toast.
                val inputStream = context.contentResolver.openInputStream(takenUri)

                // use closes the input stream after the whole content has been read into memory.
                val byteArray = inputStream?.use { stream -> stream.readBytes() }

                // A failed write only shows a toast and is not rethrown. The onNewFile call below
                // is then skipped.
                try {
                    // Opening the path truncates the file first, so an earlier capture stored in
                    // it is overwritten rather than appended to.
                    val outputStream = FileOutputStream(file.path)
                    outputStream.write(byteArray)
                    outputStream.close()
                } catch (e: Exception) {
                    Toast.makeText(
                        context,
                        e.localizedMessage.toString(),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@let
                }

                // Reached only after a complete write.
                coroutineScope.launch(Dispatchers.Default) {
                    onNewFile(file)
                }
            }
        }

    // Starts hidden; only the secondary button below shows it.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden
    )

    // The loader is emitted before the sheet layout, inside the caller's Column, whenever the
    // state reports loading.
    if (state.isLoading) {
        ShowLoading()
    }

    ModalBottomSheetLayout(
        sheetContent = {
            Spacer(modifier = Modifier.height(22.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // hide() suspends while it animates, so it runs in its own coroutine and
                        // the camera launches at once without waiting for the sheet to close.
                        coroutineScope.launch { sheetState.hide() }
                        cameraLauncher.launch(uri)
                    }
                    .padding(start = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_photo_camera),
                    contentDescription = null,
                    modifier = Modifier.size(25.dp),
                    tint = AlifTheme.colors.basic500,
                )
                Text(
                    text = stringResource(R.string.camera),
                    modifier = Modifier.padding(start = 5.dp),
                    style = AlifTheme.typography.body1,
                    color = AlifTheme.colors.basic500,
                )
            }

            Spacer(modifier = Modifier.height(15.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        coroutineScope.launch { sheetState.hide() }
                        // The MIME filter limits the picker to images.
                        launcher.launch("image/*")
                    }
                    .padding(start = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_gallery),
                    contentDescription = null,
                    modifier = Modifier.size(25.dp),
                    tint = AlifTheme.colors.basic500
                )

                Text(
                    text = stringResource(R.string.gallery),
                    modifier = Modifier.padding(start = 5.dp),
                    style = AlifTheme.typography.body1,
                    color = AlifTheme.colors.basic500,
                )
            }
            Spacer(modifier = Modifier.height(75.dp))
        },
        modifier = Modifier.fillMaxSize(),
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, 0.dp, 0.dp),
        sheetBackgroundColor = AlifTheme.colors.surface500,
        content = {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = stringResource(id = R.string.salom_send_docs_title),
                    modifier = Modifier.padding(bottom = 16.dp),
                    style = AlifTheme.typography.title1,
                    color = AlifTheme.colors.basic500,
                )
                Text(
                    text = stringResource(id = R.string.salom_send_docs_subtitle),
                    modifier = Modifier.padding(bottom = 16.dp),
                    style = AlifTheme.typography.body1,
                    color = AlifTheme.colors.basic500,
                )
                // The body resource is split at its line breaks, and each line becomes its own
                // Text with 12dp below it.
                val text = stringResource(R.string.salom_send_docs_body).lines()

                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    text.forEach {
                        Text(
                            text = it,
                            modifier = Modifier.padding(bottom = 12.dp),
                            style = AlifTheme.typography.body3,
                            color = AlifTheme.colors.basic500,
                        )
                    }
                }
                Spacer(modifier = Modifier.weight(1f))
                // Opens the bottom sheet rather than the camera, so the user can choose between
                // camera and gallery.
                ButtonSecondaryL(
                    text = stringResource(R.string.make_photo),
                    iconId = R.drawable.ic_photo_camera,
                    onClick = {
                        coroutineScope.launch { sheetState.show() }
                    },
                )
                Spacer(modifier = Modifier.height(12.dp))
                // Images go two per row; an unpaired last image gets an empty cell beside it
                for (it in 0..state.files.lastIndex) {
                    // A row is emitted at each odd index and holds that image and the one before
                    // it. Example with 3 files: index 0 emits nothing, index 1 emits files 0 and
                    // 1, and index 2 is the last index, so it takes the branch below. An empty
                    // list gives the range 0..-1, so no rows are drawn.
                    if ((it + 1) % 2 == 0) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceAround
                        ) {
                            ImageItem(file = state.files[it - 1])
                            ImageItem(file = state.files[it])
                        }
                        Spacer(modifier = Modifier.height(15.dp))
                    } else if (it == state.files.lastIndex) {
                        // The single image is paired with an empty box of the same 158x112 size,
                        // so SpaceAround puts it where it would sit in a full row.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceAround
                        ) {
                            ImageItem(file = state.files[it])
                            Column(
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Box(
                                    modifier = Modifier
                                        .size(158.dp, 112.dp)
                                        .clip(RoundedCornerShape(16.dp)),
                                    contentAlignment = Alignment.Center
                                ) {
                                }
                            }
                        }
                    }
                }
                Spacer(modifier = Modifier.height(12.dp))
                // With no files the button offers to send without documents; the click action is
                // the same in both cases.
                val textPrimary =
                    if (state.files.isEmpty()) stringResource(R.string.send_without_docs) else stringResource(
                        R.string.send
                    )
                ButtonPrimaryL(
                    text = textPrimary,
                    onClick = onBtnClicked,
                )
                Spacer(modifier = Modifier.height(70.dp))
            }
        }
    )
}

/**
 * Shows one image as a 158x112 cropped thumbnail, with the file name and a close icon below it.
 * When isLoading is true, the thumbnail is dimmed by a half-transparent black layer with a loader
 * on top.
 */
@Composable
fun ImageItem(file: File, isLoading: Boolean = false) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            modifier = Modifier
                .size(158.dp, 112.dp)
                .clip(RoundedCornerShape(16.dp)),
            contentAlignment = Alignment.Center
        ) {
            // Coil loads and decodes the file asynchronously, so the thumbnail appears once
            // decoding finishes.
            Image(
                painter = rememberAsyncImagePainter(file),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(16.dp)),
                contentScale = ContentScale.Crop
            )
            // Children of a Box are stacked in order, so the Surface covers the image and
            // ShowLoading is drawn above both.
            if (isLoading) {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    shape = RoundedCornerShape(16.dp),
                    color = Color.Black.copy(alpha = 0.5f),
                    content = {}
                )
                ShowLoading()
            }
        }
        // Long names are cut to one line within 155dp.
        Text(
            text = file.name,
            modifier = Modifier
                .padding(vertical = 4.dp)
                .width(155.dp),
            style = AlifTheme.typography.body2,
            maxLines = 1,
            color = AlifTheme.colors.basic500,
        )
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = "",
            modifier = Modifier
                .size(16.dp)
                .padding(4.dp),
            tint = AlifTheme.colors.error,
        )
    }
}

/**
 * Entry composable. It collects UiState, shows errors as toasts, and shows a camera-permission
 * prompt until access is granted; only then is Content composed.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun SendDocumentsScreen(
    viewModel: SendDocumentsViewModel,
    navController: NavController,
    navigationDispatcher: (SalomNavigationIntent) -> Unit,
    fromOrderSalom: Boolean,
) {
    // collectAsState recomposes the screen for each new UiState that uiState emits.
    val state by viewModel.uiState.collectAsState()

    val context = LocalContext.current
    // The toast is raised once for each new value of state.error, not on every recomposition.
    LaunchedEffect(state.error) {
        // A null error shows nothing; a non-null one is shown through its toString.
        state.error?.let {
            Toast.makeText(
                context,
                state.error.toString(),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CustomTopAppBar(
            title = stringResource(id = R.string.iden_send_doc),
            onBackClicked = {
                navController.navigateUp()
            }
        )
        // The permission state is remembered and observed, so granting access recomposes this when
        // into the Granted branch.
        val cameraPermissionState = rememberPermissionState(Manifest.permission.CAMERA)
        // Any Denied status, with or without a rationale, shows the prompt instead of Content, so
        // gallery picking also waits for camera access.
        when (val status = cameraPermissionState.status) {
            is PermissionStatus.Denied -> {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(20.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = if (status.shouldShowRationale) {
                            stringResource(R.string.permission_camera) + " " + stringResource(
                                R.string.permission_camera_passport
                            )
                        } else {
                            stringResource(R.string.permission_camera) + " " + stringResource(
                                R.string.permission_camera_passport
                            )
                        },
                        style = AlifTheme.typography.body1,
                        color = AlifTheme.colors.basic500,
                    )
                    // Asks the system for the camera permission; the result updates
                    // cameraPermissionState and, with it, the branch shown.
                    Button(
                        onClick = cameraPermissionState::launchPermissionRequest,
                        modifier = Modifier.padding(top = 15.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = AlifTheme.colors.primary500,
                            contentColor = AlifTheme.colors.former,
                        ),
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Center
                        ) {
                            Text(
                                text = stringResource(R.string.permission_give_access),
                                style = AlifTheme.typography.body2,
                                color = AlifTheme.colors.former,
                                modifier = Modifier.padding(vertical = 4.dp),
                            )
                        }
                    }
                }
            }
            PermissionStatus.Granted -> {
                // Keyed on navigationDispatcher, so Content gets the same lambda instance across
                // recompositions until the dispatcher changes.
                val onBtnClicked = remember(navigationDispatcher) {
                    { navigationDispatcher(SalomNavigationIntent.NavigateOrderSuccessFragment) }
                }

                // onNewFile forwards each filled file to the view model, and is called from the
                // Dispatchers.Default coroutines that Content launches.
                Content(
                    state = state,
                    onBtnClicked = onBtnClicked,
                    onNewFile = { viewModel.onNewFile(it) }
                )
            }
        }
    }
}
