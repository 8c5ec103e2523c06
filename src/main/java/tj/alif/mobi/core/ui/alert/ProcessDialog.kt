/*
 * Shows a dialog with either a spinner or a success image and an optional caption, configured from
 * its fragment arguments. newInstance stores the caption and type in a Bundle, and the lazy
 * properties read them back. onCreateView inflates the binding, then onViewCreated calls
 * initDataBinding to size the window, handle the back key and switch between the two states. A
 * success dialog cancels itself after two seconds, while a spinning one is not cancelable.
 */
package tj.alif.mobi.core.ui.alert

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.databinding.ProgressDialogUiBinding

class ProcessDialog : DialogFragment() {

    companion object {
        /**
         * Stores the type by enum name, since a Bundle keeps strings rather than enum values.
         */
        fun newInstance(type: ProcessDialogType, description: String): ProcessDialog {
            val dialog = ProcessDialog()
            val arguments = Bundle()
            arguments.putString("description", description)
            arguments.putString("type", type.name)
            dialog.arguments = arguments
            return dialog
        }
    }

    /**
     * Lazy, so the arguments are read only after newInstance has set them; a missing caption
     * becomes an empty string, which hides the caption view.
     */
    private val description: String by lazy { requireArguments().getString("description", "") }
    /**
     * Any stored name other than SPINNING, including a missing one, gives SUCCESS.
     */
    private val processDialogType: ProcessDialogType by lazy {
        when (requireArguments().getString("type")) {
            ProcessDialogType.SPINNING.name -> ProcessDialogType.SPINNING
            else -> ProcessDialogType.SUCCESS
        }
    }

    /**
     * Assigned in onCreateView, so initDataBinding must not run before that, which onViewCreated
     * ensures.
     */
    lateinit var binding: ProgressDialogUiBinding

    fun initDataBinding() {
        // Makes the window background transparent so that only the inflated layout is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (view != null && view!!.layoutParams != null) {

            // Without a caption the window is sized from 114 dp, and with one from 232 dp, passed
            // through Utils.dpToPx; the height wraps the content.
            if (description == "") {
                binding.description.visibility = View.GONE
                dialog?.window?.setLayout(Utils.dpToPx(114), WindowManager.LayoutParams.WRAP_CONTENT)
            } else {
                binding.description.visibility = View.VISIBLE
                binding.description.text = description
                dialog?.window?.setLayout(Utils.dpToPx(232), WindowManager.LayoutParams.WRAP_CONTENT)
            }

        }

        // The listener returns true, so it consumes every key; on back it dismisses the dialog and
        // then passes the back press to the activity.
        dialog?.setOnKeyListener { _: DialogInterface?, keyCode: Int, _: KeyEvent? ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                requireActivity().onBackPressed()
            }
            true // pretend we've processed it
        }

        when (processDialogType) {
            ProcessDialogType.SUCCESS -> {
                binding.successImg.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                dialog?.setCancelable(true)
                // A no-argument Handler posts to the current thread's looper; after 2000 ms the
                // dialog is cancelled, and nothing happens if the dialog is already gone.
                Handler().postDelayed({
                    dialog?.cancel()
                }, 2000)
            }
            ProcessDialogType.SPINNING -> {
                binding.progressBar.visibility = View.VISIBLE
                binding.successImg.visibility = View.GONE
                dialog?.setCancelable(false)
            }
        }

    }

    /**
     * Returns false both before a dialog has been created and after it has been dismissed.
     */
    fun isShowing(): Boolean {
        return dialog?.isShowing ?: false
    }

    /**
     * Delegates unchanged to DialogFragment, as do onDismiss and show below.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.progress_dialog_ui,
            container,
            false
        )
        // Ties the binding's observation to this fragment's lifecycle.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDataBinding()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }


}
