/*
 * Hosts a two-page pager, with the scanner at position 0 and the user's own QR at position 1, plus
 * a pair of bottom tabs that mirror the selected page. Page swipes, tab clicks, permission
 * callbacks from the scanner child and an "isAddCard" flag in the current back stack entry all
 * update the tab colours through changeTabState and set the switcherBottom selection. The
 * scanner's camera is closed whenever the QR page is shown or requested, and launched when the
 * scanner page is selected. The scanner child must be given this fragment through setListener
 * before it can report permission changes.
 */
package tj.alif.mobi.showqr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.adapters.ViewPagerAdapter
import tj.alif.mobi.databinding.ShowQrMainFragmentBinding
import tj.alif.mobi.qr.PermissionChangedListener
import tj.alif.mobi.showqr.presentation.uiState.CameraState

@AndroidEntryPoint(Fragment::class)
class ShowQrMainFragment : Hilt_ShowQrMainFragment(),
    PermissionChangedListener {
    private lateinit var binding: ShowQrMainFragmentBinding
    /**
     * Starts true so the QR tab is not greyed before the scanner reports a result;
     * onPermissionChanged overwrites it.
     */
    private var permissionGranted = true

    private lateinit var qrViewPagerAdapter: ViewPagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ShowQrMainFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    // first: whether the QR tab is selected; second: whether the QR tab uses dark colors
    private fun changeTabState(tabState: Pair<Boolean, Boolean>) {
        // With (false, false) the QR title and icon are first painted white, then repainted
        // Basic300 below when permission is denied. With (true, true) they stay black whatever the
        // permission state.
        val colorRes = if (tabState.second) R.color.black else R.color.white

        binding.qrLayout.isSelected = tabState.first
        binding.scannerLayout.isSelected = tabState.first.not()

        binding.qrTitle.setTextColor(ContextCompat.getColor(requireContext(), colorRes))
        binding.qrIcon.setColorFilter(ContextCompat.getColor(requireContext(), colorRes))

        if (permissionGranted.not() && tabState.second.not()) {
            binding.qrIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.Basic300))
            binding.qrTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.Basic300))
        }
    }

    /**
     * Reached from the scanner child through the listener set in onViewCreated. It always applies
     * the scanner-selected tab look, whichever page the pager shows.
     */
    override fun onPermissionChanged(granted: Boolean) {
        permissionGranted = granted
        binding.switcherBottom.isSelected = granted

        changeTabState(Pair(false, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reuses a scanner child the childFragmentManager already holds, so the listener and
        // camera calls reach the attached instance; a new one is built only when none exists.
        val qrScannerUzFragment = childFragmentManager.fragments
            .filterIsInstance<QrScannerUzFragment>().firstOrNull() ?: QrScannerUzFragment()
        qrViewPagerAdapter = ViewPagerAdapter(childFragmentManager)

        // Insertion order fixes the positions, 0 for the scanner and 1 for the QR page, which
        // onPageSelected and the click handlers depend on.
        qrViewPagerAdapter.addFragment(qrScannerUzFragment, "")
        qrViewPagerAdapter.addFragment(MyQrUzFragment(), "")

        binding.viewPager.adapter = qrViewPagerAdapter
        binding.switcherBottom.isSelected = true
        binding.qrLayout.isSelected = false

        qrScannerUzFragment.setListener(this)

        binding.viewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                // For example, selecting position 1 gives CLOSE, and any other position gives
                // LAUNCH.
                val isOpen = if (position == 1) CameraState.CLOSE else CameraState.LAUNCH
                if (position == 1) {
                    binding.switcherBottom.isSelected = false

                    changeTabState(Pair(true, true))

                    binding.scannerIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.Basic300))
                    binding.scannerTitle.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.Basic300),
                    )
                } else {
                    // Going back to the scanner page restores the switcher from the last
                    // permission result instead of forcing it to true.
                    binding.switcherBottom.isSelected = permissionGranted
                    changeTabState(Pair(false, false))

                    binding.scannerIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black))
                    binding.scannerTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                }

                qrScannerUzFragment.changeCameraState(isOpen)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        binding.qrLayout.setOnClickListener {
            qrScannerUzFragment.changeCameraState(CameraState.CLOSE)
            binding.switcherBottom.isSelected = false
            // The page switch is posted to run later, while the tab colours change at once; the
            // resulting onPageSelected then applies the same state again.
            binding.viewPager.post {
                binding.viewPager.setCurrentItem(1, true)
            }
            changeTabState(Pair(true, true))
        }
        binding.scannerLayout.setOnClickListener {
            binding.switcherBottom.isSelected = true
            binding.viewPager.post {
                binding.viewPager.setCurrentItem(0, true)
            }
            changeTabState(Pair(false, false))
        }

        val navBackStackEntry = findNavController().currentBackStackEntry
        val savedStateHandle = navBackStackEntry?.savedStateHandle

        // A missing flag reads as null, so only an explicit true applies the QR tab look and
        // closes the camera.
        val isAddingCard = savedStateHandle?.get<Boolean>("isAddCard")
        if (isAddingCard == true) {
            binding.switcherBottom.isSelected = false
            changeTabState(Pair(true, true))
            qrScannerUzFragment.changeCameraState(CameraState.CLOSE)
        }
    }
}
