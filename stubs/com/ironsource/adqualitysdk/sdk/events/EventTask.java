// Stand-in for the ad quality SDK's task base: run() runs execute(); a checked failure is rethrown unchecked.
package com.ironsource.adqualitysdk.sdk.events;

abstract class EventTask implements Runnable {
    abstract void execute() throws Exception;

    @Override
    public final void run() {
        try {
            execute();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
