/*
 * Task that deletes one event record from the store reached through the enclosing listener.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.io.UnsupportedEncodingException;

final class EventTracker$6$1$3
  extends EventTask
{
  private EventTracker$6$1 outer;
  private EventRecord record;
  
  public EventTracker$6$1$3(EventTracker$6$1 outer, EventRecord record)
  {
    this.outer = outer;
    this.record = record;
  }
  
  @Override
  public final void execute()
    throws UnsupportedEncodingException
  {
    outer.listener.store.delete(record);
  }
}
