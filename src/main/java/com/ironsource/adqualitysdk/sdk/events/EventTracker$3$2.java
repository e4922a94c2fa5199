/*
 * Task that flushes the owning tracker when run.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class EventTracker$3$2
  extends EventTask
{
  private EventTracker$3 outer;
  
  public EventTracker$3$2(EventTracker$3 outer)
  {
    this.outer = outer;
  }
  
  @Override
  public final void execute()
  {
    EventTracker.flush(outer.tracker);
  }
}
