/*
 * Shows a payment confirmation bottom sheet with a header title and amount above a list of body
 * rows, plus a pay button. Callers pass a listener through setOnConfirmClickListener and the
 * content through setData. The button runs that listener and then dismisses the sheet. setData
 * defers its view writes until the fragment is started, so callers may use it before the view
 * exists. When the dialog is shown it opens fully expanded, the navigation bar area is painted
 * white, and any pause dismisses the sheet.
 */
package tj.alif.mobi.requisite.presentation.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tj.alif.mobi.R
import tj.alif.mobi.databinding.DialogPaymentConfirmBottomSheetBinding
import tj.alif.mobi.requisite.data.common.ConfirmData
import tj.alif.mobi.requisite.presentation.adapters.PaymentConfirmAdapter

class PaymentConfirmBottomSheetDialog : BottomSheetDialogFragment() {

    private var confirmClickListener: (() -> Unit)? = null

    /**
     * Lazy and shared by onCreateView and setData; the first access inflates the layout with the
     * fragment's layoutInflater.
     */
    private val viewBinding by lazy {
        DialogPaymentConfirmBottomSheetBinding.inflate(layoutInflater)
    }

    private val adapter: PaymentConfirmAdapter = PaymentConfirmAdapter()

    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    // Paints a white layer below the window height so the navigation bar area turns white
    private fun setWhiteNavigationBar(dialog: Dialog?) {
        dialog?.window?.let { window ->
            val dimDrawable = GradientDrawable()
            val navigationBarDrawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(Color.WHITE)
            }
            val layerDrawable = LayerDrawable(arrayOf(dimDrawable, navigationBarDrawable)).apply {
                // Layer 1 (white) is inset from the top by the full display height, so over the
                // window itself only layer 0, a GradientDrawable with no colour set, is drawn.
                setLayerInsetTop(1, getWindowHeight())
            }
            window.setBackgroundDrawable(layerDrawable)
        }
        // The light-navigation-bar flag draws the bar's icons dark so they stay visible on the
        // white layer; it exists only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            viewBinding.root.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        // The !! throws if the dialog has no design_bottom_sheet view; this runs from the show
        // listener set in onCreateDialog.
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        // Expanded opens the sheet at its full content height instead of the peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            setupFullHeight(it as BottomSheetDialog)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The dialog already exists here because DialogFragment calls onCreateDialog before
        // onCreateView.
        setWhiteNavigationBar(dialog)
        return viewBinding.root
    }

    override fun onPause() {
        super.onPause()
        // Any pause, such as the app going to the background, closes the sheet instead of keeping
        // it open.
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding.paymentButton.setOnClickListener {
            // The listener runs before dismiss; with no listener set, the button only closes the
            // sheet.
            confirmClickListener?.invoke()
            dismiss()
        }
        with(viewBinding) {
            list.adapter = adapter
            list.layoutManager = LinearLayoutManager(requireContext())
        }
    }

    fun setData(confirmData: ConfirmData) {
        // The block suspends until the lifecycle is at least STARTED, so the text and list are
        // written once the view is set up.
        lifecycleScope.launchWhenStarted {
            // titleId is a string resource id, resolved here with getString.
            viewBinding.paymentTitle.text = getString(confirmData.header.titleId)
            viewBinding.amount.text = confirmData.header.value
            adapter.submitList(confirmData.body)
        }
    }

    /**
     * Only one listener is kept; each call replaces the previous one.
     */
    fun setOnConfirmClickListener(listener: () -> Unit) {
        confirmClickListener = listener
    }
}
