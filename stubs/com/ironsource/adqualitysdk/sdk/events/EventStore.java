// Stand-in for the ad quality SDK's event store: records and their data in memory.
package com.ironsource.adqualitysdk.sdk.events;

import java.util.HashMap;
import java.util.Map;

final class EventStore {
    final Map<EventRecord, String> saved = new HashMap<>();

    Map<EventRecord, String> load(String key) {
        return saved;
    }

    void save(EventRecord record, String data) {
        saved.put(record, data);
    }

    void delete(EventRecord record) {
        saved.remove(record);
    }
}
