/*
 * Builds the passport or ID-card upload screen, where each photo card is driven by one step flow
 * of SendIdentificationDocsViewModel. PassportUploadScreen gates the cards behind the camera
 * permission, shows errors and a progress dialog, and navigates when the completion flow reports
 * Success. PassportUpload lays the cards out in rows: three for the ID card, or four when
 * isOldPassport is true. Tapping a card starts the system camera into one shared temp file, and on
 * a saved photo the matching take*Picture helper runs on Dispatchers.Default with that file. The
 * Next button calls onComplete only when every required step is Success.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.upload

import android.net.Uri
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.core.graphics.toColorInt
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tj.alif.mobi.core.common.utils.ImageUtils
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.components.alerts.ConfirmAlertDialog
import tj.alif.mobi.core.ui.components.alerts.ShowProgressDialog
import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.identification.R
import tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen.Mode
import tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen.PurposeOfDocument
import tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen.SendIdentificationDocCompletionStatus
import tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen.SendIdentificationDocStepStatus
import tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen.SendIdentificationDocsViewModel

/**
 * Emits two pairs of card and caption Rows straight into the caller's layout, so the caller
 * decides how they stack; PassportUploadScreen puts them in a Column. Each card reads one step
 * flow and has its own camera launcher, but all launchers share tempImageFile and tempImageUri.
 */
@Composable
fun PassportUpload(
    viewModel: SendIdentificationDocsViewModel,
) {
    val isFromCredit = viewModel.isFromCredit
    val isOldPassport = viewModel.isOldPassport
    // This scope is tied to the composition, so a helper still running is cancelled if
    // PassportUpload leaves the screen before it finishes.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // rememberSaveable keeps the same File across recomposition and saved-state restore. A camera
    // result that arrives after the activity is recreated still goes to the path that is handed to
    // the take*Picture helpers.
    val tempImageFile = rememberSaveable { ImageUtils.createImageFile(context) }
    // The content Uri is rebuilt from the remembered file on each composition. Every launcher
    // below passes this same Uri, so each capture writes to the same file, one photo at a time.
    val tempImageUri: Uri = FileProvider.getUriForFile(context, "tj.alif.mobi.provider", tempImageFile)

    // Launcher for the first card. On cancel or a failed save, success is false, nothing runs, and
    // the card keeps its current status.
    val takePicture = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture()
    ) { success ->
        // success returns true if the photo was saved
        if (success) {
            // Compression runs on Dispatchers.Default, off the main thread; the compressed copy
            // is then handed to the view model as this step's upload.
            scope.launch(Dispatchers.Default) {
                takeFirstPicture(context, tempImageFile, viewModel)
            }
        }
    }

    // 10 px dash, 10 px gap, phase 0; with the 1 px stroke below this gives each card its dashed
    // outline.
    val pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
    val stroke = Stroke(width = 1f, pathEffect = pathEffect)
    val bgColor = AlifTheme.colors.surface300
    // Canvas radii are in pixels while the clip shapes use 16.dp, so the Canvas radius is taken
    // from Utils.dpToPx(16) to keep the outline's corners in line with the clipped photo.
    val cornerRadius = Utils.dpToPx(16).toFloat()

    // Collected as Compose state, so each new status from the view model recomposes the first
    // card.
    val firstStepStatus by viewModel.firstStepState.collectAsState()

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Inside a Row, weight(1f) decides the width, so both cards split the row equally and only
        // the 140 dp height of size() takes effect. Padding comes before background, so the fill
        // is inset: end 6 dp here plus start 6 dp on the second card leaves a 12 dp gap between
        // them.
        Box(
            Modifier
                .size(width = 158.dp, height = 140.dp)
                .weight(1f)
                .padding(top = 20.dp, end = 6.dp)
                .background(
                    color = AlifTheme.colors.surface400,
                    shape = RoundedCornerShape(16.dp),
                ),
            contentAlignment = Alignment.TopStart,
        ) {

            // A Loading status already carries the file, so the preview shows while the step is in
            // progress. Success shows the image only when its file is non-null. Any other status
            // leaves the card empty, with just the outline and plus icon.
            when (val state = firstStepStatus) {
                is SendIdentificationDocStepStatus.Loading -> {
                    Image(painter = rememberAsyncImagePainter(state.file),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(
                                RoundedCornerShape(16.dp)
                            ),
                        contentScale = ContentScale.FillBounds
                    )
                }

                is SendIdentificationDocStepStatus.Success -> {
                    state.file?.let {
                        Image(painter = rememberAsyncImagePainter(it),
                            contentDescription = "",
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(
                                    RoundedCornerShape(16.dp)
                                ),
                            contentScale = ContentScale.FillBounds
                        )
                    }

                }

                else -> Unit
            }

            // Drawn after the image, so the dashed outline sits on top of the photo instead of
            // being hidden under it.
            Canvas(modifier = Modifier.fillMaxSize()) {
                drawRoundRect(
                    color = bgColor,
                    cornerRadius = CornerRadius(cornerRadius),
                    style = stroke,
                )
            }

            // While Loading, the spinner replaces the plus icon, which is this card's only tap
            // target, so a new capture for this step cannot start until it leaves Loading. Once
            // the status is Success, the icon returns and a retake is possible.
            if (firstStepStatus is SendIdentificationDocStepStatus.Loading) {
                // The spinner sits on a semi-transparent black circle, so it stays visible over
                // the photo preview drawn underneath.
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .background(
                            color = Color("#33000000".toColorInt()),
                            shape = CircleShape
                        ),
                    color = AlifTheme.colors.former
                )
            } else {
                Image(
                    painter = painterResource(id = R.drawable.ic_plus_circle_rounded_32),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .clickable {
                            // Opens the system camera with the shared Uri as its output; the
                            // result arrives in the takePicture callback above.
                            takePicture.launch(tempImageUri)
                        })
            }
        }

        /*
        Second image
         */
        val takePicture2 = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.TakePicture()
        ) { success ->
            // success returns true if the photo was saved
            if (success) {
                scope.launch(Dispatchers.Default) {
                    // Gets the same shared temp file as the first card; only the helper differs,
                    // and the helper decides which step it updates.
                    takeSecondPicture(context, tempImageFile, viewModel)
                }
            }
        }
        // Mirrors firstStepStatus for the right-hand card, recomposing it on every change of the
        // second step.
        val secondFileStatus by viewModel.secondStepState.collectAsState()
        // Start padding 6 dp mirrors the first card's end padding, keeping the two cards symmetric
        // around the gap.
        Box(
            Modifier
                .size(width = 158.dp, height = 140.dp)
                .weight(1f)
                .padding(start = 6.dp, top = 20.dp)
                .background(
                    color = AlifTheme.colors.surface400,
                    shape = RoundedCornerShape(16.dp),
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Rendering rules match the first card: preview while Loading, preview on Success with
            // a non-null file, otherwise empty.
            when (val state = secondFileStatus) {
                is SendIdentificationDocStepStatus.Loading -> {
                    Image(painter = rememberAsyncImagePainter(state.file),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(
                                RoundedCornerShape(16.dp)
                            ),
                        contentScale = ContentScale.FillBounds
                    )
                }

                is SendIdentificationDocStepStatus.Success -> {
                    state.file?.let {
                        Image(painter = rememberAsyncImagePainter(it),
                            contentDescription = "",
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(
                                    RoundedCornerShape(16.dp)
                                ),
                            contentScale = ContentScale.FillBounds
                        )
                    }

                }

                else -> Unit
            }

            Canvas(modifier = Modifier.fillMaxSize()) {
                drawRoundRect(
                    color = bgColor,
                    cornerRadius = CornerRadius(cornerRadius),
                    style = stroke,
                )
            }

            // As in the first card, Loading swaps the tap target for a spinner, so only one
            // capture per step can be in flight from this screen.
            if (secondFileStatus is SendIdentificationDocStepStatus.Loading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .background(
                            color = Color("#33000000".toColorInt()),
                            shape = CircleShape
                        ),
                    color = AlifTheme.colors.former
                )
            } else {
                Image(
                    painter = painterResource(id = R.drawable.ic_plus_circle_rounded_32),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .clickable {
                            // Writes into the same file as every other card; the second helper
                            // receives that file right after this capture is saved.
                            takePicture2.launch(tempImageUri)
                        })
            }
        }
    }

    // Caption row under the top cards. Its weights match the card row, so each centred caption
    // sits under its card: passport front and residence permit for the old passport, otherwise ID
    // card front and back.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // end = 16 dp here and start = 16 dp on the next caption keep the two captions apart
        // without changing their equal widths.
        Text(
            text = if (isOldPassport) stringResource(R.string.passport_front)
            else stringResource(R.string.id_card_front),
            modifier = Modifier
                .padding(top = 8.dp, end = 16.dp)
                .weight(1f),
            color = AlifTheme.colors.basic500,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.body3
        )
        Text(
            text = if (isOldPassport) stringResource(R.string.passport_residence_permit)
            else stringResource(R.string.id_card_back),
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp)
                .weight(1f),
            color = AlifTheme.colors.basic500,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.body3
        )
    }

    /*
    Third
     */
    val takePicture3 = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture()
    ) { success ->
        // success returns true if the photo was saved
        if (success) {
            scope.launch(Dispatchers.Default) {
                // The third card uses the same shared file again; the third helper decides which
                // step the photo goes to.
                takeThirdPicture(context, tempImageFile, viewModel)
            }
        }
    }
    // Third step status, read by the left card of the second row.
    val thirdStepFileStatus by viewModel.thirdStepState.collectAsState()
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Top padding is 24 dp here against 20 dp on the first row, which leaves more room below
        // the caption row above.
        Box(
            Modifier
                .size(width = 158.dp, height = 140.dp)
                .weight(1f)
                .padding(top = 24.dp, end = 6.dp)
                .background(
                    color = AlifTheme.colors.surface400,
                    shape = RoundedCornerShape(16.dp),
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Same preview rules as the top cards, applied to the third step.
            when (val state = thirdStepFileStatus) {
                is SendIdentificationDocStepStatus.Loading -> {
                    Image(painter = rememberAsyncImagePainter(state.file),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(
                                RoundedCornerShape(16.dp)
                            ),
                        contentScale = ContentScale.FillBounds
                    )
                }

                is SendIdentificationDocStepStatus.Success -> {
                    state.file?.let {
                        Image(painter = rememberAsyncImagePainter(it),
                            contentDescription = "",
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(
                                    RoundedCornerShape(16.dp)
                                ),
                            contentScale = ContentScale.FillBounds
                        )
                    }

                }

                else -> Unit
            }

            Canvas(modifier = Modifier.fillMaxSize()) {
                drawRoundRect(
                    color = bgColor,
                    cornerRadius = CornerRadius(cornerRadius),
                    style = stroke,
                )
            }
            // While the third step is Loading, its card has no tap target; the plus icon comes
            // back for any other status.
            if (thirdStepFileStatus is SendIdentificationDocStepStatus.Loading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .background(
                            color = Color("#33000000".toColorInt()),
                            shape = CircleShape
                        ),
                    color = AlifTheme.colors.former
                )
            } else {
                Image(
                    painter = painterResource(id = R.drawable.ic_plus_circle_rounded_32),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .clickable {
                            // Same shared Uri, so this capture replaces whatever photo the file
                            // held before it.
                            takePicture3.launch(tempImageUri)
                        })
            }
        }

        // Only the old passport flow has a fourth card. Its launcher, state collection and box are
        // all created inside this branch, so in the ID-card flow none of them is ever composed and
        // fourthStepState is never read here.
        if (isOldPassport) {
            /*
            fourth step
             */
            val takePicture4 = rememberLauncherForActivityResult(
                contract = ActivityResultContracts.TakePicture()
            ) { success ->
                // success returns true if the photo was saved
                if (success) {
                    scope.launch(Dispatchers.Default) {
                        // Runs only for old passports, handing the shared file to the fourth
                        // helper after a saved capture.
                        takeFourthPicture(context, tempImageFile, viewModel)
                    }
                }
            }

            // Collected only while isOldPassport is true, since it sits inside that branch.
            val fourthFileStatus by viewModel.fourthStepState.collectAsState()
            // Start padding 6 dp and top padding 24 dp mirror the third card, so the second row
            // matches the first row's layout.
            Box(
                Modifier
                    .size(width = 158.dp, height = 140.dp)
                    .weight(1f)
                    .padding(start = 6.dp, top = 24.dp)
                    .background(
                        color = AlifTheme.colors.surface400,
                        shape = RoundedCornerShape(16.dp),
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                // Same preview rules as the other cards, for the fourth step.
                when (val state = fourthFileStatus) {
                    is SendIdentificationDocStepStatus.Loading -> {
                        Image(painter = rememberAsyncImagePainter(state.file),
                            contentDescription = "",
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(
                                    RoundedCornerShape(16.dp)
                                ),
                            contentScale = ContentScale.FillBounds
                        )
                    }

                    is SendIdentificationDocStepStatus.Success -> {
                        state.file?.let {
                            Image(painter = rememberAsyncImagePainter(it),
                                contentDescription = "",
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clip(
                                        RoundedCornerShape(16.dp)
                                    ),
                                contentScale = ContentScale.FillBounds
                            )
                        }

                    }

                    else -> Unit
                }

                Canvas(modifier = Modifier.fillMaxSize()) {
                    drawRoundRect(
                        color = bgColor,
                        cornerRadius = CornerRadius(cornerRadius),
                        style = stroke,
                    )
                }
                // Loading again replaces the tap target with a spinner, blocking a second capture
                // for this step while it is busy.
                if (fourthFileStatus is SendIdentificationDocStepStatus.Loading) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .background(
                                color = Color("#33000000".toColorInt()),
                                shape = CircleShape
                            ),
                        color = AlifTheme.colors.former
                    )
                } else {
                    Image(
                        painter = painterResource(id = R.drawable.ic_plus_circle_rounded_32),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .clickable {
                                takePicture4.launch(tempImageUri)
                            })
                }
            }
        } else {
            // A transparent Divider with weight(1f) fills the right half, so the third card keeps
            // half the row width instead of stretching across it.
            Divider(
                modifier = Modifier.weight(1f),
                color = Color.Transparent
            )
        }
    }

    // Bottom captions follow the cards of the second row. For the old passport they are the
    // passport_tin text and the selfie. Otherwise the selfie caption sits under the third card,
    // the only card in that row.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = if (isOldPassport) stringResource(id = R.string.passport_tin)
            else stringResource(id = R.string.passport_selfie),
            modifier = Modifier
                .padding(top = 8.dp, end = 16.dp)
                .weight(1f),
            color = AlifTheme.colors.basic500,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.body3
        )
        if (isOldPassport) {
            Text(
                text = stringResource(R.string.passport_selfie),
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp)
                    .weight(1f),
                color = AlifTheme.colors.basic500,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.body3
            )
        } else {
            // Same transparent weighted filler as in the card row, keeping the selfie caption
            // centred over the left half.
            Divider(
                modifier = Modifier.weight(1f),
                color = Color.Transparent
            )
        }

    }
}

/**
 * Wires the view model to navigation, the error dialog, the camera-permission gate and the two
 * bottom buttons. actionRoute defaults to empty, and then a completed upload does not navigate
 * from here. topPadding is applied in dp as the top bar's status-bar padding.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PassportUploadScreen(
    localNavController: NavController,
    viewModel: SendIdentificationDocsViewModel,
    actionRoute: String = "",
    topPadding: Int = 0,
) {

    // Start the document flow for online identification.
    viewModel.start(Mode.CONTINUE_APPLICATION, PurposeOfDocument.OnlineIdentification)

    val view: View = LocalView.current


    // collectAsState returns a remembered State object, so the LaunchedEffect below, keyed on that
    // object, starts once. It is not restarted on each status change.
    val completionStatus = viewModel.completionState.collectAsState()
    // Collects completionState directly for as long as this screen is composed. Each Success
    // triggers the branch below, and every other status is ignored.
    LaunchedEffect(completionStatus) {
        viewModel.completionState
            .filterIsInstance<SendIdentificationDocCompletionStatus>()
            .collect { status ->
                when (status) {

                    is SendIdentificationDocCompletionStatus.Success -> {
                        // With the default empty actionRoute, Success is ignored. Otherwise
                        // navigation is requested first and clearState runs right after, so the
                        // state is reset only when the screen is actually left.
                        if (actionRoute.isNotEmpty()) {
                            localNavController.navigate(actionRoute)
                            viewModel.clearState()
                        }
                    }

                    else -> Unit
                }
            }
    }
    // enabled is false, so this handler never intercepts the system back press, and its onBack
    // lambda does not run; back goes to whatever other handler is active.
    BackHandler(
        enabled = false,
        onBack = { localNavController.navigateUp() })

    // Drives only the enabled flag of the Next button; the click handler checks the step states
    // separately.
    val isButtonVisible = viewModel.isBtnVisible.collectAsState()
    // Read on each recomposition; the alert shows for as long as this text is non-empty.
    val error = viewModel.error.collectAsState().value

    // Показываем алерт только если есть текст
    if (error.isNotEmpty()) {
        // Confirm and dismiss both call onErrorShown, so the same view model handler runs however
        // the dialog is closed. If the error text stays non-empty, the dialog is shown again on
        // the next composition.
        ConfirmAlertDialog(
            description = viewModel.error.value,
            positiveButtonText = stringResource(R.string.got_it),
            enableNegativeButton = false,
            onConfirmClick = { viewModel.onErrorShown.invoke() },
            onDismissClick = { viewModel.onErrorShown.invoke() }
        )
    }

    // The top bar's back arrow only navigates up and never calls clearState, unlike the first
    // bottom button when isFromCredit is true.
    Scaffold(
        modifier = Modifier.fillMaxHeight(),
        topBar = {
            CustomTopAppBar(
                title = stringResource(R.string.passport_upload),
                statusBarPadding = topPadding.dp,
                onBackClicked = { localNavController.navigateUp() }
            )
        },
        backgroundColor = AlifTheme.colors.background,
        content = {
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 18.dp)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.documents_subtitle),
                    modifier = Modifier
                        .padding(top = 12.dp),
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body3
                )

                // Permission state is remembered in the composition. Its status changes after the
                // system dialog started by launchPermissionRequest closes, which recomposes the
                // when below.
                val cameraPermissionState =
                    rememberPermissionState(android.Manifest.permission.CAMERA)

                when (val status = cameraPermissionState.status) {
                    // Only with the camera permission granted are the capture cards and their
                    // launchers composed, so no camera launch can start without it.
                    PermissionStatus.Granted -> {
                        Column(
                            modifier = Modifier
                                .verticalScroll(rememberScrollState())
                                .weight(1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Puts the card rows inside a weighted Column, so they take the space
                            // left between the subtitle and the button section.
                            PassportUpload(viewModel)
                            // A second collection of completionState. While it is Loading, a
                            // progress dialog covers the screen, and the lambda passed to
                            // ShowProgressDialog navigates up.
                            val isLoading = viewModel.completionState.collectAsState()
                            if (isLoading.value is SendIdentificationDocCompletionStatus.Loading)
                                ShowProgressDialog({ localNavController.navigateUp() })

                        }
                    }

                    is PermissionStatus.Denied -> {
                        // Denied: instead of the cards, shows an explanation centred in the
                        // available space and a button to ask for the permission.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(20.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            val text = if (status.shouldShowRationale) {
                                stringResource(R.string.permission_camera) + " " + stringResource(
                                    id = R.string.permission_camera_passport
                                )
                            } else {
                                stringResource(R.string.permission_camera) + " " + stringResource(
                                    R.string.permission_camera_passport
                                )

                            }
                            Text(
                                text = text,
                                color = AlifTheme.colors.basic500,
                                style = AlifTheme.typography.body1
                            )
                            // launchPermissionRequest shows the system permission dialog. On
                            // grant, the status becomes Granted and this branch is replaced by the
                            // capture cards.
                            Button(
                                onClick = { cameraPermissionState.launchPermissionRequest() },
                                modifier = Modifier
                                    .padding(top = 15.dp),
                                colors = ButtonDefaults.buttonColors(
                                    backgroundColor = AlifTheme.colors.primary500,
                                    contentColor = AlifTheme.colors.former
                                ),
                                content = {
                                    Text(
                                        text = stringResource(R.string.permission_camera_allow),
                                        modifier = Modifier.fillMaxWidth(),
                                        textAlign = TextAlign.Center,
                                    )
                                }
                            )
                        }
                    }
                }
                // Button section
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The button section sits outside the permission when, so both buttons show
                    // whether or not the camera permission is granted. This one clears the view
                    // model state before leaving only in the credit flow; otherwise navigateUp
                    // leaves the collected step states as they are.
                    Button(
                        onClick = {
                            if (viewModel.isFromCredit) viewModel.clearState()
                            localNavController.navigateUp()
                        },
                        modifier = Modifier
                            .padding(bottom = 12.dp)
                            .clip(RoundedCornerShape(15.dp))
                            .fillMaxWidth()
                            .height(52.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = AlifTheme.colors.surface400,
                            contentColor = AlifTheme.colors.primary500
                        ),
                        content = {
                            Text(
                                text = stringResource(id = R.string.continue_booking),
                                modifier = Modifier.fillMaxWidth(),
                                textAlign = TextAlign.Center
                            )
                        }
                    )
                    // Compares the runtime class of each required step status with Success.
                    // Example: an old passport with steps 1 to 3 in Success and step 4 in Loading
                    // builds four classes, the last is not Success, so all returns false and the
                    // click does nothing. An ID card checks only the first three, so the same
                    // states would count as complete.
                    Button(
                        onClick = {
                            val isOldPassport = viewModel.isOldPassport
                            val requiredSteps = if (isOldPassport) {
                                listOf(
                                    viewModel.firstStepState.value::class,
                                    viewModel.secondStepState.value::class,
                                    viewModel.thirdStepState.value::class,
                                    viewModel.fourthStepState.value::class
                                )
                            } else {
                                listOf(
                                    viewModel.firstStepState.value::class,
                                    viewModel.secondStepState.value::class,
                                    viewModel.thirdStepState.value::class
                                )
                            }

                            val allCompleted = requiredSteps.all { it == SendIdentificationDocStepStatus.Success::class }
                            if (allCompleted) {
                                // Runs only when every required step is Success. Otherwise the
                                // click has no effect, even though isBtnVisible may have enabled
                                // the button.
                                viewModel.onComplete()
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(15.dp))
                            .height(52.dp),
                        enabled = isButtonVisible.value,
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = AlifTheme.colors.primary500,
                            contentColor = AlifTheme.colors.surface500,
                            disabledBackgroundColor = AlifTheme.colors.surface300
                        ),
                        content = {
                            Text(
                                text = stringResource(R.string.next),
                                modifier = Modifier.fillMaxWidth(),
                                textAlign = TextAlign.Center
                            )
                        }
                    )
                    // A 15 dp spacer, added to the Column's 18 dp bottom padding, keeps the Next
                    // button clear of the screen's bottom edge.
                    Spacer(modifier = Modifier.height(15.dp))
                }
            }
        })
}
