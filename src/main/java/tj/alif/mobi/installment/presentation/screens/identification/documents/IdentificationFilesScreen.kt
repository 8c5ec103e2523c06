/*
 * Shows the upload step for identity-document photos in installment identification. It starts one
 * fetch of the files already uploaded and hides the bottom bar. It stores whether the passport
 * flow is active in the back stack entry's saved state. It then builds the list of photos still
 * required from the requirements list. When the view model reports success, that list and the
 * fetched files go to SendingFileSection; loading shows a shimmer and every other state renders
 * nothing.
 */
package tj.alif.mobi.installment.presentation.screens.identification.documents

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import tj.alif.mobi.R
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.enums.installment.Requirements
import tj.alif.mobi.core.model.identification.IdentificationFileTypes
import tj.alif.mobi.core.model.identification.IdentificationFileTypes.ADDRESS
import tj.alif.mobi.core.model.identification.IdentificationFileTypes.IDCARDBACK
import tj.alif.mobi.core.model.identification.IdentificationFileTypes.IDCARDFACE
import tj.alif.mobi.core.model.identification.IdentificationFileTypes.IDCARDFRONT
import tj.alif.mobi.core.model.identification.IdentificationFileTypes.IDPASSPORTBACK
import tj.alif.mobi.core.model.identification.IdentificationFileTypes.IDPASSPORTFACE
import tj.alif.mobi.core.model.identification.IdentificationFileTypes.IDPASSPORTFRONT
import tj.alif.mobi.core.model.identification.IdentificationFileTypes.PASSPORT
import tj.alif.mobi.core.model.identification.IdentificationFileTypes.PASSPORTFACE
import tj.alif.mobi.core.model.identification.IdentificationFileTypes.PASSPORTFACETYPE
import tj.alif.mobi.core.model.identification.InstallmentFileUploadPayload
import tj.alif.mobi.core.model.identification.InstallmentIdentificationFiles
import tj.alif.mobi.core.model.installment.profile.InstallmentRequirementsData
import tj.alif.mobi.installment.presentation.screens.identification.SendingFileSection
import tj.alif.mobi.installment.presentation.screens.identification.UploadingDocsShimmer
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentIdentificationViewModel
import tj.alif.mobi.utils.Utils

@Composable
fun IdentificationFilesScreen(
    navController: NavController,
    fileType: IdentificationFileTypes,
    identificationViewModel: InstallmentIdentificationViewModel,
    isPassport: Boolean = false,
    requirements: List<InstallmentRequirementsData>
) {
    // Keyed on Unit, so the fetch starts once when the screen enters composition rather than on
    // each recomposition.
    LaunchedEffect(key1 = Unit) {
        identificationViewModel.fetchIdentificationFiles()
    }

    val configuration = LocalContext.current
    // The cast assumes the composition's context is an Activity; any other context type throws
    // ClassCastException here. It runs in the composable body, so it repeats on every
    // recomposition.
    Utils.setBottomBarState(configuration as Activity, false)

    // Called directly in the composable body rather than inside an effect, so it runs again on
    // every recomposition.
    identificationViewModel.getLastStepState(isPassport)
    // The safe calls skip the write when there is no current entry or saved state handle.
    // Otherwise the flag is stored under the "isPassport" key.
    navController.currentBackStackEntry?.savedStateHandle?.set("isPassport", isPassport)

    // The builders call stringResource, which is why they are composable and rebuilt on each
    // recomposition.
    val list = if (isPassport) {
        generatePassportIdentificationFiles(requirements)
    } else {
        generateIdIdentificationFiles(requirements)
    }
    // collectAsState recomposes the screen whenever the view model emits a new Resource.
    val identificationFilesResult: Resource<InstallmentIdentificationFiles> by identificationViewModel.identificationFiles.collectAsState()
    when (val resource = identificationFilesResult) {
        is Resource.Success -> {
            // A Success whose model is null shows nothing, the same as Empty or Error.
            resource.model?.let { identificationFiles ->
                SendingFileSection(
                    uploadedFiles = identificationFiles,
                    identificationRequiredFiles = list,
                    navController = navController,
                    identificationViewModel = identificationViewModel,
                    fileType = fileType.name,
                )
            }
        }

        is Resource.Loading -> UploadingDocsShimmer()
        is Resource.Empty -> {}
        is Resource.Error -> {}
        else -> {}
    }
}

//Id Card Files

@Composable
private fun generateIdIdentificationFiles(list: List<InstallmentRequirementsData>): List<InstallmentFileUploadPayload> {
    // Numbering of the photos that are still required, starting from 1
    var position = 1

    // Collects one payload per required photo that has not been provided yet.
    val itemsList = mutableListOf<InstallmentFileUploadPayload>()

    // Each requirement matches at most one branch. It counts only when its key equals the
    // lowercase enum name, required is exactly true and value is exactly false, so null flags are
    // skipped. For example, front missing, face already provided and back missing give front as
    // step 1 and back as step 2.
    for (index in list) {
        when {
            (index.key == Requirements.ID_PASSPORT_FRONT.name.lowercase() &&
                    index.required == true &&
                    index.value == false) -> {
                // Only the front-side payload gets id 1; the face and back payloads get null.
                itemsList.add(
                    InstallmentFileUploadPayload(
                        fileType = IDPASSPORTFRONT.value,
                        id = 1,
                        link = "",
                        step = position,
                        title = stringResource(R.string.id_card_front),
                        previewIcon = R.drawable.id_card_front_side,
                        pathKey = IDCARDFRONT,
                    )
                )
                // Position advances only when an item is added, so the step numbers stay
                // consecutive with no gaps for photos already provided.
                position++
            }

            (index.key == Requirements.ID_PASSPORT_FACE.name.lowercase() &&
                    index.required == true &&
                    index.value == false) -> {
                itemsList.add(
                    InstallmentFileUploadPayload(
                        fileType = IDPASSPORTFACE.value,
                        id = null,
                        link = "",
                        step = position,
                        title = stringResource(R.string.id_card_face),
                        previewIcon = R.drawable.id_card_with_face_example,
                        pathKey = IDCARDFACE,
                    )
                )
                position++
            }

            (index.key == Requirements.ID_PASSPORT_BACK.name.lowercase() &&
                    index.required == true &&
                    index.value == false) -> {
                itemsList.add(
                    InstallmentFileUploadPayload(
                        fileType = IDPASSPORTBACK.value,
                        id = null,
                        link = "",
                        step = position,
                        title = stringResource(R.string.id_card_back),
                        previewIcon = R.drawable.id_card_background_side,
                        pathKey = IDCARDBACK,
                    )
                )
                position++
            }
        }
    }

    // Items keep the order of the incoming requirements, not a fixed front, face, back order. The
    // list is empty when nothing is missing.
    return itemsList
}

//Passport Files

@Composable
private fun generatePassportIdentificationFiles(list: List<InstallmentRequirementsData>): List<InstallmentFileUploadPayload> {
    // Numbering of the photos that are still required, starting from 1
    var position = 1

    // Built the same way as the ID card list, with passport photo, face and address keys.
    val itemsList = mutableListOf<InstallmentFileUploadPayload>()

    // Same matching rule as the ID card builder. For example, only face and address missing give
    // face as step 1 and address as step 2.
    for (index in list) {
        when {
            (index.key == Requirements.PASSPORT_PHOTO.name.lowercase() &&
                    index.required == true &&
                    index.value == false) -> {
                // Here fileType comes from the enum name, while the face branch uses the enum's
                // value property.
                itemsList.add(
                    InstallmentFileUploadPayload(
                        fileType = PASSPORT.name,
                        id = 1,
                        link = "",
                        step = position,
                        title = stringResource(R.string.passport_front),
                        previewIcon = R.drawable.passport_front_side_example,
                        pathKey = PASSPORT,
                    )
                )
                // Incremented only after an add, keeping passport steps consecutive.
                position++
            }

            (index.key == Requirements.PASSPORT_FACE.name.lowercase() &&
                    index.required == true &&
                    index.value == false) -> {
                itemsList.add(
                    InstallmentFileUploadPayload(
                        fileType = PASSPORTFACETYPE.value,
                        id = null,
                        link = "",
                        step = position,
                        title = stringResource(R.string.passport_face),
                        previewIcon = R.drawable.passport_with_face_example,
                        pathKey = PASSPORTFACE,
                    )
                )
                position++
            }

            (index.key == Requirements.PASSPORT_ADDRESS.name.lowercase() &&
                    index.required == true &&
                    index.value == false) -> {
                // The address page uses the ADDRESS constant both as its fileType name and as its
                // pathKey.
                itemsList.add(
                    InstallmentFileUploadPayload(
                        fileType = ADDRESS.name,
                        id = null,
                        link = "",
                        step = position,
                        title = stringResource(R.string.adress_pasport),
                        previewIcon = R.drawable.passport_back_side_example,
                        pathKey = ADDRESS,
                    )
                )
                position++
            }
        }
    }

    // Empty when every passport requirement is already satisfied or not required.
    return itemsList
}
