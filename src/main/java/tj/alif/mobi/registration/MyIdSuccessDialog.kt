/*
 * Shows a bottom sheet whose icon, title, description and button text are set from resource ids
 * through setData, with callbacks the caller registers on the same instance. Text writes wait
 * until the fragment is started. Pressing the button runs the confirm callback and then dismisses,
 * which in turn runs the dismiss callback.
 */
package tj.alif.mobi.registration

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tj.alif.mobi.databinding.MyIdSuccessDialogBinding

class MyIdSuccessDialog: BottomSheetDialogFragment() {

    private var onConfirmButtonClickListener: (() -> Unit)? = null
    private var onDismissListener: (() -> Unit)? = null

    /**
     * Inflated on first access, so the setData coroutine and onCreateView work on the same view
     * tree.
     */
    val binding by lazy { MyIdSuccessDialogBinding.inflate(layoutInflater) }

    fun initDataBinding() {
        // Confirm runs before dismiss, so one click fires the confirm callback and then, through
        // onDismiss, the dismiss callback.
        binding.closeBtn.setOnClickListener {
            onConfirmButtonClickListener?.invoke()
            this@MyIdSuccessDialog.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = binding.root

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)

        super.onViewCreated(view, savedInstanceState)

        initDataBinding()
    }

    fun setData(
        @DrawableRes icon: Int,
        @StringRes title: Int,
        @StringRes description: Int,
        @StringRes btnText: Int,
        otherText: String = ""
    ) {
        // Deferred until the fragment is at least STARTED, so setData can be called right after
        // construction, before any view exists; the description is formatted with otherText as its
        // argument, empty by default.
        lifecycleScope.launchWhenStarted {
            binding.imgIcon.setImageResource(icon)
            binding.textTitle.setText(getString(title))
            binding.textDescription.setText(getString(description, otherText))
            binding.closeBtn.setText(getString(btnText))
        }
    }

    fun setOnConfirmButtonClickListener(block: () -> Unit) {
        onConfirmButtonClickListener = block
    }

    fun setOnDismissListener(l: () -> Unit) {
        onDismissListener = l
    }

}
