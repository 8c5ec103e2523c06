package tj.alif.mobi.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tj.alif.mobi.R
import tj.alif.mobi.databinding.HistoryTransferDialogBinding

/**
 * The sender's menu of an incoming transfer (HistoryDetailsFragment's more button): copy the
 * sender's number or transfer to it. The choice, "copy" or "transfer", goes to [callback].
 */
class HistoryTransferDialog(private val callback: ((String) -> Unit)? = null) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (a rotation, a process restore), the sheet has no callback, so
        // it closes.
        if (callback == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = HistoryTransferDialogBinding.inflate(inflater, container, false).root as LinearLayout
        listOf("copy" to R.string.history_copy_sender, "transfer" to R.string.transfer).forEach { (type, text) ->
            root.addView(TextView(requireContext()).apply {
                setText(text)
                setPadding(48, 36, 48, 36)
                setOnClickListener { dismiss(); callback?.invoke(type) }
            })
        }
        return root
    }
}
