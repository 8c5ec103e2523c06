package uz.myid.android.sdk;

import java.util.Locale;

import uz.myid.android.sdk.capture.model.MyIdBuildMode;
import uz.myid.android.sdk.capture.model.MyIdCameraSelector;
import uz.myid.android.sdk.capture.model.MyIdCameraShape;
import uz.myid.android.sdk.capture.model.MyIdEntryType;
import uz.myid.android.sdk.capture.model.MyIdImageFormat;
import uz.myid.android.sdk.capture.model.MyIdOrganizationDetails;
import uz.myid.android.sdk.capture.model.MyIdResidentType;
import uz.myid.android.sdk.capture.model.MyIdResolution;
import uz.myid.android.sdk.capture.model.MyIdScreenOrientation;

// This class contains the configuration parameters required to run the SDK
public abstract class SdkConfig {

    /**
     * Public static final on an abstract class: one shared instance for the whole process,
     * returned as is by getOrganizationDetails().
     */
    public static final MyIdOrganizationDetails organizationDetails = new MyIdOrganizationDetails("000000000");

    // Build Mode of the SDK
    public final static MyIdBuildMode buildMode = MyIdBuildMode.PRODUCTION;

    // Entry Type of the SDK
    public final static MyIdEntryType entryType = MyIdEntryType.AUTH;

    // Resident type of the module
    public final static MyIdResidentType residentType = MyIdResidentType.RESIDENT;

    // The locale of the SDK
    public final static Locale locale = new Locale("uz");

    // The shape of the camera view
    // Possible values -> CIRCLE, ELLIPSE
    public final static MyIdCameraShape cameraShape = MyIdCameraShape.CIRCLE;

    // The default camera of the SDK
    public final static MyIdCameraSelector cameraSelector = MyIdCameraSelector.FRONT;

    // The default resolution of the SDK
    public final static MyIdResolution resolution = MyIdResolution.RESOLUTION_480;

    // The default image format of the SDK
    public final static MyIdImageFormat imageFormat = MyIdImageFormat.PNG;

    // The default screen orientation of the SDK
    public final static MyIdScreenOrientation screenOrientation = MyIdScreenOrientation.PORTRAIT;

    // Scale that depends on the current camera shape
    public final static float overlayScale = cameraShape == MyIdCameraShape.CIRCLE ? 0.65f : 0.6f;

    // Document type of the SDK
    // Possible values -> ID_CARD, PASSPORT, DRIVER_LICENSE
    public final static DocumentType documentType = DocumentType.PASSPORT;

    /**
     * Each getter returns the same static value on every call; no getter exists for documentType.
     */
    public static MyIdEntryType getEntryType() {
        return entryType;
    }

    public static Locale getLocale() {
        return locale;
    }

    public static MyIdCameraShape getCameraShape() {
        return cameraShape;
    }

    public static float getOverlayScale() {
        return overlayScale;
    }

    public static MyIdCameraSelector getCameraSelector() {
        return cameraSelector;
    }
    public static MyIdResolution getResolution() {
        return resolution;
    }

    public static MyIdImageFormat getImageFormat() {
        return imageFormat;
    }

    public static MyIdScreenOrientation getScreenOrientation() {
        return screenOrientation;
    }

    public static MyIdBuildMode getBuildMode() {
        return buildMode;
    }

    public static MyIdResidentType getResidentType() {
        return residentType;
    }

    public static MyIdOrganizationDetails getOrganizationDetails() {
        return organizationDetails;
    }
}
