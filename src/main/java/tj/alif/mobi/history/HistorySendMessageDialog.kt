package tj.alif.mobi.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tj.alif.mobi.databinding.DialogSendMessageBinding

/**
 * A reply to the sender of an incoming transfer (HistoryDetailsFragment's send-message button):
 * the typed text, or one of the ready phrases tapped into the field, goes to [onSend].
 */
class HistorySendMessageDialog(private val onSend: (String) -> Unit) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogSendMessageBinding.inflate(inflater)
        listOf(binding.welcome, binding.thanks, binding.emoji).forEach { phrase ->
            phrase.setOnClickListener { binding.messageText.setText(phrase.text) }
        }
        binding.sendBtn.setOnClickListener {
            onSend(binding.messageText.text.toString())
            dismiss()
        }
        return binding.root
    }
}
