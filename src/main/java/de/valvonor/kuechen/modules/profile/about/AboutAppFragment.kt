/*
 * Shows the about-the-app list in a RecyclerView. onViewCreated attaches the adapter and layout
 * manager, then asks AboutAppViewModel to load contacts. Each emission of aboutTheAppDataLD
 * toggles the progress bar and rebuilds the whole list through AboutAppRVItemsFactory. Tapping a
 * user in that list opens AboutAppContactBottomSheet for the user's mail.
 */
package de.valvonor.kuechen.modules.profile.about

import android.os.Bundle
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager

import de.valvonor.kuechen.R
import de.valvonor.kuechen.base.fragment.BaseFragment
import de.valvonor.kuechen.core.modules.users.data.GraphUser
import de.valvonor.kuechen.databinding.FragmentAboutAppBinding
import de.valvonor.kuechen.modules.events.details.pagerdetails.EventDetailsContactBottomSheet
import de.valvonor.kuechen.modules.profile.about.items.AboutAppRVItemsFactory
import de.valvonor.kuechen.utils.recyclerv2.BaseListAdapter

import org.koin.androidx.viewmodel.ext.android.viewModel

class AboutAppFragment : BaseFragment<FragmentAboutAppBinding>(
    layoutId = R.layout.fragment_about_app,
    viewBindingFactory = FragmentAboutAppBinding::bind
) {

    val adapter = BaseListAdapter()

    private val viewModel: AboutAppViewModel by viewModel()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            rvProfile.adapter = adapter
            // The layout manager is set only when a context is present. Without one, the
            // RecyclerView has no layout manager and lays out no items.
            context?.let {
                rvProfile.layoutManager = LinearLayoutManager(it)
            }
        }

        // Runs every time the view is recreated, for example on return from the back stack, so
        // contacts are requested again each time.
        viewModel.loadContacts()
    }


    override fun setupViewLifecycleSubscriptions(viewLifecycleOwner: LifecycleOwner) {
        super.setupViewLifecycleSubscriptions(viewLifecycleOwner)

        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed while the
        // fragment itself may live on.
        viewModel.aboutTheAppDataLD.observe(viewLifecycleOwner) { items ->
            binding?.progressBar?.visibility = if (items.contactsAreLoading) View.VISIBLE else View.GONE
            // Every emission builds a complete new item list and hands it to submitNewList.
            // onUserClick is passed in as the item click callback.
            val factoryItems = AboutAppRVItemsFactory.createItems(data = items, onAboutAppUserClick = ::onUserClick)
            adapter.submitNewList(factoryItems)
        }
    }

    private fun onUserClick(user: GraphUser) {
        // If the fragment has no activity, the elvis return below exits before show, and no sheet
        // appears.
        AboutAppContactBottomSheet
            .newInstance(email = user.mail)
            .show(
                activity?.supportFragmentManager ?: return,
                EventDetailsContactBottomSheet::class.java.name
            )
    }
}
