/*
 * Shows an installment questionnaire as a Compose screen backed by
 * InstallmentQuestionnaireViewModel. The root composable collects the view model's state and
 * listens for its events, but only while the lifecycle is active. It asks the view model to load
 * its data once, and it hosts a modal bottom sheet whose content changes with isOpenBottomSheet.
 * The inner view toggles a progress dialog and hides the bottom bar. It draws the question list
 * only when the loaded model has phone contacts. Every user action goes back to viewModel.onIntent
 * as an intent, and a press or tap anywhere hides the soft keyboard.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.components.TopAppBarWithOutTitle
import tj.alif.mobi.core.model.identification.QuestionnairePhone
import tj.alif.mobi.core.model.identification.QuestionsPayload
import tj.alif.mobi.core.model.installment.profile.InstallmentRequirementsData
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.installment.presentation.screens.identification.questionnarie.components.AddContactBottomSheetContent
import tj.alif.mobi.installment.presentation.screens.identification.questionnarie.components.AddPhoneNumberBottomSheetContent
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentQuestionnaireViewModel
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent
import tj.alif.mobi.utils.Utils

@Composable
fun InstallmentQuestionnaireScreen(
    navController: NavController,
    viewModel: InstallmentQuestionnaireViewModel,
    requirements: List<InstallmentRequirementsData>,
    route: String = ""
) {
    // Each new value on stateFlow triggers a recomposition, and both the sheet content and the
    // list read from it.
    val screenState = viewModel.stateFlow.collectAsState()
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val context = LocalContext.current

    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden
    )

    // Keyed on Unit, so collection starts once per entry into composition. flowWithLifecycle
    // pauses collection below STARTED and resumes it afterwards, so events are not handled while
    // the screen is in the background.
    LaunchedEffect(Unit) {
        viewModel.installmentQuestionnaireEventFlow
            .flowWithLifecycle(lifecycle)
            .collect(
                InstallmentQuestionnaireEventCollector(
                    navController, context, route, requirements, viewModel
                )
            )
    }

    // Clear the text field error whenever the bottom sheet is hidden
    if (!modalBottomSheetState.isVisible) {
        // This call sits in the composition body rather than an effect, so the intent is sent
        // again on every recomposition while the sheet stays hidden.
        viewModel.onIntent(InstallmentQuestionnaireIntent.ErrorTextField(false))
    }

    // Also keyed on Unit, so recomposition does not repeat these two load requests; they are
    // issued in this order, app first, then questionnaire.
    LaunchedEffect(Unit) {
        viewModel.apply {
            getInstallmentApp()
            getQuestionnaire()
        }
    }

    // Both contents share the same modalBottomSheetState. When isOpenBottomSheet is false the
    // sheet shows the phone-number content, and when it is true it shows the contact content.
    ModalBottomSheetLayout(
        sheetContent = {
            if (!screenState.value.isOpenBottomSheet)
                AddPhoneNumberBottomSheetContent(
                    state = screenState,
                    intent = onAddPhoneNumberIntent(viewModel),
                    modalBottomSheetState = modalBottomSheetState,
                )
            else
                AddContactBottomSheetContent(
                    state = screenState,
                    intent = onAddContactIntent(viewModel),
                    modalBottomSheetState = modalBottomSheetState
                )


        },
        sheetState = modalBottomSheetState,
    ) {
        InstallmentQuestionnaireView(
            state = screenState,
            intent = onScreenIntent(viewModel),
            modalBottomSheetState = modalBottomSheetState
        )
    }
}

/**
 * Draws the questionnaire body from state and sends user actions through intent. It needs a
 * HomeActivity as its context.
 */
@Composable
fun InstallmentQuestionnaireView(
    state: State<InstallmentQuestionnaireState>,
    intent: (InstallmentQuestionnaireIntent) -> Unit,
    modalBottomSheetState: ModalBottomSheetState
) {
    val installmentQuestionnaireRegionsModel =
        state.value.installmentRegionsModel

    // These lists are not remembered, so they start empty on every recomposition before being
    // handed to installmentQuestionnaireItems.
    val activitiesArea = arrayListOf<QuestionsPayload>()
    val familyStatus = arrayListOf<QuestionsPayload>()
    val languagesStatus = arrayListOf<QuestionsPayload>()
    val phones =
        arrayListOf<QuestionnairePhone>()

    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    // The cast throws ClassCastException if the composition is not hosted by HomeActivity.
    val activity = (LocalContext.current as HomeActivity)
    // Runs on each recomposition and keeps the activity's bottom bar hidden while this view is
    // shown.
    Utils.setBottomBarState(activity, false)

    // Checked on every recomposition: while isLoading is true the dialog is shown, otherwise it is
    // hidden.
    when {
        state.value.isLoading -> {
            AlifAlert.showProgressDialog(context)
        }

        else -> {
            AlifAlert.hideProgressDialog()
        }
    }

    // If the model, its payload or phoneContacts is null or empty, nothing but the sheet layout is
    // drawn.
    if (installmentQuestionnaireRegionsModel?.payload?.phoneContacts?.isNotEmpty() == true)
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(AlifTheme.colors.background)
                .pointerInput(Unit) {
                    // Supplying onDoubleTap makes detectTapGestures wait out the double-tap
                    // timeout before calling onTap, even though the double-tap handler does
                    // nothing.
                    detectTapGestures(
                        onPress = {
                            onPressHandler(keyboardController)
                        },
                        onDoubleTap = {
                            onDoubleTapHandler()
                        },
                        onLongPress = {
                            onLongPressHandler()
                        },
                        onTap = {
                            onTapHandler(keyboardController)
                        },
                    )
                }, topBar = {
                TopAppBarWithOutTitle(
                    navigationBack = {
                        backClickHandler(
                            intent = intent
                        )
                    }
                )
            }, backgroundColor = AlifTheme.colors.background
        ) { paddingValues ->
            LazyColumn(
                modifier = Modifier.padding(paddingValues),
                reverseLayout = false
            ) {
                // Receives the shared lists, scope and sheet state so that list items can open the
                // bottom sheet and send intents.
                installmentQuestionnaireItems(
                    installmentQuestionnaireRegionsModel,
                    context,
                    state,
                    intent,
                    activitiesArea,
                    familyStatus,
                    languagesStatus,
                    coroutineScope,
                    modalBottomSheetState,
                    phones
                )
            }
        }
}

// The screen's handlers: each sheet and the list send their intents to the view model; a tap or press hides the
// keyboard.
private fun onAddPhoneNumberIntent(viewModel: InstallmentQuestionnaireViewModel): (InstallmentQuestionnaireIntent) -> Unit =
    viewModel::onIntent

private fun onAddContactIntent(viewModel: InstallmentQuestionnaireViewModel): (InstallmentQuestionnaireIntent) -> Unit =
    viewModel::onIntent

private fun onScreenIntent(viewModel: InstallmentQuestionnaireViewModel): (InstallmentQuestionnaireIntent) -> Unit =
    viewModel::onIntent

/**
 * With no keyboard controller available, the safe call does nothing.
 */
private fun onPressHandler(keyboardController: SoftwareKeyboardController?) = keyboardController?.hide()

private fun onTapHandler(keyboardController: SoftwareKeyboardController?) = keyboardController?.hide()

private fun onDoubleTapHandler() {}

private fun onLongPressHandler() {}

/**
 * The back arrow does not touch navController here; it only sends BackPressed through the intent
 * function.
 */
private fun backClickHandler(intent: (InstallmentQuestionnaireIntent) -> Unit) = intent(InstallmentQuestionnaireIntent.BackPressed)
