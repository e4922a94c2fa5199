/*
 * Task that saves a record with text supplied by the caller, unlike EventTracker$6$1$2, which
 * builds its text.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class EventTracker$6$1$4
  extends EventTask
{
  private EventTracker$6$1 outer;
  private EventRecord record;
  private String data;
  
  public EventTracker$6$1$4(EventTracker$6$1 outer, EventRecord record, String data)
  {
    this.outer = outer;
    this.record = record;
    this.data = data;
  }
  
  @Override
  public final void execute()
  {
    outer.listener.store.save(record, data);
  }
}
