/*
 * Shows a sheet after a failed identification attempt, with a counter out of three attempts and a
 * single button. The caller passes the failure count and two callbacks when it builds the sheet.
 * The button runs one of those callbacks, chosen by the count, and then closes the sheet.
 */
package tj.alif.mobi.installment.presentation.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.LazyThreadSafetyMode
import tj.alif.mobi.R
import tj.alif.mobi.databinding.MyIdErrorBottomSheetBinding

class MyIdErrorBottomSheet(
    private val errorCount: Int = 0,
    private val openMyId: (() -> Unit)? = null,
    private val openRemoteIdentification: (() -> Unit)? = null
) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (a rotation, a process restore), the sheet has neither the
        // failure count nor its callbacks, so it closes.
        if (openMyId == null) dismiss()
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) { MyIdErrorBottomSheetBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only a count of exactly 3 switches the label to the other method; a count of 0, 1, 2 or
        // anything above 3 shows the retry label.
        binding.nextBtn.text = requireContext().getString(
            if (errorCount == 3) R.string.nasia_another_method else R.string.repeat
        )
        binding.tryCount.text = requireContext().getString(
            R.string.nasiya_attempts_login, errorCount.toString(), 3
        )

        binding.nextBtn.setOnClickListener {
            if (errorCount == 3)
                openRemoteIdentification?.invoke()
            else openMyId?.invoke()

            // The sheet closes after whichever callback ran, so it never stays open behind the
            // next step.
            dismiss()

        }
    }
}
