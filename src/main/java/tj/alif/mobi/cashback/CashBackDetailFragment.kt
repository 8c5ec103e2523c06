/*
 * Shows the details of one cashback offer. initDataBinding picks where the data comes from: an
 * "id" or "cashBackID" argument that is loaded through the view model, or a parcelable "cashback"
 * that is shown as-is when it has a title and otherwise reloaded by its storeID. Each path ends in
 * showCashBack. showCashBack stores the payload in viewModel.cashBackDetail, which mainBtnClicked
 * reads later, and then fills the images, the deadline text and the collapsing toolbar. A progress
 * dialog is shown before loading and hidden once a result or the parcel arrives.
 */
package tj.alif.mobi.cashback

import android.content.SharedPreferences
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.cashBackBaseUrl
import tj.alif.mobi.core.model.cashback.CashBackDetailPayload
import tj.alif.mobi.core.ui.helpers.loadImage
import tj.alif.mobi.databinding.FragmentCashBackDetailBinding
import tj.alif.mobi.utils.Utils

@AndroidEntryPoint(Fragment::class)
class CashBackDetailFragment : Hilt_CashBackDetailFragment() {

    /**
     * Lazy, so the layout is inflated once per fragment instance, on first access in onCreateView.
     */
    private val binding by lazy {
        FragmentCashBackDetailBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in initDataBinding before any showCashBack call, so attachPic can read the base URL
     * from it.
     */
    lateinit var defaultPrefs: SharedPreferences

    private val viewModel: CashBackDetailViewModel by viewModels()

    private var offsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null

    /**
     * An empty url skips loading, so the view keeps whatever image the layout gives it; otherwise
     * the url is treated as a path appended to the stored cashback base URL.
     */
    private fun attachPic(url: String, iv: ImageView) {
        if (url.isNotEmpty()) {
            val requestOptions = RequestOptions().error(R.drawable.no_photo).placeholder(R.drawable.loading_img_24)
            iv.loadImage(defaultPrefs.cashBackBaseUrl!! + url, requestOptions)
        }

    }

    private fun initDataBinding() {
        binding.setCashBackDetail(viewModel)
        defaultPrefs = PreferenceHelper.defaultPreference(requireContext())
        AlifAlert.showProgressDialog(true, parentFragmentManager)
        val id = requireArguments().getString("id")
        if (id.isNotNullOrEmpty()) {
            // A result counts as success only when code is 200 and the payload is non-null;
            // anything else shows the response message in an alert.
            viewModel.getCashBacksDetailById(id!!).observe(viewLifecycleOwner) {
                AlifAlert.showProgressDialog(false)
                if (it.code == 200 && it.payload != null) {
                    showCashBack(it.payload!!)
                } else {
                    AlifAlert.showAlert(requireContext(), message = it.message)
                }
            }
        } else if (requireArguments().get("cashBackID") != null) {
            val cashBackId = requireArguments().getString("cashBackID")
            viewModel.getCashBacksDetailById(cashBackId!!).observe(viewLifecycleOwner) {
                AlifAlert.showProgressDialog(false)
                if (it.code == 200 && it.payload != null) {
                    showCashBack(it.payload!!)
                } else {
                    AlifAlert.showAlert(requireContext(), message = it.message)
                }
            }
        } else {
            val parcelCashBack: CashBackDetailPayload? = requireArguments().getParcelable("cashback")
            if (parcelCashBack!!.cashBackTitle.isEmpty()) {
                // A parcel without a title is treated as incomplete, and its storeID is used as
                // the id to fetch the full details.
                viewModel.getCashBacksDetailById(parcelCashBack.storeID).observe(viewLifecycleOwner) {
                    if (it.code == 200 && it.payload != null) {
                        AlifAlert.showProgressDialog(false)
                        showCashBack(it.payload!!)
                    } else {
                        AlifAlert.showProgressDialog(false)
                        AlifAlert.showAlert(requireContext(), message = it.message)
                    }
                }
            } else {
                // No request is made here; the progress dialog shown above is hidden inside
                // showCashBack.
                showCashBack(parcelCashBack)
            }
        }
        binding.cashbackMainBtn.setOnClickListener { mainBtnClicked() }
        binding.appbarToolbar.setNavigationOnClickListener { Navigation.findNavController(it).navigateUp() }
    }

    private fun mainBtnClicked() {
        // cashBackDetail is null until showCashBack has run, so taps before the data loads do
        // nothing.
        if (viewModel.cashBackDetail == null) return
        val cashBack = viewModel.cashBackDetail!!
        when (cashBack.mainButtonAction) {
            "move" -> {
                requireActivity().onBackPressed()
                return
            }
            "openLink" -> {
                val link = cashBack.mainButtonValue
                // Only http and https links start a viewer; any other value is ignored, and the
                // method still returns without going back.
                if (link.startsWith("http://") || link.startsWith("https://")) {
                    val openLinkIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                    startActivity(openLinkIntent)
                }
                return
            }
            "open" -> {
                view?.let { Navigation.findNavController(it).navigate(R.id.action_cashBackDetailFragment_to_qrScannerFragment) }
                return
            }
        }
        // An action other than the three handled above, including an empty one, falls through to a
        // back press.
        requireActivity().onBackPressed()
    }

    private fun setDeadlineStatus(cashBack: CashBackDetailPayload) {
        if (cashBack.deadline.isNotEmpty()) {
            if (cashBack.formattedDeadline.isNullOrEmpty()) {
                // If the parsed deadline cannot be turned into a date, the method returns and
                // leaves the deadline text as it was.
                val date = Utils.createDate(cashBack.parsedDeadline) ?: return
                // The formatted text is cached on the payload, so later calls for the same object
                // skip parsing.
                Utils.parseCashBackDeadline(date.toString(), requireContext()).also { cashBack.formattedDeadline = it }
            }
            binding.cashbackDeadline.text = getString(R.string.cashback_deadline, cashBack.formattedDeadline)
        } else {
            binding.cashbackDeadline.text = getString(R.string.cashback_indefinitely)
        }
    }

    private fun setupCollapseToolbar(title: String?) {
        // Removing the previous listener keeps repeated showCashBack calls from stacking listeners
        // on the app bar.
        offsetChangedListener?.let { binding.appbarLayout.removeOnOffsetChangedListener(it) }
        offsetChangedListener = object : AppBarLayout.OnOffsetChangedListener {
            var isShow = false
            var scrollRange = -1
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // On the first callback the full range is recorded, and isShow is set to true so
                // that the first non-collapsed offset switches to the expanded look.
                if (scrollRange == -1) {
                    scrollRange = binding.appbarLayout.totalScrollRange
                    isShow = true
                }
                // verticalOffset is zero or negative. With a scrollRange of 300, an offset of -300
                // sums to 0 (collapsed), while -120 gives 180 and takes the else branch only while
                // isShow is true.
                if (scrollRange + verticalOffset == 0) {
                    // Fully collapsed: show the title in the toolbar
                    isShow = true
                    binding.circleImage.visibility = View.GONE
                    binding.toolbar.text = title
                    binding.appbarToolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_back)
                } else if (isShow) {
                    // Expanded again: show the logo instead of the title
                    isShow = false
                    binding.toolbar.text = ""
                    binding.circleImage.visibility = View.VISIBLE
                    binding.appbarToolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_back)
                }
            }
        }.also { binding.appbarLayout.addOnOffsetChangedListener(it) }
    }

    private fun showCashBack(cashBack: CashBackDetailPayload) {
        viewModel.cashBackDetail = cashBack
        binding.setCashBackDetail(viewModel)
        AlifAlert.showProgressDialog(false)
        attachPic(cashBack.cashBackBackground, binding.cashbackDetailLogo)
        attachPic(cashBack.logo, binding.circleImage)
        if (cashBack.mainButtonAction == "move") {
        }
        setDeadlineStatus(cashBack)
        setupCollapseToolbar(cashBack.cashBackTitle)
    }

    /**
     * Returns the prebuilt binding root, so the supplied inflater is not used.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists because the LiveData observers use viewLifecycleOwner.
        initDataBinding()
    }

}
