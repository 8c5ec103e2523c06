/*
 * Names the three destinations of the document-upload navigation: docType, uploadDocs and
 * docsSample.
 */
package tj.alif.mobi.feature.tj.identification.presentation.navigation

enum class UploadDocsNavigation {
    docType, uploadDocs, docsSample
}
