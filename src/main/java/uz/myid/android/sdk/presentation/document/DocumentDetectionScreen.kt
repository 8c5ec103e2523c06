/*
 * Runs a camera scan that reads a document and then hands off to the face capture. onCreate lays
 * out the screen and checks the camera permission; if it is missing, permissionLauncher asks for
 * it and DocumentDetectionResultHandler takes the answer. onGranted binds the camera and attaches
 * the analyzer. The analyzer's result arrives at onDocumentDetected, which stops analysis, stores
 * the values in SdkSettings and starts IdentificationScreen. The outcome of that screen returns
 * through identificationLauncher, and onDestroy releases the analyzer.
 */
package uz.myid.android.sdk.presentation.document

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import uz.myid.android.sdk.DocumentBackButtonProvider
import uz.myid.android.sdk.DocumentDetectionHandler
import uz.myid.android.sdk.DocumentDetectionResultHandler
import uz.myid.android.sdk.DocumentPreviewProvider
import uz.myid.android.sdk.DocumentResultHandler
import uz.myid.android.sdk.R
import uz.myid.android.sdk.SdkSettings
import uz.myid.android.sdk.TextRecognitionAnalyzer
import uz.myid.android.sdk.blackenSystemBars
import uz.myid.android.sdk.loadEmbeddedImage
import uz.myid.android.sdk.presentation.identification.IdentificationScreen
import uz.myid.android.sdk.registerActivityResultLauncher
import uz.myid.android.sdk.registerPermissionLauncher
import uz.myid.android.sdk.setDebouncedClickListener

/**
 * The document scan (SdkSettings.documentType): the back camera shows the document; once its number
 * and the holder's date of birth are read from its machine-readable zone (onDocumentDetected) they stand in for what the passport
 * entry takes, and the face capture runs; its outcome is this screen's (DocumentResultHandler).
 */
class DocumentDetectionScreen : AppCompatActivity(), DocumentDetectionHandler {

    /**
     * These views are looked up on first use, so they must not be read before setContentView in
     * onCreate.
     */
    private val btnBack by lazy(DocumentBackButtonProvider(this))
    private val previewView by lazy(DocumentPreviewProvider(this))
    /**
     * The controller is created with this activity and bound to its lifecycle in onGranted, so the
     * camera follows the screen's start and stop.
     */
    private val cameraController by lazy { LifecycleCameraController(this) }
    private val analyzer by lazy { TextRecognitionAnalyzer(this) }

    /**
     * Both launchers are created as fields, during construction, before onCreate runs.
     */
    private val identificationLauncher = registerActivityResultLauncher(DocumentResultHandler(this))
    private val permissionLauncher = registerPermissionLauncher(DocumentDetectionResultHandler(this))

    @Suppress("UNCHECKED_CAST")
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id) as T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        blackenSystemBars()
        setContentView(R.layout.myid_document_detection)
        requestedOrientation = SdkSettings.getScreenOrientationValue()
        btnBack?.setDebouncedClickListener { finish() }
        findViewById<ImageView>(R.id.imgPoweredBy).loadEmbeddedImage()
        val granted = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        if (granted) onGranted() else permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    /**
     * Binding comes first, then the back camera is chosen, then the controller is attached to the
     * preview and the analyzer is set, which starts frame analysis.
     */
    internal fun onGranted() {
        cameraController.bindToLifecycle(this)
        cameraController.cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        previewView?.controller = cameraController
        // the document's machine-readable zone is read from each frame (TextRecognitionAnalyzer)
        cameraController.setImageAnalysisAnalyzer(analyzer.executor, analyzer)
    }

    /**
     * The analyzer is released before the activity finishes being destroyed, so it stops handling
     * frames with the screen.
     */
    override fun onDestroy() {
        analyzer.release()
        super.onDestroy()
    }

    /**
     * isFinishing makes a result that arrives while the screen is closing do nothing. Clearing the
     * analyzer stops further frames, so only one detection starts the face capture. The values are
     * written to SdkSettings before the launch, and the passport entry's prefill in AuthScreen
     * reads the same fields.
     */
    fun onDocumentDetected(passportData: String, dateOfBirth: String) {
        if (isFinishing) return
        cameraController.clearImageAnalysisAnalyzer()
        SdkSettings.passportData = passportData
        SdkSettings.dateOfBirth = dateOfBirth
        identificationLauncher.launch(Intent(this, IdentificationScreen::class.java))
    }
}
