/*
 * Creates three kinds of popup from one singleton, and each takes a Context from its caller. The
 * identification reminder sends a broadcast to redirect. The MyID alert is an AlertDialog with a
 * transparent background and callbacks. The full MyID dialog changes its text and buttons
 * according to MyIDType. The last full MyID dialog is kept in myIdDialog so callers can reach it
 * later through getMyIdDialog.
 */
package tj.alif.mobi.common

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Window
import androidx.appcompat.app.AlertDialog
import tj.alif.mobi.R
import tj.alif.mobi.databinding.IdentificationRemainderPopupBinding
import tj.alif.mobi.databinding.MyIdFullDialogBinding
import tj.alif.mobi.feature.uz.myid.data.common.MyIDType
import tj.alif.mobi.feature.uz.myid.databinding.MyIdAlertBinding
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewInvisible

object Popups {

    /**
     * Null until showMyIdFullDialog first runs, and then holds the latest such dialog; dismissing
     * does not clear it.
     */
    private var myIdDialog: Dialog? = null
    /**
     * Assigned only in showIdentificationPopup, so reading it before that first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialog: Dialog
    fun showIdentificationPopup(context: Context) {
        val binding = IdentificationRemainderPopupBinding.inflate(LayoutInflater.from(context))

        dialog = Dialog(context, R.style.CustomPopupTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.show()

        binding.closeAlert.setOnClickListener { dialog.dismiss() }
        binding.remainderText.setOnClickListener { dialog.dismiss() }
        binding.goToIdentification.setOnClickListener {
            val intent = Intent()
            // Sends an implicit broadcast with this action, then closes the popup; any registered
            // receiver performs the redirect.
            intent.action = "tj.alif.mobi.services.REDIRECT_TO_IDENTIFICATION"
            context.sendBroadcast(intent)
            dialog.dismiss()
        }
    }

    fun showMyIdAlert(context: Context, text: String,onDismissCLick: () -> Unit = {}, itemClicked: () -> Unit) {
        val binding = MyIdAlertBinding.inflate(LayoutInflater.from(context))
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setView(binding.root)
        val dialog = builder.show()
        // Returning true consumes every key. Since the builder is not cancelable, this is the only
        // way back closes the alert, and it does so without calling onDismissCLick.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) dialog.dismiss()
            true
        }
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.description.text = text

        // The dialog closes first, then itemClicked runs, then onDismissCLick, so the next button
        // fires both callbacks.
        binding.nextButton.setOnClickListener {
            dialog.dismiss()
            itemClicked()
            onDismissCLick()
        }
        binding.close.setOnClickListener {
            dialog.dismiss()
            onDismissCLick()
        }
    }

    /**
     * Returns the dialog most recently created by showMyIdFullDialog, or null if none has been
     * created yet.
     */
    fun getMyIdDialog() = myIdDialog

    fun showMyIdFullDialog(context: Context, myIDType: MyIDType=MyIDType.TRANSFER,onDismissCLick: () -> Unit = {}, itemClicked: (Dialog) -> Unit) {
        val binding = MyIdFullDialogBinding.inflate(LayoutInflater.from(context))
        // The dialog is stored before it is shown because the next button does not dismiss it, so
        // other code may need it later.
        val builder = Dialog(context, R.style.CustomPopupTheme).also { myIdDialog = it }
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE)
        builder.setContentView(binding.root)
        builder.show()

        binding.close.setOnClickListener {
            builder.dismiss()
            onDismissCLick()
        }

        binding.skip.setOnClickListener {
            builder.dismiss()
            onDismissCLick()
        }

        // CARD keeps the skip button and the layout's own title. Types not listed leave the
        // inflated layout unchanged.
        when(myIDType){
            MyIDType.TRANSFER->{
                binding.skip.viewGone()
                binding.title.setText(context.getString(R.string.myid_title_pass_identification))
                binding.desc.setText(context.getString(R.string.myid_subtitle_pass_identification))
            }
            MyIDType.UNBLOCK->{
                binding.skip.viewGone()
                binding.close.viewInvisible()
                binding.title.setText(context.getString(R.string.unblock_myid_title))
                binding.desc.setText(context.getString(R.string.unblock_myid_desc))
            }
            MyIDType.CARD->{
                binding.desc.setText(context.getString(R.string.myid_info_add_card))
            }
            MyIDType.QR_INSTALLMENT->{
                binding.skip.viewGone()
                binding.desc.setText(context.getString(R.string.myid_desc_next))
            }
            else->{}
        }

        // The dialog stays open here; itemClicked receives it and decides when to dismiss.
        binding.nextButton.setOnClickListener {
            itemClicked(builder)
        }
    }

}
