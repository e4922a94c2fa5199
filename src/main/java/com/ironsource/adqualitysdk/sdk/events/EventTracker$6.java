/*
 * Generated-event listener: each event is recorded, then passed to the generator with data loaded
 * from the tracker's store under the tracker's key. A nested listener receives the outcome. The
 * nested tasks reach the store field of this class through that listener.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class EventTracker$6
  implements EventGenerator.GeneratedListener
{
  final EventTracker tracker;
  final JSONArray events;
  final List records;
  final EventStore store;
  
  public EventTracker$6(EventTracker tracker, JSONArray events, List records, EventStore store)
  {
    this.tracker = tracker;
    this.events = events;
    this.records = records;
    this.store = store;
  }
  
  @Override
  public void onEventGenerated(JSONObject event)
  {
    EventTracker.getRecorder(tracker).record(event);
    // The load uses the tracker's own store, not the store field given to the constructor.
    EventTracker.getGenerator(tracker).generate(EventTracker.getStore(tracker).load(EventTracker.getKey(tracker)), event, new EventTracker$6$1(this));
  }
}
