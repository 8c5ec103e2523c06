/*
 * Sets step-status flows of InstallmentIdentificationViewModel to Success for a file that already
 * has a link, choosing the flow by file type. The value "identificationMyId" selects a set of
 * first/second step flows; any other identificationType, null included, selects the per-document
 * front, face, back and address flows. A null or empty link, or a type matching no branch, changes
 * nothing.
 */
package tj.alif.mobi.installment.presentation.viewmodels

import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.model.identification.IdentificationFileTypes
import tj.alif.mobi.core.model.identification.InstallmentFileUploadPayload
import tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen.SendIdentificationDocStepStatus

// Marks the step matching an already uploaded file as successful.
internal suspend fun InstallmentIdentificationViewModel.updateStepStatus(
    fileUploadPayload: InstallmentFileUploadPayload,
    identificationType: String?,
) {
    fileUploadPayload.run {
        if (link.isNotNullOrEmpty()) {
            if (identificationType == "identificationMyId") {

                when (fileType) {
                    // In this branch passport and address are compared with the uppercased value
                    // of the enum entry, while the ID card types use the value as is; the match is
                    // case-sensitive.
                    IdentificationFileTypes.PASSPORT.value.uppercase() -> {
                        _passportFirstStepState.value = SendIdentificationDocStepStatus.Success(null)
                    }
                    IdentificationFileTypes.ADDRESS.value.uppercase() -> {
                        _passportSecondStepState.value = SendIdentificationDocStepStatus.Success(null)
                    }
                    IdentificationFileTypes.IDPASSPORTFRONT.value -> {
                        _idCardFirstStepState.value = SendIdentificationDocStepStatus.Success(null)
                    }
                    IdentificationFileTypes.IDPASSPORTBACK.value -> {
                        _idCardSecondStepState.value = SendIdentificationDocStepStatus.Success(null)
                    }
                }
            } else {
                when (fileType) {
                    // Here passport and address are matched by the enum constant's name rather
                    // than its value, so a fileType in value form reaches no branch unless the two
                    // strings are equal.
                    IdentificationFileTypes.PASSPORT.name -> {
                        _passportStepState.value = SendIdentificationDocStepStatus.Success(null)
                    }
                    IdentificationFileTypes.PASSPORTFACETYPE.value -> {
                        _passportFrontStepState.value = SendIdentificationDocStepStatus.Success(null)
                    }
                    IdentificationFileTypes.ADDRESS.name -> {
                        _passportBackStepState.value = SendIdentificationDocStepStatus.Success(null)
                    }
                    // IDPASSPORTFRONT and IDPASSPORTBACK feed different flows than in the MyId
                    // branch, so one upload marks a different step depending on
                    // identificationType.
                    IdentificationFileTypes.IDPASSPORTFRONT.value -> {
                        _idCardFrontStepState.value = SendIdentificationDocStepStatus.Success(null)
                    }
                    IdentificationFileTypes.IDPASSPORTFACE.value -> {
                        _idCardFaceStepState.value = SendIdentificationDocStepStatus.Success(null)
                    }
                    IdentificationFileTypes.IDPASSPORTBACK.value -> {
                        _idCadBackState.value = SendIdentificationDocStepStatus.Success(null)
                    }
                    IdentificationFileTypes.IDCARDADRESSTYPE.value -> {
                        _idCardAddressState.value = SendIdentificationDocStepStatus.Success(null)
                    }
                }
            }


        }
    }
}
