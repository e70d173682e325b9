/*
 * Builds the navigation action from the group screen to the subgroup screen, carrying the group's
 * sorting number and the tapped subgroup's title.
 */
package de.valvonor.kuechen.modules.activeorder.qualityprotocol.group

import android.os.Bundle
import androidx.navigation.NavDirections
import de.valvonor.kuechen.R

class QualityProtocolGroupFragmentDirections private constructor() {
    private data class ActionQualityProtocolGroupFragmentToQualityProtocolSubgroupFragment(
        val sorting: Int,
        val subgroupTitle: String
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_qualityProtocolGroupFragment_to_qualityProtocolSubgroupFragment

        /**
         * The Bundle is rebuilt on each access. Its keys "sorting" and "subgroupTitle" are the
         * names the destination receives.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("sorting", this.sorting)
            result.putString("subgroupTitle", this.subgroupTitle)
            return result
        }
    }

    companion object {
        /**
         * Used by the group fragment's subgroup click, which passes its own sorting argument
         * unchanged.
         */
        fun actionQualityProtocolGroupFragmentToQualityProtocolSubgroupFragment(
            sorting: Int,
            subgroupTitle: String
        ): NavDirections =
                ActionQualityProtocolGroupFragmentToQualityProtocolSubgroupFragment(sorting, subgroupTitle)
    }
}
