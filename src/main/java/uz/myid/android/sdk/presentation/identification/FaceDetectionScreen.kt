/*
 * onCreate prepares the window, the back button and the organisation logo, makes this activity the
 * overlay's FaceCameraListener and routes the camera permission to CameraPermissionHandler.
 * startCamera feeds the camera controller's analysis frames to a FaceDetectorAnalyzer. The overlay
 * then calls showMessage, hideCheckImage and capturePhoto. capturePhoto hands the shot to
 * FaceCaptureCallback and sets isChecking, which freezes the message and blocks further captures.
 * onDestroy releases the analyzer.
 */
package uz.myid.android.sdk.presentation.identification

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import com.google.mlkit.common.MlKitException
import uz.myid.android.sdk.BackButtonLookup
import uz.myid.android.sdk.CameraPermissionHandler
import uz.myid.android.sdk.CheckImageProvider
import uz.myid.android.sdk.FaceCameraListener
import uz.myid.android.sdk.FaceCaptureCallback
import uz.myid.android.sdk.FaceDetectorAnalyzer
import uz.myid.android.sdk.FaceGraphicViewProvider
import uz.myid.android.sdk.FaceMessageProvider
import uz.myid.android.sdk.R
import uz.myid.android.sdk.SdkSettings
import uz.myid.android.sdk.blackenSystemBars
import uz.myid.android.sdk.capture.model.MyIdCameraSelector
import uz.myid.android.sdk.hide
import uz.myid.android.sdk.loadEmbeddedImage
import uz.myid.android.sdk.registerPermissionLauncher
import uz.myid.android.sdk.setDebouncedClickListener
import uz.myid.android.sdk.setMaxBrightness
import uz.myid.android.sdk.setVisible
import uz.myid.android.sdk.show

/**
 * The FACE entry's screen: the face is framed on the camera and photographed, and the photo is the
 * SDK's result (FaceDetectionResultHandler), with no comparison on MyID's servers.
 */
class FaceDetectionScreen : AppCompatActivity(), FaceCameraListener {

    private val btnBack by lazy(BackButtonLookup(this))
    private val imgCheck by lazy(CheckImageProvider(this))
    private val graphicView by lazy(FaceGraphicViewProvider(this))
    /**
     * graphicView and imgCheck are used through ?., so their providers may give null.
     */
    private val tvMessage by lazy(FaceMessageProvider(this))

    internal val previewView: Lazy<PreviewView> = lazy { findViewById(R.id.previewView) }
    internal val cameraController: Lazy<LifecycleCameraController> = lazy { LifecycleCameraController(this) }
    /**
     * Only MyIdCameraSelector.BACK picks the back camera; any other value picks the front one.
     */
    internal val cameraSelector: Lazy<CameraSelector> = lazy {
        if (SdkSettings.cameraSelector == MyIdCameraSelector.BACK) CameraSelector.DEFAULT_BACK_CAMERA
        else CameraSelector.DEFAULT_FRONT_CAMERA
    }

    private var faceAnalyzer: FaceDetectorAnalyzer? = null
    private var isChecking = false

    /**
     * Created with the activity, before onCreate runs; the permission answer goes to
     * CameraPermissionHandler.
     */
    private val permissionLauncher = registerPermissionLauncher(CameraPermissionHandler(this))

    @Suppress("UNCHECKED_CAST")
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id) as T

    public override fun onStart() = super<AppCompatActivity>.onStart()

    public override fun onStop() = super<AppCompatActivity>.onStop()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        blackenSystemBars()
        setContentView(R.layout.myid_face_detection)
        requestedOrientation = SdkSettings.getScreenOrientationValue()
        setMaxBrightness()
        btnBack.setDebouncedClickListener { finish() }
        findViewById<ImageView>(R.id.imgPoweredBy).loadEmbeddedImage()
        val logo = SdkSettings.organizationDetails.logo
        findViewById<ImageView>(R.id.imgOrgLogo).apply {
            logo?.let { setImageResource(it) }
            setVisible(logo != null)
        }
        graphicView?.setCameraListener(this)
        val granted = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        // Either way CameraPermissionHandler gets the answer: true straight away when the
        // permission is already held, otherwise after the system dialog.
        if (granted) CameraPermissionHandler(this)(true) else permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    /** Frames go to the face detector, which asks for the photo once the face fills the frame. */
    fun startCamera() {
        // Releasing first means a repeated call leaves a single live analyzer; with no overlay
        // view it stops after the release.
        faceAnalyzer?.release()
        val view = graphicView ?: return
        faceAnalyzer = FaceDetectorAnalyzer(view)
        // Frames are analysed on the main thread; a frame on which ML Kit throws MlKitException is
        // skipped and the next one is tried.
        cameraController.value.setImageAnalysisAnalyzer(ContextCompat.getMainExecutor(this)) { imageProxy ->
            try {
                faceAnalyzer?.process(imageProxy)
            } catch (_: MlKitException) {
            }
        }
    }

    override fun capturePhoto() {
        // The overlay may ask again; only the first request takes a picture.
        if (isChecking) return
        isChecking = true
        imgCheck?.show()
        cameraController.value.takePicture(ContextCompat.getMainExecutor(this), FaceCaptureCallback(this))
    }

    override fun showMessage(message: String) {
        if (!isChecking) tvMessage.text = message
    }

    override fun hideCheckImage() {
        imgCheck?.hide()
    }

    override fun onDestroy() {
        // Frees the analyzer that the last startCamera made.
        faceAnalyzer?.release()
        super.onDestroy()
    }
}
