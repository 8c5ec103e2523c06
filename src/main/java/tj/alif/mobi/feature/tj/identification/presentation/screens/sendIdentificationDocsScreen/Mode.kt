/*
 * Declares the two modes, CONTINUE_APPLICATION and NEW_APPLICATION, with no further state or
 * behaviour.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen

enum class Mode {
    CONTINUE_APPLICATION,
    NEW_APPLICATION
}
