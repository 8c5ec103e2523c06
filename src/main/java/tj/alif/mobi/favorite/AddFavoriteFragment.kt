/*
 * Shows a dialog where the user names a favorite before it is saved. newInstance packs a title and
 * a FavoritePayLoad into arguments, and onViewCreated reads them back, prefills the field and
 * wires the buttons. On save, the favorites list is fetched first so the new item's order can
 * follow the last one; then the item is created. A code 200 response fires a LiveBus event and a
 * success dialog replaces the progress one. The payload sits in the companion's favorite field,
 * which is assigned before the buttons are wired.
 */
package tj.alif.mobi.favorite

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.UpdateFavBalance
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.model.utils.LiveBus
import tj.alif.mobi.databinding.DialogAddFavBinding
import tj.alif.mobi.utils.ProcessDialog
import tj.alif.mobi.utils.ProcessDialogType
import tj.alif.mobi.utils.setCursorPosition

@AndroidEntryPoint(DialogFragment::class)
class AddFavoriteFragment : Hilt_AddFavoriteFragment() {

    /**
     * Inflated lazily on first access in onCreateView, so the later setup and the click handlers
     * all use that same view tree.
     */
    private val binding: DialogAddFavBinding by lazy {
        DialogAddFavBinding.inflate(layoutInflater)
    }

    /**
     * Only registers listeners, and nothing is sent until save is tapped. It must run after
     * favorite is assigned, because the save handler reads and mutates it.
     */
    private fun saveFavorite() {
        binding.cancelBtn.setOnClickListener {
            dismiss()
        }

        binding.edtDescription.run {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Clears the empty-title error on any edit, so the error shows only until the user
                // types.
                override fun afterTextChanged(s: Editable?) {
                    binding.descriptionInput.error = null
                }

            })
        }

        binding.saveBtn.setOnClickListener {
            // An empty title stops here, before the progress dialog or any request.
            if (binding.edtDescription.text.isEmpty()) {
                binding.descriptionInput.error = requireContext().getString(R.string.error_empty)
                return@setOnClickListener
            }
            AlifAlert.showProgressDialog(true, parentFragmentManager)

            favorite.apply {
                title = binding.edtDescription.text.toString()
            }

            val favViewModel by viewModels<FavoriteViewModel>()
            favViewModel.favorites().observe(viewLifecycleOwner) { model ->
                if (model?.code == 200) {
                    // For example, if the last listed favorite has order 4, the new one gets order
                    // 5. With no favorites or a non-200 code, order keeps its incoming value.
                    if (model.payload?.favorites.isNullOrEmpty().not()) {
                        // Place the new favorite after the last existing one
                        favorite.apply {
                            order = model.payload?.favorites?.last()?.order!!.plus(1)
                        }
                    }
                }

                // Nested in the list observer, so creation starts only after the list response
                // arrives, whatever its code.
                favViewModel.createFavorite(favorite).observe(viewLifecycleOwner) {
                    if (it?.code == 200) {
                        // Setting Unit and then null emits one event and leaves the bus holding
                        // null.
                        LiveBus.addFavoriteEventLiveData.value = Unit
                        LiveBus.addFavoriteEventLiveData.value = null
                        if (favorite.needUpdate) {
                            Utils.isFavBalanceUpdated = UpdateFavBalance.NEED_UPDATE.name
                        }

                        AlifAlert.showProgressDialog(false, parentFragmentManager)
                        ProcessDialog.newInstance(
                            ProcessDialogType.SUCCESS,
                            requireContext().getString(R.string.fav_success_response)
                        ).show(parentFragmentManager, "tag")
                    } else {
                        AlifAlert.showAlert(requireContext(), message = it?.message.orEmpty())
                    }
                    // Runs on both success and failure, closing this dialog either way.
                    dialog?.dismiss()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, when the dialog window exists. The transparent background and
        // full-width layout let the inflated layout's own shape show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding.edtDescription.requestFocus()
        binding.edtDescription.selectAll()

        // Asserted non-null, so the arguments must come from newInstance.
        favorite = requireArguments().getParcelable(KEY_FAVORITE)!!
        binding.edtDescription.setText(requireArguments().getString(KEY_TITLE))
        setCursorPosition(binding.edtDescription, binding.edtDescription.text.toString())

        saveFavorite()
    }

    companion object {
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_FAVORITE = "KEY_FAVORITE"

        /**
         * Shared by every instance of this dialog. It is set in onViewCreated and read when save
         * is tapped.
         */
        internal lateinit var favorite: FavoritePayLoad

        fun newInstance(description: String, favorite: FavoritePayLoad) = AddFavoriteFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_TITLE, description)
                putParcelable(KEY_FAVORITE, favorite)
            }
        }
    }
}
