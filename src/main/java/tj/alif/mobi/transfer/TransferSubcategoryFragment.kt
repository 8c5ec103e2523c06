/*
 * Shows the child entries of one transfer category as a list and passes each tapped entry to
 * TransferCategoryNavigator. The arguments bundle supplies the toolbar title, the parent category
 * under "transfers" and an optional country list under "countries", all read once after the view
 * is created. The binding is inflated lazily from the fragment's own layoutInflater, so
 * onCreateView does not use the inflater or container it is given.
 */
package tj.alif.mobi.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.adapters.TransferCategoryAdapter
import tj.alif.mobi.core.model.appdata.UiBodiesModel
import tj.alif.mobi.core.model.appdata.UiBodyModel
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.databinding.TransferSubcategoryFragmentBinding

@AndroidEntryPoint(Fragment::class)
class TransferSubcategoryFragment : Hilt_TransferSubcategoryFragment() {
    private val viewModel: TransferCategoryViewModel by viewModels()
    private val binding by lazy { TransferSubcategoryFragmentBinding.inflate(layoutInflater) }
    private lateinit var transferCategoryAdapter: TransferCategoryAdapter
    /**
     * Stays empty unless the arguments carry a "countries" entry; it is passed unchanged to the
     * navigator on every click.
     */
    private var countries = ArrayList<UiBodyModel>()
    private var isFromHome: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDataBinding()
    }

    private fun initDataBinding() {
        binding.viewModel = viewModel
        // Toolbar setup, list setup and the country list all happen only when arguments exist.
        arguments?.let { bundle ->
            (activity as AppCompatActivity).setSupportActionBar(binding.commonAppbar.toolbar)
            binding.commonAppbar.title.text = "${bundle.getString("title")}"
            val transfersCategory = bundle.getParcelable<UiTransferCategoryModel>("transfers")
            binding.transferSubCategoryRv.layoutManager = LinearLayoutManager(requireContext())
            // A missing category or missing children falls back to an empty list, so the list
            // shows no rows.
            transferCategoryAdapter = TransferCategoryAdapter((requireContext()), transfersCategory?.child ?: emptyList()) {
                itemClickHandler(it)
            }
            binding.transferSubCategoryRv.adapter = transferCategoryAdapter
            bundle.getParcelable<UiBodiesModel>("countries")?.let {
                countries = it.bodies as ArrayList<UiBodyModel>
            }
        }
    }


    private fun itemClickHandler(
        it: UiTransferCategoryModel) {
        // The fragment passes its arguments, or an empty bundle if there are none, together with
        // its view model and view lifecycle owner.
        TransferCategoryNavigator.categoryNavigateTo(
            context = requireActivity(),
            countries = countries,
            it = it,
            view = view,
            arguments = arguments ?: bundleOf(),
            viewModel = viewModel,
            viewLifecycleOwner = viewLifecycleOwner,
            isFromHome = isFromHome
        )
    }


}
