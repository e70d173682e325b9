/*
 * Base for event screens: each time the view is created it asks the shared EventsViewModel to load
 * all events and paused events, and hands every list emitted by eventsLD to onEventsLoaded, which
 * subclasses may override.
 */
package de.valvonor.kuechen.modules.events

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import de.valvonor.kuechen.base.fragment.BaseFragment
import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.core.utils.toplevelfun.logd
import de.valvonor.kuechen.core.utils.toplevelfun.toast
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

@Suppress("LeakingThis")
open class BaseEventsFragment<VB : ViewBinding>(
  @LayoutRes layoutId: Int, viewBindFactory: (View) -> VB,
) : BaseFragment<VB>(layoutId, viewBindFactory) {

  /**
   * Koin's sharedViewModel scopes this to the host activity, so sibling fragments share its
   * LiveData and its single paused-events collector.
   */
  protected val eventsViewModel: EventsViewModel by sharedViewModel()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    eventsViewModel.loadAllEvents()
    eventsViewModel.loadPausedEvents()
  }

  override fun setupViewLifecycleSubscriptions(viewLifecycleOwner: LifecycleOwner) {
    // Tied to the view lifecycle, so the observer is removed when the view is destroyed and added
    // again when it is recreated.
    eventsViewModel.eventsLD.observe(viewLifecycleOwner, ::onEventsLoaded)
  }

  /**
   * Default reaction only shows a toast with the list size and logs; subclasses override it to
   * render the list.
   */
  protected open fun onEventsLoaded(events: List<Event>) {
    toast("Loaded events: ${events.size}")
    logd("EVENTS LOADED!!!")
  }


}
