/*
 * Shows a full-height bottom sheet listing the times carried by a PrayTimePayload, with a city
 * title, a formatted date and arrows that step one day back or forward. newInstance hands the
 * payload over in memory; onCreateView inflates the binding and colours the window; onViewCreated
 * fills the list and wires the arrows. Each arrow tap calls getPrayTime, which asks HomeViewModel
 * for that day and replaces the adapter's items when the result arrives. The today field, set from
 * the payload, lets parseDate prefix the current day's label.
 */
package tj.alif.mobi.home.ui.home

import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import tj.alif.mobi.R
import tj.alif.mobi.adapters.PrayTimeAdapter
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.model.praytime.PrayTimePayload
import tj.alif.mobi.core.model.praytime.TestModel
import tj.alif.mobi.databinding.PrayTimeBottomDialogBinding
import tj.alif.mobi.utils.Utils

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class PrayTimeBottomDialog : Hilt_PrayTimeBottomDialog() {

    private lateinit var binding: PrayTimeBottomDialogBinding

    private val viewModel by viewModels<HomeViewModel>()


    /**
     * Set only by newInstance and never written to a Bundle, so it is null after any system
     * re-creation; onCreate relies on that.
     */
    var model: PrayTimePayload? = null
    lateinit var adapter: PrayTimeAdapter
    /**
     * Holds the payload's own date string, compared exactly against each date passed to parseDate.
     */
    private var today: String = ""


    companion object {
        fun newInstance(list: PrayTimePayload): PrayTimeBottomDialog {
            val f = PrayTimeBottomDialog()
            f.model = list
            return f
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (a rotation, a process restore), the sheet has lost the
        // payload newInstance gave it, so it closes. (Opened anew by the nav graph's route, it
        // has none either and stays.)
        if (model == null && savedInstanceState != null) dismiss()
    }

    /**
     * The observer clears the adapter list and refills it with the returned times, or leaves it
     * empty when any link in model.payload.times is null, then rebinds and shows the returned
     * date. It must run after initDataBinding, because it uses the lateinit adapter.
     */
    private fun getPrayTime(date: String) {
        lifecycleScope.launch {
            val data = viewModel.getPrayTime(
                model?.cityName, date, false
            )
            data.observe(viewLifecycleOwner) {
                adapter.list.clear()
                adapter.list.addAll(
                    it.model?.payload?.times ?: arrayListOf()
                )
                adapter.notifyItemRangeChanged(0, adapter.list.size)
                binding.notifyChange()
                it.model?.payload?.date?.let { d -> binding.date.text = parseDate(d) }
            }
        }
    }

    /**
     * Uses the default display's metrics, so the value is the display's height and not the
     * sheet's.
     */
    private fun getWindowHeight(): Int {
        // Screen height in pixels
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /** The system calls this only when creating the layout in a dialog. */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The show listener runs once the sheet's views exist, which lets setupFullHeight find the
        // sheet container.
        val dialog = super.onCreateDialog(savedInstanceState)
        // Expand bottom sheet
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            setupFullHeight(bottomSheetDialog)
        }
        return dialog
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the pray_time_bottom_dialog for this fragment
        binding = DataBindingUtil.inflate(
            inflater, R.layout.pray_time_bottom_dialog, container, false
        )
        // binding must be assigned before setWhiteNavigationBar, which reads binding.root. The
        // dialog already exists here, because onCreateDialog runs before onCreateView.
        binding.lifecycleOwner = this
        setWhiteNavigationBar(dialog)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDataBinding()
    }

    fun initDataBinding() {
        binding.city.text = "${getString(R.string.namaz)}: ${model?.cityName}"
        // An absent payload date becomes the empty string, and parseDate returns that string
        // unchanged when it splits into fewer than three parts.
        today = model?.date ?: ""
        binding.recyclerViewTimes.layoutManager = LinearLayoutManager(requireContext())
        val todayDate = SimpleDateFormat(
            "dd-MM-yyyy",
            Locale.getDefault()
        ).format(Date())
        val sdf = SimpleDateFormat("dd-MM-yyyy")
        // The arrows step from the device's current date, not from the payload's date.
        val c = Calendar.getInstance()
        c.time = sdf.parse(todayDate)
        binding.date.text = parseDate(model?.date ?: "")

        binding.icLeft.setOnClickListener {
            // Both arrow handlers change this same Calendar, so taps add up: two left taps and
            // then one right tap leave it one day before today.
            c.add(Calendar.DATE, -1)
            val formattedDate = sdf.format(c.time)
            getPrayTime(formattedDate)
        }

        binding.icRight.setOnClickListener {
            c.add(Calendar.DATE, 1)
            val formattedDate = sdf.format(c.time)
            getPrayTime(formattedDate)
        }

        adapter = PrayTimeAdapter(
            model?.times as? ArrayList<TestModel> ?: arrayListOf()
        )
        binding.recyclerViewTimes.adapter = adapter
        adapter.setOnStateChangeListener {
            viewModel.changePrayTimeState(it)
        }
        binding.settings.setOnClickListener {
            // The sheet closes before the app moves to the settings destination.
            dismiss()
            goToScreenById(R.id.action_global_to_PraySetting)
        }
    }

    fun parseDate(date: String): String {
        val data = Utils.parseDate(
            date,
            "dd-MM-EE",
            "dd-MM-yyyy"
        )
        // With three parts a, b and c, the result is "a <month label for b>, C", where C is c in
        // upper case. The today label is added in front only when the input equals today.
        val china = data.split("-")
        if (china.size < 3) return data

        val month = Utils.setMonth(china[1], requireContext())
        val formatted = "${china[0]} $month, ${china[2].uppercase()}"
        return if (today == date) "${getString(R.string.today)} $formatted" else formatted
    }

    fun setWhiteNavigationBar(dialog: Dialog?) {
        val window = dialog?.window
        if (window != null) {
            val dimDrawable = GradientDrawable()
            val navigationBarDrawable = GradientDrawable()
            navigationBarDrawable.shape = GradientDrawable.RECTANGLE
            // Layer 0 is an empty GradientDrawable, so only layer 1 carries colour.
            navigationBarDrawable.setColor(requireActivity().getColor(R.color.Primary400))
            val layers = listOf(dimDrawable, navigationBarDrawable).toTypedArray()
            val windowBackground = LayerDrawable(layers)
            // Push the colored layer below the screen so only the navigation bar area shows it
            windowBackground.setLayerInsetTop(1, getWindowHeight())
            window.setBackgroundDrawable(windowBackground)
        }
        // dark navigation bar icons
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Setting this flag replaces the root view's other system UI visibility flags.
            binding.root.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }
    }


}
