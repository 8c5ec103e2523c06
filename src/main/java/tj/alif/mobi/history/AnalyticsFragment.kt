/*
 * Shows a spending analytics screen: a donut chart and a sorted list built from five fixed
 * category amounts held in fields, a three-item spinner filter, and a dropdown for choosing the
 * account type. onCreateView inflates the binding, and onViewCreated then calls initDataBinding,
 * which builds the chart, list and spinner and wires the click listeners. The clicked flag and the
 * type field are shared between setDropDown, typeSelected and those listeners to decide the title,
 * label colors and dropdown visibility.
 */
package tj.alif.mobi.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import lecho.lib.hellocharts.model.PieChartData
import lecho.lib.hellocharts.model.SliceValue
import tj.alif.mobi.R
import tj.alif.mobi.adapters.AnalyticsAdapter
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.model.history.AnalyticsModel
import tj.alif.mobi.databinding.HistoryAnalyticsFragmentBinding
import tj.alif.mobi.utils.Utils
import tj.alif.mobi.core.common.utils.Utils as CommonUtils

@AndroidEntryPoint(Fragment::class)
class AnalyticsFragment : Hilt_AnalyticsFragment() {

    /**
     * Assigned in onCreateView, so every other method must run after it or it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: HistoryAnalyticsFragmentBinding

    /**
     * True while the dropdown is open; starts closed, and setDropDown flips it on each call.
     */
    private var clicked = false
    private var transferAmount = 1254.25
    private var paymentAmount = 320.2
    private var qrAmount = 21
    private var cashOutAmount = 320.2
    private var incomeAmount = 54.84
    /**
     * Evaluated once at construction, with the Int qrAmount widened to Double: 1254.25 + 320.2 +
     * 21 + 320.2 + 54.84 ≈ 1970.49. Later changes to the amount fields do not update it.
     */
    private var totalAmount =
        transferAmount + paymentAmount + qrAmount + cashOutAmount + incomeAmount

    /**
     * typeSelected treats "wallet" and "km" specially; any other value falls to the bonus branch.
     */
    private var type = "wallet"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.history_analytics_fragment,
                container,
                false
            )
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding already exists here, which initDataBinding relies on.
        initDataBinding()
    }

    // When the selected item fills the whole spinner, measure a fresh item view to get its natural width
    private fun adaptSpinnerSizeToContent(textView: TextView) {
        // Added as dp to the text width, so the spinner keeps room beside the text.
        val verticalMargin = 27
        // If the spinner's measured width equals the item's width, the item was stretched, so its
        // width says nothing about the text's own size.
        val maxSpinnerWidth = if (binding.spinnerView.measuredWidth == textView.width) {
            val spinnerTextView =
                LayoutInflater.from(binding.spinnerView.context)
                    .inflate(R.layout.simple_spinner_item, null, false) as TextView
            spinnerTextView.text = textView.text
            val linearLayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            spinnerTextView.layoutParams = linearLayoutParams
            // Measured with no constraints, so the width is the natural width of the text; the
            // height is not used.
            val (spinnerTextViewWidth, spinnerTextViewHeight) = spinnerTextView.getMeasurements()
            spinnerTextViewWidth

        } else {
            textView.width
        }
        val spinnerLayoutParams = binding.spinnerView.layoutParams
        // For example, a 200 px text width gives 200 plus the px value of 27 dp.
        spinnerLayoutParams.width = maxSpinnerWidth + Utils.dpToPx(verticalMargin)
        spinnerLayoutParams.height = textView.height
        // Without a new layout pass the changed width and height would not take effect.
        binding.spinnerView.requestLayout()
    }

    /**
     * Adds five slices in a fixed order, each sized by its amount and colored by category.
     */
    private fun addChart() {
        val values = mutableListOf<SliceValue>()

        values.add(
            SliceValue(
                transferAmount.toFloat(),
                ContextCompat.getColor(requireContext(), R.color.analytics_transfer)
            )
        )
        values.add(
            SliceValue(
                paymentAmount.toFloat(),
                ContextCompat.getColor(requireContext(), R.color.analytics_payment)
            )
        )
        values.add(
            SliceValue(
                qrAmount.toFloat(),
                ContextCompat.getColor(requireContext(), R.color.analytics_qr)
            )
        )
        values.add(
            SliceValue(
                cashOutAmount.toFloat(),
                ContextCompat.getColor(requireContext(), R.color.analytics_withdrawal)
            )
        )
        values.add(
            SliceValue(
                incomeAmount.toFloat(),
                ContextCompat.getColor(requireContext(), R.color.analytics_income)
            )
        )

        val data = PieChartData(values)
        // The center circle at 0.9 scale turns the pie into a thin ring.
        data.setHasCenterCircle(true)
        data.setSlicesSpacing(7)
        data.setCenterCircleScale(.9f)
        binding.chart.setPieChartData(data)
        // Touch and rotation are off, so the chart only displays values.
        binding.chart.setValueTouchEnabled(false)
        binding.chart.setChartRotationEnabled(false)
        // The decimal point is swapped for a comma, e.g. 54.84 would read "54,84", and then the
        // sign for the wallet currency setting is appended.
        binding.totalAmount.text =
            totalAmount.toString().replace(".", ",") + CommonUtils.getCurrencySign(
                requireContext(),
                SettingsHelper.getWalletCurrency()
            )
    }

    /**
     * The percentage strings are fixed text and are not computed from the amounts.
     */
    private fun setData() {
        val analyticsModelList = mutableListOf<AnalyticsModel>()
        analyticsModelList.add(
            AnalyticsModel("transfer", transferAmount, getString(R.string.transfer), "26")
        )
        analyticsModelList.add(
            AnalyticsModel(
                "payment",
                paymentAmount,
                getString(R.string.provider_title),
                "18"
            )
        )
        analyticsModelList.add(
            AnalyticsModel(
                "cashout",
                cashOutAmount,
                getString(R.string.history_analytics_cash_out),
                "18"
            )
        )
        analyticsModelList.add(
            AnalyticsModel(
                "income",
                incomeAmount,
                getString(R.string.history_analytics_income),
                "8.9"
            )
        )
        analyticsModelList.add(
            AnalyticsModel(
                "qr",
                qrAmount.toDouble(),
                getString(R.string.history_analytics_qr),
                "0.7"
            )
        )

        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        // Sorted by amount, high to low: transfer, payment, cashout, income, qr. Payment and
        // cashout tie at 320.2, and because the sort is stable, payment stays first.
        val adapter = AnalyticsAdapter(requireContext(), analyticsModelList.sortedByDescending { it.amount })
        binding.recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()

    }

    /**
     * Each call flips the state, so the icons and dropdown always match clicked.
     */
    private fun setDropDown() {
        clicked = !clicked
        if (clicked) {
            binding.iconDown.visibility = View.GONE
            binding.iconUp.visibility = View.VISIBLE
            binding.dropdown.visibility = View.VISIBLE
        } else {
            binding.iconDown.visibility = View.VISIBLE
            binding.iconUp.visibility = View.GONE
            binding.dropdown.visibility = View.GONE
        }
    }

    /**
     * Picking an item only resizes the spinner; the list and chart are not filtered.
     */
    private fun setSpinner() {
        val itemsArray = listOf(
            getString(R.string.history_all),
            getString(R.string.history_income),
            getString(R.string.history_expense)
        )
        val adapter =
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_item,
                itemsArray
            )

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerView.adapter = adapter
        binding.spinnerView.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                // The view is cast without a null check.
                adaptSpinnerSizeToContent(view as TextView)
            }
        }
    }

    /**
     * Resets all three labels to the neutral color, then highlights the one matching type.
     */
    private fun typeSelected() {
        binding.km.setTextColor(ContextCompat.getColor(requireContext(), R.color.Basic500))
        binding.wallet.setTextColor(ContextCompat.getColor(requireContext(), R.color.Basic500))
        binding.bonus.setTextColor(ContextCompat.getColor(requireContext(), R.color.Basic500))

        if (type == "wallet") {
            binding.titleTxt.text = "Аналитика кошелька"
            binding.wallet.setTextColor(ContextCompat.getColor(requireContext(), R.color.Primary500))
        } else if (type == "km") {
            binding.titleTxt.text = "Аналитика карты"
            binding.km.setTextColor(ContextCompat.getColor(requireContext(), R.color.Primary500))
        } else {
            binding.titleTxt.text = "Аналитика бонуса"
            binding.bonus.setTextColor(ContextCompat.getColor(requireContext(), R.color.Primary500))
        }
        // Since this runs from a click inside the open dropdown, the toggle closes it.
        setDropDown()
    }

    /**
     * Declared as a member extension, so it can only be used inside this fragment. Passing
     * UNSPECIFIED as the raw spec means size 0 and no limit on either axis.
     */
    fun View.getMeasurements(): Pair<Int, Int> {
        measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        return measuredWidth to measuredHeight
    }

    fun initDataBinding() {
        // Throws if the host activity is not an AppCompatActivity.
        val actionBar = (activity as AppCompatActivity).getSupportActionBar()
        actionBar?.hide()
        // The chart, list and spinner are built before the listeners, so nothing can be clicked
        // before its views are filled.
        addChart()
        setData()
        setSpinner()

        binding.backToHistory.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.titleLayout.setOnClickListener {
            setDropDown()
        }

        // Each label sets type first because typeSelected reads it.
        binding.km.setOnClickListener {
            type = "km"
            typeSelected()
        }
        binding.wallet.setOnClickListener {
            type = "wallet"
            typeSelected()
        }
        binding.bonus.setOnClickListener {
            type = "bonus"
            typeSelected()
        }
    }
}
