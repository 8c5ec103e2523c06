package tj.alif.mobi.payment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tj.alif.mobi.R
import tj.alif.mobi.adapters.PrefixAdapter
import tj.alif.mobi.databinding.PrefixBottomDialogBinding

class PrefixBottomDialog : BottomSheetDialogFragment() {
   private lateinit var binding: PrefixBottomDialogBinding
   /**
    * itemClicked and list are set only by newInstance and kept only in fields, not in arguments;
    * an instance the system re-creates without them closes in onCreate.
    */
   private lateinit var itemClicked: (String) -> Unit
   private lateinit var list: List<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (a rotation, a process restore), the sheet has neither the
        // list nor the caller's callback, so it closes.
        if (!::itemClicked.isInitialized) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PrefixBottomDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showPrefixesDialog(requireContext(),list)
    }

    private fun showPrefixesDialog(context: Context, list: List<String>) {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.apply {
            adapter = PrefixAdapter(list) {
                // The sheet is dismissed before the callback runs, so the callback sees it already
                // closing.
                dismiss()
                itemClicked.invoke(it)
            }
        }
    }

    /**
     * Makes the sheet use the app's BottomSheetDialogTheme instead of the default theme.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    companion object{
        fun newInstance(list: List<String>,callback: (String)->Unit): PrefixBottomDialog{
            val prefixBottomDialog = PrefixBottomDialog()
            prefixBottomDialog.itemClicked = callback
            prefixBottomDialog.list = list
            return prefixBottomDialog
        }
    }
}
