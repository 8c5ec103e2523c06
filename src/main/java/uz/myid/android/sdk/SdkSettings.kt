/*
 * Holds the SDK's settings and per-run state in one mutable singleton that any code can read or
 * write. Fields start from SdkConfig defaults or fixed values until applyConfig copies a
 * MyIdConfig in and resets part of the run state. The derived members turn the entry type, image
 * format, orientation and resolution into Android values.
 */
package uz.myid.android.sdk

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.util.Size
import uz.myid.android.sdk.capture.MyIdConfig
import uz.myid.android.sdk.capture.MyIdException
import uz.myid.android.sdk.capture.MyIdResult
import uz.myid.android.sdk.capture.model.MyIdBuildMode
import uz.myid.android.sdk.capture.model.MyIdCameraSelector
import uz.myid.android.sdk.capture.model.MyIdCameraShape
import uz.myid.android.sdk.capture.model.MyIdEntryType
import uz.myid.android.sdk.capture.model.MyIdImageFormat
import uz.myid.android.sdk.capture.model.MyIdOrganizationDetails
import uz.myid.android.sdk.capture.model.MyIdResidentType
import uz.myid.android.sdk.capture.model.MyIdResolution
import uz.myid.android.sdk.capture.model.MyIdScreenOrientation
import java.util.Locale

object SdkSettings {
    var clientId: String = ""
    var clientHash: String = ""
    var clientHashId: String = ""
    var passportData: String = ""
    var dateOfBirth: String = ""
    /**
     * Minimum age; TextRecognitionAnalyzer passes it to the MRZ parser.
     */
    var minAge: Int = 16
    var sdkHash: String = ""
    var externalId: String = ""
    var threshold: Float = 0.55F
    var buildMode: MyIdBuildMode = SdkConfig.buildMode
    var entryType: MyIdEntryType = SdkConfig.entryType
    var residency: MyIdResidentType = SdkConfig.residentType
    var locale: Locale = SdkConfig.locale
    var cameraShape: MyIdCameraShape = SdkConfig.cameraShape
    var cameraSelector: MyIdCameraSelector = SdkConfig.cameraSelector
    var resolution: MyIdResolution = SdkConfig.resolution
    var imageFormat: MyIdImageFormat = SdkConfig.imageFormat
    var screenOrientation: MyIdScreenOrientation = SdkConfig.screenOrientation
    var organizationDetails: MyIdOrganizationDetails = SdkConfig.organizationDetails
    var reCaptcha: Boolean = true
    var distance: Float = SdkConfig.overlayScale

    /**
     * Run state written during a session. applyConfig resets scannedData, documentType and
     * completed, but leaves previewBitmap, result and exception as they were.
     */
    var scannedData: String = ""
    var documentType = SdkConfig.documentType
    var previewBitmap: Bitmap? = null
    var completed: Boolean = false
    var result: MyIdResult? = null
    var exception: MyIdException? = null

    /**
     * AUTH always yields PNG whatever imageFormat says; only FACE honours the chosen format. For
     * example, FACE with JPG gives JPEG.
     */
    val compressFormat: Bitmap.CompressFormat
        get() = when (entryType) {
            MyIdEntryType.AUTH -> Bitmap.CompressFormat.PNG
            MyIdEntryType.FACE -> when (imageFormat) {
                MyIdImageFormat.PNG -> Bitmap.CompressFormat.PNG
                MyIdImageFormat.JPG -> Bitmap.CompressFormat.JPEG
            }
        }

    /**
     * Maps to sensor-driven orientations, so within portrait or landscape the device can still
     * turn between the two directions.
     */
    fun getScreenOrientationValue(): Int {
        return when (screenOrientation) {
            MyIdScreenOrientation.PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            MyIdScreenOrientation.LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            MyIdScreenOrientation.FULL -> ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        }
    }

    /**
     * Reads the current configuration each call, so the result follows rotation. AUTH always gets
     * a 480 size, while FACE uses the resolution setting. Example: FACE with RESOLUTION_720 in
     * landscape gives PreviewSizes.LANDSCAPE_720.
     */
    fun getPreviewSize(context: Context): Size {
        // Any orientation other than portrait, including an undefined one, is treated as
        // landscape.
        val isPortrait =
            context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        return when (entryType) {
            MyIdEntryType.AUTH -> if (isPortrait) PreviewSizes.PORTRAIT_480 else PreviewSizes.LANDSCAPE_480
            MyIdEntryType.FACE -> when (resolution) {
                MyIdResolution.RESOLUTION_480 -> if (isPortrait) PreviewSizes.PORTRAIT_480 else PreviewSizes.LANDSCAPE_480
                MyIdResolution.RESOLUTION_720 -> if (isPortrait) PreviewSizes.PORTRAIT_720 else PreviewSizes.LANDSCAPE_720
            }
        }
    }

    /**
     * Call this before starting a flow. It overwrites every config-backed field from config, then
     * clears scannedData and completed so a previous session's values do not carry over.
     */
    fun applyConfig(config: MyIdConfig) {
        clientId = config.clientId
        clientHash = config.clientHash
        clientHashId = config.clientHashId
        passportData = config.passportData
        dateOfBirth = config.dateOfBirth
        minAge = config.minAge
        sdkHash = config.sdkHash
        externalId = config.externalId
        threshold = config.threshold
        buildMode = config.buildMode
        entryType = config.entryType
        residency = config.residency
        locale = config.locale
        cameraShape = config.cameraShape
        cameraSelector = config.cameraSelector
        resolution = config.resolution
        imageFormat = config.imageFormat
        screenOrientation = config.screenOrientation
        organizationDetails = config.organizationDetails
        reCaptcha = config.reCaptcha
        distance = config.distance
        scannedData = ""
        // Goes back to the SdkConfig default rather than a value from config; OpenIdCardAction
        // sets it to ID_CARD later.
        documentType = SdkConfig.documentType
        completed = false
    }
}
