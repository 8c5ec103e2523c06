/*
 * Shows a bottom sheet with two rows, edit and delete, and reports the tapped one to the optional
 * callback given to the constructor as the string "edit" or "delete", then closes itself. The
 * layout is inflated through data binding in onCreateView and the rows are wired in onViewCreated,
 * so binding is always set before it is used.
 */
package tj.alif.mobi.favorite

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tj.alif.mobi.R
import tj.alif.mobi.databinding.DialogFavoriteActionsBinding

class FavoriteActionsBottomSheet(private val listener: ((String) -> Unit)? = null) :
    BottomSheetDialogFragment() {
    private lateinit var binding: DialogFavoriteActionsBinding

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (a rotation, a process restore), the sheet has no listener, so
        // it closes.
        if (listener == null) dismiss()
    }

    /**
     * Builds the dialog with the theme from getTheme, so the bottom sheet style is applied.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View =
        DataBindingUtil.inflate<DialogFavoriteActionsBinding>(
            inflater, R.layout.dialog_favorite_actions, container, false
        ).also {
            binding = it
            // Lets any LiveData expressions in the layout be observed with this fragment's
            // lifecycle.
            it.lifecycleOwner = this
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutEdit.setOnClickListener {
            // The callback runs before dismiss(), and the caller must match these exact strings.
            listener?.invoke("edit")
            dismiss()
        }
        binding.layoutDelete.setOnClickListener {
            listener?.invoke("delete")
            dismiss()
        }
    }
}
