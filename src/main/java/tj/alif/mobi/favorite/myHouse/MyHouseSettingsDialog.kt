package tj.alif.mobi.favorite.myHouse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.core.model.favorite.FavoriteCategoryPayload
import tj.alif.mobi.databinding.BottomDialogMyHouseSettingsBinding

/**
 * A home's settings: rename it or delete it. The choice ("rename" or "delete") goes to the listener of the screen
 * that opened the sheet, which asks for the new name or the confirmation.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class MyHouseSettingsDialog : Hilt_MyHouseSettingsDialog() {
    private lateinit var binding: BottomDialogMyHouseSettingsBinding
    private var listener: (String) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomDialogMyHouseSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rename.setOnClickListener { dismiss(); listener("rename") }
        binding.delete.setOnClickListener { dismiss(); listener("delete") }
    }

    companion object {
        fun newInstance(myHouse: FavoriteCategoryPayload, listener: (String) -> Unit) = MyHouseSettingsDialog().apply {
            arguments = bundleOf("myHouse" to myHouse)
            this.listener = listener
        }
    }
}
