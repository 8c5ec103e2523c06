/*
 * Shows a full-height bottom sheet for picking a history filter, either from a list of items or,
 * for the amount type, as a from/to price range. newInstance puts the list, type and callback on
 * the instance before it is shown. Once the dialog is shown it is expanded, and onViewCreated
 * chooses which layout to show and wires the clicks. Each choice goes to the callback and closes
 * the sheet, and the price path also changes the first two entries of the list the caller passed
 * in.
 */
package tj.alif.mobi.history

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tj.alif.mobi.R
import tj.alif.mobi.adapters.FilterItemAdapter
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.extensions.replaceCommaAndSpace
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.HistoryFilterType
import tj.alif.mobi.databinding.FilterBottomsheetLayoutBinding

class FilterBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: FilterBottomsheetLayoutBinding
    /**
     * Matched against HistoryFilterType.amount.name: a match shows the price inputs, and any other
     * value shows the item list.
     */
    private var type = ""
    private lateinit var itemClick: (ItemsModel) -> Unit
    /**
     * On the price path, index 0 and index 1 are written to, so the list needs at least two
     * entries or get throws.
     */
    private var list: List<ItemsModel> = emptyList()
    companion object {
        // The values are set straight on fields rather than in arguments, so a sheet made any
        // other way has no callback and closes in onCreate.
        fun newInstance(filterModel: List<ItemsModel>, type: String, itemClick: (ItemsModel) -> Unit): FilterBottomSheet {
            val fragment = FilterBottomSheet()
            fragment.itemClick = itemClick
            fragment.list = filterModel
            fragment.type = type
            return fragment
        }
    }

    /**
     * Gives the line under a price field one colour while it has focus and another once focus
     * leaves.
     */
    private fun setViewBackground(view: View, hasfocus: Boolean) {
        if (hasfocus) {
            view.setBackgroundColor(Color.parseColor("#37A134"))
        } else {
            view.setBackgroundColor(Color.parseColor("#C1CBD4"))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        // Re-created by the system (a rotation, a process restore), the sheet has neither the
        // caller's callback nor its list and type, so it closes.
        if (!::itemClick.isInitialized) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet is expanded in the show listener, so the Material container is looked up once
        // the dialog is on screen.
        dialog.setOnShowListener { dialog1 ->
            val bottomSheetDialog = dialog1 as BottomSheetDialog
            setupFullHeight(bottomSheetDialog)
        }
        return dialog
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        // The !! throws if the dialog layout has no view with the library's bottom-sheet id.
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // Opens the sheet at full height instead of the behaviour's collapsed peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.filter_bottomsheet_layout, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only for the UZ country code is the title replaced, and other countries keep the title
        // from the layout.
        val isUz = SettingsHelper.getCountryCode() == CountryCode.UZ.name
        if (isUz) {
            binding.title.text = requireContext().resources.getString(R.string.filter_by_price_title_uz)
        }
        if (type == HistoryFilterType.amount.name) {
            binding.priceFilterLayout.visibility = View.VISIBLE
            binding.filterItemRecyclerView.visibility = View.GONE
        } else {
            // A tap on a row passes that item to the caller and closes the sheet.
            val adapter = FilterItemAdapter(requireContext(), list, type) {
                itemClick(it)
                dismiss()
            }
            binding.filterItemRecyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
            }
        }

        // These focus listeners are set for every type, even when the price layout stays hidden.
        binding.fromPrice.setOnFocusChangeListener { _, b ->
            setViewBackground(binding.fromPriceView, b)
        }
        binding.toPrice.setOnFocusChangeListener { _, b ->
            setViewBackground(binding.toPriceView, b)
        }
        binding.savePrice.setOnClickListener {
            // Empty or non-numeric text parses to null.
            val fromPrice = binding.fromPrice.text.toString().toFloatOrNull()
            val toPrice = binding.toPrice.text.toString().toFloatOrNull()
            // With both fields blank, nothing is sent and the sheet stays open.
            if (fromPrice == null && toPrice == null) return@setOnClickListener
            // Only both bounds at zero are ignored, so zero with a blank field or with a non-zero
            // bound still goes through.
            if (fromPrice == 0f && toPrice == 0f) return@setOnClickListener
            // res marks the open end with a hyphen: a blank "from" and 500 give "-X", 100 and a
            // blank "to" give "X-", and both give "X-Y", where X and Y are the formatted numbers.
            var res = ""
            var localeName = ""
            if (fromPrice == null && toPrice != null) {
                res = "-${Utils.removeTailZeros(toPrice.toString()).replaceCommaAndSpace()}"
                // With one bound, every hyphen is taken out of the display name, so only the
                // number is left.
                localeName = res.replace("-", "")
            } else if (fromPrice != null && toPrice == null) {
                res = "${Utils.removeTailZeros(fromPrice.toString()).replaceCommaAndSpace()}-"
                localeName = res.replace("-", "")
            } else {
                res = "${Utils.removeTailZeros(fromPrice.toString()).replaceCommaAndSpace()}-${Utils.removeTailZeros(toPrice.toString()).replaceCommaAndSpace()}"
                localeName = res
            }
            // Index 1 takes the range as its name and becomes selected, and index 0 is deselected,
            // so the caller's list shows the new choice.
            val amountItem = list.get(1)
            amountItem.name = localeName
            amountItem.isSelected = true
            val allItem = list.get(0)
            allItem.isSelected = false
            // The callback gets a new item holding the hyphenated res, not the list entry changed
            // above.
            itemClick(ItemsModel(res, true, filterValue = HistoryFilterType.amount.name))
            dismiss()
        }
    }


}
