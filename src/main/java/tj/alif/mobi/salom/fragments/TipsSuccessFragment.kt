/*
 * Shows a success screen whose icon, texts and home button appear in a timed order. The binding is
 * inflated once, lazily, and its root becomes the fragment's view, so every later step works on
 * that same binding. onViewCreated chains two main-thread delays: at 500 ms the icon and texts
 * appear and the icon bounces, and 700 ms later, at 1200 ms, the root transition runs and the
 * button appears. The button then navigates home through a global action.
 */
package tj.alif.mobi.salom.fragments

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.databinding.TipsSuccessFragmentBinding
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.payment.runAutoTransition
import tj.alif.mobi.utils.viewVisible

@AndroidEntryPoint(Fragment::class)
class TipsSuccessFragment : Hilt_TipsSuccessFragment() {

    private val binding: TipsSuccessFragmentBinding by lazy {
        TipsSuccessFragmentBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onStart() {
        super.onStart()
        (requireActivity() as HomeActivity).statusBarVisibility(true, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivIcon.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_success_check)
        )
        binding.clRoot.background = ContextCompat.getDrawable(requireContext(), R.drawable.success_bg)
        Handler(Looper.getMainLooper()).postDelayed({
            binding.ivIcon.viewVisible()
            binding.tvPaymentTitle.viewVisible()
            binding.tvPaymentDate.viewVisible()

            // Six keyframes spread over the 700 ms duration give five steps of about 140 ms each
            // before interpolation: grow from nothing, overshoot to 1.2, settle, dip to 0.9, then
            // settle at full size.
            val scaleX = PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1.0f, 1.2f, 1.0f, 0.9f, 1.0f)
            val scaleY = PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1.0f, 1.2f, 1.0f, 0.9f, 1.0f)
            val animator = ObjectAnimator.ofPropertyValuesHolder(binding.ivIcon, scaleX, scaleY)
            animator.duration = 700
            animator.start()

            // This 700 ms delay equals the animator's duration, so the button appears only after
            // the bounce ends.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.clRoot.runAutoTransition(
                    duration = 500L,
                )
                binding.btnGoToMain.viewVisible()
            }, 700)
        }, 500)

        binding.btnGoToMain.setOnClickListener {
            Navigation.findNavController(it).navigateSafe(R.id.action_global_homeFragment)
        }
    }
}
