package com.ironsource.adqualitysdk.sdk.events;

final class EventTracker$3$2
  extends EventTask
{
  private EventTracker$3 this$0;
  
  public EventTracker$3$2(EventTracker$3 param3)
  {
    this$0 = param3;
  }
  
  @Override
  public final void execute()
  {
    EventTracker.flush(this$0.tracker);
  }
}
