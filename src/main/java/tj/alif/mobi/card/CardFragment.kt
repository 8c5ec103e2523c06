/*
 * Shows a tab layout over a view pager of three tabs, each a new CardContentFragment titled from
 * string resources. onCreateView inflates the data-binding layout, and onViewCreated then gets the
 * view model and builds the pager, so the binding exists before setupViewPager reads it.
 */
package tj.alif.mobi.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.adapters.ViewPagerAdapter
import tj.alif.mobi.databinding.FragmentCardBinding

/**
 * An [Fragment] subclass.
 *
 */
@AndroidEntryPoint(Fragment::class)
class CardFragment() : Hilt_CardFragment() {

    private lateinit var viewModel: CardViewModel
    private lateinit var binding: FragmentCardBinding
    private lateinit var adapter: ViewPagerAdapter

    private fun initDataBinding() {
        // ViewModelProvider(this) scopes the view model to this fragment's own store.
        viewModel = ViewModelProvider(this).get(CardViewModel::class.java)

        setupViewPager()
    }

    private fun setupViewPager() {
        // Using childFragmentManager makes the tab pages children of this fragment.
        adapter = ViewPagerAdapter(childFragmentManager)
        adapter.addFragment(CardContentFragment(), resources.getString(R.string.cards_alif))
        adapter.addFragment(CardContentFragment(), resources.getString(R.string.cards_attach))
        adapter.addFragment(CardContentFragment(), resources.getString(R.string.cards_bonus))
        binding.cardViewPager.adapter = adapter
        adapter.notifyDataSetChanged()
        // Linked only after the adapter is set, so the tab layout has pages to build tabs from.
        binding.cardTabLayout.setupWithViewPager(binding.cardViewPager)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_card, container, false)
        // Lets LiveData bound in the layout update views during this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDataBinding()
    }


}
