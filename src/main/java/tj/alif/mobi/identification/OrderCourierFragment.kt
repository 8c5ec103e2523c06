/*
 * Lets the user order a courier for identification by picking a city, address, landmark and a
 * weekday delivery date, then hands the filled order to the document-sending screen. City names
 * and costs come from OrderCourierViewModel's LiveData into two parallel lists. A city pick sets
 * the cost text and the working-hours suffix, and enables the date field. The date dialog writes
 * mDateStr, and the button copies the form into the shared orderCouriers before navigating.
 */
package tj.alif.mobi.identification

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import tj.alif.mobi.R
import tj.alif.mobi.core.model.identification.OrderCourierModel
import tj.alif.mobi.core.model.identification.OrderInfoModel
import tj.alif.mobi.databinding.FragmentOrderCourierBinding
import tj.alif.mobi.qrpayment.orderCouriers
import tj.alif.mobi.utils.FirebaseEventsUtils
import tj.alif.mobi.utils.Utils
import tj.alif.mobi.core.common.utils.Utils as CoreUtils

@AndroidEntryPoint(Fragment::class)
class OrderCourierFragment : Hilt_OrderCourierFragment() {
    /**
     * Built once per fragment instance, so city, cost and text values kept here survive view
     * recreation while the fragment stays alive.
     */
    private var orderCourierModel = OrderCourierModel(ArrayList(),"","","",
        "","","","",0)
    /**
     * Holds only the formatted day; workingHours is appended separately when shown, so a city
     * change can swap the suffix without re-picking the date.
     */
    private var mDateStr = ""
    private var workingHours = ""
    lateinit var binding: FragmentOrderCourierBinding
    private lateinit var orderCourierViewModel: OrderCourierViewModel
    private lateinit var calendar: Calendar

    /**
     * Runs after the user confirms a date; the picked values go through setPickedDate, which may
     * still reject them.
     */
    private fun onDateSetListener(): DatePickerDialog.OnDateSetListener {
        return DatePickerDialog.OnDateSetListener { pickerView: DatePicker, year, month, day ->
            pickerView.minDate = Utils.getDayAfterTomorrowFromToday()
            setPickedDate(year, month, day)
        }
    }

    private fun onFixedDateClickEvent() {
        val dialog = DatePickerDialog(
            requireContext(),
            R.style.DatePickerDialogTheme,
            onDateSetListener(),
            2016,
            2,
            24
        )
        // Limits the choice to the range from Utils.getDayAfterTomorrowFromToday() up to nine days
        // after now.
        dialog.datePicker.minDate = Utils.getDayAfterTomorrowFromToday()
        val nextTenDays: Calendar = Calendar.getInstance()
        nextTenDays.add(Calendar.DAY_OF_YEAR, 9)
        dialog.datePicker.maxDate = nextTenDays.timeInMillis
        dialog.show()
    }

    /**
     * month is zero-based as delivered by DatePicker, and Calendar.set expects the same, so no
     * adjustment is needed.
     */
    private fun setPickedDate(year: Int, month: Int, day: Int) {
        val dateFormat: DateFormat = SimpleDateFormat("d MMMM", Locale.getDefault())
        val datePicked = Calendar.getInstance()
        datePicked.set(year, month, day)
        // Weekend picks only show a toast and leave mDateStr and the field unchanged, so an
        // earlier valid date stays in place.
        if (datePicked[Calendar.DAY_OF_WEEK] == Calendar.SATURDAY || datePicked[Calendar.DAY_OF_WEEK] == Calendar.SUNDAY) {
            Toast.makeText(context, getString(R.string.order_cour_cant_choose_weekends),
                Toast.LENGTH_LONG).show()
        } else {
            // With "d MMMM", day 5 of month index 0 becomes "5" followed by the locale's full name
            // for the first month.
            mDateStr = dateFormat.format(datePicked.time)
            binding.fixedDayAndTimeTextView.setText(mDateStr+ workingHours)
            // The safe call writes only when orderCouriers is already non-null, for example after
            // an earlier order on this screen.
            orderCouriers?.convenientTime = mDateStr + workingHours
        }
    }

    /**
     * Returns true when any check fails, so callers proceed only on false. An empty date field
     * blocks the order but sets no error message.
     */
    private fun validation(): Boolean {
        var isError = false
        if (binding.addressEt.text.isNullOrEmpty()){
            binding.addressEt.error = getString(R.string.order_cour_err_address)
            isError = true
        }
        if (binding.referencePointEt.text.isNullOrEmpty()){
            binding.referencePointEt.error = getString(R.string.order_cour_err_landmark)
            isError = true
        }
        if (binding.fixedDayAndTimeTextView.text.isNullOrEmpty()){
            isError = true
        }
        return isError
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_order_courier,
            container,
            false
        )
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Restores the date text when the view is rebuilt, for example after returning from the
        // next screen, since mDateStr and workingHours outlive the view.
        binding.fixedDayAndTimeTextView.setText(mDateStr+ workingHours)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        calendar = Calendar.getInstance()
        val citiesString = ArrayList<String>()
        val citiesCost = ArrayList<Int>()

        binding.toolbar.setNavigationOnClickListener{
            requireActivity().onBackPressed()
        }
        orderCourierViewModel = ViewModelProvider(this)[OrderCourierViewModel::class.java]
        val orderCourier = orderCourierViewModel
        val rootView = this.requireView()
        val controller = Navigation.findNavController(rootView)

        // Each emission appends to citiesString and citiesCost in the same order, so one index
        // selects both a city and its cost.
        orderCourier.orderInfo.observe(viewLifecycleOwner, object : Observer<OrderInfoModel>{
            override fun onChanged(t: OrderInfoModel) {
                for (i in t?.payload!!){
                    //Get each name city
                    citiesString.add(i.city)
                    citiesCost.add(i.cost)
                }

                val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1 , citiesString)
                binding.cityDDMenu.setAdapter(adapter)
            }
        })

        // position indexes the parallel lists filled by the observer above, so it must stay in
        // step with the adapter built from citiesString.
        binding.cityDDMenu.setOnItemClickListener { _, _, position, _ ->
            binding.fixedDayAndTimeTextView.isEnabled = true
            orderCourierModel.city = citiesString[position]
            orderCourierModel.cost = citiesCost[position]
            binding.costInfoTv.text = getString(R.string.order_courier_desc,
                CoreUtils.diramToSomoni(requireContext(), citiesCost[position].toString()))
            // Only the first two positions set workingHours. Any other position clears it.
            when (position) {
                in 0..0 -> workingHours = getString(R.string.order_cour_expiry_time)
                in 1..1 -> workingHours = getString(R.string.order_cour_expiry_time1)
                else -> workingHours = ""
            }
            // Refreshes the shown text only if a date was already picked, so the working-hours
            // suffix follows the new city.
            if (mDateStr.isNotEmpty()) {
                binding.fixedDayAndTimeTextView.setText(mDateStr + workingHours)
            }
        }

        binding.orderCourierBtn.setOnClickListener{
            if (!validation()) {
                orderCourierModel.address = binding.addressEt.text.toString()
                orderCourierModel.landmark = binding.referencePointEt.text.toString()
                // Stores the day without the working-hours suffix, replacing the combined text
                // setPickedDate may have written.
                orderCourierModel.convenientTime = mDateStr
                // Publishes the completed order through the shared orderCouriers, where the next
                // screen can read it.
                orderCouriers = orderCourierModel

                FirebaseEventsUtils.registerEntryEvents(
                    requireActivity().applicationContext,
                    "IDENTIFICATIONORDERCOURIER_BTNORDER_CLICKEVENT"
                )
                val bundle = Bundle()
                // Tells the destination screen which flow opened it.
                bundle.putString("docsFor", "orderCourier")
                controller.navigate(R.id.action_onlineIdentificationInfoFragment_to_sendIdentificationDocsFragment,bundle)
            }
        }

        binding.fixedDayAndTimeTextView.setOnClickListener {
            onFixedDateClickEvent()
        }
    }
}
