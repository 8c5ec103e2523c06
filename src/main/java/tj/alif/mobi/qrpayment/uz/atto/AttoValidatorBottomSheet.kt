/*
 * Shows a bottom sheet with one explanatory image and a close button, and reports its closing to
 * an optional caller-set callback. The image address comes from this fragment's own view model,
 * and the layout is inflated lazily, so onCreateView only returns its root.
 */
package tj.alif.mobi.qrpayment.uz.atto

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.core.ui.helpers.loadImage
import tj.alif.mobi.databinding.AttoValidatorBottomSheetBinding

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class AttoValidatorBottomSheet : Hilt_AttoValidatorBottomSheet() {

	private var onDismissListener: (() -> Unit)? = null

	val binding by lazy { AttoValidatorBottomSheetBinding.inflate(layoutInflater) }
	private val viewModel: QRAttoScannerViewModel by viewModels()

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		return binding.root
	}

	override fun onDismiss(dialog: DialogInterface) {
		onDismissListener?.invoke()
		super.onDismiss(dialog)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		binding.apply {
			closeButton.setOnClickListener {
				onDismissListener?.invoke()
				dismiss()

			}

			val imgValidation = binding.imgValidation
			// The file name is appended with no separator, so imageUrl must already end with one.
			val logoUrl = "${viewModel.imageUrl}attoBusExplain.png"
			imgValidation.loadImage(logoUrl)
		}
	}

	/**
	 * The callback is kept only in a field, so it is lost if the fragment is recreated, and later
	 * dismissals then call nothing.
	 */
	fun setOnDismissListener(block: () -> Unit) {
		onDismissListener = block
	}
}
