package com.ironsource.adqualitysdk.sdk.events;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

final class EventTracker$1
  extends EventTask
{
  private List listeners;
  private JSONObject event;
  
  public EventTracker$1(List paramList, JSONObject paramJSONObject)
  {
    listeners = paramList;
    event = paramJSONObject;
  }
  
  @Override
  public final void execute()
  {
    Iterator localIterator = listeners.iterator();
    while (localIterator.hasNext()) {
      ((JsonEventListener)localIterator.next()).onEventReceived(event);
    }
  }
}
