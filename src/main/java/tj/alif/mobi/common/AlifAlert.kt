/*
 * Shows the app's modal alerts, toasts, snackbars and progress indicators from one singleton, so
 * any screen can call them with only a Context or a View. Most alert functions inflate a
 * view-binding layout, wire its buttons, show it through AlertDialog.Builder with a transparent
 * window, and store the result in alertDialog. That field is a one-at-a-time slot: it is checked
 * on entry and cleared by each dialog's dismiss listener. Two progress indicators keep separate
 * state: a plain Dialog in dialogProcess and a fragment-based ProcessDialog in processDialog, each
 * shown and hidden through its own overload.
 */
package tj.alif.mobi.common

import android.app.Dialog
import android.content.Context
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
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentManager
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.UUID
import tj.alif.mobi.R
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.ui.components.showKeyboard
import tj.alif.mobi.components.telegramIntent
import tj.alif.mobi.databinding.ConfirmAlertBinding
import tj.alif.mobi.databinding.CvvHelpDialogBinding
import tj.alif.mobi.databinding.DeleteAlertBinding
import tj.alif.mobi.databinding.DialogCropImageBinding
import tj.alif.mobi.databinding.DialogSuccessBinding
import tj.alif.mobi.databinding.RenameAlertBinding
import tj.alif.mobi.databinding.RequestPermissionDialogBinding
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper
import tj.alif.mobi.utils.ProcessDialog
import tj.alif.mobi.utils.ProcessDialogType
import tj.alif.mobi.utils.Utils
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

object AlifAlert {
    private var dialog: AlertDialog.Builder? = null

    /**
     * Holds the alert now on screen. Anyone can read it, so callers can dismiss it, but only this
     * object assigns it. While it is non-null, showAlert, showDeletingAlert, requestPermission,
     * showRenamingAlert, showLinkAlert, successDialog and turnoverAlert return without showing
     * anything.
     */
    var alertDialog: AlertDialog? = null
        private set
    /**
     * Spinner owned by showProgressDialog(Context) and hideProgressDialog. It is separate from
     * processDialog, so hiding one leaves the other on screen.
     */
    private var dialogProcess: Dialog? = null
    /**
     * Fragment-based progress dialog owned by the Boolean overload of showProgressDialog, which
     * also nulls it when hiding.
     */
    private var processDialog: ProcessDialog? = null

    /**
     * Does not use the alertDialog slot, so repeated calls stack separate dialogs. Update opens
     * the store listing; remind later only dismisses.
     */
    fun showNewAppVersionRealesedMessage(context: Context) {
        val dialog = AlertDialog.Builder(context)
            .setTitle(R.string.update_version_title)
            .setMessage(R.string.update_version_message)
            .setPositiveButton(R.string.update) { _, _ ->
                redirectAppStoreForUpdate(context)
            }
            .setNegativeButton(R.string.remind_later) { dialog, _ ->
                dialog.dismiss()
            }
            .create()

        dialog.show()
    }

    private fun redirectAppStoreForUpdate(context: Context) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
        )
    }

    fun showAlert(
        context: Context,
        title: String? = "",
        message: String,
        PosBtnText: String = context.getString(R.string.got_it),
        addListenerDismiss: Boolean = false,
        btnFun: () -> Unit = {}
    ) {
        // Returns silently while another alert is held, so the caller gets no sign that nothing
        // was shown.
        if (alertDialog != null) return
        val builder = AlertDialog.Builder(context)
        val dialogBinding = ConfirmAlertBinding.inflate(LayoutInflater.from(context))
        dialogBinding.title.text = title
        dialogBinding.message.text = message
        // Title and message keep their layout's default visibility unless the text is non-empty. A
        // null title is treated like an empty one.
        if (!title.isNullOrEmpty()) {
            dialogBinding.title.text = title
            dialogBinding.title.visibility = View.VISIBLE
        }
        if (message.isNotEmpty()) {
            dialogBinding.message.text = message
            dialogBinding.message.visibility = View.VISIBLE
        }

        dialogBinding.confirm.text = PosBtnText
        // With addListenerDismiss false, btnFun runs only on this button, after dismissing. With
        // true, it is left to the dismiss listener below, so it also runs when the dialog is
        // cancelled by back press or an outside touch, once per dismissal.
        dialogBinding.confirm.setOnClickListener {
            alertDialog?.dismiss()
            if (!addListenerDismiss) btnFun()
        }
        dialogBinding.rootLayout.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.zoomin
            )
        )
        builder.setView(dialogBinding.root)
        alertDialog = builder.show()
        // The transparent window background leaves the inflated layout's own background as the
        // only visible frame.
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Clearing the slot here, rather than in a button handler, frees it however the dialog
        // closes.
        alertDialog?.setOnDismissListener {
            alertDialog = null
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
        // This checks isShowing instead of null, so a held but hidden dialog does not block it.
        // The new dialog then replaces the stored reference.
        if (alertDialog?.isShowing == true) return

        val builder = AlertDialog.Builder(context)
        val dialogBinding = ConfirmAlertBinding.inflate(LayoutInflater.from(context))
        if (title.isNotEmpty()) {
            dialogBinding.title.visibility = View.VISIBLE
            dialogBinding.title.text = title
        }
        if (message.isNotEmpty()) {
            // The message is parsed as legacy-mode HTML, and LinkMovementMethod makes any anchor
            // tags in it tappable.
            dialogBinding.message.text = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
            dialogBinding.message.movementMethod= LinkMovementMethod.getInstance()
            dialogBinding.message.visibility = View.VISIBLE
        }

        dialogBinding.confirm.text = positiveBtnText
        dialogBinding.cancel.text = negativeBtnText
        // Confirm dismisses first and then runs confirmFun, while cancel runs denyFun before
        // dismissing. Closing by back press or an outside touch runs neither callback.
        dialogBinding.confirm.setOnClickListener {
            alertDialog?.dismiss()
            confirmFun()
        }
        dialogBinding.cancel.setOnClickListener {
            denyFun();
            alertDialog?.dismiss()
        }
        builder.setView(dialogBinding.root)
        alertDialog = builder.show()
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        alertDialog?.setOnDismissListener {
            alertDialog = null
        }
    }

    /**
     * Only the confirm button runs a callback; cancel and any other dismissal just close the
     * dialog.
     */
    fun showDeletingAlert(context: Context, title: String, desc: String, confirm: () -> Unit) {
        if (alertDialog != null) return

        val builder = AlertDialog.Builder(context)
        val dialogBinding = DeleteAlertBinding.inflate(LayoutInflater.from(context))
        dialogBinding.confirm.setOnClickListener {
            alertDialog?.dismiss()
            confirm()
        }
        dialogBinding.title.text = title
        dialogBinding.message.text = desc
        dialogBinding.cancel.setOnClickListener {
            alertDialog?.dismiss()
        }
        builder.setView(dialogBinding.root)
        alertDialog = builder.show()
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        alertDialog?.setOnDismissListener {
            alertDialog = null
        }
    }

    fun showProgressDialog(context: Context) {
        // The isShowing guard makes a second call a no-op while the spinner is up.
        // setCancelable(false) means only hideProgressDialog removes it.
        if (dialogProcess?.isShowing == true) return
        dialogProcess = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.custom_process_dialog_ui)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            setCancelable(false)
            show()
        }
    }

    fun hideProgressDialog() {
        // Dismisses but keeps the reference; the next showProgressDialog(Context) sees isShowing
        // false and builds a fresh Dialog.
        if (dialogProcess?.isShowing == true) dialogProcess?.dismiss()
    }

    fun setDialog(dialog: AlertDialog.Builder?) {
        this.dialog = dialog
    }

    /**
     * One entry point for both directions. It shows only when show is true and fragmentManager is
     * non-null, and every other combination hides. So a call with show=true but no manager
     * dismisses any current progress dialog. Exceptions from showing or dismissing are printed and
     * dropped.
     */
    fun showProgressDialog(
        show: Boolean,
        fragmentManager: FragmentManager? = null,
        processType: ProcessDialogType = ProcessDialogType.SPINNING,
        description: String = ""
    ) {
        try {
            if (show && fragmentManager != null) {
                // Prevents stacking a second instance while one is showing. The tag
                // "processDialog" names the fragment inside the manager.
                if (processDialog?.isShowing() == true) return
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
        val dialogBinding = RequestPermissionDialogBinding.inflate(LayoutInflater.from(context))
        dialogBinding.txtPermission.text = title
        dialogBinding.imgPermission.setImageResource(drawableID)
        // The popup event is sent each time the dialog is actually built, whatever isContact is.
        MixPanelHelper.sendSingleEvent(MixPanelEvents.CONTACT_PERMISSION_POP_UP.value, "true")

        // Contact mode adds four things: a privacy link chosen by the current country code,
        // start-aligned text, a different button label, and a visible skip button that reports
        // "not_granted".
        if (isContact) {
            val legalLink = Utils.privacyLink(SettingsHelper.getCountryCode())
            val clickableSpan = object : ClickableSpan() {
                // Tapping the link closes the dialog before opening the privacy page through an
                // ACTION_VIEW intent.
                override fun onClick(textView: View) {
                    alertDialog?.dismiss()
                    val browserIntent = Intent(Intent.ACTION_VIEW)
                    browserIntent.data = Uri.parse(legalLink)
                    context.startActivity(browserIntent)
                }
            }
            dialogBinding.txtPermission.gravity = Gravity.START
            Utils.setTextWithSpan(
                dialogBinding.txtPermission,
                context.getString(R.string.permission_contacts, legalLink),
                legalLink,
                clickableSpan
            )
            dialogBinding.txtPermission.movementMethod = LinkMovementMethod.getInstance()
            dialogBinding.btnPermission.text = context.getString(R.string.permission_get)
            dialogBinding.skip.viewVisible()
            dialogBinding.skip.setOnClickListener {
                alertDialog?.dismiss()
                MixPanelHelper.sendSingleEvent(MixPanelEvents.CONTACT_PERMISSION_PRESSED.value, "not_granted")
            }
        }

        // The main button always reports "granted", after confirmFun has run, even outside contact
        // mode.
        dialogBinding.btnPermission.setOnClickListener {
            alertDialog?.dismiss()
            confirmFun()
            MixPanelHelper.sendSingleEvent(MixPanelEvents.CONTACT_PERMISSION_PRESSED.value, "granted")
        }
        // isCancelable controls back press and outside touches; with false, the dialog closes only
        // through its buttons.
        builder.setCancelable(isCancelable)
        builder.setView(dialogBinding.root)
        alertDialog = builder.show()
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        alertDialog?.setOnDismissListener {
            alertDialog = null
        }
    }

    /**
     * Shows its own Dialog outside the alertDialog slot. On cut, the cropped bitmap is written to
     * a JPEG and its Uri is handed to getImage before the crop dialog closes. Back closes it
     * without a callback.
     */
    fun cropImage(
        context: Context,
        fragmentManager: FragmentManager,
        uri: Uri,
        showProgressState: Boolean,
        getImage: (Uri) -> Unit
    ) {
        val dialog = Dialog(context, R.style.DialogTheme)
        val binding = DialogCropImageBinding.inflate(LayoutInflater.from(context))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.show()
        binding.cropImageView.setImageUriAsync(uri)

        binding.cut.setOnClickListener {
            // With showProgressState false, this call takes the hide branch of showProgressDialog
            // and dismisses any fragment progress dialog already up.
            showProgressDialog(showProgressState, fragmentManager)
            val bitmap = binding.cropImageView.croppedImage
            getImage(bitmapToFile(context, bitmap))
            dialog.dismiss()
        }
        binding.back.setOnClickListener {
            dialog.dismiss()
        }
    }

    private fun bitmapToFile(context: Context, bitmap: Bitmap): Uri {
        val wrapper = ContextWrapper(context)
        var file = wrapper.getDir("Images", Context.MODE_PRIVATE)
        file = File(file, UUID.randomUUID().toString() + ".jpg")
        try {
            val stream: OutputStream = FileOutputStream(file)
            stream.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                stream.flush()
            }
        } catch (e: Exception) {
        }
        return Uri.parse(file.absolutePath)
    }

    fun showRenamingAlert(title: String, context: Context, confirm: (String) -> Unit) {
        if (alertDialog != null) return

        val builder = AlertDialog.Builder(context)
        val dialogBinding = RenameAlertBinding.inflate(LayoutInflater.from(context))
        // The field is filled with the current title, focused and fully selected, so typing
        // replaces it. setSelectAllOnFocus repeats the selection on later focus. The keyboard is
        // requested both through the view extension and through Utils.
        dialogBinding.nameEdt.setText(title)
        dialogBinding.nameEdt.requestFocus()
        dialogBinding.nameEdt.selectAll()
        dialogBinding.nameEdt.setSelectAllOnFocus(true)
        dialogBinding.nameEdt.showKeyboard()
        Utils.showKeyboard(context)
        dialogBinding.confirm.setOnClickListener {
            alertDialog?.dismiss()
            // Passes the text exactly as typed, untrimmed and possibly empty.
            confirm(dialogBinding.nameEdt.text.toString())
        }
        dialogBinding.cancel.setOnClickListener {
            alertDialog?.dismiss()
        }
        builder.setView(dialogBinding.root)
        alertDialog = builder.show()
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        alertDialog?.setOnDismissListener {
            alertDialog = null
        }
    }

    fun showLinkAlert(
        context: Context,
        title: String = "",
        message: String,
        PosBtnText: String = context.getString(R.string.got_it),
    ) {
        // Only the confirm button is wired, with no callback. The message view is made visible on
        // both branches, even for an empty message.
        if (alertDialog != null) return
        val builder = AlertDialog.Builder(context)
        val dialogBinding = ConfirmAlertBinding.inflate(LayoutInflater.from(context))
        if (title.isNotEmpty()) {
            dialogBinding.title.text = title
            dialogBinding.title.visibility = View.VISIBLE
        }

        // The word after the first @, up to the next space, becomes the link. For example, "Write
        // to @alif_help today" gives alif_help, and the span covers "@alif_help". Tapping it
        // closes the dialog and starts the intent built by telegramIntent.
        if (message.contains("@alif")) {
            dialogBinding.message.visibility = View.VISIBLE
            val link = message.substringAfter("@").substringBefore(" ")
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    alertDialog?.dismiss()
                    val intent = telegramIntent(context, link)
                    context.startActivity(intent)
                }
            }

            dialogBinding.message.apply {
                linksClickable = true
                movementMethod = LinkMovementMethod.getInstance()
                Utils.setTextWithSpan(dialogBinding.message, message, "@$link", clickableSpan)
            }
        } else {
            dialogBinding.message.text = message
            dialogBinding.message.visibility = View.VISIBLE
        }

        dialogBinding.confirm.text = PosBtnText
        dialogBinding.confirm.setOnClickListener {
            alertDialog?.dismiss()
        }
        dialogBinding.rootLayout.startAnimation(
            AnimationUtils.loadAnimation(context, R.anim.zoomin)
        )
        builder.setView(dialogBinding.root)
        alertDialog = builder.show()
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        alertDialog?.setOnDismissListener {
            alertDialog = null
        }
    }

    /**
     * Has no button of its own, so it closes by back press, an outside touch, or a caller
     * dismissing the public alertDialog.
     */
    fun successDialog(context: Context, title: String) {
        if (alertDialog != null) return
        val builder = AlertDialog.Builder(context)
        val dialogBinding = DialogSuccessBinding.inflate(LayoutInflater.from(context))
        dialogBinding.text.setText(title)
        builder.setView(dialogBinding.root)
        alertDialog = builder.show()
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        alertDialog?.setOnDismissListener {
            alertDialog = null
        }
    }

    /** The same toast, called on the view. */
    @JvmName("toastOn")
    fun View.toast(message: String) = toast(this, message)
    /**
     * Forwards with the default button text and addListenerDismiss false, so btnFun runs only from
     * the button.
     */
    fun Context.showAlert(title: String? = "", message: String, btnFun: () -> Unit = {}) =
        showAlert(this, title, message, btnFun = btnFun)
    /**
     * Forwards without a deny callback, so cancelling just closes the dialog.
     */
    fun Context.showConfirmAlert(title: String, message: String, positiveButtonTitle: String, negativeButtonTitle: String,
        positiveClick: () -> Unit) = showConfirmAlert(this, title, message, positiveButtonTitle, negativeButtonTitle, confirmFun = positiveClick)

    /** A short snackbar on [view], shown above [anchor] (the bottom bar) when given. */
    fun showSnackbar(view: View, message: String, anchor: View? = null) {
        // A null anchor leaves the snackbar at its default position.
        com.google.android.material.snackbar.Snackbar.make(view, message, com.google.android.material.snackbar.Snackbar.LENGTH_SHORT)
            .setAnchorView(anchor).show()
    }

    fun toast(view: View, message: String) {
        val inflater = LayoutInflater.from(view.context)
        // The view must be a ViewGroup, or this cast throws ClassCastException. It is used only as
        // the parent for layout parameters, since attachToRoot is false below.
        val container = view as ViewGroup

        // 1. View-ону XML аз ресурсҳо мегирем
        val toastView = inflater.inflate(R.layout.bg_toast_ui, container, false)

        toastView.background = toastView.background

        // The !! fails at once if the inflated layout has no tvMessage view.
        val tvMessage = toastView.findViewById<TextView>(R.id.tvMessage)!!

        // 2. Ранг (text color) динамикӣ таъин мешавад
        val color = ContextCompat.getColor(container.context, R.color.Background)
        tvMessage.setTextColor(color)

        tvMessage.text = message

        // 3. Toast эҷод мешавад
        val toast = Toast(container.context)
        toast.duration = Toast.LENGTH_LONG
        // The inflated layout replaces the standard toast appearance.
        toast.view = toastView

        // 4. Намоиш додан.
        toast.show()
    }

    /**
     * Reuses the permission layout with a warning image. With showLimitsButton false, the main
     * button is removed, so confirmFun never runs and only skip or cancelling closes the dialog.
     */
    fun turnoverAlert(context: Context, text: String, showLimitsButton: Boolean, confirmFun: () -> Unit) {
        if (alertDialog != null) return
        val builder = AlertDialog.Builder(context)
        val dialogBinding = RequestPermissionDialogBinding.inflate(LayoutInflater.from(context))
        dialogBinding.txtPermission.text = text
        dialogBinding.imgPermission.setImageResource(R.drawable.warning_3d_icon)

        if (showLimitsButton) {
            dialogBinding.btnPermission.text = context.getString(R.string.menu_limits)
            dialogBinding.btnPermission.setOnClickListener {
                alertDialog?.dismiss()
                confirmFun()
            }
        } else dialogBinding.btnPermission.viewGone()

        dialogBinding.skip.viewVisible()
        dialogBinding.skip.setOnClickListener {
            alertDialog?.dismiss()
        }
        builder.setCancelable(true)
        builder.setView(dialogBinding.root)
        alertDialog = builder.show()
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        alertDialog?.setOnDismissListener {
            alertDialog = null
        }
    }

    /**
     * Not guarded by alertDialog, and the dialog is kept only in a local, so nothing outside can
     * dismiss it and repeated calls stack.
     */
    fun onCvvHelpDialog(context: Context) {
        val builder = AlertDialog.Builder(context)
        val layoutBinding = CvvHelpDialogBinding.inflate(LayoutInflater.from(context))
        builder.setView(layoutBinding.root)
        val dialog = builder.show()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val closeBtn = layoutBinding.close
        closeBtn.setOnClickListener {
            dialog.dismiss()
        }
    }
}
