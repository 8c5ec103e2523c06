/*
 * Dialog fragment that shows either a spinner or a success mark, with optional text, configured
 * from its arguments bundle. newInstance writes the type and description into the arguments, the
 * lazy properties read them back, and onViewCreated calls initDataBinding once onCreateView has
 * inflated the binding. A spinning dialog cannot be cancelled, while a success dialog cancels
 * itself after two seconds. The back key always closes the dialog and is then passed on to the
 * activity.
 */
package tj.alif.mobi.utils

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import tj.alif.mobi.R
import tj.alif.mobi.databinding.ProgressDialogBinding

class ProcessDialog : DialogFragment() {
    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    lateinit var binding: ProgressDialogBinding
    /**
     * Any type string other than SPINNING, including a missing one, results in SUCCESS.
     */
    private val processDialogType: ProcessDialogType by lazy {
        when (requireArguments().getString("type")) {
            ProcessDialogType.SPINNING.name -> {
                ProcessDialogType.SPINNING
            }

            else -> {
                ProcessDialogType.SUCCESS
            }
        }
    }
    /**
     * A missing description is treated the same as a blank one, which hides the text view.
     */
    private val description: String by lazy {
        requireArguments().getString("description", "")
    }

    /**
     * Relies on binding already being inflated, which is why it runs from onViewCreated.
     */
    fun initDataBinding() {
        // A color of 0 is fully transparent, so only the inflated layout is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        // Window sizing happens only when the root view has layout params.
        view?.layoutParams?.let {
            if (description == "") {
                binding.description.visibility = View.GONE
                // Without text the window is a narrow 114 dp wide, and with text it is 232 dp
                // wide.
                dialog?.window?.setLayout(
                    Utils.dpToPx(114),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            } else {
                binding.description.visibility = View.VISIBLE
                binding.description.text = description
                dialog?.window?.setLayout(
                    Utils.dpToPx(232),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
        // The listener returns true for every key, so all key events are consumed. Back dismisses
        // the dialog first and then forwards the press to the activity.
        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    dismiss()
                    requireActivity().onBackPressed()
                }
                else -> {}
            }
            return@OnKeyListener true
        })
        when (processDialogType) {
            ProcessDialogType.SPINNING -> {
                binding.progressBar.visibility = View.VISIBLE
                binding.successImg.visibility = View.GONE
                // A spinner is meant to stay until code dismisses it, so touches outside it and
                // cancel requests are ignored.
                dialog?.setCancelable(false)
            }
            ProcessDialogType.SUCCESS -> {
                binding.progressBar.visibility = View.GONE
                binding.successImg.visibility = View.VISIBLE
                dialog?.setCancelable(true)
                // Auto-cancel after 2000 ms. The dialog reference is read when the delay ends, so
                // nothing happens if the dialog is gone by then.
                Handler().postDelayed({
                    dialog?.cancel()
                }, 2000)
            }
        }
    }

    fun isShowing(): Boolean {
        // Returns false before the dialog is created or after it is destroyed.
        return dialog?.isShowing ?: false
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.progress_dialog, container, false)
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

    companion object {
        /**
         * Always use this factory, because the lazy properties call requireArguments, which throws
         * if no arguments were set.
         */
        fun newInstance(
            processDialogType: ProcessDialogType,
            description: String
        ): ProcessDialog {
            val ProcessDialog = ProcessDialog()
            val args = Bundle()
            args.putString("description", description)
            args.putString("type", processDialogType.name)
            ProcessDialog.arguments = args
            return ProcessDialog
        }
    }
}
