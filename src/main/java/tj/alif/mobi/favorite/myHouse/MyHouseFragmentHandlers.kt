package tj.alif.mobi.favorite.myHouse

import android.text.Editable
import android.text.TextWatcher
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.favorite.FavoriteModel
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.model.provider.ProviderPayloadModel
import tj.alif.mobi.databinding.DialogEditFavBinding
import tj.alif.mobi.utils.ProcessDialogType

// The handlers MyHouseFragment hands to its settings sheet, its edit dialog and its requests.

/** The settings sheet's choice: rename or delete the home. */
internal fun MyHouseFragment.settingsDialogListener(): (String) -> Unit = { action ->
    if (action == "rename") changeName() else deleteMyHouse()
}

/** A favourite's provider arrived: the payment opens with the service and the favourite's saved values. */
internal fun MyHouseFragment.providerObserver(favorite: FavoritePayLoad) = Observer<ProviderPayloadModel> { model ->
    goToScreenById(R.id.action_global_paymentFragment, bundleOf("service" to model.provider, "favorite" to favorite))
}

/** The edit dialog's amount is mirrored in its hidden twin, as the favourites list's dialog does. */
internal fun amountWatcher(binding: DialogEditFavBinding): TextWatcher = watcher { binding.invisibleAmount.text = it }

internal fun descriptionWatcher(binding: DialogEditFavBinding): TextWatcher = watcher { binding.textInputLayout8.error = null }

internal fun receiverWatcher(binding: DialogEditFavBinding): TextWatcher = watcher { binding.textInputLayout10.error = null }

private fun watcher(onAfter: (Editable?) -> Unit) = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) = onAfter(s)
}

/** A changed favourite saved: the list shows it, or the server's message. */
internal fun MyHouseFragment.updateFavoriteObserver(favorite: FavoritePayLoad, restore: () -> Unit = {}) = Observer<FavoriteModel> { model ->
    AlifAlert.showProgressDialog(false, parentFragmentManager, ProcessDialogType.SUCCESS)
    if (model.code != 200) {
        restore()
        AlifAlert.showAlert(requireContext(), "", model.message)
    } else favoriteAdapter.notifyItemChanged(favoriteAdapter.favoriteList.indexOf(favorite))
}

/** A favourite deleted: it leaves the list; the empty home shows its empty state. */
internal fun MyHouseFragment.deleteFavoriteObserver(favorite: FavoritePayLoad) = Observer<FavoriteModel?> { model ->
    if (model?.code != 200) {
        AlifAlert.showAlert(requireContext(), "", model?.message.orEmpty())
        return@Observer
    }
    favoriteAdapter.removeItem(favorite)
    if (favoriteAdapter.favoriteList.isEmpty()) binding.emptyLayout.visibility = android.view.View.VISIBLE
}

/** Renames the home on the server; the title shows the new name once it is kept. */
internal suspend fun MyHouseFragment.renameMyHouse(name: String) {
    val result = suspendCancellableCoroutine { c ->
        viewModel.updateFavoriteCategory(myHouse.categoryId.toString(), JSONObject().put("title", name))
            .observe(viewLifecycleOwner) { if (c.isActive) c.resumeWith(Result.success(it)) }
    }
    AlifAlert.showProgressDialog(false, parentFragmentManager)
    when (result) {
        is Resource.Success -> result.model?.let { myHouse = it; binding.nameTxt.text = it.title }
        else -> AlifAlert.showAlert(requireContext(), message = result.message.orEmpty())
    }
}

/** The home deleted: back to the screen before it. */
internal fun MyHouseFragment.deleteMyHouseObserver() = Observer<Resource<String?>> { result ->
    AlifAlert.showProgressDialog(false, parentFragmentManager)
    if (result is Resource.Success) findNavController().navigateUp()
    else AlifAlert.showAlert(requireContext(), message = result.message.orEmpty())
}
