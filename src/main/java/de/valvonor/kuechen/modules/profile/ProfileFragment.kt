/*
 * Shows the profile screen as a list built from the signed-in user's data, and sends each tapped
 * entry either to another screen or to a logout prompt. When the view is created, it asks the view
 * model to load the profile and attaches the adapter to the list. Each value that userLD then
 * emits rebuilds the items through ProfileRVItemsFactory, which receives the preferences and a
 * click callback. That callback maps the entry's type to a ProfileFragmentDirections action.
 * Logout first shows a confirmation dialog and reaches the view model only after the user
 * confirms.
 */
package de.valvonor.kuechen.modules.profile

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import de.valvonor.kuechen.R
import de.valvonor.kuechen.base.fragment.BaseFragment
import de.valvonor.kuechen.core.modules.auth.data.Office365User
import de.valvonor.kuechen.databinding.FragmentProfileBinding
import de.valvonor.kuechen.modules.profile.items.ProfileNavigation.Type
import de.valvonor.kuechen.modules.profile.items.ProfileRVItemsFactory
import de.valvonor.kuechen.utils.dialogs.AlertDialogFactory
import de.valvonor.kuechen.utils.extensions.navigate
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment :
    BaseFragment<FragmentProfileBinding>(R.layout.fragment_profile, FragmentProfileBinding::bind) {
    private val viewModel: ProfileVM by viewModel()
    /**
     * This adapter lives on the fragment rather than the view, so the same instance is reattached
     * to each new RecyclerView in onViewCreated.
     */
    private val adapter = BaseRecyclerViewAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load only starts the request; its result arrives through userLD, which is observed
        // in setupViewLifecycleSubscriptions.
        viewModel.loadProfile()
        // Binding is nullable here; when it is null, the list is simply left unconfigured and
        // nothing is thrown.
        binding?.rvProfile?.apply {
            layoutManager = LinearLayoutManager(context)
            // The qualified this is needed because a bare adapter inside apply refers to the
            // RecyclerView's own property.
            adapter = this@ProfileFragment.adapter
        }
    }

    override fun setupViewLifecycleSubscriptions(viewLifecycleOwner: LifecycleOwner) {
        // Tying the observer to the view lifecycle stops updates once the view is destroyed, so
        // setupUI never touches a dead view.
        viewModel.userLD.observe(viewLifecycleOwner) { setupUI(it) }
    }

    private fun setupUI(userData: Office365User) {
        // Every user update rebuilds the whole item list and passes it to the adapter's
        // diff-checking add.
        adapter.addItemsWithDiffCheck(
            ProfileRVItemsFactory.createItems(userData,
                viewModel.preferences) { navigateToSubPage(it) }
        )
    }


    /**
     * Any type without its own branch falls to else and does nothing.
     */
    private fun navigateToSubPage(type: Type) {
        when (type) {
            Type.MINE_PROFILE ->
                navigate { ProfileFragmentDirections.actionProfileFragmentToProfileDetailsFragment() }
            Type.BLOCK_TIME ->
                navigate { ProfileFragmentDirections.actionProfileFragmentToBlockTimeFragment() }
            Type.PRIVACY_POLICY ->
                navigate { ProfileFragmentDirections.actionProfileFragmentToPrivacyPolicyFragment() }
            Type.TERMS_OF_USE ->
                navigate { ProfileFragmentDirections.actionProfileFragmentToTermsOfUseFragment() }
            Type.IMPRINT ->
                navigate { ProfileFragmentDirections.actionProfileFragmentToImprintFragment() }
            Type.ABOUT ->
                navigate { ProfileFragmentDirections.actionProfileFragmentToAboutAppFragment() }
            Type.DEVELOPER_OPTIONS ->
                navigate { ProfileFragmentDirections.actionProfileFragmentToDeveloperOptionsFragment() }
            Type.TOUR_NUMBER_SELECTION ->
                navigate { ProfileFragmentDirections.actionProfileFragmentToTourNumberSelectionFragment() }
            Type.LOGOUT -> showLogoutDialog()
            else -> Unit
        }
    }

    private fun showLogoutDialog() {
        // When the fragment has no activity, no dialog is shown; logout runs only from the
        // dialog's confirm callback.
        activity?.let { AlertDialogFactory.createLogoutDialog(it) { logout() } }
    }

    private fun logout() {
        // requireActivity throws if the fragment is detached, but this is reached only from the
        // dialog callback.
        viewModel.logout(requireActivity())
    }
}
