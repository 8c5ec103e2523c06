/*
 * Composable screens for an installment identification flow: a chooser between passport and ID
 * card, four upload screens (passport or ID card, each in a plain and a MyID variant), an
 * example-photos screen, a shared upload section, a loading placeholder and a mapper from file
 * type to upload-status flow. The chooser stores "requirements" and "fileType" in its own
 * back-stack entry and then navigates to an upload screen. Each upload screen writes "isPassport"
 * into its own entry, asks the view model for files already uploaded, and renders
 * SendingFileSection once they arrive as Resource.Success. SendingFileSection reads "fileType"
 * from the previous entry, and SendingDocsExample reads "isPassport" the same way, so the
 * chooser-upload-example order on the back stack carries this data. The chooser and the section
 * both watch questionnaireReview, show a progress dialog while it loads and navigate to the
 * success screen once per success.
 */
package tj.alif.mobi.installment.presentation.screens.identification

import android.app.Activity
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.components.DefaultButton
import tj.alif.mobi.components.ShimmerAnimation
import tj.alif.mobi.components.ShimmerEffectType
import tj.alif.mobi.components.TopAppBarWithOutTitle
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.model.identification.IdentificationFileTypes
import tj.alif.mobi.core.model.identification.InstallmentFileUploadPayload
import tj.alif.mobi.core.model.identification.InstallmentIdentificationFiles
import tj.alif.mobi.core.model.installment.profile.InstallmentRequirementsData
import tj.alif.mobi.core.ui.components.ProgressAppBarView
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen.SendIdentificationDocStepStatus
import tj.alif.mobi.installment.presentation.navigation.InstallmentScreens
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentIdentificationViewModel
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper
import tj.alif.mobi.utils.Utils

/**
 * ID card upload without MyID, in two steps: the card's front, then a photo with the face. The
 * file types reuse the IDPASSPORTFRONT and IDPASSPORTFACE values while the path keys use IDCARD
 * entries, so getFileState maps the steps to idCardFrontStepState and idCardFaceStepState. For
 * Error and Empty only the top bar is drawn.
 */
@Composable
fun IdentificationWithCardScreen(
    navController: NavController,
    identificationViewModel: InstallmentIdentificationViewModel,
    requirements: List<InstallmentRequirementsData>,
) {
    // Keyed on Unit, so the fetch runs once each time this screen enters composition and not on
    // recomposition. It runs even when the view model already holds a Success.
    LaunchedEffect(Unit) {
        identificationViewModel.fetchIdentificationFiles()
    }
    // Rewritten on every composition into this screen's own entry. SendingDocsExample, opened on
    // top of it, reads the flag from its previous entry and shows ID card examples for false.
    navController.currentBackStackEntry?.savedStateHandle?.set("isPassport", false)
    // Rebuilt on each composition because the titles come from stringResource. Only the first
    // payload has id 1 and the rest have null ids. SendingFileSection uses the list size as the
    // step total, so this screen shows two steps.
    val identificationRequiredFiles = listOf(
        InstallmentFileUploadPayload(
            fileType = IdentificationFileTypes.IDPASSPORTFRONT.value,
            id = 1,
            link = "",
            step = 1,
            title = stringResource(R.string.id_card_front),
            previewIcon = R.drawable.id_card_front_side,
            pathKey = IdentificationFileTypes.IDCARDFRONT
        ),
        InstallmentFileUploadPayload(
            fileType = IdentificationFileTypes.IDPASSPORTFACE.value,
            id = null,
            link = "",
            step = 2,
            title = stringResource(R.string.id_card_face),
            previewIcon = R.drawable.id_card_with_face_example,
            pathKey = IdentificationFileTypes.IDCARDFACE
        )
    )
    // identificationFiles is a StateFlow of Resource. Each emission recomposes the when below, so
    // the screen moves from shimmer to upload list without any other trigger.
    val uploadedFiles = identificationViewModel.identificationFiles.collectAsState()
    // Back pops this screen and calls setBottomBarState with true. It casts navController.context
    // to Activity, which throws ClassCastException unless that context is an Activity.
    Scaffold(modifier = Modifier.fillMaxSize(), topBar = {
        TopAppBarWithOutTitle(navigationBack = {
            navController.popBackStack()
            Utils.setBottomBarState(navController.context as Activity, true)
        })
    }, backgroundColor = AlifTheme.colors.background, content = {
        when (val files = uploadedFiles.value) {
            is Resource.Empty -> {}
            is Resource.Error -> {}
            is Resource.Loading -> {
                // Shown for as long as the fetch reports Loading.
                UploadingDocsShimmer()
            }
            is Resource.Success -> {
                // A Success whose model is null draws nothing under the top bar, the same as
                // Error.
                files.model?.let { model ->
                    SendingFileSection(
                        identificationType = "onlineIdentification",
                        fileType = IdentificationFileTypes.ID_CARD.value,
                        uploadedFiles = model,
                        identificationRequiredFiles = identificationRequiredFiles,
                        identificationViewModel = identificationViewModel,
                        navController = navController
                    )
                }
            }
            else -> {}
        }
    })
}

/**
 * MyID ID card upload, in two steps: the card's front, then its back. It shares identificationType
 * "identificationMyId" with the MyID passport screen, and both pass it on to SendingFileSection.
 */
@Composable
fun IdentificationWithMyIdCardScreen(
    navController: NavController,
    identificationViewModel: InstallmentIdentificationViewModel,
    requirements: List<InstallmentRequirementsData>,
) {

    LaunchedEffect(Unit) {
        // Sends the analytics event with "success" before the fetch. Because the effect is keyed
        // on Unit, this happens once per entry into composition.
        MixPanelHelper.sendSingleEvent(MixPanelEvents.PASSPORT_FILES_ADD_PROCEED.value, "success")
        identificationViewModel.fetchIdentificationFiles()
    }

    val frontSideStatus = remember {
        mutableStateOf(false)
    }
    // False here as well, so SendingDocsExample opened from this screen also shows ID card
    // examples.
    navController.currentBackStackEntry?.savedStateHandle?.set("isPassport", false)
    val identificationRequiredFiles = listOf(
        InstallmentFileUploadPayload(
            fileType = IdentificationFileTypes.IDPASSPORTFRONT.value,
            id = 1,
            link = "",
            step = 1,
            title = stringResource(R.string.id_card_front),
            previewIcon = R.drawable.id_card_front_side,
            pathKey = IdentificationFileTypes.IDCARDFRONT
        ),
        InstallmentFileUploadPayload(
            fileType = IdentificationFileTypes.IDPASSPORTBACK.value,
            id = null,
            link = "",
            step = 2,
            title = stringResource(R.string.id_card_back),
            previewIcon = R.drawable.id_card_background_side,
            pathKey = IdentificationFileTypes.IDCARDBACK
        )
    )

    // The back action sets "isSuccess" to true in the previous entry's handle before popping, so
    // the screen below can read it after returning. Only Loading and Success are handled here, and
    // every other state falls into else and draws nothing.
    val uploadedFiles = identificationViewModel.identificationFiles.collectAsState()
    Scaffold(modifier = Modifier.fillMaxSize(), topBar = {
        TopAppBarWithOutTitle(navigationBack = {
            navController.previousBackStackEntry?.savedStateHandle?.set("isSuccess", true)
            navController.popBackStack()
        })
    }, backgroundColor = AlifTheme.colors.background, content = {
        when (val files = uploadedFiles.value) {
            is Resource.Loading -> {
                UploadingDocsShimmer()
            }
            is Resource.Success -> {
                files.model?.let { model ->
                    SendingFileSection(
                        identificationType = "identificationMyId",
                        fileType = IdentificationFileTypes.ID_CARD.value,
                        uploadedFiles = model,
                        identificationRequiredFiles = identificationRequiredFiles,
                        identificationViewModel = identificationViewModel,
                        navController = navController
                    )
                }
            }
            else -> {}
        }
    })
}

/**
 * MyID passport upload, in two steps: the passport's front, then the address page. The payload
 * file types use PASSPORT.name and ADDRESS.name, which are the forms getFileState compares those
 * two entries by. The section itself receives PASSPORT.value.
 */
@Composable
fun IdentificationWithMyIdPassportScreen(
    navController: NavController,
    identificationViewModel: InstallmentIdentificationViewModel,
    requirements: List<InstallmentRequirementsData>,
) {
    // Collected before the LaunchedEffect so that the effect can test the flow's current value
    // when it starts.
    val uploadedFiles = identificationViewModel.identificationFiles.collectAsState()
    LaunchedEffect(Unit) {
        // Unlike the other upload screens, this one skips the request when files are already
        // loaded. If a Success is left over from an earlier screen, nothing is fetched; for
        // Loading, Error or Empty it fetches.
        if (uploadedFiles.value !is Resource.Success) {
            identificationViewModel.fetchIdentificationFiles()
        }
    }
    // True, so SendingDocsExample opened from here shows passport examples.
    navController.currentBackStackEntry?.savedStateHandle?.set("isPassport", true)
    val identificationRequiredFiles = listOf(
        InstallmentFileUploadPayload(
            fileType = IdentificationFileTypes.PASSPORT.name,
            id = 1,
            link = "",
            step = 1,
            title = stringResource(R.string.passport_front),
            previewIcon = R.drawable.passport_front_side_example,
            pathKey = IdentificationFileTypes.PASSPORT
        ),
        InstallmentFileUploadPayload(
            fileType = IdentificationFileTypes.ADDRESS.name,
            id = null,
            link = "",
            step = 2,
            title = stringResource(R.string.adress_pasport),
            previewIcon = R.drawable.passport_back_side_example,
            pathKey = IdentificationFileTypes.ADDRESS
        )
    )


    Scaffold(modifier = Modifier.fillMaxSize(), topBar = {
        TopAppBarWithOutTitle(navigationBack = {
            navController.previousBackStackEntry?.savedStateHandle?.set("isSuccess", true)
            navController.popBackStack()
        })
    }, backgroundColor = AlifTheme.colors.background, content = {
        when (val files = uploadedFiles.value) {
            is Resource.Empty -> {}
            is Resource.Error -> {}
            is Resource.Loading -> {
                UploadingDocsShimmer()
            }
            is Resource.Success -> {
                files.model?.let { model ->
                    SendingFileSection(
                        identificationType = "identificationMyId",
                        fileType = IdentificationFileTypes.PASSPORT.value,
                        uploadedFiles = model,
                        identificationRequiredFiles = identificationRequiredFiles,
                        identificationViewModel = identificationViewModel,
                        navController = navController
                    )
                }
            }
            else -> {}
        }
    })
}

/**
 * Passport upload without MyID, in three steps: the front, a photo with the face, and the address
 * page. Back does not pop directly; it asks for confirmation first.
 */
@Composable
fun IdentificationWithPassportScreen(
    navController: NavController,
    identificationViewModel: InstallmentIdentificationViewModel,
    requirements: List<InstallmentRequirementsData>,
) {
    LaunchedEffect(Unit) {
        identificationViewModel.fetchIdentificationFiles()
    }
    val frontSideStatus = remember {
        mutableStateOf(false)
    }
    val faceSideStatus = remember {
        mutableStateOf(false)
    }
    navController.currentBackStackEntry?.savedStateHandle?.set("isPassport", true)
    // Three payloads, so the section's progress reads step n of 3. Through getFileState,
    // PASSPORT.name maps to passportStepState, PASSPORTFACETYPE.value to passportFrontStepState,
    // and ADDRESS.name to passportBackStepState.
    val identificationRequiredFiles = listOf(
        InstallmentFileUploadPayload(
            fileType = IdentificationFileTypes.PASSPORT.name,
            id = 1,
            link = "",
            step = 1,
            title = stringResource(R.string.passport_front),
            previewIcon = R.drawable.passport_front_side_example,
            pathKey = IdentificationFileTypes.PASSPORT
        ),
        InstallmentFileUploadPayload(
            fileType = IdentificationFileTypes.PASSPORTFACETYPE.value,
            id = null,
            link = "",
            step = 2,
            title = stringResource(R.string.passport_face),
            previewIcon = R.drawable.passport_with_face_example,
            pathKey = IdentificationFileTypes.PASSPORTFACE
        ),
        InstallmentFileUploadPayload(
            fileType = IdentificationFileTypes.ADDRESS.name,
            id = null,
            link = "",
            step = 3,
            title = stringResource(R.string.adress_pasport),
            previewIcon = R.drawable.passport_back_side_example,
            pathKey = IdentificationFileTypes.ADDRESS
        )
    )

    val uploadedFiles = identificationViewModel.identificationFiles.collectAsState()
    // On confirm, popBackStack with inclusive false removes every entry above MainScreen and keeps
    // MainScreen itself. Deny does nothing and the user stays on this screen.
    Scaffold(modifier = Modifier.fillMaxSize(), topBar = {
        TopAppBarWithOutTitle(navigationBack = {
            AlifAlert.showConfirmAlert(
                context = navController.context,
                title = navController.context.getString(R.string.do_you_want_to_cancel_identification),
                message = "",
                positiveBtnText = navController.context.getString(R.string.common_confirm),
                negativeBtnText = navController.context.getString(R.string.common_cancel),
                confirmFun = {
                    navController.popBackStack(
                        InstallmentScreens.MainScreen.route,
                        inclusive = false
                    )
                },
                denyFun = {}
            )
        })
    }, backgroundColor = AlifTheme.colors.background, content = {
        when (val files = uploadedFiles.value) {
            is Resource.Empty -> {}
            is Resource.Error -> {}
            is Resource.Loading -> {
                UploadingDocsShimmer()
            }
            is Resource.Success -> {
                files.model?.let { model ->
                    SendingFileSection(
                        identificationType = "onlineIdentification",
                        fileType = IdentificationFileTypes.PASSPORT.value,
                        uploadedFiles = model,
                        identificationRequiredFiles = identificationRequiredFiles,
                        identificationViewModel = identificationViewModel,
                        navController = navController
                    )
                }
            }
            else -> {}
        }
    })
}

/**
 * Document-type chooser with two selectable cards, passport and ID card. Forward navigates
 * according to the selected card and to identificationType. The same screen also reacts to the
 * questionnaire review result.
 */
@Composable
fun SelectDocumentTypeScreen(
    identificationType: String,
    navController: NavController,
    identificationViewModel: InstallmentIdentificationViewModel,
    requirements: List<InstallmentRequirementsData>,
) {
    // rememberSaveable keeps the selection across configuration changes. Both flags start false,
    // and while both are false the Forward action does nothing.
    var isPassportSectionSelected = rememberSaveable { mutableStateOf(false) }
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    var isCardIdSectionSelected = rememberSaveable { mutableStateOf(false) }

    // Plain remember, starting true. It goes false while the review is Loading and back to true on
    // Success, and it drives whether the Forward button is enabled.
    var nextBtnStatus = remember {
        mutableStateOf(true)
    }

    // Set once sendFileType reports Success. The effect below reads it to skip a new fetch.
    var sendFile = remember {
        mutableStateOf(false)
    }

    // The cast throws if this screen is composed outside an Activity context.
    val activity = LocalContext.current as Activity

    val sendFileTypeState = identificationViewModel.sendFileType.collectAsState()
    // Called on every recomposition, each time with false.
    Utils.setBottomBarState(activity, false)
    // While the flow is Success, every recomposition rewrites "fileType" into this entry's handle
    // with payload.data.type, which may be null. SendingFileSection on the next screen reads it
    // through previousBackStackEntry.
    if (sendFileTypeState.value is Resource.Success) {
        sendFile.value = true
        navController.currentBackStackEntry?.savedStateHandle?.set(
            "fileType", sendFileTypeState.value.model?.payload?.data?.type
        )
    }
    // Composition runs before the effect starts. So if sendFileType was already Success at the
    // first composition, sendFile is true by then and the fetch is skipped.
    LaunchedEffect(Unit) {
        if (!sendFile.value) {
            identificationViewModel.fetchSendFileType()
        }
    }

    // This flow is also watched by SendingFileSection, and each of the two keeps its own
    // navigation guard.
    val sendQuestionnaireResult =
        identificationViewModel.questionnaireReview.collectAsState().value
    val reviewNavigated = rememberSaveable { mutableStateOf(false) }
    // The guard is rememberSaveable, so it is not reset by a configuration change and the success
    // screen is not pushed again. States other than Success and Loading leave the button state and
    // the dialog unchanged.
    if (sendQuestionnaireResult is Resource.Success) {
        nextBtnStatus.value = true
        AlifAlert.hideProgressDialog()
        if (!reviewNavigated.value) {
            reviewNavigated.value = true
            navController.navigate(
                InstallmentScreens.IdentificationSuccess.route
            )
        }
    } else if (sendQuestionnaireResult is Resource.Loading) {
        // The Forward button is disabled for the whole Loading phase. Resetting the guard lets the
        // next Success navigate again.
        nextBtnStatus.value = false
        reviewNavigated.value = false
        AlifAlert.showProgressDialog(context)
    }
    // Opens the chosen document's files (the MyID variant for "identificationMyId"); they read the requirements
    // from this entry.
    val forwardAction = {
        navController.currentBackStackEntry?.savedStateHandle?.set("requirements", requirements)
        val myId = identificationType == "identificationMyId"
        when {
            // The passport flag is tested first, so it wins if both flags are true. Example:
            // "identificationMyId" with the ID card selected goes to IdenMyIdCardScreen, while any
            // other type with the passport selected goes to IdenWithPassportScreen.
            isPassportSectionSelected.value -> navController.navigate(
                if (myId) InstallmentScreens.IdenMyIdPassportScreen.route else InstallmentScreens.IdenWithPassportScreen.route
            )
            isCardIdSectionSelected.value -> navController.navigate(
                if (myId) InstallmentScreens.IdenMyIdCardScreen.route else InstallmentScreens.IdenWithCardScreen.route
            )
            else -> {}
        }
    }
    Scaffold(modifier = Modifier
        .fillMaxSize()
        .background(AlifTheme.colors.background), topBar = {
        TopAppBarWithOutTitle(navigationBack = {
            SelectDocumentTypeScreenNavigateUp(navController)()
        })
    }, backgroundColor = AlifTheme.colors.background, content = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.document_type),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.title1
            )
            Text(
                text = stringResource(R.string.select_document_type),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body2
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 24.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The card has no content of its own. The selected card gets a primary500 border
                // on a primary400 background, and an unselected one uses surface400 for both.
                // weight(1f) on both cards splits the row evenly around the 10dp spacer.
                Card(
                    shape = RoundedCornerShape(8.dp),
                    border = if (isPassportSectionSelected.value) BorderStroke(
                        2.dp,
                        AlifTheme.colors.primary500
                    ) else BorderStroke(2.dp, AlifTheme.colors.surface400),
                    backgroundColor = if (isPassportSectionSelected.value) AlifTheme.colors.primary400 else AlifTheme.colors.surface400,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(100.dp)
                        .weight(1f)
                        .clickable(enabled = true, onClick = {
                            PassportSectionToggle(
                                isPassportSectionSelected, isCardIdSectionSelected
                            )()
                        })
                ) {

                }
                Spacer(Modifier.width(10.dp))
                Card(
                    shape = RoundedCornerShape(8.dp),
                    border = if (isCardIdSectionSelected.value) BorderStroke(
                        2.dp,
                        AlifTheme.colors.primary500
                    ) else BorderStroke(2.dp, AlifTheme.colors.surface400),
                    backgroundColor = if (isCardIdSectionSelected.value) AlifTheme.colors.primary400 else AlifTheme.colors.surface400,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(100.dp)
                        .weight(1f)
                        .clickable(onClick = {
                            CardIdSectionToggle(
                                isCardIdSectionSelected, isPassportSectionSelected
                            )()
                        })
                ) {

                }
            }
            Box(
                modifier = Modifier.padding(
                    start = 16.dp, end = 16.dp, top = 24.dp
                ), contentAlignment = Alignment.TopStart
            ) {
                // Enabled follows nextBtnStatus, so taps are ignored while the review request is
                // loading.
                DefaultButton(
                    text = stringResource(R.string.forward),
                    enabled = nextBtnStatus.value,
                    onClick = { forwardAction() })
            }
        }
    })
}

/**
 * Shows example photos and rules for the document being uploaded. It reads "isPassport" from the
 * previous entry, which is the upload screen that wrote it. A missing or null value falls back to
 * false, which selects the ID card lists.
 */
@Composable
fun SendingDocsExample(
    navController: NavController,
) {

    val isPassport =
        navController.previousBackStackEntry?.savedStateHandle?.get<Boolean?>("isPassport") ?: false

    // Each variant has four lines, and the last two lines are the same in both.
    val description =
        if (isPassport) listOf(
            stringResource(R.string.passport_must_not_be_illuminated),
            stringResource(R.string.photo_should_not_contain_passport),
            stringResource(R.string.photo_must_be_correct_orientation),
            stringResource(R.string.should_be_no_inscription_phone_model)
        )
        else listOf(
            stringResource(R.string.id_card_must_not_be_illuminated),
            stringResource(R.string.photo_should_not_contain_id_card),
            stringResource(R.string.photo_must_be_correct_orientation),
            stringResource(R.string.should_be_no_inscription_phone_model)
        )

    // Each variant has three title and drawable pairs, shown in the order the passport or card
    // steps appear.
    val images =
        if (isPassport) listOf(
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
        else listOf(
            Pair(stringResource(R.string.id_card_front), R.drawable.id_card_front_side),
            Pair(stringResource(R.string.id_card_face), R.drawable.id_card_with_face_example),
            Pair(stringResource(R.string.id_card_back), R.drawable.id_card_back_side)
        )

    val title =
        if (isPassport) (stringResource(R.string.passport_photo_example))
        else (stringResource(R.string.id_card_photo_example))
    Scaffold(
        modifier = Modifier
            .fillMaxWidth()
            .background(AlifTheme.colors.background),
        topBar = {
            IconButton(onClick = { SendingDocsExampleNavigateUp(navController)() }, Modifier.padding(top = 20.dp)) {
            }
        },
        backgroundColor = AlifTheme.colors.background
    ) {
        // RequirementsLazyContent returns a function that is applied to the LazyColumn's list
        // scope to emit the items.
        LazyColumn { RequirementsLazyContent(description, images, title)(this) }
    }
}

/**
 * Shared upload section used by all four upload screens. It shows progress in the top bar, warns
 * when the chooser's stored file type differs from this screen's type, follows the review result,
 * and lists the items through SendingFileSectionItems.
 */
@Composable
fun SendingFileSection(
    identificationType: String = "",
    fileType: String,
    uploadedFiles: InstallmentIdentificationFiles,
    identificationRequiredFiles: List<InstallmentFileUploadPayload>,
    identificationViewModel: InstallmentIdentificationViewModel,
    navController: NavController,
) {


    Scaffold(modifier = Modifier
        .fillMaxSize()
        .padding(top = ConstantsUtils.statusBarPadding.dp),
        topBar = {
            val currentStep = identificationViewModel.currentStep.collectAsState().value

            val size = if (identificationRequiredFiles.isNotEmpty()) {
                // Example: the passport screen passes three payloads, so totalStep becomes 3 and
                // the subtitle reads currentStep of 3. An empty list gives 1 instead of 0.
                identificationRequiredFiles.size
            } else 1
            identificationViewModel.totalStep = size

            ProgressAppBarView(
                title = stringResource(R.string.identification),
                subTitle = stringResource(R.string.nasia_step_from_to, currentStep, size),
                currentStep = currentStep,
                totalStep = size,
                onBackClick = { sendingFileBackAction(navController) }
            )
        },
        backgroundColor = AlifTheme.colors.background,
        content = {


            val context = LocalContext.current

            var deleteFileDialogStatus = remember {
                // Set to true by the deny button of the mismatch dialog, then handed to
                // SendingFileSectionItems.
                mutableStateOf(false)
            }

            var navigated = remember {
                // Plain remember, so the guard resets if this section leaves composition and comes
                // back.
                mutableStateOf(false)
            }

            val isBtnVisible = identificationViewModel.isBtnVisible.collectAsState()

            val fileTypes = navController.previousBackStackEntry?.savedStateHandle?.get<String?>("fileType")

            if (fileTypes.isNotNullOrEmpty()) {
                // Null or empty skips the check. Example: the chooser stored an ID card type while
                // this screen passes PASSPORT.value, so the strings differ and the dialog opens.
                // ID_CARD screens show already_added_passport and the others show
                // already_added_id_card. Confirm pops this screen.
                if (fileTypes.toString() != fileType && !navigated.value) {
                    // The dialog is shown only once per screen
                    navigated.value = true
                    AlifAlert.showConfirmAlert(
                        context = context,
                        title = "",
                        message = stringResource(
                            if (fileType == IdentificationFileTypes.ID_CARD.value) R.string.already_added_passport else R.string.already_added_id_card
                        ),
                        positiveBtnText = context.getString(R.string.forward),
                        negativeBtnText = context.getString(R.string.back),
                        confirmFun = {
                            navController.popBackStack()
                        },
                        denyFun = {
                            deleteFileDialogStatus.value = true
                        }
                    )
                }
            }

            val sendQuestionnaireResult =
                identificationViewModel.questionnaireReview.collectAsState().value

            val reviewNavigated = rememberSaveable { mutableStateOf(false) }

            if (sendQuestionnaireResult is Resource.Success) {
                // The progress dialog is hidden before navigating, so it does not stay over the
                // success screen.
                AlifAlert.hideProgressDialog()
                // Navigation is triggered from composition once per Success result; the guard is
                // cleared when a new review starts loading.
                if (!reviewNavigated.value) {
                    reviewNavigated.value = true
                    navController.navigate(
                        InstallmentScreens.IdentificationSuccess.route
                    )
                }
            } else if (sendQuestionnaireResult is Resource.Loading) {
                reviewNavigated.value = false
                AlifAlert.showProgressDialog(context)
            } else {
                // Any other state also hides the dialog, so a progress dialog opened by the
                // chooser or this section closes when the review ends in Error or Empty.
                AlifAlert.hideProgressDialog()
            }

            val requirementsStep = identificationViewModel.requirementsStep.collectAsState()
            LaunchedEffect(requirementsStep.value) {
                // The key is requirementsStep.value, so every change of step cancels the running
                // effect and starts a new one. SendingFileRequirementsEffect returns a function
                // that is applied to the effect's coroutine scope.
                SendingFileRequirementsEffect(navController, identificationViewModel, context, requirementsStep)(this)
            }

            LazyColumn {
                // The function returned by SendingFileSectionItems is applied to the list scope.
                // It receives the delete flag and the button-visibility state so that items can
                // read and change them.
                SendingFileSectionItems(
                    uploadedFiles, identificationRequiredFiles, identificationViewModel, identificationType,
                    navController, deleteFileDialogStatus, isBtnVisible
                )(this)
            }
        })

}

/**
 * Loading placeholder: three rows, each with a 140 by 130dp square shimmer and two text-field
 * shimmers with 4dp spacers, under 70dp of top padding.
 */
@Composable
fun UploadingDocsShimmer() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 70.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        repeat(3) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .width(140.dp)
                        .height(130.dp)
                        .padding(start = 16.dp, top = 16.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    ShimmerAnimation(effectType = ShimmerEffectType.SQUARE)
                }
                Column(
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    repeat(2) {
                        ShimmerAnimation(effectType = ShimmerEffectType.TEXTFIELD)
                        Spacer(Modifier.size(4.dp))
                    }
                }
            }
        }
    }
}

/**
 * Returns the view model's status flow for one upload step. The when is checked in order: PASSPORT
 * and ADDRESS are compared by enum name and the rest by value. Example: IDPASSPORTBACK.value
 * returns idCadBackState. A string that matches no branch falls back to passportStepState.
 */
fun getFileState(
    identificationType: String,
    fileType: String,
    identificationViewModel: InstallmentIdentificationViewModel
): StateFlow<SendIdentificationDocStepStatus?> {
    val passportState: StateFlow<SendIdentificationDocStepStatus?>
    passportState = when (fileType) {
        IdentificationFileTypes.PASSPORT.name -> {
            identificationViewModel.passportStepState
        }

        IdentificationFileTypes.PASSPORTFACETYPE.value -> {
            identificationViewModel.passportFrontStepState
        }

        IdentificationFileTypes.ADDRESS.name -> {
            identificationViewModel.passportBackStepState
        }

        IdentificationFileTypes.IDPASSPORTFRONT.value -> {
            identificationViewModel.idCardFrontStepState
        }

        IdentificationFileTypes.IDPASSPORTFACE.value -> {
            identificationViewModel.idCardFaceStepState
        }

        IdentificationFileTypes.IDPASSPORTBACK.value -> {
            identificationViewModel.idCadBackState
        }

        // None of the payload lists in these screens uses this type, but a caller that passes it
        // gets idCardAddressState.
        IdentificationFileTypes.IDCARDADRESSTYPE.value -> {
            identificationViewModel.idCardAddressState
        }
        else -> {
            identificationViewModel.passportStepState
        }
    }
    return passportState
}
