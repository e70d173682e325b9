/*
 * Builds the NavDirections values for the navigation graph's global actions, each pairing an R.id
 * action id with a Bundle of arguments. Callers reach them only through the companion's factory
 * functions, because the constructor and the argument-carrying classes are private. Actions
 * without arguments use ActionOnlyNavDirections. The four actions that take arguments each get a
 * data class whose arguments getter packs its properties into a Bundle under string keys. Equality
 * and hashing follow those argument values, so two directions to the same action with equal
 * arguments compare equal.
 */
package de.valvonor.kuechen

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor keeps this class from being created; only its companion functions are
 * meant to be called.
 */
class NavGraphDirections private constructor() {
    private data class ActionGlobalImagePreviewBottomSheet(
        val imageFile: String,
        val shouldCloseOnBack: Boolean = false
    ) : NavDirections {
        /**
         * A new Bundle is built on every read, so changing the returned Bundle does not affect
         * later reads; the destination reads the values back under these same keys.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("imageFile", this.imageFile)
            result.putBoolean("shouldCloseOnBack", this.shouldCloseOnBack)
            return result
        }

        override val actionId: Int = R.id.action_global_imagePreviewBottomSheet

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionGlobalImagePreviewBottomSheet) return false
            if (imageFile != other.imageFile) return false
            if (shouldCloseOnBack != other.shouldCloseOnBack) return false
            return true
        }

        override fun hashCode(): Int {
            var result = imageFile.hashCode()
            // Combines both fields in the usual 31-multiplier way, e.g. an imageFile hash of h
            // gives 31h+1 when the flag is true and 31h when it is false.
            result = 31 * result + if (shouldCloseOnBack) 1 else 0
            return result
        }

        override fun toString(): String =
                    "ActionGlobalImagePreviewBottomSheet(imageFile=" + imageFile + ", shouldCloseOnBack=" + shouldCloseOnBack + ")"
    }

    /**
     * eventId defaults to null, and putString then stores the key with a null value rather than
     * leaving it out.
     */
    private data class ActionGlobalActiveOrderFragment(val eventId: String? = null) : NavDirections {
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("eventId", this.eventId)
            return result
        }

        override val actionId: Int = R.id.action_global_activeOrderFragment

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionGlobalActiveOrderFragment) return false
            if (eventId != other.eventId) return false
            return true
        }

        override fun hashCode(): Int {
            // A null eventId hashes to 0, matching equals, which treats two nulls as equal.
            val result = eventId?.hashCode() ?: 0
            return result
        }

        override fun toString(): String = "ActionGlobalActiveOrderFragment(eventId=" + eventId + ")"
    }

    /**
     * The event id is non-null here, so this action always carries a concrete value.
     */
    private data class ActionGlobalScheduleCustomerServiceAppointmentFragment(
        val openCustomerServiceEventId: String
    ) : NavDirections {
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("openCustomerServiceEventId", this.openCustomerServiceEventId)
            return result
        }

        override val actionId: Int = R.id.action_global_scheduleCustomerServiceAppointmentFragment

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionGlobalScheduleCustomerServiceAppointmentFragment) return false
            if (openCustomerServiceEventId != other.openCustomerServiceEventId) return false
            return true
        }

        override fun hashCode(): Int {
            val result = openCustomerServiceEventId.hashCode()
            return result
        }

        override fun toString(): String =
                "ActionGlobalScheduleCustomerServiceAppointmentFragment(openCustomerServiceEventId=" + openCustomerServiceEventId + ")"
    }

    /**
     * Unlike the active-order action, eventId has no default, so every caller must pass it
     * explicitly, even when it passes null.
     */
    private data class ActionGlobalMapFragment(val eventId: String?) : NavDirections {
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("eventId", this.eventId)
            return result
        }

        override val actionId: Int = R.id.action_global_mapFragment

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionGlobalMapFragment) return false
            if (eventId != other.eventId) return false
            return true
        }

        override fun hashCode(): Int {
            val result = eventId?.hashCode() ?: 0
            return result
        }

        override fun toString(): String = "ActionGlobalMapFragment(eventId=" + eventId + ")"
    }

    /**
     * Entry points for callers, each returning a NavDirections that is ready to pass to a
     * NavController.
     */
    companion object {
        /**
         * ActionOnlyNavDirections carries only the action id and an empty argument Bundle.
         */
        fun actionGlobalHomeFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_homeFragment)

        fun actionGlobalImagePreviewBottomSheet(imageFile: String,
            shouldCloseOnBack: Boolean = false): NavDirections = ActionGlobalImagePreviewBottomSheet(imageFile,
                shouldCloseOnBack)

        fun actionGlobalActiveOrderFragment(eventId: String? = null): NavDirections =
                ActionGlobalActiveOrderFragment(eventId)

        fun actionGlobalScheduleCustomerServiceAppointmentFragment(openCustomerServiceEventId: String): NavDirections =
                ActionGlobalScheduleCustomerServiceAppointmentFragment(openCustomerServiceEventId)

        fun actionGlobalMapFragment(eventId: String?): NavDirections = ActionGlobalMapFragment(eventId)

        fun actionGlobalCalendarFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_global_calendarFragment)

        fun actionGlobalProfileFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_global_profileFragment)

        /**
         * Also takes no arguments; it only names the restart action id.
         */
        fun actionGlobalRestart(): NavDirections = ActionOnlyNavDirections(R.id.action_global_restart)
    }
}
