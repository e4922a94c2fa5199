// Stand-in for the ad quality SDK's event controller: the plain state its EventController$* tasks read and set; each step hands on to the next task.
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

final class EventController {
    final TrackerRegistry registry = new TrackerRegistry();
    final Map<String, JSONObject> results = new HashMap<>();
    boolean active;
    boolean setupDone;
    String state;
    Map<String, String> settings;
    Context context;

    static boolean isActive(EventController controller) {
        return controller.active;
    }

    static void completeSetup(EventController controller) {
        controller.setupDone = true;
    }

    static void resetSetup(EventController controller) {
        controller.setupDone = false;
    }

    static TrackerRegistry getRegistry(EventController controller) {
        return controller.registry;
    }

    static Map<String, JSONObject> getResults(EventController controller) {
        return controller.results;
    }

    static String getState(EventController controller) {
        return controller.state;
    }

    static void setSettings(EventController controller, Map<String, String> settings) {
        controller.settings = settings;
    }

    static void attachContext(EventController controller, Context context) {
        controller.context = context;
    }

    static void refresh(EventController controller) {
    }

    static void fillDetails(EventController controller, String key, JSONObject details) {
    }

    static void proceed(EventController controller, Context context, Map params, Runnable next) {
        if (next != null) {
            TaskRunner.submit(new EventController$10(next));
        }
    }

    static void loadLists(EventController controller, Context context, List list, List extraList, EventTask next) {
        proceed(controller, context, null, next);
    }

    static void loadRemote(EventController controller, Context context, String source, String key, List list, EventTask next) {
        proceed(controller, context, null, next);
    }

    static AdClient createClient(EventController controller, Context context, String key, Provider provider) {
        return new AdClient();
    }

    static void registerProvider(EventController controller, Context context, String name, String value,
            AdSession session, AdClient client, boolean enabled, Provider provider, EventTask next) {
        proceed(controller, context, null, next);
    }
}
