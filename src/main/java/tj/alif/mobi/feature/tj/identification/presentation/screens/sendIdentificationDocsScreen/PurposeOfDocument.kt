/*
 * Two alternative values naming which flow an identification document is submitted for.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen

enum class PurposeOfDocument {

    OnlineIdentification,
    OrderCourier
}
