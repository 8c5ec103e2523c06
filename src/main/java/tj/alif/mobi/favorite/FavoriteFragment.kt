/*
 * Shows the user's saved payment and transfer templates as a list that can be reordered, edited,
 * deleted or opened to start a payment. FavoriteViewModel supplies the favorites through LiveData,
 * and each non-empty emission rebuilds FavoriteAdapter from a copy sorted by order. The adapter
 * reports item actions back through itemClickHandler, and the fragment edits the FavoritePayLoad
 * objects in place before sending them to the view model. Choosing an item picks a navigation
 * target from the operation type and the destination address method. Amounts are kept in minor
 * units where 100 make one display unit, and they are converted only for display and for
 * navigation arguments.
 */
package tj.alif.mobi.favorite

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.net.ssl.HttpsURLConnection
import tj.alif.mobi.R
import tj.alif.mobi.adapters.FavoriteAdapter
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.enableDragAndDrop
import tj.alif.mobi.common.extensions.applyStatusBarInset
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.FavType
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.enums.ScreensFavorite
import tj.alif.mobi.core.model.favorite.FavoriteModel
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.databinding.DialogEditFavBinding
import tj.alif.mobi.databinding.FragmentFavoriteBinding
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.utils.ProcessDialogType
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

/**
 * Hilt injects into this fragment through the generated base class, and the viewModel delegate is
 * resolved lazily on first use.
 */
@AndroidEntryPoint(Fragment::class)
class FavoriteFragment : Hilt_FavoriteFragment() {

    /**
     * Assigned in onCreateView and read by every listener and observer set up in initDataBinding.
     */
    private lateinit var binding: FragmentFavoriteBinding
    private val viewModel: FavoriteViewModel by viewModels()
    private lateinit var favoriteAdapter: FavoriteAdapter
    /**
     * Copied into the adapter each time the adapter is built and again after the save button is
     * pressed.
     */
    private var isEdit = false
    /**
     * Replaced by a freshly sorted list on every non-empty favorites emission; the delete action
     * removes entries from it before it redraws the adapter.
     */
    var sortedList: MutableList<FavoritePayLoad> = mutableListOf()
        private set
    /**
     * A null error message is shown as an empty alert body rather than being skipped.
     */
    private val errorObserver = Observer<String?> { message ->
        AlifAlert.showAlert(requireContext(), message = message.orEmpty())
    }

    /**
     * Shows a spinner with the loading text while loading is true; on false it calls the same
     * helper with the SUCCESS dialog type.
     */
    private val progressObserver = Observer<Boolean> { isLoading ->
        if (isLoading) {
            AlifAlert.showProgressDialog(
                true, parentFragmentManager, ProcessDialogType.SPINNING, getString(R.string.loading_txt)
            )
        } else {
            AlifAlert.showProgressDialog(
                false, parentFragmentManager, ProcessDialogType.SUCCESS
            )
        }
    }

    /**
     * Opens the provider screen in add-to-favorites mode, passing both markers as enum names
     * (plain strings) and not as enum values.
     */
    private fun addFav() {
        goToScreenById(
            R.id.action_favoriteFragmentUz_to_providerFragment, bundleOf(
                "favType" to FavType.ADDTOFAV.name,
                "fromScreen" to ScreensFavorite.FAVORITESCREEN.name
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentFavoriteBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as HomeActivity).statusBarVisibility(true, true)
        // Listeners and observers are wired before the status-bar inset is applied to the root
        // view.
        initDataBinding()
        binding.root.applyStatusBarInset()
    }

    private fun initDataBinding() {
        PreferenceHelper.defaultPreference(requireContext())
        binding.favoritesListId.layoutManager = LinearLayoutManager(context)
        binding.icBack.setOnClickListener { Navigation.findNavController(it).navigateUp() }

        binding.addFav.setOnClickListener { addFav() }

        binding.inButton.setOnClickListener {
            Navigation.findNavController(it).navigateSafe(R.id.action_global_registration)
        }

        // Pressing save hides the button and persists the adapter's current item order, then
        // re-applies the edit flag and forces a full redraw of the list.
        binding.saveBtn.setOnClickListener {
            binding.saveBtn.viewGone()
            updateFavorites(favoriteAdapter.favoriteList)
            if (::favoriteAdapter.isInitialized) {
                favoriteAdapter.isEdit = isEdit
                favoriteAdapter.notifyItemRangeRemoved(0, favoriteAdapter.itemCount)
                favoriteAdapter.notifyDataSetChanged()
            }
        }

        binding.rightTxt.setOnClickListener { addFav() }

        // These two observers are registered with the fragment itself as lifecycle owner, not with
        // viewLifecycleOwner.
        viewModel.progressLiveData.observe(this, progressObserver)
        viewModel.errorLiveData.observe(this, errorObserver)

        // The shimmer stops on any emission. A non-empty list drops null entries and hides both
        // the empty placeholder and the add button; an empty list shows the placeholder instead.
        viewModel.favorites.observe(viewLifecycleOwner) {
            binding.shimmer.stopShimmer()
            binding.shimmer.viewGone()
            if (it.isNotEmpty()) {
                binding.favoritesListId.viewVisible()
                binding.linearFavEmpty.viewGone()
                binding.addFav.viewGone()
                setAdapter(it.filterNotNull())
            } else {
                binding.shimmer.stopShimmer()
                binding.shimmer.viewGone()
                binding.favoritesListId.visibility = View.GONE
                binding.linearFavEmpty.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Dispatches on the action string the adapter sends: "edit", "delete" or "select". Any other
     * string does nothing.
     */
    private fun itemClickHandler(action: String, favorite: FavoritePayLoad, context: Context) {
        when (action) {

            "edit" -> {
                // This local binding belongs to the edit dialog and shadows the fragment's binding
                // inside this branch.
                val binding = DialogEditFavBinding.inflate(LayoutInflater.from(context))
                val dialog = AlertDialog.Builder(requireContext())
                    .setView(binding.root)
                    .setTitle("")
                    .show()

                // A transparent background lets the dialog layout draw its own shape.
                dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
                binding.edtEditDescription.setText(favorite.title)
                binding.edtEditReceiver.setText(favorite.payeeAccount)
                binding.siffixAmount.text = Utils.getCurrencySign(
                    requireContext(), SettingsHelper.walletCurrency
                )
                // invisibleAmount starts with the formatted amount and then mirrors edtAmount
                // through the listener below.
                binding.invisibleAmount.text = Utils.removeTailZeros(
                    tj.alif.mobi.utils.Utils.diramToSomoni2(
                        favorite.amount.toString()
                    )
                )
                binding.edtAmount.setText(
                    Utils.removeTailZeros(
                        tj.alif.mobi.utils.Utils.diramToSomoni2(favorite.amount.toString())
                    )
                )

                binding.edtAmount.addTextChangedListener(afterTextChanged = {
                    binding.invisibleAmount.text = it
                })
                binding.edtEditDescription.addTextChangedListener(afterTextChanged = {
                    binding.textInputLayout8.error = null
                })
                binding.edtEditReceiver.addTextChangedListener(afterTextChanged = {
                    binding.textInputLayout10.error = null
                })

                // Description and receiver must be non-empty, and each shows its own field error
                // until edited. The amount field is not checked before it is converted.
                binding.saveDialogEditBtn.setOnClickListener {
                    if (binding.edtEditDescription.text.isNullOrEmpty()) {
                        binding.textInputLayout8.error = getString(R.string.error_empty)
                        return@setOnClickListener
                    }
                    if (binding.edtEditReceiver.text.isNullOrEmpty()) {
                        binding.textInputLayout10.error = getString(R.string.error_empty)
                        return@setOnClickListener
                    }
                    dialog.dismiss()
                    AlifAlert.showProgressDialog(
                        true, parentFragmentManager,
                        ProcessDialogType.SPINNING, getString(R.string.loading_txt)
                    )
                    // The favorite is changed in place before the server answers, so the old
                    // values are kept here to roll back a failed update.
                    val oldTitle = favorite.title
                    val oldPayeeAccount = favorite.payeeAccount
                    val oldAmount = favorite.amount
                    favorite.title = binding.edtEditDescription.text.toString()
                    favorite.payeeAccount = binding.edtEditReceiver.text.toString()
                    favorite.amount = Utils.somoniToDiram(binding.edtAmount.text.toString())
                    // Each save click creates a new LiveData and observer. A null model also
                    // counts as a failure, because null never equals HTTP_OK.
                    viewModel.updateFavorite(favorite).observe(viewLifecycleOwner, Observer { model ->
                        AlifAlert.showProgressDialog(false, parentFragmentManager, ProcessDialogType.SUCCESS)
                        if (model?.code != HttpsURLConnection.HTTP_OK) {
                            favorite.title = oldTitle
                            favorite.payeeAccount = oldPayeeAccount
                            favorite.amount = oldAmount
                            AlifAlert.showAlert(requireContext(), "", model?.message.orEmpty())
                        } else {
                            favoriteAdapter.notifyDataSetChanged()
                        }
                    })
                }
                binding.cancelDialogEditBtn.setOnClickListener { dialog.dismiss() }

            }

            "delete" -> AlifAlert.showDeletingAlert(
                requireContext(),
                getString(R.string.delete_template),
                getString(R.string.action_completely_delete_saved_template)
            ) {
                // The item is removed on whatever value the LiveData emits; the result itself is
                // not inspected.
                viewModel.deleteFavoriteById(favorite.uuid).observe(viewLifecycleOwner, Observer {
                    sortedList.remove(favorite)
                    favoriteAdapter.notifyDataSetChanged()
                })
            }

            "select" -> {
                // Whole amounts skip the decimal formatting: 1500 gives "15". Any amount with a
                // remainder, such as 1250, goes through diramToSomoni2 and then has its trailing
                // zeros stripped.
                val amount = if (favorite.amount % 100 == 0) {
                    (favorite.amount / 100).toString()
                } else {
                    tj.alif.mobi.utils.Utils.diramToSomoni2(favorite.amount.toString())
                }
                val model = Utils.removeTailZeros(amount)

                when (favorite.operationType) {
                    // Payments first look up the provider by serviceId, which is parsed with toInt
                    // and throws on non-numeric text, then open the provider screen with both
                    // provider and favorite.
                    OperationType.PAYMENT.value -> {
                        view?.let {
                            viewModel.getProviderById(favorite.serviceId.toInt())
                                .observe(viewLifecycleOwner) { provider ->
                                    Navigation.findNavController(it).navigate(
                                        R.id.action_favoriteFragmentUz_to_providerFragment,
                                        bundleOf("provider" to provider, "favorite" to favorite)
                                    )
                                }
                        }
                    }

                    OperationType.TRANSFER.value -> {
                        // This bundle's amount is formatted without the whole-number shortcut or
                        // the removal of trailing zeros used for the other operation types.
                        val bundle = bundleOf(
                            "account" to favorite.payeeAccount,
                            "amount" to tj.alif.mobi.utils.Utils.diramToSomoni2(favorite.amount.toString()),
                            "desc" to favorite.comment
                        )
                        // IBAN templates fetch the transfer category for the account behind a
                        // spinner, then add option, subTitle and iban to the bundle before
                        // navigating. The return skips the card and phone routing below.
                        if (favorite.destAddressMethod == "iban") {
                            AlifAlert.showProgressDialog(
                                true, parentFragmentManager,
                                ProcessDialogType.SPINNING, getString(R.string.loading_txt)
                            )
                            viewModel.getUIModel(favorite.payeeAccount)
                                .observe(
                                    viewLifecycleOwner,
                                    object : Observer<UiTransferCategoryModel?> {
                                        override fun onChanged(resp: UiTransferCategoryModel?) {
                                            AlifAlert.showProgressDialog(
                                                false, parentFragmentManager,
                                                ProcessDialogType.SPINNING,
                                                getString(R.string.loading_txt)
                                            )
                                            bundle.putParcelable("option", resp)
                                            bundle.putString("subTitle", resp?.title)
                                            bundle.putString("iban", favorite.payeeAccount)
                                            goToScreenById(
                                                R.id.action_global_to_TransferToIbanFragment, bundle
                                            )
                                        }

                                    })
                            return
                        }
                        // An empty payeeAccount leads to no navigation. The checks run in order:
                        // phone token, shortcut, valid card number, and finally the top-up screen
                        // with the title as the name.
                        view?.let {
                            if (favorite.payeeAccount.isNotEmpty()) {
                                // The phone-token and shortcut routes build new bundles, so amount
                                // and desc from the shared bundle are not passed.
                                if (favorite.destAddressMethod == "phoneToken") {
                                    goToScreenById(
                                        R.id.action_favoriteFragment_to_transferToCardFragment,
                                        bundleOf(
                                            "destAddressMethod" to "phoneToken",
                                            "phoneNumber" to favorite.payeeAccount,
                                            "maskedNumber" to favorite.payeeAccountName
                                        ),
                                    )
                                } else if (favorite.destAddressMethod == "shortcut") {
                                    goToScreenById(
                                        R.id.action_favoriteFragmentUz_to_transferToCardFragment,
                                        bundleOf(
                                            "destAddressMethod" to favorite.destAddressMethod,
                                            "cardId" to favorite.payeeAccount,
                                            "maskedNumber" to favorite.payeeAccountName
                                        ),
                                    )
                                } else if (tj.alif.mobi.utils.Utils.isCardValid(favorite.payeeAccount)) {
                                    Navigation.findNavController(it).navigate(
                                        R.id.action_favoriteFragmentUz_to_transferToCardFragment, bundle
                                    )
                                } else {
                                    bundle.putString("name", favorite.title)
                                    Navigation.findNavController(it).navigate(
                                        R.id.action_favoriteFragmentUz_to_topUpToAlifMobiSecondFragment, bundle
                                    )
                                }
                            }
                        }
                    }

                    // Top-ups use the normalized amount string computed above.
                    OperationType.TOPUP.value -> {
                        val bundle = bundleOf(
                            "amount" to model,
                            "account" to favorite.payeeAccount,
                            "desc" to favorite.comment,
                            "name" to favorite.title
                        )

                        view?.let {
                            Navigation.findNavController(it).navigate(
                                R.id.action_favoriteFragmentUz_to_topUpToAlifMobiSecondFragment, bundle
                            )
                        }
                    }

                    // Card transfers, C2C and cash-out share one flow. Only the final else uses
                    // the favorite-and-amount bundle, adding the account to it before navigating.
                    OperationType.TRANSFER_TO_CARD.value, OperationType.C2C.value, OperationType.CASHOUT.value -> {
                        val bundle = bundleOf(
                            "favorite" to favorite,
                            "amount" to model,
                        )


                        if (favorite.destAddressMethod == "phoneToken") {
                            goToScreenById(
                                R.id.action_favoriteFragmentUz_to_transferToCardFragment, bundleOf(
                                    "destAddressMethod" to "phoneToken",
                                    "phoneNumber" to favorite.payeeAccount,
                                    "maskedNumber" to favorite.payeeAccountName

                                )
                            )
                        } else if (favorite.destAddressMethod == "shortcut") {
                            goToScreenById(
                                R.id.action_favoriteFragmentUz_to_transferToCardFragment, bundleOf(
                                    "destAddressMethod" to favorite.destAddressMethod,
                                    "cardId" to favorite.payeeAccount,
                                    "maskedNumber" to favorite.payeeAccountName

                                )
                            )
                        } else {
                            bundle.putString("account", favorite.payeeAccount)
                            view?.let {
                                Navigation.findNavController(it).navigate(
                                    R.id.action_favoriteFragmentUz_to_transferToCardFragment, bundle
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setAdapter(fav: List<FavoritePayLoad>) {
        // Drag-and-drop is re-enabled each time a new favorites list arrives.
        binding.favoritesListId.enableDragAndDrop(true)
        // sortedBy is stable, so items with equal order keep the order the view model delivered
        // them in.
        sortedList = fav.sortedBy { it.order }.toMutableList()
        // The first callback forwards item actions with the current context and ignores the middle
        // argument. The second callback only reveals the save button.
        favoriteAdapter =
            FavoriteAdapter(requireContext(), (activity as HomeActivity).supportFragmentManager, sortedList, { action, _, fav ->
                itemClickHandler(action, fav, requireContext())
            }, {
                binding.saveBtn.viewVisible()
            })
        favoriteAdapter.isEdit = isEdit
        binding.favoritesListId.adapter = favoriteAdapter
        favoriteAdapter.notifyDataSetChanged()
    }

    /**
     * Each favorite's order is rewritten to its current list position, so three items end up with
     * orders 0, 1 and 2. Each item is sent separately and shows its own alert on failure, and
     * updateFavoriteOrder then receives the whole list.
     */
    private fun updateFavorites(favs: List<FavoritePayLoad>) {
        favs.forEachIndexed { index, fav ->
            fav.order = index
            viewModel.updateFavorite(fav).observe(viewLifecycleOwner, object : Observer<FavoriteModel?> {
                override fun onChanged(model: FavoriteModel?) {
                    if (model?.code != HttpsURLConnection.HTTP_OK) {
                        AlifAlert.showAlert(requireContext(), "", model?.message.orEmpty())
                    }
                }

            })
        }
        viewModel.updateFavoriteOrder(favs)
    }
}
