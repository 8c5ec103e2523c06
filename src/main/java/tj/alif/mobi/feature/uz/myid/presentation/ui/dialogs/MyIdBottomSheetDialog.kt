package tj.alif.mobi.feature.uz.myid.presentation.ui.dialogs

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tj.alif.mobi.feature.uz.myid.databinding.BottomSheetDialogMyIdBinding

class MyIdBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * One binding per fragment instance; onCreateView returns this same root every time (taken out of the
     * sheet it stood in before, when the host's view is made again).
     */
    private val viewBinding by lazy { BottomSheetDialogMyIdBinding.inflate(layoutInflater) }
    private var onConfirmListener: (() -> Unit)? = null
    private var onDismissListener: (() -> Unit)? = null

    fun initDataBinding() = with(viewBinding) {
        close.setOnClickListener {
            onDismissListener?.invoke()
            dismiss()
        }
        // Confirming does not close the sheet; only the close button dismisses it.
        nextButton.setOnClickListener {
            onConfirmListener?.invoke()
        }
    }

    fun setData(description: Int) {
        // The description is a string resource id, and the text is set only once the fragment is
        // started.
        lifecycleScope.launchWhenStarted {
            viewBinding.description.setText(
                getString(description)
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        viewBinding.root.also { (it.parent as? ViewGroup)?.removeView(it) }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Clear the sheet container's background so the layout's own background shows
        val parentView = view.parent as View
        parentView.setBackgroundColor(Color.TRANSPARENT)
        super.onViewCreated(view, savedInstanceState)
        initDataBinding()
    }

    fun setOnConfirmListener(l: () -> Unit) {
        onConfirmListener = l
    }
}
