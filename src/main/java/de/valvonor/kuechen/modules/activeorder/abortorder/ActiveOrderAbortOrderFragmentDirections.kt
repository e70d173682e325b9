/*
 * Supplies the one action from the abort-order fragment back to the active-order fragment, as an
 * ActionOnlyNavDirections that carries just the action id and no arguments.
 */
package de.valvonor.kuechen.modules.activeorder.abortorder

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.valvonor.kuechen.R

class ActiveOrderAbortOrderFragmentDirections private constructor() {
  companion object {
    fun actionActiveOrderAbortOrderFragmentToActiveOrderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_activeOrderAbortOrderFragment_to_activeOrderFragment)
  }
}
