package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

class EventTracker$3
  implements EventGenerator.GeneratedListener
{
  final EventTracker tracker;
  
  public EventTracker$3(EventTracker paramEventTracker)
  {
    tracker = paramEventTracker;
  }
  
  @Override
  public void onEventGenerated(JSONObject paramJSONObject)
  {
    EventTracker.getRecorder(tracker).record(paramJSONObject);
    EventTracker.dispatch(tracker, paramJSONObject, new EventTracker$3$2(this));
  }
}
