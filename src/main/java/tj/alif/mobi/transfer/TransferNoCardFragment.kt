/*
 * Shows a screen for sending money without a card, driven by a parcelable transfer category read
 * from the fragment arguments. Once the view exists, it colours the status bar, hides the action
 * bar and binds the view model. For the RU-to-UZ category it also replaces the header and subtitle
 * texts. It then requests that category's card exchange rate and writes the amounts into the
 * layout. One button forwards the category and all incoming arguments to the international-card
 * screen, and the other opens card attachment.
 */
package tj.alif.mobi.transfer

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.ReceivementType
import tj.alif.mobi.core.model.enums.TransferCategory
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.databinding.TransferNoCardFragmentBinding

@AndroidEntryPoint(Fragment::class)
class TransferNoCardFragment : Hilt_TransferNoCardFragment() {

    /**
     * Inflated once from the fragment's own layoutInflater, ignoring the inflater given to
     * onCreateView, and held for the fragment object's whole life.
     */
    private val binding: TransferNoCardFragmentBinding by lazy {
        TransferNoCardFragmentBinding.inflate(layoutInflater)
    }

    private val viewModel: TransferNoCardViewModel by viewModels()

    /**
     * requireArguments throws if no bundle was supplied, while a missing key yields null; every
     * later use accepts null through safe calls or nullable parameters.
     */
    private val transferCategory by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getParcelable<UiTransferCategoryModel>("transferCategory") as UiTransferCategoryModel?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).window.statusBarColor = resources.getColor(
            R.color.Primary400
        )
        binding.toolbar.setOnClickListener {
            Navigation.findNavController(it).navigateUp()
        }
        (activity as AppCompatActivity).supportActionBar?.hide()
        initDataBinding()
    }

    @SuppressLint("SetTextI18n")
    private fun initDataBinding() {
        binding.viewModel = viewModel
        // Only this category changes the texts; any other type, or a null category, keeps the
        // layout's defaults.
        if (transferCategory?.type == TransferCategory.TRANSFER_FROM_RU_TO_UZ.type) {
            binding.transferNoCardFragmentTitle.text =
                getString(R.string.transfer_no_card_title_uz)
            binding.transferNoCardFragmentSubtitle.text = transferCategory?.description
            binding.comSubtitle.text = getString(R.string.transfer_no_card_com_sub_title_uz)
            binding.instantSubtitle.text =
                getString(R.string.transfer_no_card_instant_sub_title_uz)
            binding.cardsSubtitle.text =
                getString(R.string.transfer_no_card_ru_cards_sub_title_uz)
            binding.currencySubtitle.text =
                getString(R.string.transfer_no_card_transfer_currency_uz)
        }
        // Shown before the request starts and hidden when the rate LiveData emits, so the dialog
        // stays up until the request answers; a failed one (null) leaves the layout's rate texts.
        AlifAlert.showProgressDialog(true, requireFragmentManager())
        viewModel.getCurrencyRateByGate(
            transferCategory?.type, ReceivementType.CARD
        ).observe(viewLifecycleOwner) {
            AlifAlert.showProgressDialog(false, requireFragmentManager())
            if (it == null) return@observe
            // Joins the unit count and the currency sign with a space.
            binding.currencyRub.text = "${it.payload.unitPerTrade} ${
                Utils.getCurrencySign(requireContext(), it.payload.ratioFrom)
            }"
            // The rate's dot becomes a comma, so a payload rate "0.17" shows as "0,17" before its
            // currency sign.
            binding.currencyTjs.text =
                "${it.payload.ratePerUnit.replace(".", ",")} ${
                    Utils.getCurrencySign(requireContext(), it.payload.ratioTo)
                }"
        }
        binding.transferWithoutCard.setOnClickListener {
            val bundle = bundleOf(
                "transferCategory" to transferCategory,
                "withAttachedCard" to false
            )
            // putAll runs after bundleOf, so incoming arguments with the keys "transferCategory"
            // or "withAttachedCard" overwrite the values just set.
            bundle.putAll(arguments)
            Navigation.findNavController(it).navigateSafe(
                R.id.action_transferNoCardFragment_to_transferInternationalCardFragment,
                bundle
            )
        }
        binding.addVSAMCRCard.setOnClickListener {
            // The fragment's view is nullable, so navigation happens only while a view exists.
            view?.let { viewcall ->
                Navigation.findNavController(viewcall)
                    .navigate(R.id.action_global_binCheckerAttachCardFragment)
            }
        }
    }
}
