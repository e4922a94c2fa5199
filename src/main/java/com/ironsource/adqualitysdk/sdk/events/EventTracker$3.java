/*
 * Listener for generated events: each event is first recorded, then dispatched through the tracker
 * together with a task that flushes it.
 */
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

class EventTracker$3
  implements EventGenerator.GeneratedListener
{
  final EventTracker tracker;
  
  public EventTracker$3(EventTracker tracker)
  {
    this.tracker = tracker;
  }
  
  @Override
  public void onEventGenerated(JSONObject event)
  {
    EventTracker.getRecorder(tracker).record(event);
    EventTracker.dispatch(tracker, event, new EventTracker$3$2(this));
  }
}
