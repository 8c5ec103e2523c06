/*
 * A bottom sheet that takes a house name, trims it and sends it to
 * MyHouseViewModel.createCategoryId as a JSON body with a "title" key. It then watches the
 * LiveData that call returns. The create button stays disabled from the tap until the first reply
 * arrives. A Success that carries a payload opens the house screen with that payload under
 * "myHouse", and an Error shows its message in an alert.
 */
package tj.alif.mobi.favorite.myHouse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.databinding.BottomDialogCreateMyHouseBinding

/**
 * Asks for the new house's name and creates it as a favorites category; on success the dialog
 * closes and the new house opens.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class CreateMyHouseBottomDialog : Hilt_CreateMyHouseBottomDialog() {
    /**
     * Set in onCreateView, so it can only be used once the view exists.
     */
    private lateinit var binding: BottomDialogCreateMyHouseBinding
    private val viewModel by viewModels<MyHouseViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomDialogCreateMyHouseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.createBtn.setOnClickListener {
            val title = binding.houseName.text.toString().trim()
            // An empty name is not sent.
            if (title.isEmpty()) return@setOnClickListener
            // While the button is off, a second tap cannot send a second create request for the
            // same name.
            binding.createBtn.isEnabled = false
            // Each accepted tap makes a new call and adds a new observer, tied to
            // viewLifecycleOwner so it stops when the sheet's view is destroyed.
            viewModel.createCategoryId(JSONObject().put("title", title))
                .observe(viewLifecycleOwner) {
                    // The button comes back on every reply, before the reply's kind is checked.
                    binding.createBtn.isEnabled = true
                    when (it) {
                        is Resource.Success -> it.model?.payload?.let { house ->
                            goToScreenById(R.id.action_global_myHouse, bundleOf("myHouse" to house))
                            dismiss()
                        }
                        is Resource.Error -> AlifAlert.showAlert(requireContext(), message = it.message.orEmpty())
                        else -> {}
                    }
                }
        }
    }

    companion object {
        fun newInstance() = CreateMyHouseBottomDialog()
    }
}
