/*
 * Event task that, when run, hands one JSON event to each listener in the list, in the list's
 * iteration order.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

final class EventTracker$1
  extends EventTask
{
  private List listeners;
  private JSONObject event;
  
  public EventTracker$1(List listeners, JSONObject event)
  {
    this.listeners = listeners;
    this.event = event;
  }
  
  @Override
  public final void execute()
  {
    Iterator iterator = listeners.iterator();
    // Nothing here catches, so a listener that throws stops delivery to the listeners after it.
    while (iterator.hasNext()) {
      ((JsonEventListener)iterator.next()).onEventReceived(event);
    }
  }
}
