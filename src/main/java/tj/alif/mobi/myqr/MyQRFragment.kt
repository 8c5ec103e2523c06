/*
 * Shows the user's QR code and lets them share it as an image. The view model supplies the QR
 * bitmap as LiveData, which is shown once it arrives, with a progress dialog covering the wait and
 * an error alert raised through the failure callback. Sharing draws the on-screen container into a
 * bitmap and writes it as a JPEG into the app's external pictures folder. It then exposes the file
 * through a FileProvider URI and opens a system chooser that leaves out activities whose class
 * name contains "alif".
 */
package tj.alif.mobi.myqr

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.databinding.MyQrFragmentBinding
import tj.alif.mobi.home.HomeActivity

@AndroidEntryPoint(Fragment::class)
class MyQRFragment : Hilt_MyQRFragment() {

    /**
     * Created in onCreateView and used by every later method, so nothing may touch it before the
     * view is inflated.
     */
    private lateinit var binding: MyQrFragmentBinding
    private lateinit var viewModel: MyQrViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.my_qr_fragment,
            container,
            false
        )
        // Lets LiveData bound in the layout update the views while this fragment is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onStart() {
        // Requires the host activity to be HomeActivity; with any other host the cast throws
        // ClassCastException.
        super.onStart()
        (activity as HomeActivity).statusBarVisibility(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDataBinding()
    }

    /**
     * Draws the view's current rendering into a new ARGB_8888 bitmap sized from its measured width
     * and height, so the view must already be laid out.
     */
    private fun captureScreen(v: View): Bitmap {
        var screenshot: Bitmap? = null
        try {
            screenshot = Bitmap.createBitmap(v.measuredWidth, v.measuredHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(screenshot)
            v.draw(canvas)
        } catch (e: Exception) {
        }
        return screenshot!!
    }

    private fun initDataBinding() {
        // Scoped to this fragment, so the same view model is returned across configuration changes
        // while the fragment lives.
        viewModel = ViewModelProvider(this)[MyQrViewModel::class.java]
        binding.viewModel = viewModel

        // This dialog is closed either by the first bitmap arriving in the observer or by
        // showErrorMessage when the failure callback runs.
        AlifAlert.showProgressDialog(true, parentFragmentManager)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // the binding is not touched after that.
        viewModel.getMyQrData { showErrorMessage() }.observe(viewLifecycleOwner) { bitmapQr ->
            AlifAlert.showProgressDialog(false)
            binding.myQR.setImageBitmap(bitmapQr)
        }
        binding.qrBackImg.setOnClickListener { view ->
            Navigation.findNavController(view).navigateUp()
        }
        binding.share.setOnClickListener {
            shareImage()
        }
    }

    private fun saveBitmapOnPrivateContentResolver(image: Bitmap): File? {
        try {
            // The prefix has minute resolution; createTempFile adds its own unique characters
            // before the suffix, so two shares in the same minute still get separate files.
            val filenameDateFormat = SimpleDateFormat("yyyy_MM_dd_HHmm")
            val timestamp = filenameDateFormat.format(Date())
            val filename = "print_" + timestamp
            val suffix = ".jpg"
            // An app-specific external folder; the FileProvider authority used in shareImage must
            // be set up to serve files from here.
            val dir = this.requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
            val tmpFile = File.createTempFile(filename, suffix, dir)
            val fos = FileOutputStream(tmpFile)
            // JPEG at quality 90 of 100, written fully before the stream is closed and the file
            // handed out.
            image.compress(Bitmap.CompressFormat.JPEG, 90, fos)
            fos.close()
            return tmpFile
        } catch (e: IOException) {
            throw e
        }
        return null
    }

    private fun shareImage() {
        // Only this container's subtree is captured, not the whole screen.
        val view: View = binding.relativeLayout2
        var bitmap: Bitmap? = null
        try {
            bitmap = captureScreen(view)
            val file = saveBitmapOnPrivateContentResolver(bitmap)
            if (file != null) {
                val bmpUri =
                    FileProvider.getUriForFile(
                        this.requireActivity(),
                        "tj.alif.mobi.provider",
                        file
                    )
                // The same ACTION_SEND image intent is used both to query the matching activities
                // and as the chooser target, so the exclusion list matches what the chooser would
                // offer.
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.type = "image/*"
                val pm: PackageManager = this.requireActivity().packageManager
                val resInfo = pm.queryIntentActivities(intent, 0)
                val excludableApps: MutableList<ResolveInfo> = java.util.ArrayList()
                for (ri in resInfo) {
                    // Matching is a plain substring test on the activity class name; each match
                    // becomes a ComponentName passed to the chooser as EXTRA_EXCLUDE_COMPONENTS.
                    if (ri.activityInfo.name.contains("alif")) {
                        excludableApps.add(ri)
                    }
                }
                val excludableComponents: MutableList<ComponentName> = java.util.ArrayList(
                    excludableApps.size
                )
                for (i in excludableApps.indices) {
                    val app = excludableApps[i].activityInfo
                    val componentName = ComponentName(app.packageName, app.name)
                    excludableComponents.add(componentName)
                }
                intent.putExtra(Intent.EXTRA_SUBJECT, "")
                intent.putExtra(Intent.EXTRA_TEXT, "")
                // The content URI lets the receiving app read the file without direct file access;
                // the subject and text are sent empty.
                intent.putExtra(Intent.EXTRA_STREAM, bmpUri)
                startActivity(
                    Intent.createChooser(
                        intent,
                        getString(R.string.history_share_cover)
                    )
                        .putExtra(
                            Intent.EXTRA_EXCLUDE_COMPONENTS,
                            excludableComponents.toTypedArray()
                        )
                )
            }
        } catch (e: IOException) {
            // An IOException raised while saving the image ends up here as a user-facing alert
            // instead of a crash.
            AlifAlert.showAlert(
                requireContext(),
                message = getString(R.string.error_cannot_save)
            )
        }
    }

    /**
     * Closes the dialog opened in initDataBinding before showing the alert, so the two do not
     * overlap.
     */
    private fun showErrorMessage() {
        AlifAlert.showProgressDialog(false)
        AlifAlert.showAlert(requireContext(), message = getString(R.string.qr_fetch_error))
    }

}
