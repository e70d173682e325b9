/*
 * Builds the NavDirections for each destination that the profile screen can navigate to. Local
 * actions wrap a fixed action id in ActionOnlyNavDirections and carry no arguments. Global actions
 * delegate to NavGraphDirections and forward their arguments unchanged, keeping the same defaults.
 * Callers such as ProfileFragment pass these results to navigate.
 */
package de.valvonor.kuechen.modules.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.valvonor.kuechen.NavGraphDirections
import de.valvonor.kuechen.R

/**
 * With a private constructor, the class cannot be instantiated, so it is used only through its
 * companion functions.
 */
class ProfileFragmentDirections private constructor() {
    companion object {

        /**
         * ActionOnlyNavDirections carries just the action id, so the target screen receives no
         * arguments.
         */
        fun actionProfileFragmentToProfileDetailsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileFragment_to_profileDetailsFragment)

        fun actionProfileFragmentToPrivacyPolicyFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileFragment_to_privacyPolicyFragment)

        fun actionProfileFragmentToTermsOfUseFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileFragment_to_termsOfUseFragment)

        fun actionProfileFragmentToImprintFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileFragment_to_imprintFragment)

        fun actionProfileFragmentToAboutAppFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileFragment_to_aboutAppFragment)

        fun actionProfileFragmentToDeveloperOptionsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileFragment_to_developerOptionsFragment)

        fun actionProfileFragmentToTourNumberSelectionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileFragment_to_tourNumberSelectionFragment)

        fun actionProfileFragmentToBlockTimeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileFragment_to_blockTimeFragment)

        /**
         * Global actions reuse graph-level definitions, so this screen can reach these
         * destinations without declaring its own actions.
         */
        fun actionGlobalHomeFragment(): NavDirections = NavGraphDirections.actionGlobalHomeFragment()

        /**
         * shouldCloseOnBack defaults to false, so a caller that passes only imageFile gets false.
         */
        fun actionGlobalImagePreviewBottomSheet(imageFile: String, shouldCloseOnBack: Boolean = false): NavDirections =
            NavGraphDirections.actionGlobalImagePreviewBottomSheet(imageFile, shouldCloseOnBack)

        /**
         * eventId defaults to null, so the screen can be opened with no event.
         */
        fun actionGlobalActiveOrderFragment(eventId: String? = null): NavDirections =
            NavGraphDirections.actionGlobalActiveOrderFragment(eventId)

        fun actionGlobalScheduleCustomerServiceAppointmentFragment(openCustomerServiceEventId: String): NavDirections =
            NavGraphDirections.actionGlobalScheduleCustomerServiceAppointmentFragment(openCustomerServiceEventId)

        /**
         * Unlike the active-order action, eventId has no default here, so callers must pass it
         * explicitly, even when it is null.
         */
        fun actionGlobalMapFragment(eventId: String?): NavDirections =
            NavGraphDirections.actionGlobalMapFragment(eventId)

        fun actionGlobalCalendarFragment(): NavDirections = NavGraphDirections.actionGlobalCalendarFragment()

        fun actionGlobalProfileFragment(): NavDirections = NavGraphDirections.actionGlobalProfileFragment()

        fun actionGlobalRestart(): NavDirections = NavGraphDirections.actionGlobalRestart()
    }
}
