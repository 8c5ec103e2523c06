/*
 * This is the run's server mode. StartIdentificationLambda uses the dev host when MyId.buildMode
 * is DEBUG.
 */
package uz.myid.android.sdk.capture.model

enum class MyIdBuildMode {
    DEBUG, PRODUCTION
}
