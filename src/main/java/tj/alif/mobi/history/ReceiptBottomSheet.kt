/*
 * Shows a transaction receipt image in a bottom sheet and lets the user download or share it.
 * newInstance puts the transaction id and provider name into the arguments, and onViewCreated
 * reads them with the stored auth token and starts loadImage. Glide fetches the receipt with
 * Authorization, DeviceID and AppVersion headers. Its listener hides the progress bar, then either
 * shows the image and enables the two action icons, or shows the error layout and disables them.
 * Download hands the same URL and headers to the system DownloadManager, while share writes the
 * displayed bitmap to a file and offers it through a FileProvider URI.
 */
package tj.alif.mobi.history

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import tj.alif.mobi.BuildConfig
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.authToken
import tj.alif.mobi.core.common.utils.AppVersion
import tj.alif.mobi.core.common.utils.PsuedoUniqueID
import tj.alif.mobi.databinding.ReceiptBottomSheetBinding
import tj.alif.mobi.utils.ImageUtils
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class ReceiptBottomSheet : Hilt_ReceiptBottomSheet() {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists; every later step
     * reaches the views through it.
     */
    private lateinit var viewBinding: ReceiptBottomSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = ReceiptBottomSheetBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.background_corner_top_radius_12dp
        )
        // The safe call skips tinting when getDrawable returns null, and the root then gets a null
        // background.
        background?.setTint(ContextCompat.getColor(requireContext(), R.color.Surface400))
        viewBinding.root.background = background

        val preference = PreferenceHelper.defaultPreference(requireContext())
        // Missing arguments or keys fall back to empty strings rather than null, so later calls
        // always get a non-null value.
        val id = arguments?.getString("id", "") ?: ""
        val providerName = arguments?.getString("providerName", "") ?: ""

        loadImage(id, preference.authToken.toString())

        // The token is read from preferences when the icon is tapped, not captured once here.
        viewBinding.downloadIV.setOnClickListener {
            downloadFile(
                id,
                preference.authToken.toString(),
                providerName
            )
        }

        viewBinding.shareIV.setOnClickListener {
            // Takes the drawable that onResourceReady placed in receiptIV; after a failed load
            // changeIconsState disables this icon.
            shareImage((viewBinding.receiptIV.drawable as BitmapDrawable).toBitmap())
        }

        // Tapping the error view retries loading the receipt
        viewBinding.errorLayout.setOnClickListener {
            // Restores the loading state before retrying, so the listener callbacks can again
            // switch between image and error.
            viewBinding.progressBar.viewVisible()
            viewBinding.errorMessageTV.viewGone()
            viewBinding.errorLayout.viewGone()

            loadImage(id, preference.authToken.toString())
        }
    }

    /**
     * Enabled uses Basic500 for the labels and Primary500 for the icon tint, while disabled uses
     * Basic200 for both, so disabled labels and icons share one color.
     */
    private fun changeIconsState(enabled: Boolean) {
        val color = if (enabled) R.color.Basic500 else R.color.Basic200
        val tint = if (enabled) R.color.Primary500 else R.color.Basic200

        viewBinding.downloadIV.isEnabled = enabled
        viewBinding.shareIV.isEnabled = enabled
        viewBinding.shareReceiptTV.setTextColor(ContextCompat.getColor(requireContext(), color))
        viewBinding.downloadReceiptTV.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                color
            )
        )
        viewBinding.downloadIV.setColorFilter(ContextCompat.getColor(requireContext(), tint))
        viewBinding.shareIV.setColorFilter(ContextCompat.getColor(requireContext(), tint))
    }

    /**
     * Queues the receipt with the system DownloadManager, which fetches it outside the app and
     * notifies on completion. The file is saved in the public Downloads folder and named after
     * providerName, so a provider "Water" gives Water.png.
     */
    private fun downloadFile(id: String, token: String, providerName: String) {
        val url =
            "https://api.wallet.example/api/app/v1/receipt/${id}?fileType=png"

        val downloadManager =
            requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as android.app.DownloadManager
        val downloadUri = Uri.parse(url)
        val request = android.app.DownloadManager.Request(downloadUri).apply {
            // OR-ing the two flags allows the download over both Wi-Fi and mobile data.
            setAllowedNetworkTypes(android.app.DownloadManager.Request.NETWORK_WIFI or android.app.DownloadManager.Request.NETWORK_MOBILE)
                .setTitle(requireContext().getString(R.string.download_receipt_notification_title))
            allowScanningByMediaScanner()
            // The same three headers that loadImage sends, so the server sees both requests alike.
            addRequestHeader("Authorization", token)
                .addRequestHeader(
                    "DeviceID",
                    PsuedoUniqueID.getPsuedoUniqueID(requireContext())
                )
                .addRequestHeader(
                    "AppVersion", AppVersion(
                        requireContext()
                    ).getAppPlatformAndVersion()
                )
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "$providerName.png")
                .setMimeType("*/*")
        }

        // The id returned by enqueue is not kept, so the download is neither tracked nor cancelled
        // from here.
        downloadManager.enqueue(request)
    }

    private fun loadImage(id: String, token: String) {
        val url =
            "https://api.wallet.example/api/app/v1/receipt/${id}?fileType=png"

        // Glide keys its cache on the URL string alone, so the headers do not change which cached
        // image is reused.
        val glideUrl = GlideUrl(
            url, LazyHeaders.Builder()
                .addHeader("Authorization", token)
                .addHeader("DeviceID", PsuedoUniqueID.getPsuedoUniqueID(requireContext()))
                .addHeader(
                    "AppVersion", AppVersion(
                        requireContext()
                    ).getAppPlatformAndVersion()
                ).build()
        )

        // Binding to this fragment ties the request to its lifecycle, so Glide cancels it when the
        // fragment is destroyed.
        Glide.with(this)
            .load(
                glideUrl
            )
            .listener(object :
                RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    viewBinding.errorLayout.viewVisible()
                    viewBinding.errorMessageTV.viewVisible()
                    viewBinding.progressBar.viewGone()
                    changeIconsState(false)

                    // Returning false lets Glide continue its normal failure handling on the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    viewBinding.errorLayout.viewGone()
                    viewBinding.progressBar.viewGone()

                    resource?.let {
                        viewBinding.receiptIV.setImageDrawable(it)
                    }

                    changeIconsState(true)

                    // Returning true tells Glide the resource is handled, so Glide does not set it
                    // on the target; the block above does that instead.
                    return true
                }
            })
            .into(viewBinding.receiptIV)
    }

    /**
     * Writes the bitmap as JPEG at quality 90 to a new file from ImageUtils; rethrows
     * IOException to the caller.
     */
    private fun saveBitmapOnPrivateContentResolver(image: Bitmap): File? {
        return try {
            val f = ImageUtils.createImageFile(requireContext())

            val outputStream = FileOutputStream(f)
            // Shared copies are JPEG at quality 90, unlike the PNG that downloadFile saves.
            image.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
            outputStream.close()

            f
        } catch (e: IOException) {
            throw e
        }
    }

    private fun shareImage(bitmap: Bitmap?) {
        // A null bitmap ends silently with no chooser; a file that could not be written shows an
        // error alert.
        if (bitmap != null) {
            try {
                val f = saveBitmapOnPrivateContentResolver(bitmap)
                if (f != null) {
                    // The authority is the application id with ".provider" appended. The content
                    // URI lets the receiving app read the file without a file path.
                    val uri = FileProvider.getUriForFile(
                        requireActivity(),
                        BuildConfig.APPLICATION_ID.plus(".provider"), f
                    )
                    val shareIntent = Intent()

                    shareIntent.action = Intent.ACTION_SEND
                    shareIntent.type = "image/*"
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "")
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "")
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)

                    // The chooser lets the user pick the target app, titled with
                    // history_share_cover.
                    startActivity(
                        Intent.createChooser(
                            shareIntent,
                            getString(R.string.history_share_cover)
                        )
                    )
                }
            } catch (throwable: IOException) {
                // Only an IOException from writing the file reaches this alert.
                AlifAlert.showAlert(
                    requireContext(),
                    message = getString(R.string.error_cannot_save)
                )
            }
        }
    }

    companion object {
        val TAG: String = ReceiptBottomSheet::class.java.simpleName

        /**
         * The keys "id" and "providerName" must match the ones read in onViewCreated.
         */
        @JvmStatic
        fun newInstance(transactionId: String, providerName: String) =
            ReceiptBottomSheet().apply {
                arguments = bundleOf(
                    "id" to transactionId,
                    "providerName" to providerName
                )
            }
    }
}
