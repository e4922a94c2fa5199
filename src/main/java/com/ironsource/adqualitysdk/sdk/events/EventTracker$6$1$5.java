/*
 * Task that only invokes a scheduler result callback, on whatever thread runs the task.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class EventTracker$6$1$5
  extends EventTask
{
  private Scheduler.ResultCallback callback;
  
  public EventTracker$6$1$5(Scheduler.ResultCallback callback)
  {
    this.callback = callback;
  }
  
  @Override
  public final void execute()
  {
    callback.onResult();
  }
}
