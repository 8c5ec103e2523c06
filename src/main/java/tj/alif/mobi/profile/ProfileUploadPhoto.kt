/*
 * A bottom sheet offering three photo actions: take a photo, choose one from the gallery, or
 * delete the current one. Each button passes a fixed action string and the sheet itself to the
 * callback given to newInstance. Acting on the choice, including closing the sheet, is left to the
 * caller. canDelete decides whether the delete option shows. onCreateView inflates the binding
 * and, on API 23 and later, paints the navigation bar area white. onActivityCreated then wires the
 * buttons once the binding exists.
 */
package tj.alif.mobi.profile

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import tj.alif.mobi.R
import tj.alif.mobi.databinding.ProfileUploadBottomSheetBinding

class ProfileUploadPhoto : BottomSheetDialogFragment() {

    companion object {
        /**
         * Create only through this function: clicked is lateinit, so an instance built any other
         * way (the system re-creating the sheet after a rotation or a process restore) closes in
         * onCreate.
         */
        fun newInstance(canDelete: Boolean, callback: (String, ProfileUploadPhoto) -> Unit) =
            ProfileUploadPhoto().also {
                it.clicked = callback
                it.canDelete = canDelete
            }
    }

    private lateinit var binding: ProfileUploadBottomSheetBinding

    /**
     * Stays false unless newInstance sets it, which hides the delete option.
     */
    private var canDelete = false
    private lateinit var clicked: (String, ProfileUploadPhoto) -> Unit

    /**
     * Returns the display height in pixels; setWhiteNavigationBar uses it as the top inset of the
     * white layer.
     */
    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /**
     * Needs binding to be inflated, so it runs from onActivityCreated, after onCreateView.
     */
    fun initDataBinding() {

        if (!canDelete) {
            binding.deletePhoto.visibility = View.GONE
        }

        binding.makePhoto.setOnClickListener {
            // Inside this lambda, this already refers to the fragment, so all three buttons pass
            // the same sheet instance.
            clicked.invoke("OPENCAMERA", this)
        }

        binding.chooseFromGallery.setOnClickListener {
            clicked.invoke("OPENGALLERY", this@ProfileUploadPhoto)
        }

        binding.deletePhoto.setOnClickListener {
            clicked.invoke("DELETEPHOTO", this@ProfileUploadPhoto)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system, the sheet has neither the callback nor canDelete.
        if (!::clicked.isInitialized) dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initDataBinding()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.profile_upload_bottom_sheet,
            container,
            false
        )
        // Lets data-bound LiveData expressions in the layout observe this fragment's lifecycle.
        binding.lifecycleOwner = this
        // setLayerInsetTop, used in setWhiteNavigationBar, exists only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setWhiteNavigationBar(dialog)
        }
        return binding.root
    }

    fun setWhiteNavigationBar(dialog: Dialog?) {
        val window = dialog?.window
        if (window != null) {
            // Given no color, this layer draws nothing and leaves the dim area as it is.
            val dimDrawable = GradientDrawable()

            val navigationBarDrawable = GradientDrawable()
            navigationBarDrawable.shape = GradientDrawable.RECTANGLE
            navigationBarDrawable.setColor(Color.WHITE)

            val layers = arrayOf<Drawable>(dimDrawable, navigationBarDrawable)

            // White layer starts below the window height, so only the navigation bar area is painted
            val windowBackground = LayerDrawable(layers)
            windowBackground.setLayerInsetTop(1, getWindowHeight())

            window.setBackgroundDrawable(windowBackground)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A light navigation bar draws dark icons so they stay visible on the white layer;
            // this assignment replaces any other flags on the root view.
            binding.root.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }
    }

    /**
     * Applies the bottom sheet dialog style used for this sheet.
     */
    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
