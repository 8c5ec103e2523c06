/*
 * Bottom sheet for picking one of three theme codes. newInstance stores the current code in the
 * arguments, where it is read lazily to mark the selected row. A tap on a row passes that row's
 * code to the listener and then closes the sheet.
 */
package tj.alif.mobi.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tj.alif.mobi.common.extensions.intArg
import tj.alif.mobi.databinding.ThemeBottomSheetBinding

class ThemeBottomSheetDialog : BottomSheetDialogFragment() {

    private var listener: ((Int) -> Unit)? = null
    /**
     * Reads the key that newInstance writes, on first access in onViewCreated.
     */
    private val current by lazy { intArg("current") }
    /**
     * Created once per fragment instance, and onCreateView returns its root.
     */
    private val binding by lazy { ThemeBottomSheetBinding.inflate(layoutInflater) }

    companion object {
        fun newInstance(current: Int): ThemeBottomSheetDialog {
            return ThemeBottomSheetDialog().apply {
                arguments = bundleOf("current" to current)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Theme values: 0 = auto, 1 = night, 2 = day
        binding.isAuto.visibility =
            if (current != 0) View.INVISIBLE else View.VISIBLE
        // The markers use INVISIBLE, so hidden ones keep their space. For example, current = 1
        // shows only isNight, and a value outside 0..2 hides all three.
        binding.isDay.visibility =
            if (current != 2) View.INVISIBLE else View.VISIBLE
        binding.isNight.visibility =
            if (current != 1) View.INVISIBLE else View.VISIBLE

        // The listener is called before dismiss, and a null listener makes the tap only close the
        // sheet.
        binding.llAuto.setOnClickListener {
            listener?.invoke(0)
            dismiss()
        }

        binding.llDay.setOnClickListener {
            listener?.invoke(2)
            dismiss()
        }

        binding.llNight.setOnClickListener {
            listener?.invoke(1)
            dismiss()
        }
    }

    /**
     * The listener is a plain field and is not in the arguments, so a recreated dialog has none
     * until this is called again.
     */
    fun setListener(listener: ((Int) -> Unit)?) {
        this.listener = listener
    }
}
