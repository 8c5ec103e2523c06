/*
 * Shows a bottom sheet where the user picks one day or a range of days between 1 Jan 2018 and
 * today, and hands the chosen period back to the caller. newInstance supplies the caller's list
 * and callback. The sheet opens fully expanded once shown. The picker's listeners update the label
 * and the shared periods string, which Save later passes to itemClick before updating the first
 * two list entries. Reset clears the selection and restores the prompt.
 */
package tj.alif.mobi.history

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
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import tj.alif.mobi.R
import tj.alif.mobi.databinding.FragmentCalendarDialogBinding
import tj.alif.mobi.utils.Utils

class CalendarFragmentDialog : BottomSheetDialogFragment() {

    lateinit var binding: FragmentCalendarDialogBinding

    var itemClick: ((ItemsModel) -> Unit)? = null

    /**
     * Holds the last selection as "start-end" with both ends in dd.MM.yyyy; a single tap puts the
     * same day on both sides. It stays empty until a picker listener fires.
     */
    var periods: String = ""

    /**
     * Save writes to indexes 0 and 1, so the list must hold at least two entries. Index 1 takes
     * the picked label and becomes selected, and index 0 is deselected.
     */
    var itemsModel = ArrayList<ItemsModel>()


    companion object {
        fun newInstance(
            itemsModel: ArrayList<ItemsModel>,
            itemClick: (ItemsModel) -> Unit
        ): CalendarFragmentDialog {
            val dialog = CalendarFragmentDialog()
            dialog.itemsModel = itemsModel
            dialog.itemClick = itemClick
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (a rotation, a process restore), the sheet has neither the
        // caller's itemClick nor its itemsModel, so it closes.
        if (itemClick == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Called before super.onCreateDialog so the created dialog uses this style.
        setStyle(STYLE_NO_TITLE, R.style.CalendarStyle)
        return super.onCreateDialog(savedInstanceState).apply {
            // Runs once the sheet is shown, when its design_bottom_sheet container can be found.
            setOnShowListener {
                val bottomSheetDialog = it as BottomSheetDialog
                setupFullHeight(bottomSheetDialog)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_calendar_dialog,
            container,
            false
        )

        setWhiteNavigationBar(dialog)
        return binding.root
    }

    /**
     * Replaces the window background with two stacked layers, the top one a white rectangle. On
     * API 26 and later it also asks for dark navigation bar icons so they stay visible on white.
     */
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

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // The !! throws if the dialog has no design_bottom_sheet view.
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }


    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Today's date is formatted, then split into year, month and day to build endDate. The
        // month piece loses 1 because Calendar months start at 0, so "03" becomes 2. Calendar.set
        // leaves the current time of day in place.
        val sdfDate = SimpleDateFormat("yyyy/MM/dd")
        val currentDate = sdfDate.format(Date())
        val lastDateCalendar = currentDate.split("/")

        val startDate = SimpleDateFormat("dd.MM.yyyy").parse("01.01.2018")

        val endDate = Calendar.getInstance().apply {
            this.set(lastDateCalendar[0].toInt(), lastDateCalendar[1].toInt() - 1, lastDateCalendar[2].toInt())
        }.time
        val now = Calendar.getInstance().time

        binding.alifCalendarPicker.apply {
            setRangeDate(
                startDate,
                endDate
            )
            scrollToDate(now)
        }

        binding.alifCalendarPicker.setOnStartSelectedListener { startNewDate, state ->
            binding.saveData.visibility = View.VISIBLE
            binding.setDefault.visibility = View.VISIBLE
            binding.month.text = state

            // startNewDate.toString() gives the Date text form that the EEE MMM dd pattern
            // describes; Utils.parseDate turns it into dd.MM.yyyy.
            val startDay = Utils.parseDate(startNewDate.toString(), "dd.MM.yyyy",
                "EEE MMM dd HH:mm:ss ZZZZ yyyy")
            periods = "$startDay-$startDay"
        }
        binding.alifCalendarPicker.setOnRangeSelectedListener { startNewDate, endNewDate, state1, state2 ->

            binding.saveData.visibility = View.VISIBLE
            val day1 = state1.split(" ")
            val day2 = state2.split(" ")

            val startDay = Utils.parseDate(startNewDate.toString(), "dd.MM.yyyy", "EEE MMM dd HH:mm:ss ZZZZ yyyy")
            val endDay = Utils.parseDate(endNewDate.toString(), "dd.MM.yyyy", "EEE MMM dd HH:mm:ss ZZZZ yyyy")

            // Each state must have at least two space-separated words. The label keeps the first
            // two words of each state, drops their dots and joins them with "-", so "a b. c" gives
            // "a b".
            binding.month.text = (day1[0].replace(".", "") + " " + day1[1]).replace(".", "") +
                    "-" +
                    (day2[0] + " " + day2[1]).replace(".", "")


            binding.setDefault.visibility = View.VISIBLE
            periods = "$startDay-$endDay"
        }

        binding.close.setOnClickListener {
            dismiss()
        }

        binding.saveData.setOnClickListener {
            // The callback gets periods as both its first and third fields, and the shared list is
            // changed only after the callback returns.
            itemClick?.invoke(ItemsModel(periods, true, periods))
            itemsModel[1].name = binding.month.text.toString()
            itemsModel[1].isSelected = true
            itemsModel[0].isSelected = false
            dismiss()
        }

        // Clears the picked start, reapplies the same date range, hides both buttons and puts back
        // the "choose date" prompt.
        binding.setDefault.setOnClickListener {
            binding.saveData.visibility = View.GONE
            binding.alifCalendarPicker.apply {
                resetStartDate()
                setRangeDate(
                    startDate,
                    endDate
                )
            }
            binding.setDefault.visibility = View.GONE
            binding.month.text = requireContext().resources.getString(R.string.choose_date)
        }
    }
}
