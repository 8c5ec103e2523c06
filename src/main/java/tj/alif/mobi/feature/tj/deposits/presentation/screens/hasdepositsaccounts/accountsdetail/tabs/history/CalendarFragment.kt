/*
 * Shows a bottom sheet calendar for picking one day or a range, from a fixed start date up to
 * today, and hands the choice back through the constructor callbacks. The picker's start and range
 * listeners rewrite the label, the save button text and the two stored date strings. The save
 * button reports those strings and the label, then closes the sheet. The dialog is themed before
 * it is built and expands fully on each show.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail.tabs.history

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.feature.tj.deposits.R
import tj.alif.mobi.feature.tj.deposits.databinding.FragmentCalendarHistoryBinding
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.DateData

/**
 * Both callbacks fire only from the save button, and each fires once per save. A sheet the system
 * re-creates (rotation, process restore) has no callbacks, so it closes at once.
 */
class CalendarFragment(
    private var filterWithContent: (FilterModel) -> Unit = {},
    private var dateSelected: (DateData) -> Unit = {}
) : BottomSheetDialogFragment() {
    lateinit var binding: FragmentCalendarHistoryBinding
    // Only the two picker listeners write these. A single-day pick stores the same value in both.
    var dateFromGlobal: String = ""
    var dateToGlobal: String = ""

    // Sets the window background to a layer with no colour set under a white rectangle. On API 26
    // and later it flags the root for a light navigation bar, which gives dark icons. It needs
    // binding already inflated, and assigning the flag replaces the root's other visibility flags.
    @SuppressLint("ResourceType")
    private fun setWhiteNavigationBar(dialog: Dialog?) {
        dialog?.window?.let { window ->
            val dimDrawable = GradientDrawable()
            val navigationBarDrawable = GradientDrawable()
            navigationBarDrawable.shape = GradientDrawable.RECTANGLE
            navigationBarDrawable.setColor(Color.WHITE)
            val layers = arrayOf<Drawable>(dimDrawable, navigationBarDrawable)
            val windowBackground = LayerDrawable(layers)
            window.setBackgroundDrawable(windowBackground)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.root.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }
    }

    // Finds the Material sheet container by its library id and forces it expanded. This runs from
    // the show listener, once that view exists; the cast throws if it is missing.
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This must come before super.onCreateDialog, which builds the BottomSheetDialog with this
        // theme.
        setStyle(STYLE_NO_TITLE, R.style.CalendarStyle)
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setOnShowListener { di ->
            setupFullHeight((di as BottomSheetDialog))
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCalendarHistoryBinding.inflate(layoutInflater)

        // This call writes to binding.root, so it must follow the inflate. The dialog already
        // exists here, because DialogFragment builds it while supplying layoutInflater.
        setWhiteNavigationBar(dialog)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val currentDate = SimpleDateFormat("yyyy/MM/dd").format(Date()).split("/")
        val fromDate = SimpleDateFormat("dd.MM.yyyy").parse("01.01.2018")

        val toDate = Calendar.getInstance()
        // Calendar months are zero-based
        toDate.set(currentDate[0].toInt(), currentDate[1].toInt() - 1, currentDate[2].toInt())
        val today = Calendar.getInstance().time
        binding.alifCalendarPicker.setRangeDate(
            fromDate,
            toDate.time
        )
        binding.alifCalendarPicker.scrollToDate(today)
        binding.saveData.setTextColor(ContextCompat.getColor(requireContext(), R.color.Former))
        // A first tap shows save and reset and stores one day as both bounds, so saving after one
        // tap reports a one-day range.
        binding.alifCalendarPicker.setOnStartSelectedListener { startDate, strStartDate ->
            binding.saveData.visibility = View.VISIBLE
            binding.setDefault.visibility = View.VISIBLE
            binding.month.text = strStartDate
            val strStartDateParse = Utils.parseHistoryDate(
                startDate.toString(),
                "yyyy-MM-dd",
                "EEE MMM dd HH:mm:ss ZZZZ yyyy"
            )
            dateFromGlobal = strStartDateParse
            dateToGlobal = strStartDateParse
            binding.saveData.text =
                getString(R.string.choose_date_range) + " " + binding.month.text
        }
        binding.alifCalendarPicker.setOnRangeSelectedListener { startDate, endDate, strStartDate, strEndDate ->
            binding.saveData.visibility = View.VISIBLE
            // The label uses only the first two space-separated tokens of each display string;
            // without a space, index 1 throws.
            val stSD = strStartDate.split(" ")
            val stED = strEndDate.split(" ")
            val strStartDateParse = Utils.parseHistoryDate(
                startDate.toString(),
                "yyyy-MM-dd",
                "EEE MMM dd HH:mm:ss ZZZZ yyyy"
            )
            val strEndDateParse = Utils.parseHistoryDate(
                endDate.toString(),
                "yyyy-MM-dd",
                "EEE MMM dd HH:mm:ss ZZZZ yyyy"
            )
            // Every dot is stripped. A start beginning '5. jun.' and an end beginning '9. jul.'
            // give '5 jun - 9 jul'.
            binding.month.text =
                "${"${stSD[0].replace(".", "")} ${stSD[1]}".replace(".", "")} - ${stED[0]} ${stED[1]}".replace(
                    ".",
                    ""
                )
            binding.setDefault.visibility = View.VISIBLE
            dateFromGlobal = strStartDateParse
            dateToGlobal = strEndDateParse
            binding.saveData.text =
                getString(R.string.choose_date_range) + " " + binding.month.text
        }
        binding.close.setOnClickListener {
            dismiss()
        }
        // dateSelected runs before filterWithContent, then the sheet closes. The filter has
        // orderId 3 and the label as content.
        binding.saveData.setOnClickListener {
            val dates = DateData(dateFromGlobal, dateToGlobal)
            dateSelected.invoke(dates)
            filterWithContent.invoke(FilterModel(orderId = 3, content = binding.month.text.toString()))
            dismiss()
        }
        // Hides both buttons, clears the picker's start, reapplies the same range and restores the
        // prompt label. dateFromGlobal and dateToGlobal keep the previous bounds until the next
        // pick.
        binding.setDefault.setOnClickListener {
            binding.saveData.visibility = View.GONE
            binding.alifCalendarPicker.resetStartDate()
            binding.alifCalendarPicker.setRangeDate(
                fromDate,
                toDate.time
            )
            binding.setDefault.visibility = View.GONE
            binding.month.text = requireContext().resources.getString(R.string.choose_date)
        }
    }
}
