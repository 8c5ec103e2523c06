/*
 * Upload actions that each fix the document slot and carry the chosen file;
 * UploadFileResultCollector reads docType and file from the base class.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen

import java.io.File

sealed class UploadDocsUiAction(val docType: TypeOfDocuments, val file: File) {
    class UploadFirstDoc(file: File) : UploadDocsUiAction(TypeOfDocuments.FIRST, file)
    class UploadSecondDoc(file: File) : UploadDocsUiAction(TypeOfDocuments.SECOND, file)
    class UploadThirdDoc(file: File) : UploadDocsUiAction(TypeOfDocuments.THIRD, file)
    /**
     * The fourth upload maps to OPTION, since there is no FOURTH constant.
     */
    class UploadFourthDoc(file: File) : UploadDocsUiAction(TypeOfDocuments.OPTION, file)
}
