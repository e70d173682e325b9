/*
 * An empty public class whose only member is a public no-argument constructor.
 */
package de.valvonor.kuechen.core.modules.events.data.articles;

public class EventArticlesContainer_$$ExternalSynthetic0 {
  public EventArticlesContainer_$$ExternalSynthetic0() {
  }
}
