/*
 * Shows app-wide dialogs from one singleton: one- and two-button alerts, a permission prompt, an
 * image-crop dialog that saves the crop as a JPEG in app-private storage, two kinds of progress
 * indicator, a warning dialog and a custom-layout toast. The three alert methods share the
 * alertDialog field: each stops early while it is set, stores the dialog it shows, and clears the
 * field on dismiss only if that dialog is still the stored one. Each progress indicator has its
 * own field and its own show and hide calls.
 */
package tj.alif.mobi.core.ui.alert

import android.app.Dialog
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentManager

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.UUID

import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.common.utils.Utils.Companion.setTextWithSpan
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.databinding.ConfirmAlertUiBinding
import tj.alif.mobi.core.ui.databinding.DialogCropImageUiBinding
import tj.alif.mobi.core.ui.databinding.RequestPermissionDialogUiBinding

object AlifAlert {
    /**
     * Plain progress Dialog used by showProgressDialog(context) and hideProgressDialog; hiding
     * dismisses it but keeps the reference, so the next show checks isShowing and builds a fresh
     * one.
     */
    private var dialogProcess: Dialog? = null
    /**
     * The one alert currently owned by this object; non-null blocks new alerts in showAlert and
     * requestPermission until its dismiss listener clears it.
     */
    var alertDialog: AlertDialog? = null
        private set
    /**
     * Fragment-based progress indicator owned by showProgressDialog(show, ...); set to null
     * whenever that method hides it.
     */
    private var processDialog: ProcessDialog? = null

    fun showAlert(
        context: Context,
        title: String = "",
        message: String,
        PosBtnText: String = context.getString(R.string.got_it),
        addListenerDismiss: Boolean = false,
        btnFun: () -> Unit = {}
    ) {
        // A second call while an alert is stored is dropped silently, and its btnFun never runs.
        if (alertDialog != null) return
        val builder = AlertDialog.Builder(context)
        val binding = ConfirmAlertUiBinding.inflate(LayoutInflater.from(context))
        binding.apply {
            this.title.text = title
            this.message.text = message
            // Visibility is only raised for non-empty text; an empty title or message keeps the
            // visibility the layout gives it.
            if (title.isNotEmpty()) {
                this.title.text = title
                this.title.visibility = View.VISIBLE
            }
            if (message.isNotEmpty()) {
                this.message.text = message
                this.message.visibility = View.VISIBLE
            }
            confirm.text = PosBtnText
            confirm.setOnClickListener {
                alertDialog?.dismiss()
                // With addListenerDismiss the click only dismisses, and btnFun runs from the
                // dismiss listener, so it fires exactly once either way.
                if (!addListenerDismiss) btnFun()
            }
            rootLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.zoomin))
        }
        builder.setView(binding.root)
        alertDialog = builder.show()
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Set after show() because the builder creates the dialog there. With addListenerDismiss,
        // btnFun runs here rather than in the click, so also on back press or an outside tap.
        alertDialog?.setOnDismissListener { shown ->
            if (alertDialog === shown) alertDialog = null
            if (addListenerDismiss) btnFun()
        }
    }

    fun showConfirmAlert(
        context: Context,
        title: String,
        message: String,
        positiveBtnText: String,
        negativeBtnText: String,
        denyFun: () -> Unit = {},
        confirmFun: () -> Unit
    ) {
        // This also checks isShowing, so a stored dialog that is no longer on screen does not
        // block a new one; the identity check in the old listener then keeps it from clearing the
        // new reference.
        if (alertDialog != null && alertDialog?.isShowing!!) return
        val builder = AlertDialog.Builder(context)
        val binding = ConfirmAlertUiBinding.inflate(LayoutInflater.from(context))
        binding.apply {
            if (title.isNotEmpty()) {
                this.title.visibility = View.VISIBLE
                this.title.text = title
            }
            if (message.isNotEmpty()) {
                // The message is parsed as HTML in legacy mode, and LinkMovementMethod makes its
                // anchors tappable.
                this.message.text =
                    HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
                this.message.movementMethod = LinkMovementMethod.getInstance()
                this.message.visibility = View.VISIBLE
            }
            confirm.text = positiveBtnText
            cancel.text = negativeBtnText
            // Confirm dismisses before calling confirmFun, while cancel calls denyFun first;
            // closing by back press or an outside tap calls neither.
            confirm.setOnClickListener {
                alertDialog?.dismiss()
                confirmFun()
            }
            cancel.setOnClickListener {
                denyFun()
                alertDialog?.dismiss()
            }
        }
        builder.setView(binding.root)
        alertDialog = builder.show()
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog?.setOnDismissListener { shown ->
            if (alertDialog === shown) alertDialog = null
        }
    }

    fun requestPermission(
        context: Context,
        title: String,
        drawableID: Int,
        isContact: Boolean = false,
        confirmFun: () -> Unit,
        isCancelable: Boolean = true
    ) {
        if (alertDialog != null) return
        val builder = AlertDialog.Builder(context)
        val binding = RequestPermissionDialogUiBinding.inflate(LayoutInflater.from(context))
        binding.apply {
            txtPermission.text = title
            imgPermission.setImageResource(drawableID)
            if (isContact) {
                // The same link string is inserted into the message and passed as the span target,
                // so setTextWithSpan can find it in the text.
                val legalLink = Utils.privacyLink(SettingsHelper.countryCode)
                val clickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The prompt closes before the link opens, so the alert slot is free when
                        // the user returns.
                        alertDialog?.dismiss()
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = legalLink.toUri()
                        context.startActivity(intent)
                    }
                }
                txtPermission.gravity = Gravity.START
                setTextWithSpan(
                    txtPermission,
                    context.getString(R.string.permission_contacts, legalLink),
                    legalLink, clickableSpan
                )
                txtPermission.movementMethod = LinkMovementMethod.getInstance()

                // Only the contacts variant relabels the button and reveals skip, which dismisses
                // without calling confirmFun.
                btnPermission.text = context.getString(R.string.permission_get)
                skip.visibility = View.VISIBLE
                skip.setOnClickListener { alertDialog?.dismiss() }
            }
            btnPermission.setOnClickListener {
                alertDialog?.dismiss()
                confirmFun()
            }
        }
        // When isCancelable is false, back press and outside taps cannot close the prompt; the
        // button, or skip for contacts, must be used.
        builder.setCancelable(isCancelable)
        builder.setView(binding.root)
        alertDialog = builder.show()
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog?.setOnDismissListener { if (alertDialog === it) alertDialog = null }
    }

    fun cropImage(
        context: Context,
        fragmentManager: FragmentManager,
        uri: Uri,
        showProgressState: Boolean,
        getImage: (Uri) -> Unit,
    ) {
        // The crop dialog does not use alertDialog or its guard, so each call opens its own
        // dialog.
        val dialog = Dialog(context, R.style.DialogTheme)
        val binding = DialogCropImageUiBinding.inflate(LayoutInflater.from(context))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.show()
        binding.cropImageView.setImageUriAsync(uri)
        binding.cut.setOnClickListener {
            // Progress appears only when showProgressState is true; with false this call instead
            // hides any fragment progress already shown.
            showProgressDialog(showProgressState, fragmentManager)
            // Cropping and the file write both run on the UI thread inside the click.
            val bitmap = binding.cropImageView.croppedImage
            val imageUri = try {
                bitmapToFile(context, bitmap)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // On failure the progress is hidden and getImage is skipped; on success the progress
            // stays up for the caller to hide. The crop dialog closes in both cases.
            if (imageUri != null) getImage(imageUri) else showProgressDialog(false)
            dialog.dismiss()
        }
        // Back closes the crop dialog without calling getImage.
        binding.back.setOnClickListener { dialog.dismiss() }
    }

    private fun bitmapToFile(context: Context, bitmap: Bitmap): Uri {
        val wrapper = ContextWrapper(context)
        var file = wrapper.getDir("Images", MODE_PRIVATE)
        // A random UUID name keeps successive crops from overwriting each other in the private
        // Images directory.
        file = File(file, "${UUID.randomUUID()}.jpg")
        try {
            val stream: OutputStream = FileOutputStream(file)
            stream.use {
                // JPEG at quality 100; check throws if compress reports failure, use closes the
                // stream, and the catch deletes the partial file and rethrows to cropImage.
                check(bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it))
                it.flush()
            }
        } catch (e: Exception) {
            file.delete()
            throw e
        }
        // The Uri is parsed from a bare absolute path, so it has no scheme.
        return file.absolutePath.toUri()
    }


    fun showProgressDialog(
        show: Boolean,
        fragmentManager: FragmentManager? = null,
        processType: ProcessDialogType = ProcessDialogType.SPINNING,
        description: String = ""
    ) {
        // Exceptions from showing or dismissing the fragment are printed and swallowed, so callers
        // never see them.
        try {
            if (show && fragmentManager != null) {
                // Showing while a progress dialog is already visible is a no-op; the new type and
                // description are ignored.
                if (processDialog != null && processDialog?.isShowing()!!) return
                processDialog = ProcessDialog.newInstance(processType, description)
                processDialog?.show(fragmentManager, "processDialog")
            } else {
                processDialog?.dismiss()
                processDialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showWarningDialog(
        fragmentManager: FragmentManager,
        title: String,
        description: String,
        onClickListener: () -> Unit
    ) {
        // No guard here: each call shows another warning dialog under the same tag.
        val dialog = WarningDialog.newInstance(title, description)
        dialog.setListener(onClickListener)
        dialog.show(fragmentManager, "WarningDialog")
    }

    fun toast(view: View, message: String) {
        val inflater = LayoutInflater.from(view.context)
        // The view must be a ViewGroup or this cast throws; it only supplies layout params, since
        // the toast layout is not attached to it.
        val viewGroup = view as ViewGroup
        val layout: View = inflater.inflate(R.layout.bg_toast_ui, viewGroup, false)
        layout.background = layout.background
        val text = layout.findViewById<TextView>(R.id.tvMessage)!!
        text.setTextColor(ContextCompat.getColor(viewGroup.context, R.color.Background))
        text.text = message
        val toast = Toast(viewGroup.context)
        toast.duration = Toast.LENGTH_LONG
        toast.view = layout
        toast.show()
    }

    fun showProgressDialog(context: Context) {
        // Returns early while the plain progress dialog is visible, so repeated calls do not stack
        // dialogs.
        if (dialogProcess != null && dialogProcess?.isShowing!!) return
        dialogProcess = Dialog(context)
        dialogProcess!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogProcess!!.setContentView(R.layout.custom_process_dialog_ui)
        if (dialogProcess!!.window != null) {
            dialogProcess!!.window!!
                .setBackgroundDrawableResource(android.R.color.transparent)
        }
        // Not cancelable, so only hideProgressDialog closes this indicator.
        dialogProcess!!.setCancelable(false)
        dialogProcess!!.show()
    }

    fun hideProgressDialog() {
        // Safe to call when nothing was shown, since a null or hidden dialog is skipped.
        if (dialogProcess != null && dialogProcess!!.isShowing) {
            dialogProcess!!.dismiss()
        }
    }

}
