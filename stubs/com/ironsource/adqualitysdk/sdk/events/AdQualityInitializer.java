// Stand-in for the ad quality SDK's initializer: reports to its listeners; there is no server to send to.
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import java.util.List;

final class AdQualityInitializer {
    static final class EventService {
        void sendRequest(String path, List<String> events) {
        }

        void initialize(Context context, AbstractTask next) {
            TaskExecutor.start(next);
        }
    }

    static final class TokenService {
        void fetch(String key, TokenDecodeCallback callback) {
        }
    }

    final EventService eventService = new EventService();
    final TokenService tokenService = new TokenService();
    Context context;
    ISAdQualityInitListener initListener;
    ISAdQualityAdListener adListener;
    boolean finished;

    static Context getContext(AdQualityInitializer initializer) {
        return initializer.context;
    }

    static ISAdQualityAdListener getAdListener(AdQualityInitializer initializer) {
        return initializer.adListener;
    }

    static EventService getEventService(AdQualityInitializer initializer) {
        return initializer.eventService;
    }

    static TokenService getTokenService(AdQualityInitializer initializer) {
        return initializer.tokenService;
    }

    static void finishInit(AdQualityInitializer initializer) {
        initializer.finished = true;
    }

    static void onInitSuccess(AdQualityInitializer initializer) {
        finishInit(initializer);
        if (initializer.initListener != null) {
            initializer.initListener.adQualitySdkInitSuccess();
        }
    }

    static void reportInitError(AdQualityInitializer initializer, ISAdQualityInitError error, String message) {
        finishInit(initializer);
        TaskExecutor.start(new InitFailureTask(initializer.initListener, error, message));
    }
}
