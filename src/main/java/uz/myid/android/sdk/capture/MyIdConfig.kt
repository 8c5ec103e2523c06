/*
 * Builds an immutable run configuration. A MyIdConfig.Builder starts from a required client id and
 * per-field defaults, and each with* call replaces one or two of them. build() passes the builder
 * to the private constructor, which copies every field once. After that, changing the builder has
 * no effect on the config already built. Some defaults are literals in the Builder (empty strings,
 * minAge 16, threshold 0.55, reCaptcha true); the rest are read from SdkConfig.
 */
package uz.myid.android.sdk.capture

import java.util.Locale
import uz.myid.android.sdk.SdkConfig
import uz.myid.android.sdk.capture.model.MyIdBuildMode
import uz.myid.android.sdk.capture.model.MyIdCameraSelector
import uz.myid.android.sdk.capture.model.MyIdCameraShape
import uz.myid.android.sdk.capture.model.MyIdEntryType
import uz.myid.android.sdk.capture.model.MyIdImageFormat
import uz.myid.android.sdk.capture.model.MyIdOrganizationDetails
import uz.myid.android.sdk.capture.model.MyIdResidentType
import uz.myid.android.sdk.capture.model.MyIdResolution
import uz.myid.android.sdk.capture.model.MyIdScreenOrientation

/**
 * One run's settings, handed to MyIdClient.startActivityForResult and copied by SdkSettings.applyConfig;
 * what the host leaves out keeps SdkConfig's default.
 */
class MyIdConfig private constructor(builder: Builder) {
    /**
     * These are read from the builder once, in the constructor, so later with* calls on the same
     * builder only affect configs built afterwards.
     */
    val clientId: String = builder.clientId
    val clientHash: String = builder.clientHash
    val clientHashId: String = builder.clientHashId
    val passportData: String = builder.passportData
    val dateOfBirth: String = builder.dateOfBirth
    val minAge: Int = builder.minAge
    val sdkHash: String = builder.sdkHash
    val externalId: String = builder.externalId
    val threshold: Float = builder.threshold
    val buildMode: MyIdBuildMode = builder.buildMode
    val entryType: MyIdEntryType = builder.entryType
    val residency: MyIdResidentType = builder.residency
    val locale: Locale = builder.locale
    val cameraShape: MyIdCameraShape = builder.cameraShape
    val cameraSelector: MyIdCameraSelector = builder.cameraSelector
    val resolution: MyIdResolution = builder.resolution
    val imageFormat: MyIdImageFormat = builder.imageFormat
    val screenOrientation: MyIdScreenOrientation = builder.screenOrientation
    val organizationDetails: MyIdOrganizationDetails = builder.organizationDetails
    val reCaptcha: Boolean = builder.reCaptcha
    val distance: Float = builder.distance

    /**
     * Only clientId is required, and it cannot be changed later. Each with* returns this same
     * builder through apply, so calls chain, and a repeated call keeps the last value given.
     */
    class Builder(internal val clientId: String) {
        internal var clientHash = ""
        internal var clientHashId = ""
        internal var passportData = ""
        internal var dateOfBirth = ""
        /**
         * This is a literal default, not taken from SdkConfig; withMinAge stores any Int as given.
         */
        internal var minAge = 16
        internal var sdkHash = ""
        internal var externalId = ""
        /**
         * This default is 0.55 unless withThreshold replaces it; the value is stored as given.
         */
        internal var threshold = 0.55F
        /**
         * These SdkConfig values are read when the Builder is constructed, so the builder keeps
         * whatever SdkConfig held at that moment.
         */
        internal var buildMode = SdkConfig.buildMode
        internal var entryType = SdkConfig.entryType
        internal var residency = SdkConfig.residentType
        internal var locale = SdkConfig.locale
        internal var cameraShape = SdkConfig.cameraShape
        internal var cameraSelector = SdkConfig.cameraSelector
        internal var resolution = SdkConfig.resolution
        internal var imageFormat = SdkConfig.imageFormat
        internal var screenOrientation = SdkConfig.screenOrientation
        internal var organizationDetails = SdkConfig.organizationDetails
        /**
         * reCAPTCHA is on unless the host calls withReCaptcha(false).
         */
        internal var reCaptcha = true
        /**
         * distance is filled from SdkConfig.overlayScale and replaced by withDistance.
         */
        internal var distance = SdkConfig.overlayScale

        /**
         * The hash and its id are set together in one call, so one is never replaced without the
         * other.
         */
        fun withClientHash(hash: String, hashId: String) = apply { clientHash = hash; clientHashId = hashId }
        fun withPassportData(value: String) = apply { passportData = value }
        fun withBirthDate(value: String) = apply { dateOfBirth = value }
        fun withMinAge(value: Int) = apply { minAge = value }
        fun withSdkHash(value: String) = apply { sdkHash = value }
        fun withExternalId(value: String) = apply { externalId = value }
        fun withThreshold(value: Float) = apply { threshold = value }
        fun withBuildMode(value: MyIdBuildMode) = apply { buildMode = value }
        fun withEntryType(value: MyIdEntryType) = apply { entryType = value }
        fun withResidency(value: MyIdResidentType) = apply { residency = value }
        fun withLocale(value: Locale) = apply { locale = value }
        fun withCameraShape(value: MyIdCameraShape) = apply { cameraShape = value }
        fun withCameraSelector(value: MyIdCameraSelector) = apply { cameraSelector = value }
        fun withResolution(value: MyIdResolution) = apply { resolution = value }
        fun withImageFormat(value: MyIdImageFormat) = apply { imageFormat = value }
        fun withScreenOrientation(value: MyIdScreenOrientation) = apply { screenOrientation = value }
        fun withOrganizationDetails(value: MyIdOrganizationDetails) = apply { organizationDetails = value }
        fun withReCaptcha(value: Boolean) = apply { reCaptcha = value }
        fun withDistance(value: Float) = apply { distance = value }
        /**
         * Each call makes a new MyIdConfig from the builder's current values, so one builder can
         * produce several configs.
         */
        fun build() = MyIdConfig(this)
    }
}
