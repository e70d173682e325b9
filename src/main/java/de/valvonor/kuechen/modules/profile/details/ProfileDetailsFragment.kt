/*
 * Lists a user's profile details in a RecyclerView that uses a single adapter instance. When the
 * view is created, the fragment asks ProfileVM to load the profile and attaches the adapter. Each
 * user then emitted on userLD rebuilds the rows from that user and the view model's preferences.
 */
package de.valvonor.kuechen.modules.profile.details

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import de.valvonor.kuechen.R
import de.valvonor.kuechen.base.fragment.BaseFragment
import de.valvonor.kuechen.core.modules.auth.data.Office365User
import de.valvonor.kuechen.databinding.FragmentProfileDetailsBinding
import de.valvonor.kuechen.modules.profile.ProfileVM
import de.valvonor.kuechen.modules.profile.details.items.ProfileDetailsRVItemsFactory
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileDetailsFragment : BaseFragment<FragmentProfileDetailsBinding>(
    R.layout.fragment_profile_details,
    FragmentProfileDetailsBinding::bind
) {

    private val profileViewModel: ProfileVM by viewModel()

    private val adapter = BaseRecyclerViewAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This only starts loading. The user arrives later through the userLD observer rather than
        // as a return value.
        profileViewModel.loadProfile()

        binding?.let {
            with(it.rvProfileDetails) {
                layoutManager = LinearLayoutManager(context)
                // The label is required because, inside with(), the bare name adapter refers to
                // the RecyclerView's own property.
                adapter = this@ProfileDetailsFragment.adapter
            }
        }
    }

    override fun setupViewLifecycleSubscriptions(viewLifecycleOwner: LifecycleOwner) {
        with(profileViewModel) {
            userLD.observe(viewLifecycleOwner, { user ->
                setupUI(user)
            })
        }
    }

    private fun setupUI(office365User: Office365User) {
        // Clearing first makes each new user emission replace the existing rows rather than add to
        // them.
        adapter.clearAndNotifyDataSetChanged()
        adapter.addItemsAndNotify(
            ProfileDetailsRVItemsFactory.createItems(
                office365User, profileViewModel.preferences
            )
        )
    }
}
