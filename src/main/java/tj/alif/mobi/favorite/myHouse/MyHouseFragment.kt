/*
 * Shows one saved group of favorite payments, received in the arguments under "myHouse", as a
 * draggable list and lets the user pay, edit, delete and reorder its entries. Once the view
 * exists, initDataBinding reads the group, wires the buttons and asks the view model for the
 * group's favorites. On success setAdapter sorts and shows them, and getFavBalance then patches
 * balances into the same adapter list item by item. Adapter callbacks go through itemClickHandler,
 * which opens the provider, an edit dialog or a delete confirmation. One button serves as both
 * "pay all" and "keep order", and its current label decides which action a tap performs.
 */
package tj.alif.mobi.favorite.myHouse

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import tj.alif.mobi.R
import tj.alif.mobi.adapters.FavoriteAdapter
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.enableDragAndDrop
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.common.extensions.replaceDot
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.utils.Utils.Companion.diramToSomoni2
import tj.alif.mobi.core.common.utils.Utils.Companion.getCurrencySign
import tj.alif.mobi.core.common.utils.Utils.Companion.removeTailZeros
import tj.alif.mobi.core.common.utils.Utils.Companion.somoniToDiram
import tj.alif.mobi.core.model.enums.FavType
import tj.alif.mobi.core.model.favorite.FavoriteCategoryPayload
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.databinding.DialogEditFavBinding
import tj.alif.mobi.databinding.FragmentMyHouseBinding
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.utils.ProcessDialogType
import tj.alif.mobi.utils.Utils
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

/**
 * Hilt entry point; the list, the button mode and the group being shown live as fields on this
 * fragment.
 */
@AndroidEntryPoint(Fragment::class)
class MyHouseFragment : Hilt_MyHouseFragment()  {

    /**
     * Inflated lazily once per fragment instance, so every call to onCreateView returns the same
     * root view.
     */
    internal val binding by lazy { FragmentMyHouseBinding.inflate(layoutInflater) }
    internal val viewModel: MyHouseViewModel by viewModels()
    internal lateinit var favoriteAdapter: FavoriteAdapter
    /**
     * Holds the favorites sorted by order; the adapter receives this list, and "pay all" sends it
     * to the payment screen.
     */
    private var sortedList = ArrayList<FavoritePayLoad>()
    /**
     * Set in initDataBinding; any member that reads it before onViewCreated would throw.
     */
    internal lateinit var myHouse: FavoriteCategoryPayload


    private fun initDataBinding() {
        // Precondition: the arguments must carry a FavoriteCategoryPayload under "myHouse",
        // otherwise the !! throws.
        myHouse = arguments?.getParcelable<FavoriteCategoryPayload>("myHouse")!!
        binding.nameTxt.text = myHouse.title
        getFavById(myHouse.categoryId.toString())


        binding.icBack.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.changeTxt.setOnClickListener {
            MyHouseSettingsDialog.newInstance(
                myHouse, settingsDialogListener()
            ).show(parentFragmentManager, "settings")
        }

        // addFavBtn and addFav open the same provider screen in ADDTOMYHOUSE mode, carrying the
        // group so a new favorite can be attached to it.
        binding.addFavBtn.setOnClickListener {
            val bundle = bundleOf(
                "favType" to FavType.ADDTOMYHOUSE.name,
                "myHouse" to myHouse
            )
            goToScreenById(R.id.action_global_provider, bundle)
        }

        binding.addFav.setOnClickListener {
            val bundle = bundleOf(
                "favType" to FavType.ADDTOMYHOUSE.name,
                "myHouse" to myHouse
            )
            goToScreenById(R.id.action_global_provider, bundle)
        }

        binding.button.setOnClickListener {
            // The label sets the mode: pay_all sends the sorted list and title onward, and any
            // other label (keep_order, set by the adapter's actionEditing) saves the new order and
            // switches back to pay_all.
            if (binding.button.text == getString(R.string.my_home_pay_all)) {
                val bundle = bundleOf()
                bundle.putParcelableArrayList("favorites", sortedList)
                bundle.putString("title", binding.nameTxt.text.toString())
                goToScreenById(R.id.action_myHouseFragment_to_payMyHouseFragment, bundle)
            } else {
                binding.button.text = getString(R.string.my_home_pay_all)
                updateFavorites(favoriteAdapter.favoriteList)

                binding.addFav.viewVisible()
                if (::favoriteAdapter.isInitialized) {
                    favoriteAdapter.notifyItemRangeRemoved(0, favoriteAdapter.itemCount)
                    favoriteAdapter.notifyDataSetChanged()
                }
            }
        }


        // These observers are tied to the fragment's lifecycle rather than the view's.
        viewModel.progressLiveData.observe(this, progressObserver)
        viewModel.errorLiveData.observe(this, errorObserver)
    }

    /**
     * Dispatches adapter actions by string; an action other than "select", "edit" or "delete" does
     * nothing.
     */
    private fun itemClickHandler(action: String, favorite: FavoritePayLoad, context: Context) {
        when (action) {
            "select" -> {
                val amount =
                    if (favorite.amount.toLong() % 100 == 0L) (favorite.amount.toLong() / 100).toString() else diramToSomoni2(
                        favorite.amount.toString()
                    )
                removeTailZeros(amount)

                // viewLifecycleOwner throws when the fragment has no view, so the provider lookup
                // is skipped in that case.
                if (view != null) {
                    val nsp = favorite.serviceId.toInt()
                    val toProvider = viewModel.getProviderById(nsp)
                    toProvider.observe(
                        viewLifecycleOwner,
                        providerObserver(favorite)
                    )
                }

            }

            "edit" -> {
                // A separate dialog binding that shadows the fragment's binding inside this
                // branch.
                val binding = DialogEditFavBinding.inflate(LayoutInflater.from(context))

                val dialog = AlertDialog.Builder(requireContext())
                    .setView(binding.root)
                    .setTitle("").show()
                // Transparent window background so that only the inflated layout's own background
                // is visible.
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                binding.edtEditDescription.setText(favorite.title)
                binding.edtEditReceiver.setText(favorite.payeeAccount)
                binding.siffixAmount.setText(getCurrencySign(requireContext(), SettingsHelper.walletCurrency))

                binding.invisibleAmount.setText(
                    removeTailZeros(diramToSomoni2(favorite.amount.toString()))
                )
                binding.edtAmount.setText(
                    removeTailZeros(diramToSomoni2(favorite.amount.toString()))
                )

                // Watchers are attached after the fields are prefilled, so the setText calls above
                // do not trigger them.
                binding.edtAmount.addTextChangedListener(amountWatcher(binding))
                binding.edtEditDescription.addTextChangedListener(descriptionWatcher(binding))
                binding.edtEditReceiver.addTextChangedListener(receiverWatcher(binding))

                binding.saveDialogEditBtn.setOnClickListener {
                    // Only the first empty field gets an error: an empty description stops the
                    // check before the receiver is looked at, and the amount is not checked here.
                    if (binding.edtEditDescription.text.isNullOrEmpty()) {
                        binding.textInputLayout8.error = getString(R.string.error_empty)
                        return@setOnClickListener
                    } else if (binding.edtEditReceiver.text.isNullOrEmpty()) {
                        binding.textInputLayout10.error = getString(R.string.error_empty)
                        return@setOnClickListener
                    }
                    dialog.dismiss()
                    AlifAlert.showProgressDialog(true, parentFragmentManager, ProcessDialogType.SPINNING, getString(R.string.loading_txt))
                    // The favorite is changed in place before the request, so its old values are
                    // kept to let the lambda passed to updateFavoriteObserver put them back.
                    val oldTitle = favorite.title
                    val oldPayeeAccount = favorite.payeeAccount
                    val oldAmount = favorite.amount
                    favorite.title = binding.edtEditDescription.text.toString()
                    favorite.payeeAccount = binding.edtEditReceiver.text.toString()
                    val amount = binding.edtAmount.text.toString()
                    favorite.amount = somoniToDiram(amount)
                    viewModel.updateFavorite(favorite)
                        .observe(viewLifecycleOwner, updateFavoriteObserver(favorite) {
                            favorite.title = oldTitle
                            favorite.payeeAccount = oldPayeeAccount
                            favorite.amount = oldAmount
                        })

                }

                binding.cancelDialogEditBtn.setOnClickListener {
                    dialog.dismiss()
                }
            }

            "delete" -> {
                // Nothing is deleted until the user confirms; the request uses the favorite's
                // uuid.
                AlifAlert.showDeletingAlert(
                    requireContext(),
                    getString(R.string.delete_template),
                    getString(R.string.action_completely_delete_saved_template)
                ) {
                    val data = viewModel.deleteFavoriteById(favorite.uuid)
                    data.observe(viewLifecycleOwner, deleteFavoriteObserver(favorite))
                }
            }
        }
    }


    /**
     * Rebuilds the layout manager and adapter on each call, so a later load replaces the list
     * entirely.
     */
    private fun setAdapter(list: List<FavoritePayLoad>) {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.enableDragAndDrop(true)
        binding.recyclerView.viewVisible()
        // Ascending by order, e.g. orders [2, 0, 1] give the items in order 0, 1, 2.
        sortedList = list.sortedBy { it.order }.toMutableList() as ArrayList<FavoritePayLoad>
        // The host activity must be a HomeActivity, or the cast throws; actionEditing turns on
        // reorder mode by hiding addFav and relabelling the button keep_order.
        favoriteAdapter = FavoriteAdapter(
            requireContext(),
            (activity as HomeActivity).supportFragmentManager,
            sortedList,
            itemClickListener = { action, position, favorite ->
                this.itemClickHandler(action, favorite, requireContext())
            },
            actionEditing = {
                binding.addFav.viewGone()
                binding.button.viewVisible()
                binding.button.text = getString(R.string.keep_order)
            }

        )
        binding.recyclerView.adapter = favoriteAdapter
        binding.addFav.viewVisible()
        binding.button.viewVisible()
        binding.emptyLayout.viewGone()
        favoriteAdapter.notifyDataSetChanged()


    }


    private fun getFavById(id: String) {
        val data = viewModel.getFavById(id)
        // Success builds the list and then asks for balances, Empty shows the empty layout, and
        // any other result shows its message in an alert.
        data.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    setAdapter(it.model as List<FavoritePayLoad>)
                    getFavBalance(it.model)
                }
                is Resource.Empty -> {
                    binding.emptyLayout.viewVisible()
                }
                else -> {
                    AlifAlert.showAlert(
                        requireContext(),
                        message = it.message.toString()
                    )
                }
            }

        }
    }

    private fun getFavBalance(body: List<FavoritePayLoad>) {
        // Joins the uuids with a comma after each one, e.g. uuids a and b give "a,b,".
        var uuids = ""
        for (uuid in body) {
            uuids += "${uuid.uuid},"
        }

        viewModel.getFavBalanceById(uuids).observe(viewLifecycleOwner) {
            val payload = it.model?.payload
            if (payload != null) {
                for (item in payload) {
                    // Entries with an empty balance are skipped, and nothing is patched until the
                    // adapter exists.
                    if (item.balance.isNotEmpty() && ::favoriteAdapter.isInitialized) {
                        val favorite =
                            favoriteAdapter.favoriteList.firstOrNull { fav -> fav.uuid == item.uuid }
                        val index = favoriteAdapter.favoriteList.indexOf(favorite)
                        // The balance is changed on the adapter's own item and that row alone is
                        // redrawn.
                        favorite?.balance = replaceDot(item.balance)
                        favoriteAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * Example: three favorites in display order get order 0, 1 and 2, each is saved on its own,
     * and then the whole list is sent once more.
     */
    private fun updateFavorites(lists: List<FavoritePayLoad>) {
        // Each favorite takes its current position as its order
        var x = 0

        lists.forEach {
            it.order = x
            // Save the favorite with its new order
            viewModel.updateFavorite(it).observe(viewLifecycleOwner) {
                // Any response code other than 200 shows that response's message; the loop goes on
                // and the other favorites are still sent.
                if (it.code != 200) {
                    AlifAlert.showAlert(requireContext(), "", it.message)
                }
            }
            x++
        }

        // Save the order of the whole list
        viewModel.updateFavoriteOrder(lists)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) : View {
        return binding.root
    }

    /**
     * initDataBinding runs here and not earlier because getFavById observes with
     * viewLifecycleOwner, which only exists once the view does.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDataBinding()

    }


    internal fun changeName() {
        // The callback receives the entered name; the keyboard is hidden and a progress dialog
        // shown before the rename starts.
        AlifAlert.showRenamingAlert(myHouse.title, requireContext()) {
            Utils.hideKeyboard(requireActivity())
            AlifAlert.showProgressDialog(true, parentFragmentManager)
            // lifecycleScope cancels the rename if the fragment is destroyed before it finishes.
            lifecycleScope.launch {
                renameMyHouse(it)
            }
        }

    }

    /**
     * Removes the whole group by its categoryId after confirmation; the progress dialog opens
     * before the request is sent.
     */
    internal fun deleteMyHouse() {
        AlifAlert.showDeletingAlert(requireContext(),
            getString(R.string.my_home_delete),
            getString(R.string.my_home_all_payments_deleted)
        ) {
            AlifAlert.showProgressDialog(true, parentFragmentManager)
            val data = viewModel.deleteFavCat(myHouse.categoryId.toString())
            data.observe(viewLifecycleOwner, deleteMyHouseObserver())
        }
    }

    private val errorObserver = Observer<String> { message ->
        AlifAlert.showAlert(requireContext(), message = message)
    }

    /**
     * true shows a spinning loader with the loading text; false calls showProgressDialog with the
     * SUCCESS type instead.
     */
    private val progressObserver = Observer<Boolean> { show ->
        if (show) AlifAlert.showProgressDialog(
            true,
            parentFragmentManager,
            ProcessDialogType.SPINNING,
            getString(R.string.loading_txt)
        )
        else AlifAlert.showProgressDialog(false, parentFragmentManager, ProcessDialogType.SUCCESS)
    }

}
