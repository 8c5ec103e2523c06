/*
 * Walks the user through three photo steps keyed "first", "second" and "third": each step takes a
 * camera photo into a temporary file, uploads it through the view model and, on success, unlocks
 * the next step, and the send button then requests identification. The view model's
 * currantUploadImageName names the step a pending photo belongs to, and its stepStatus map holds
 * 101 for a disabled step, 102 for an enabled one and 103 for a completed one. The name, tmpFile
 * and photoURI survive recreation through the saved-instance bundle. Uploading and sending only
 * act when the purpose is "onlineIdentification"; the "orderCourier" branches are empty.
 */
package tj.alif.mobi.identification

import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.ui.helpers.permission.Permission
import tj.alif.mobi.core.ui.helpers.permission.PermissionManager
import tj.alif.mobi.databinding.SendIdentificationDocsFragmentBinding
import tj.alif.mobi.utils.ImageUtils
import tj.alif.mobi.utils.Utils
import java.io.File

@AndroidEntryPoint(Fragment::class)
class SendIdentificationDocsFragment : Hilt_SendIdentificationDocsFragment() {
    /**
     * Built once per fragment instance from layoutInflater, so every onCreateView returns the same
     * root view.
     */
    private val binding by lazy {
        SendIdentificationDocsFragmentBinding.inflate(layoutInflater)
    }
    internal val docsViewModel: SendIdentificationDocsViewModel by viewModels()

    /**
     * Only assigned in onViewCreated, so it must not be read before the view exists.
     */
    private lateinit var defaultPrefs: SharedPreferences
    /**
     * File the camera writes into; it is set in takePhoto before launch and read in the
     * pickPicture callback, which may run in a recreated fragment, hence its path is saved in
     * onSaveInstanceState.
     */
    private var tmpFile: File? = null
    /**
     * Content URI for tmpFile handed to the camera; showLoadImgProgress also reads it to fill the
     * preview.
     */
    private var photoURI: Uri? = null
    private val permissionManager = PermissionManager.from(this)
    /**
     * Registered as a field initializer so registration happens during construction, before the
     * fragment is started, as the Activity Result API requires. The upload only starts when the
     * camera reports success and tmpFile is set.
     */
    private val pickPicture = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { isSuccess ->
        if (isSuccess)
            tmpFile?.let { uploadIdentificationImage(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keys match those written in onSaveInstanceState; a fresh start has a null bundle and
        // leaves the fields as they were.
        savedInstanceState?.getString("tmpFilePath")?.let { tmpFile = File(it) }
        savedInstanceState?.getParcelable<Uri>("photoURI")?.let { photoURI = it }
        // Restoring the step name lets a photo taken across recreation be uploaded under the step
        // that asked for it.
        savedInstanceState?.getString("uploadImageName")?.let { docsViewModel.currantUploadImageName = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        tmpFile?.let { outState.putString("tmpFilePath", it.absolutePath) }
        photoURI?.let { outState.putParcelable("photoURI", it) }
        outState.putString("uploadImageName", docsViewModel.currantUploadImageName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Lets LiveData bound in the layout update while this fragment is alive.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        defaultPrefs = PreferenceHelper.defaultPreference(requireContext())
        initDataBinding()
    }

    private fun initDataBinding() {
        // A missing "docsFor" argument becomes the empty string, which matches neither
        // "onlineIdentification" nor "orderCourier", so sending and uploading then do nothing.
        docsViewModel.setPurposeOfTheDocument(arguments?.getString("docsFor").orEmpty())

        ViewCompat.setElevation(binding.toolbar, 8f)
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        // Each example button opens the same demo screen, passing the step name as "imgType".
        binding.step1ShowExample.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("imgType", "first")
            goToScreenById(R.id.action_sendIdentificationDocsFragment_to_identDemoFragment, bundle)
        }

        binding.step2ShowExample.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("imgType", "second")
            goToScreenById(R.id.action_sendIdentificationDocsFragment_to_identDemoFragment, bundle)
        }

        binding.step3ShowExample.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("imgType", "third")
            goToScreenById(R.id.action_sendIdentificationDocsFragment_to_identDemoFragment, bundle)
        }

        // Taking and retaking a photo share takePhoto with the same step name, so a retake
        // replaces that step's upload.
        binding.takeImg1.setOnClickListener { takePhoto("first") }
        binding.takeImg2.setOnClickListener { takePhoto("second") }
        binding.takeImg3.setOnClickListener { takePhoto("third") }
        binding.takeImg1Again.setOnClickListener { takePhoto("first") }
        binding.takeImg2Again.setOnClickListener { takePhoto("second") }
        binding.takeImg3Again.setOnClickListener { takePhoto("third") }

        binding.sendBtn.setOnClickListener {
            // Only "onlineIdentification" sends anything; the response code picks the outcome.
            when (docsViewModel.getPurposeOfTheDocument()) {
                "onlineIdentification" -> {
                    docsViewModel.requestRemoteIdentification()
                        .observe(viewLifecycleOwner) { res ->
                            when (res.code) {
                                // On 200 the temporary images and profile are cleared before
                                // leaving, so returning later starts from an empty first step.
                                200 -> {
                                    docsViewModel.deleteTemporaryData()
                                    docsViewModel.cleanProfile()
                                    goToScreenById(R.id.action_sendIdentificationDocsFragment_to_identificationSuccessFragment)
                                }
                                400 -> {
                                    // A 400 deletes the temporary images and resets every step, so
                                    // all three photos must be taken again.
                                    reset()
                                    Toast.makeText(
                                        requireContext(),
                                        R.string.iden_load_imgs_again,
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                                else -> {
                                    val toast = Toast.makeText(
                                        requireContext(),
                                        res.message,
                                        Toast.LENGTH_LONG
                                    )
                                    toast.setGravity(Gravity.CENTER, 0, 0)
                                    toast.show()
                                }
                            }
                        }
                }
                "orderCourier" -> {

                }
            }
        }

        initStepStatus()
    }

    /**
     * Rebuilds the steps from the temporary image files: step one is enabled, then each existing
     * file marks its step done and enables the next, stopping at the first missing file. With the
     * first and second files present but not the third, steps one and two show previews, step
     * three is enabled and this method leaves sendBtn disabled.
     */
    private fun initStepStatus() {
        enableStep("first")
        if (docsViewModel.getPurposeOfTheDocument() == "orderCourier") {
            // For "orderCourier" step three shows a different description text.
            binding.step3Description.text = getString(R.string.online_iden_step3_inn_text)
        }
        val f1 = docsViewModel.getTemporaryIdentificationImage("first")
        if (!f1.exists()) return

        successStep("first")
        enableStep("second")
        binding.imagePreview1ImageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        binding.imagePreview1ImageView.setImageURI(Uri.fromFile(f1))

        val f2 = docsViewModel.getTemporaryIdentificationImage("second")
        if (!f2.exists()) return

        successStep("second")
        enableStep("third")
        binding.imagePreview2ImageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        binding.imagePreview2ImageView.setImageURI(Uri.fromFile(f2))
        val f3 = docsViewModel.getTemporaryIdentificationImage("third")
        if (!f3.exists()) return

        successStep("third")
        binding.imagePreview3ImageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        binding.imagePreview3ImageView.setImageURI(Uri.fromFile(f3))
        // Only reached when all three files exist.
        binding.sendBtn.isEnabled = true
    }

    /**
     * After the temporary data is deleted, disabling and then enabling step one leaves it enabled
     * (102) with its preview hidden, while steps two and three end disabled (101); disabling step
     * three also hides sendBtn.
     */
    internal fun reset() {
        docsViewModel.deleteTemporaryData()
        disableStep("first")
        enableStep("first")
        disableStep("second")
        disableStep("third")
    }

    private fun takePhoto(kindOfImg: String) {
        // Stored before the permission request so the camera callback, even after recreation,
        // knows which step the photo is for.
        docsViewModel.currantUploadImageName = kindOfImg
        permissionManager
            .request(Permission.Camera)
            .rationale(
                """${getString(R.string.permission_camera)} ${getString(R.string.permission_camera_passport)}""",
                R.drawable.permission_camera
            )
            .checkPermission { granted ->
                if (granted) {
                    // Only if the app has required permission then the function will be called
                    tmpFile = ImageUtils.createImageFile(requireContext())
                    // The authority string must match the FileProvider declared for the app,
                    // otherwise getUriForFile throws.
                    photoURI = FileProvider.getUriForFile(
                        requireContext(),
                        "tj.alif.mobi.provider",
                        tmpFile!!
                    )
                    pickPicture.launch(photoURI)
                } else {
                    // Runs when the camera permission is refused; no photo is taken and the step
                    // stays as it was.
                    Utils.setUpPermission(requireContext())
                }
            }
    }

    /**
     * Greys out the step's number and text, hides its example, take button and preview, and
     * records 101 in stepStatus.
     */
    private fun disableStep(step: String) {
        when (step) {
            "first" -> {
                binding.step1NumberTv.isEnabled = false
                binding.step1Description.isEnabled = false
                binding.step1ShowExample.isVisible = false
                binding.takeImg1.isVisible = false
                binding.imagePreview1.isVisible = false

                docsViewModel.stepStatus["first"] = 101
            }
            "second" -> {
                binding.step2NumberTv.isEnabled = false
                binding.step2Description.isEnabled = false
                binding.step2ShowExample.isVisible = false
                binding.takeImg2.isVisible = false
                binding.imagePreview2.isVisible = false

                docsViewModel.stepStatus["second"] = 101
            }
            "third" -> {
                binding.step3NumberTv.isEnabled = false
                binding.step3Description.isEnabled = false
                binding.step3ShowExample.isVisible = false
                binding.takeImg3.isVisible = false
                binding.imagePreview3.isVisible = false
                binding.sendBtn.isVisible = false

                docsViewModel.stepStatus["third"] = 101
            }
        }
    }

    /**
     * Shows the take button with the preview hidden and records 102; handleLoadImgResponseOk
     * checks for 101 so it does not re-enable a step that is already done.
     */
    private fun enableStep(step: String) {
        when (step) {
            "first" -> {
                binding.step1NumberTv.isEnabled = true
                binding.step1Description.isEnabled = true
                binding.step1ShowExample.isVisible = true
                binding.takeImg1.isVisible = true
                binding.imagePreview1.isVisible = false

                docsViewModel.stepStatus["first"] = 102
            }
            "second" -> {
                binding.step2NumberTv.isEnabled = true
                binding.step2Description.isEnabled = true
                binding.step2ShowExample.isVisible = true
                binding.takeImg2.isVisible = true
                binding.imagePreview2.isVisible = false

                docsViewModel.stepStatus["second"] = 102
            }
            "third" -> {
                binding.step3NumberTv.isEnabled = true
                binding.step3Description.isEnabled = true
                binding.step3ShowExample.isVisible = true
                binding.takeImg3.isVisible = true
                binding.imagePreview3.isVisible = false

                docsViewModel.stepStatus["third"] = 102
            }
        }
    }

    /**
     * Swaps the take button for the preview and records 103. sendBtn becomes visible after step
     * three, or after step two for "orderCourier", but its enabled state is set elsewhere.
     */
    private fun successStep(step: String) {
        when (step) {
            "first" -> {
                binding.step1ShowExample.isVisible = true
                binding.takeImg1.isVisible = false
                binding.imagePreview1.isVisible = true

                docsViewModel.stepStatus["first"] = 103
            }
            "second" -> {
                binding.step2ShowExample.isVisible = true
                binding.takeImg2.isVisible = false
                binding.imagePreview2.isVisible = true

                docsViewModel.stepStatus["second"] = 103
                if (docsViewModel.getPurposeOfTheDocument() == "orderCourier")
                    binding.sendBtn.isVisible = true
            }
            "third" -> {
                binding.step3ShowExample.isVisible = true
                binding.takeImg3.isVisible = false
                binding.imagePreview3.isVisible = true
                binding.sendBtn.isVisible = true

                docsViewModel.stepStatus["third"] = 103
            }
        }
    }

    /**
     * With isShow true the step shows its preview and a spinner instead of the example and take
     * buttons; with false it hides the preview and spinner again. Only step one loads photoURI
     * just when showing; steps two and three reload photoURI into the preview on both calls.
     */
    private fun showLoadImgProgress(kindOfImg: String, isShow: Boolean) {
        when (kindOfImg) {
            "first" -> {
                binding.step1ShowExample.isVisible = isShow.not()
                binding.takeImg1.isVisible = isShow.not()
                binding.imagePreview1.isVisible = isShow
                if (isShow) {
                    binding.imagePreview1ImageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    binding.imagePreview1ImageView.setImageURI(photoURI)
                }
                binding.previewProgressBar1.isVisible = isShow
            }
            "second" -> {
                binding.step2ShowExample.isVisible = isShow.not()
                binding.takeImg2.isVisible = isShow.not()
                binding.imagePreview2.isVisible = isShow
                binding.imagePreview2ImageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                binding.imagePreview2ImageView.setImageURI(photoURI)

                binding.previewProgressBar2.isVisible = isShow
            }
            "third" -> {
                binding.step3ShowExample.isVisible = isShow.not()
                binding.takeImg3.isVisible = isShow.not()
                binding.imagePreview3.isVisible = isShow
                binding.imagePreview3ImageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                binding.imagePreview3ImageView.setImageURI(photoURI)

                binding.previewProgressBar3.isVisible = isShow
            }
        }
    }

    private fun uploadIdentificationImage(file: File) {
        when (docsViewModel.getPurposeOfTheDocument()) {
            "onlineIdentification" -> {
                // The step name and URI are captured at upload start because another takePhoto can
                // change currantUploadImageName and photoURI before the response arrives.
                val imageName = docsViewModel.currantUploadImageName
                val uploadUri = photoURI
                showLoadImgProgress(imageName, true)
                docsViewModel.uploadIdentificationImage(
                    requireContext(),
                    imageName,
                    file
                ).observe(this) { res ->
                    val currentUri = photoURI
                    // Briefly puts back this upload's URI so hiding the progress for steps two and
                    // three, which reloads photoURI into the preview, shows this upload's image;
                    // the newer URI is restored right after.
                    photoURI = uploadUri
                    showLoadImgProgress(imageName, false)
                    photoURI = currentUri
                    if (res.code == 200) {
                        handleLoadImgResponseOk(imageName)
                    } else {
                        Toast.makeText(requireContext(), res.message, Toast.LENGTH_LONG).show()
                        // On failure the steps are rebuilt from the temporary files on disk, so a
                        // step whose file is missing goes back to being takeable.
                        initStepStatus()
                    }
                }
            }
            "orderCourier" -> {

            }
        }
    }

    /**
     * Marks the uploaded step done and enables the next only if it is still disabled (101). After
     * retaking step one while step two is done (103), step two keeps its preview instead of being
     * reset to 102.
     */
    private fun handleLoadImgResponseOk(imageName: String) {
        when (imageName) {
            "first" -> {
                successStep(imageName)
                if (docsViewModel.stepStatus["second"] == 101) {
                    enableStep("second")
                }
            }

            "second" -> {
                successStep(imageName)
                if (docsViewModel.stepStatus["third"] == 101) {
                    enableStep("third")
                }
            }

            "third" -> {
                successStep(imageName)
                // Sending is enabled only after the third upload succeeds, or in initStepStatus
                // when all three files exist.
                binding.sendBtn.isEnabled = true
            }
        }
    }

    companion object
}
