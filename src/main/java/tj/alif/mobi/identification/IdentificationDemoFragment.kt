/*
 * Shows a demo screen with two sample images and titles for the identification photo kind named by
 * the "imgType" argument. onViewCreated maps that argument to a type key, shows a spinner and
 * observes the view model's demoInfo. On a response with code 200 and a payload, it keeps only
 * entries of that type, fills two titles, and loads two images through Glide, prefixing each image
 * path with the stored base URL.
 */
package tj.alif.mobi.identification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.AlifMobiApplication
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.remoteIdentBaseUrl
import tj.alif.mobi.databinding.IdentDemoFragmentBinding
import tj.alif.mobi.utils.ProcessDialogType

@AndroidEntryPoint(Fragment::class)
class IdentificationDemoFragment : Hilt_IdentificationDemoFragment() {

    private val viewModel: IdentificationDemoViewModel by viewModels()
    /**
     * Created once on first use and returned by onCreateView, so this fragment instance keeps the
     * same view tree.
     */
    private val binding by lazy { IdentDemoFragmentBinding.inflate(layoutInflater) }

    private val defaultPref = PreferenceHelper.defaultPreference(AlifMobiApplication.applicationContext())


    private fun loadImageIntoView(url: String, imageView: ImageView) {

        // Images are fitted, then given 6-pixel rounded corners; the loading drawable shows while
        // fetching, the placeholder drawable on failure, and the request times out after 30 000
        // ms.
        val glideOptions = RequestOptions()
            .transforms(FitCenter(), RoundedCorners(6))
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .placeholder(R.drawable.loading_img_100)
            .error(R.drawable.placeholder)
            .timeout(30 * 1000)

        Glide.with(requireContext())
            .asBitmap()
            .load(url.trim())
            .apply(glideOptions)
            .into(imageView)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        // A missing or unknown value gives an empty key, which then matches only entries whose
        // type is empty.
        val imgType = when (requireArguments().getString("imgType")) {
            "first" -> "front"
            "second" -> "back"
            "third" -> "selfie"
            else -> ""
        }

        // Hidden again on the first demoInfo emission, whatever its result.
        AlifAlert.showProgressDialog(true, parentFragmentManager, ProcessDialogType.SPINNING)

        viewModel.demoInfo.observe(viewLifecycleOwner) {

            AlifAlert.showProgressDialog(false)

            val payload = it.payload

            if (it.code != 200 || payload == null) {
                AlifAlert.showAlert(requireContext(), "", it.message)
                return@observe
            }

            val lst = payload.filter { demoInfoRespText ->
                demoInfoRespText.type == imgType
            }

            // two demo entries are needed to fill both images
            if (lst.size < 2) return@observe


            // The second matching entry fills the first slot and the first entry fills the second;
            // entries beyond two are ignored.
            binding.title1.text = lst[1].titleLocalised
            binding.title2.text = lst[0].titleLocalised
            // The !! throws if the chosen entry has no image path.
            loadImageIntoView(defaultPref.remoteIdentBaseUrl + lst[1].img!!, binding.image1)
            loadImageIntoView(defaultPref.remoteIdentBaseUrl + lst[0].img!!, binding.image2)
        }
    }
}
