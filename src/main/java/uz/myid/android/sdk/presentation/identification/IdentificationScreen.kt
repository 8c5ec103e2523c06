/*
 * Runs the face-identification camera screen. onCreate checks the client credentials in
 * SdkSettings, wires the back and advice buttons, and sends start-up events to
 * IdentificationViewModel. It then collects the view model's state into render and binds the front
 * camera for analysis and capture, or asks for the camera permission first. Frames pass through
 * FaceDetectorAnalyzer, which drives FaceGraphicView, and the graphic view calls back through
 * FaceCameraListener to show guidance or to call capturePhoto, whose result goes to
 * CameraCaptureCallback. The flags isChecking, canStartCapture and isFaceDetected are shared
 * between render, the capture path and the SDK helpers that are handed this activity.
 */
package uz.myid.android.sdk.presentation.identification

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.recaptcha.RecaptchaClient
import com.google.mlkit.common.MlKitException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uz.myid.android.sdk.ActivityUtils
import uz.myid.android.sdk.CameraCaptureCallback
import uz.myid.android.sdk.ClearEvent
import uz.myid.android.sdk.ComparisonResultModel
import uz.myid.android.sdk.DialPhoneAction
import uz.myid.android.sdk.DismissEvent
import uz.myid.android.sdk.ErrorMessages
import uz.myid.android.sdk.ExitClickListener
import uz.myid.android.sdk.FaceCameraListener
import uz.myid.android.sdk.FaceDetectorAnalyzer
import uz.myid.android.sdk.IdentificationBackCallback
import uz.myid.android.sdk.IdentificationCameraBinder
import uz.myid.android.sdk.IdentificationFinishAction
import uz.myid.android.sdk.IdentificationStartAction
import uz.myid.android.sdk.IdentificationStateObserver
import uz.myid.android.sdk.IdentificationState
import uz.myid.android.sdk.IdentificationViewModel
import uz.myid.android.sdk.InitEvent
import uz.myid.android.sdk.JsonDurationUtils
import uz.myid.android.sdk.LivenessAdviceModel
import uz.myid.android.sdk.R
import uz.myid.android.sdk.RecaptchaInitializer
import uz.myid.android.sdk.SdkSettings
import uz.myid.android.sdk.SensorValuesCopier
import uz.myid.android.sdk.StartTimer
import uz.myid.android.sdk.capture.MyIdClient
import uz.myid.android.sdk.capture.MyIdResult
import uz.myid.android.sdk.capture.model.MyIdCameraShape
import uz.myid.android.sdk.ui.component.AdviceView
import uz.myid.android.sdk.ui.component.FaceGraphicView
import uz.myid.android.sdk.ui.component.LoadingView
import uz.myid.android.sdk.hide
import uz.myid.android.sdk.show
import uz.myid.android.sdk.setVisible
import uz.myid.android.sdk.setStartDrawable
import uz.myid.android.sdk.setBoldSubstring
import uz.myid.android.sdk.setDebouncedClickListener
import uz.myid.android.sdk.loadEmbeddedImage
import uz.myid.android.sdk.launchRepeating

/**
 * Implements SensorEventListener for accelerometer updates, and FaceCameraListener so that
 * FaceGraphicView can ask it for guidance text, a photo capture or hiding the check mark.
 */
class IdentificationScreen : AppCompatActivity(), SensorEventListener, FaceCameraListener {

    /**
     * Every view below is looked up lazily on first access, so none may be touched before
     * setContentView in onCreate has inflated the layout.
     */
    private val btnBack by lazy { findViewById<ImageButton>(R.id.btn_back) }

    private val imgOrgLogo by lazy { findViewById<ImageView>(R.id.img_org_logo) }

    private val imgPoweredBy by lazy { findViewById<ImageView>(R.id.img_powered_by) }

    private val tvMessage by lazy { findViewById<TextView>(R.id.tv_message) }

    /**
     * Internal rather than private so that SDK helpers handed this activity can reach the preview,
     * overlay and content panels.
     */
    internal val previewView by lazy { findViewById<PreviewView>(R.id.previewView) }

    internal val graphicView by lazy { findViewById<FaceGraphicView>(R.id.graphicView) }

    private val imgCheck by lazy { findViewById<ImageView>(R.id.img_check) }

    /**
     * contentPreview, contentAdvice and contentLoading are the three panels that render switches
     * between; each branch hides the other two before showing its own.
     */
    internal val contentPreview by lazy { findViewById<ConstraintLayout>(R.id.content_preview) }

    /**
     * Holds the advice title, image, three advice lines, guide, call line and the try-again and
     * exit buttons that render fills in for each error case.
     */
    internal val contentAdvice by lazy { findViewById<AdviceView>(R.id.content_advice) }

    internal val contentLoading by lazy { findViewById<LoadingView>(R.id.content_loading) }

    /**
     * Scoped to the activity's ViewModelStore, so the same view model and its state survive
     * recreation on a configuration change.
     */
    internal val viewModel: IdentificationViewModel by viewModels()

    /**
     * Created on first access. onCreate binds it to this lifecycle only when the camera permission
     * is already granted.
     */
    internal val cameraController by lazy { LifecycleCameraController(this) }

    internal val cameraSelector by lazy { CameraSelector.DEFAULT_FRONT_CAMERA }

    /**
     * Nullable, so a device without a sensor service skips accelerometer registration in onCreate
     * and unregistration in onDestroy.
     */
    private val sensorManager by lazy { getSystemService(SENSOR_SERVICE) as SensorManager? }

    /**
     * Stays null until startFaceAnalysis builds an analyzer. Any previous analyzer is released
     * before it is replaced, and the current one is released in onDestroy.
     */
    internal var faceAnalyzer: FaceDetectorAnalyzer? = null

    /**
     * This class never reads or writes lastSensorValues. They are left to SensorValuesCopier and
     * the other helpers that receive this activity, and this class only resets sensorStage to 0 in
     * onCreate and onDestroy.
     */
    var lastSensorValues: FloatArray? = null

    var sensorStage = 0

    var recaptchaClient: RecaptchaClient? = null

    /**
     * Set in capturePhoto and cleared when render sees frc false. While it is true, further
     * capture requests and guidance messages are ignored.
     */
    var isChecking = false

    /**
     * Mirrors the last non-null frc value that render received.
     */
    var isFaceDetected = false

    /**
     * Cleared when a capture starts. Set back on any exception in state or on frc false. The
     * succeeded branch of render finishes without a result only while this is true.
     */
    var canStartCapture = true

    /**
     * Passed to setBoldSubstring as the part of callMessage to make bold. The text render builds
     * for callMessage is the same localized label and phone number, so the two match.
     */
    private val customerServiceText by lazy {
        when {
            SdkSettings.locale.language == "en" -> "Customer Service"
            SdkSettings.locale.language == "ru" -> "Служба поддержки пользователей"
            else -> "Mijozlarga xizmat ko'rsatish"
        } + " " + SdkSettings.organizationDetails.phoneNumber
    }

    /**
     * When the organization has no logo, onCreate leaves the logo image unset and hides it.
     */
    private val orgLogoResId: Int? by lazy { SdkSettings.organizationDetails.logo }

    /**
     * Registered in the property initializer, so it is in place before the activity starts, which
     * the Activity Result API requires. IdentificationCameraBinder receives the permission
     * outcome.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        ActivityUtils.registerPermissionLauncher(this, IdentificationCameraBinder(this))

    // The SDK's lookups take a view as the platform's Activity hands it, not as AppCompat's nullable
    // override does.
    @Suppress("UNCHECKED_CAST")
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id) as T

    // The activity's start and stop are FaceCameraListener's too.
    public override fun onStart() = super<AppCompatActivity>.onStart()

    public override fun onStop() = super<AppCompatActivity>.onStop()

    /**
     * Steps run in order: window setup, credential checks, listeners, view-model wiring, camera
     * binding, then sensor registration.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.blackenSystemBars(this)
        setContentView(R.layout.myid_face_detection)
        // Applies the orientation chosen in SdkSettings before any camera setup.
        requestedOrientation = SdkSettings.getScreenOrientationValue()
        ActivityUtils.setMaxBrightness(this)
        ActivityUtils.hideKeyboard(this)

        // The credentials are checked in order: client ID, hash, hash ID. Only the first empty one
        // is reported. For example, with a client ID set, an empty hash and locale "en", the
        // screen finishes with "Client Hash should not be empty", even if the hash ID is empty
        // too.
        when {
            SdkSettings.clientId.isEmpty() -> {
                finishWithError(
                    when {
                        SdkSettings.locale.language == "en" -> "Client ID should not be empty"
                        SdkSettings.locale.language == "ru" -> "Укажите идентификатор клиента"
                        else -> "Mijoz identifikatorini kiriting"
                    }
                )
                // finish() does not stop onCreate. Without this return, listeners, the camera and
                // the sensor would be set up on a finishing activity.
                return
            }

            SdkSettings.clientHash.isEmpty() -> {
                finishWithError(
                    when {
                        SdkSettings.locale.language == "en" -> "Client Hash should not be empty"
                        SdkSettings.locale.language == "ru" -> "Укажите Client Hash"
                        else -> "Client Hash-ni kiriting"
                    }
                )
                return
            }

            SdkSettings.clientHashId.isEmpty() -> {
                finishWithError(
                    when {
                        SdkSettings.locale.language == "en" -> "Client Hash ID should not be empty"
                        SdkSettings.locale.language == "ru" -> "Укажите Client Hash Id"
                        else -> "Client Hash ID-ni kiriting"
                    }
                )
                return
            }
        }

        // Registered with this activity as lifecycle owner, so the callback is removed
        // automatically when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, IdentificationBackCallback(this))
        // ELLIPSE gives "3:4", and every other shape gives "1:1". Preview and overlay get the same
        // ratio so the drawn face graphic lines up with the camera image.
        val cameraShapeRatio = if (SdkSettings.cameraShape == MyIdCameraShape.ELLIPSE) "3:4" else "1:1"
        (previewView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = cameraShapeRatio
        (graphicView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = cameraShapeRatio
        imgPoweredBy.loadEmbeddedImage()
        orgLogoResId?.let {
            imgOrgLogo.setImageResource(it)
        }
        // Shows the logo only when a resource was set just above.
        imgOrgLogo.setVisible(orgLogoResId != null)
        // Debounced listeners keep a quick double tap from finishing, dialing or restarting twice.
        btnBack.setDebouncedClickListener(IdentificationFinishAction(this))
        contentAdvice.callLayout.setDebouncedClickListener(DialPhoneAction(this))
        contentAdvice.buttonTryAgain.setDebouncedClickListener(IdentificationStartAction(this))
        contentAdvice.buttonExit.setDebouncedClickListener(ExitClickListener(this))

        // InitEvent goes first. It is followed by ClearEvent when reCaptcha is on, or DismissEvent
        // when it is off, so the view model is initialized before either.
        with(viewModel) {
            onEvent(InitEvent(this@IdentificationScreen))
            onEvent(
                if (SdkSettings.reCaptcha)
                    ClearEvent.INSTANCE
                else
                    DismissEvent.INSTANCE
            )
            // Every emitted state is passed to render for as long as launchRepeating keeps this
            // collector running.
            launchRepeating {
                state.collect { state ->
                    render(state)
                }
            }
            // A second coroutine, separate from the state collector, runs
            // IdentificationStateObserver against the same view model.
            launchRepeating {
                IdentificationStateObserver(viewModel, this@IdentificationScreen)()
            }
        }

        // A one-item list checked with all(), so the camera is set up here only when CAMERA is
        // already granted.
        if (listOf(Manifest.permission.CAMERA)
            .all {
                ContextCompat.checkSelfPermission(
                    baseContext,
                    it
                ) == PackageManager.PERMISSION_GRANTED
            }
        ) {
            with(cameraController) {
                // Binding to this lifecycle lets the controller open and close the camera as the
                // activity starts and stops.
                bindToLifecycle(this@IdentificationScreen)
                setCameraSelector(this@IdentificationScreen.cameraSelector)
                // Preview and analysis both ask for 4:3 output, while still captures use the size
                // that SdkSettings computes for this activity.
                setPreviewTargetSize(CameraController.OutputSize(AspectRatio.RATIO_4_3))
                setImageAnalysisTargetSize(CameraController.OutputSize(AspectRatio.RATIO_4_3))
                SdkSettings.getPreviewSize(this@IdentificationScreen).let { size ->
                    setImageCaptureTargetSize(
                        CameraController.OutputSize(
                            size
                        )
                    )
                }
                // Favours image quality over capture latency for the photo sent on for comparison.
                imageCaptureMode = ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY
                // Enables the analysis use case for startFaceAnalysis's analyzer and the capture
                // use case for capturePhoto's takePicture.
                setEnabledUseCases(CameraController.IMAGE_ANALYSIS or CameraController.IMAGE_CAPTURE)
                startFaceAnalysis()
            }
            // Attaching the controller here is what connects camera frames to the PreviewView.
            previewView.controller = cameraController
        } else {
            // Without the permission, the camera is not configured in this method. What follows
            // depends on IdentificationCameraBinder handling the launcher's result.
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
        // sensorStage restarts at 0 each time the screen is created.
        sensorStage = 0
        // If there is no sensor manager or no accelerometer, no listener is registered and
        // onSensorChanged never runs.
        sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let { sensor ->
            sensorManager?.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        }

    }

    /**
     * Applies the state's parts in a fixed order: loading, exception, succeeded, then frc. A state
     * with several parts set runs each matching branch, and later branches can override panel
     * visibility set by earlier ones.
     */
    internal fun render(state: IdentificationState) {
        // The loading message is set on every state, even when the loading panel stays hidden.
        contentLoading.setMessage(state.loadingMessage)
        // Only a true loading flag changes visibility here. A false flag leaves the panels as they
        // are until another branch switches them.
        if (state.loading) {
            contentPreview.hide()
            contentAdvice.hide()
            contentLoading.show()
        }
        state.exception?.let { me ->
            canStartCapture = true
            // For code 122, the message is read as a number of seconds. A message of "90" gives
            // 90, shows the restriction panel and starts a 90-second timer. A message of "abc" or
            // "0" gives 0, so the exception is stored and the screen finishes with result 103.
            if (me.code == 122) {
                val sec = me.message?.toLongOrNull() ?: 0L
                if (sec > 0) {
                    val duration = JsonDurationUtils.formatDuration(sec)
                    contentPreview.hide()
                    contentLoading.hide()
                    // The restriction panel hides the guide, second line and try-again button, and
                    // offers only the exit button.
                    contentAdvice.run {
                        adviceGuide.hide()
                        adviceSecond.hide()
                        buttonTryAgain.hide()
                        buttonExit.show()
                        adviceImage.setImageResource(R.drawable.myid_icon_access_limited)
                        adviceTitle.text = when {
                            SdkSettings.locale.language == "en" -> "Access restricted"
                            SdkSettings.locale.language == "ru" -> "Доступ ограничен"
                            else -> "Xizmat vaqtincha cheklandi"
                        }.uppercase()
                        adviceFirst.text = when {
                            SdkSettings.locale.language == "en" -> "Due to a large number of unsuccessful attempts, your access to the identification service is temporarily restricted"
                            SdkSettings.locale.language == "ru" -> "Из-за большого количества неуспешных попыток Вам временно ограничен доступ к сервису идентификации"
                            else -> "Ko'p sonli muvaffaqiyatsiz urinishlar tufayli identifikatsiya xizmatidan foydalanishingiz vaqtincha cheklandi"
                        }

                        adviceFirst.setStartDrawable(R.drawable.myid_icon_ban_first)
                        adviceFirst.show()
                        adviceThird.setStartDrawable(R.drawable.myid_icon_ban_second)
                        adviceThird.setBoldSubstring(
                            when {
                                SdkSettings.locale.language == "en" -> "You can try again in $duration"
                                SdkSettings.locale.language == "ru" -> "Вы снова можете попробовать через $duration"
                                else -> "$duration dan keyin qayta urinib ko'rishingiz mumkin"
                            },
                            duration
                        )
                        adviceThird.show()
                        // Lets the view model count the restriction period down.
                        viewModel.onEvent(StartTimer(sec))
                        callMessage.setBoldSubstring(
                            when {
                                SdkSettings.locale.language == "en" -> "Customer Service"
                                SdkSettings.locale.language == "ru" -> "Служба поддержки пользователей"
                                else -> "Mijozlarga xizmat ko'rsatish"
                            } + " " + SdkSettings.organizationDetails.phoneNumber,
                            customerServiceText
                        )
                        visibility = View.VISIBLE
                    }
                } else {
                    SdkSettings.run {
                        exception = me
                    }
                    setResult(103, Intent())
                    finish()
                }
                // Both sub-branches of code 122 send DismissEvent afterwards.
                viewModel.onEvent(DismissEvent.INSTANCE)
            } else if (SdkSettings.externalId.isNotEmpty() || (me.code != 3 && me.code != 14 && me.code != 20 && me.code != 21 && me.code != 22 && me.code != 24 && me.code != 26 && me.code != 28 && me.code != 27)) {
                SdkSettings.run {
                    exception = me
                }
                setResult(103, Intent())
                finish()
            } else {
                // These codes show advice with a try-again button instead of ending the flow.
                contentPreview.hide()
                contentLoading.hide()
                contentAdvice.run {
                    buttonExit.hide()
                    buttonTryAgain.show()
                    adviceGuide.show()
                    adviceImage.setImageResource(R.drawable.myid_icon_error)

                    // Picks the advice by code: 22, 24, 26, 21 or 28, and 27 each have their own
                    // model. Since every other code finished above, the last branch only ever
                    // handles 3, 14 and 20.
                    val model = if (me.code == 22) {
                        LivenessAdviceModel(
                            title = when {
                                SdkSettings.locale.language == "en" -> "Several faces in the image"
                                SdkSettings.locale.language == "ru" -> "В кадр попало более одного лица"
                                else -> "Tasvirda bir nechta yuz aniqlandi"
                            },
                            msgAdviceFirst = when {
                                SdkSettings.locale.language == "en" -> "There must be only one person in the image"
                                SdkSettings.locale.language == "ru" -> "В кадре должно быть одно лицо"
                                else -> "Tasvirda faqat bitta yuz bo'lishi kerak"
                            },
                            iconAdviceFirst = R.drawable.myid_icon_multiple_faces
                        )
                    } else if (me.code == 24) {
                        LivenessAdviceModel(
                            title = when {
                                SdkSettings.locale.language == "en" -> "Sunglasses detected"
                                SdkSettings.locale.language == "ru" -> "Обнаружены очки"
                                else -> "Ko'zoynaklar aniqlandi"
                            },
                            msgAdviceFirst = when {
                                SdkSettings.locale.language == "en" -> "Take off your glasses"
                                SdkSettings.locale.language == "ru" -> "Снимите очки"
                                else -> "Ko'zoynaklaringizni yechib oling"
                            },
                            iconAdviceFirst = R.drawable.myid_icon_sunglasses
                        )
                    } else if (me.code == 26) {
                        LivenessAdviceModel(
                            title = when {
                                SdkSettings.locale.language == "en" -> "Eyes closed or not detected"
                                SdkSettings.locale.language == "ru" -> "Глаза закрыты или не обнаружены"
                                else -> "Ko'zlar yopiq yoki aniqlanmadi"
                            },
                            msgAdviceFirst = when {
                                SdkSettings.locale.language == "en" -> "Open your eyes"
                                SdkSettings.locale.language == "ru" -> "Откройте глаза"
                                else -> "Ko'zlaringizni oching"
                            },
                            msgAdviceThird = when {
                                SdkSettings.locale.language == "en" -> "Make sure the room is well lit, otherwise go to a window or walk into a more lit room"
                                SdkSettings.locale.language == "ru" -> "Убедитесь, что помещение достаточно освещенное, в ином случае подойдите к окну или пройдите в более освещенное помещение"
                                else -> "Xona yetarlicha yoritilganligiga ishonch hosil qiling, aks holda yorug' xonaga o'ting"
                            },
                            iconAdviceFirst = R.drawable.myid_icon_eyes_opened,
                            iconAdviceThird = R.drawable.myid_icon_advice_third
                        )
                    } else if (me.code == 21 || me.code == 28) {
                        LivenessAdviceModel(
                            title = when {
                                SdkSettings.locale.language == "en" -> "Face not fully shown"
                                SdkSettings.locale.language == "ru" -> "Лицо не полностью попало в кадр или не отчетливо видно"
                                else -> "Yuz aniq ko'rinmadi yoki to'liq tasvirga tushmagan"
                            },
                            msgAdviceFirst = when {
                                SdkSettings.locale.language == "en" -> "Look straight into the camera"
                                SdkSettings.locale.language == "ru" -> "Смотрите прямо в камеру"
                                else -> "To'g'ridan-to'g'ri kameraga qarang"
                            },
                            msgAdviceThird = when {
                                SdkSettings.locale.language == "en" -> "Make sure the room is well lit, otherwise go to a window or walk into a more lit room"
                                SdkSettings.locale.language == "ru" -> "Убедитесь, что помещение достаточно освещенное, в ином случае подойдите к окну или пройдите в более освещенное помещение"
                                else -> "Xona yetarlicha yoritilganligiga ishonch hosil qiling, aks holda yorug' xonaga o'ting"
                            },
                            iconAdviceFirst = R.drawable.myid_icon_not_face,
                            iconAdviceThird = R.drawable.myid_icon_advice_third
                        )
                    } else if (me.code == 27) {
                        LivenessAdviceModel(
                            title = when {
                                SdkSettings.locale.language == "en" -> "Head rotation detected"
                                SdkSettings.locale.language == "ru" -> "Голова повернута в сторону"
                                else -> "Bosh yon tomonga burilgan"
                            },
                            msgAdviceFirst = when {
                                SdkSettings.locale.language == "en" -> "Look straight into the camera"
                                SdkSettings.locale.language == "ru" -> "Смотрите прямо в камеру"
                                else -> "To'g'ridan-to'g'ri kameraga qarang"
                            },
                            iconAdviceFirst = R.drawable.myid_icon_not_face
                        )
                    } else {
                        LivenessAdviceModel(
                            title = if (me.code == 20) {
                                when {
                                    SdkSettings.locale.language == "en" -> "Bad or blurry image"
                                    SdkSettings.locale.language == "ru" -> "Размытая фотография"
                                    else -> "Sur'atning sifati past yoki sur'at xira"
                                }
                            } else {
                                when {
                                    SdkSettings.locale.language == "en" -> "Failed to confirm liveness"
                                    SdkSettings.locale.language == "ru" -> "Не удалось подтвердить жизненность"
                                    else -> "Hayotiylik tasdiqlanmadi"
                                }
                            },
                            msgAdviceFirst = when {
                                SdkSettings.locale.language == "en" -> "Wipe the front camera of your device"
                                SdkSettings.locale.language == "ru" -> "Протрите фронтальную камеру Вашего девайса"
                                else -> "Qurilmangizning old kamerasi tiniqligiga ishonch hosil qiling (old kamerani artib qo'ying)"
                            },
                            msgAdviceSecond = when {
                                SdkSettings.locale.language == "en" -> "Hold your device at face level"
                                SdkSettings.locale.language == "ru" -> "Держите Ваш девайс на уровне лица"
                                else -> "Smartfoningizni yuzingiz balandligida saqlang"
                            },
                            msgAdviceThird = when {
                                SdkSettings.locale.language == "en" -> "Make sure the room is well lit, otherwise go to a window or walk into a more lit room"
                                SdkSettings.locale.language == "ru" -> "Убедитесь, что помещение достаточно освещенное, в ином случае подойдите к окну или пройдите в более освещенное помещение"
                                else -> "Xona yetarlicha yoritilganligiga ishonch hosil qiling, aks holda yorug' xonaga o'ting"
                            },
                            iconAdviceFirst = R.drawable.myid_icon_advice_first,
                            iconAdviceSecond = R.drawable.myid_icon_advice_second,
                            iconAdviceThird = R.drawable.myid_icon_advice_third
                        )
                    }

                    // Each advice line gets its text and icon and is shown only when its message
                    // is non-empty, so lines the chosen model leaves empty stay hidden.
                    adviceTitle.text = model.title

                    adviceFirst.text = model.msgAdviceFirst
                    adviceFirst.setStartDrawable(model.iconAdviceFirst)
                    adviceFirst.setVisible(model.msgAdviceFirst.isNotEmpty())

                    adviceSecond.text = model.msgAdviceSecond
                    adviceSecond.setStartDrawable(model.iconAdviceSecond)
                    adviceSecond.setVisible(model.msgAdviceSecond.isNotEmpty())

                    adviceThird.text = model.msgAdviceThird
                    adviceThird.setStartDrawable(model.iconAdviceThird)
                    adviceThird.setVisible(model.msgAdviceThird.isNotEmpty())

                    callMessage.setBoldSubstring(
                        when {
                            SdkSettings.locale.language == "en" -> "Customer Service"
                            SdkSettings.locale.language == "ru" -> "Служба поддержки пользователей"
                            else -> "Mijozlarga xizmat ko'rsatish"
                        } + " " + SdkSettings.organizationDetails.phoneNumber,
                        customerServiceText
                    )
                    visibility = View.VISIBLE
                }
            }
        }
        if (state.succeeded) {
            // The response payload is read as a ComparisonResultModel; a null response or data
            // gives null.
            val model = state.response?.data as ComparisonResultModel?
            if (model != null) {
                SdkSettings.run {
                    // The comparison outcome is stored in SdkSettings before finishing with
                    // RESULT_SUCCESS.
                    result = MyIdResult(model.code, model.comparison)
                }
                setResult(MyIdClient.RESULT_SUCCESS, Intent())
                finish()
            } else if (canStartCapture) {
                finish()
            }
        }
        // A non-null frc updates isFaceDetected and then takes one of two paths.
        state.frc?.let { s ->
            isFaceDetected = s
            if (s) {
                // A true value starts RecaptchaInitializer with this activity in a coroutine tied
                // to the activity's lifecycle.
                lifecycleScope.launch {
                    RecaptchaInitializer(this@IdentificationScreen)
                }
            } else {
                // A false value resets the capture flags, dismisses, re-attaches this activity as
                // the overlay's camera listener and returns to the preview panel.
                isChecking = false
                canStartCapture = true
                viewModel.onEvent(DismissEvent.INSTANCE)
                graphicView.setCameraListener(this@IdentificationScreen)
                contentLoading.hide()
                contentAdvice.hide()
                contentPreview.show()
            }
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Each sensor event is copied at once on the main thread, so events are processed one at a
        // time and before the event object can be reused.
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            SensorValuesCopier(event, this@IdentificationScreen).copy()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        /* nothing */
    }

    override fun capturePhoto() {
        // Guards against repeated calls from the overlay while a capture is running. The flag is
        // set before takePicture so those calls return at once.
        if (isChecking) return
        isChecking = true
        imgCheck.show()
        canStartCapture = false
        // The main executor delivers CameraCaptureCallback's result on the main thread, where the
        // view and flag updates run.
        cameraController.takePicture(
            ContextCompat.getMainExecutor(this),
            CameraCaptureCallback(this)
        )
    }

    override fun showMessage(message: String) {
        // Guidance from the overlay is ignored while a capture is running, so the text on screen
        // stays as it was during the check.
        if (isChecking) return
        tvMessage.text = message
    }

    override fun hideCheckImage() {
        imgCheck.hide()
    }

    override fun onDestroy() {
        // The analyzer is released and the sensor listener removed before super.onDestroy, so
        // neither keeps running against a destroyed activity.
        faceAnalyzer?.release()
        sensorStage = 0
        sensorManager?.unregisterListener(this)
        super.onDestroy()
    }

    /**
     * Builds an SDK exception from the message with no cause, stores it in SdkSettings and
     * finishes with result code 103, the same code used by the exception branches of render.
     */
    fun finishWithError(
        message: String?
    ) {
        SdkSettings.run {
            exception = ErrorMessages.createException(message, null)
        }
        setResult(103, Intent())
        finish()
    }

    /**
     * Releases any earlier analyzer before building a new one on graphicView.
     */
    fun startFaceAnalysis() {
        faceAnalyzer?.release()
        try {
            // If construction throws, the method returns before touching the controller, leaving
            // its current analyzer as it was.
            faceAnalyzer = FaceDetectorAnalyzer(graphicView)
        } catch (_: Throwable) {
            return
        }
        // Clearing first means only the new analyzer receives frames.
        cameraController.clearImageAnalysisAnalyzer()
        cameraController.setImageAnalysisAnalyzer(
            ContextCompat.getMainExecutor(this)
        ) { imageProxy ->
            try {
                // Runs on the main executor. An MlKitException from a single frame is ignored so
                // analysis carries on with the next frames, while other exceptions propagate.
                faceAnalyzer?.process(imageProxy)
            } catch (_: MlKitException) {
                // nothing
            }
        }
    }

    companion object {

        const val NO_ERROR = 0

    }

}
