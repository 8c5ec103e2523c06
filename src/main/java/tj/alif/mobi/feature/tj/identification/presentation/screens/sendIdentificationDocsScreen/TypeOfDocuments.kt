/*
 * Document slots; UploadFileResultCollector puts each constant's name into the temporary file
 * name.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen

enum class TypeOfDocuments {
    FIRST,
    SECOND,
    THIRD,
    OPTION
}
