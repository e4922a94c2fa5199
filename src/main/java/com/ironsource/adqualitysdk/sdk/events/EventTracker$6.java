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
  
  public EventTracker$6(EventTracker paramEventTracker, JSONArray paramJSONArray, List paramList, EventStore paramEventStore)
  {
    tracker = paramEventTracker;
    events = paramJSONArray;
    records = paramList;
    store = paramEventStore;
  }
  
  @Override
  public void onEventGenerated(JSONObject paramJSONObject)
  {
    EventTracker.getRecorder(tracker).record(paramJSONObject);
    EventTracker.getGenerator(tracker).generate(EventTracker.getStore(tracker).load(EventTracker.getKey(tracker)), paramJSONObject, new EventTracker$6$1(this));
  }
}
