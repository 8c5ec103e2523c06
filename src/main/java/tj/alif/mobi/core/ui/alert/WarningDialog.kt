package tj.alif.mobi.core.ui.alert

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import tj.alif.mobi.databinding.DialogWarningBinding

/**
 * Warning popup shown by AlifAlert.showWarningDialog: a title, a description and an accept button.
 * The texts come only from the arguments set in newInstance, so a recreated fragment shows the
 * same warning; the listener is not kept across recreation.
 */
class WarningDialog : DialogFragment() {

    companion object {
        fun newInstance(title: String, description: String): WarningDialog {
            val dialog = WarningDialog()
            val arguments = Bundle()
            arguments.putString("title", title)
            arguments.putString("description", description)
            dialog.arguments = arguments
            return dialog
        }
    }

    private var listener: () -> Unit = {}

    lateinit var binding: DialogWarningBinding

    /**
     * Runs when the accept button is pressed, after the dialog is dismissed.
     */
    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogWarningBinding.inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.tvTitle.text = requireArguments().getString("title", "")
        binding.tvDesk.text = requireArguments().getString("description", "")
        // Closing only dismisses; the listener belongs to the accept button.
        binding.ibClose.setOnClickListener { dismiss() }
        binding.btnAccept.setOnClickListener {
            dismiss()
            listener()
        }
        return binding.root
    }
}
