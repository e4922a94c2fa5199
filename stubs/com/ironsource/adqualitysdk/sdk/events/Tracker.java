// Stand-in for the ad quality SDK's tracker of one ad unit: its listeners and the client attached to it, pending until that client fires.
package com.ironsource.adqualitysdk.sdk.events;

final class Tracker {
    interface StateListener {
    }

    interface ResultListener {
    }

    final String name;
    StateListener stateListener;
    ResultListener resultListener;
    AdClient client;

    Tracker(String name) {
        this.name = name;
    }

    String getStatus() {
        return client == null ? "idle" : isPending() ? "attached" : "done";
    }

    boolean isPending() {
        return client != null && !client.triggered;
    }

    void setStateListener(StateListener listener) {
        stateListener = listener;
    }

    void setResultListener(ResultListener listener) {
        resultListener = listener;
    }

    void attach(AdClient client) {
        this.client = client;
    }
}
