/*
 * Pairs an articles container with the event category it is shown under, so one row can depend on
 * both.
 */
package de.valvonor.kuechen.modules.activeorder.unloadingorders.items

import de.valvonor.kuechen.core.modules.events.data.EventCategory
import de.valvonor.kuechen.core.modules.events.data.articles.EventArticlesContainer

data class EventOrderCheck(
     val eventArticlesContainer: EventArticlesContainer,
     val eventCategory: EventCategory
) {
     /**
      * Equality and hashing use only the container, so two checks with the same container but
      * different categories count as equal.
      */
     override fun equals(other: Any?): Boolean {
          if (other is EventOrderCheck) {
               return eventArticlesContainer == other.eventArticlesContainer
          }
          return false
     }

     override fun hashCode(): Int {
          return eventArticlesContainer.hashCode()
     }
}
