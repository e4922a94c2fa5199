/*
 * Connects the host SDK to the Facebook Audience Network SDK through string-keyed lookups and
 * handlers. findClass turns a requested class name into a Facebook SDK class: it switches on the
 * name's hash, then checks the name against a decoded one. getHandlers registers BridgeHandler
 * callbacks that read placement ids, attach ad listeners, return the dynamic loader or an
 * adapter's placement type, and wrap a view map. Puts made through that wrapper's put are reported
 * via trackView. Almost every method advances one of the shared static counters seed or round
 * modulo 128. Names are decoded by decryptString or decryptChars, each holding a lock on its own
 * shared state while it runs.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.BuildConfig;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.facebook.ads.internal.DisplayAdController;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.dynamicloading.DynamicLoader;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.facebook.ads.internal.protocol.AdPlacementType;
import com.facebook.ads.internal.settings.AdSdkVersion;
import com.facebook.ads.internal.view.component.CircularProgressView;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Bridge for the Facebook ads SDK. It is built with a class name that goes straight to BaseBridge,
 * and it adds class resolution, handler registration and version lookup on top.
 */
public final class FacebookAdsBridge extends BaseBridge {

    /**
     * Shared counters read and rewritten by most methods, always reduced modulo 128, so each stays
     * in the range 0 to 127 after any update.
     */
    private static int seed = 1;
    private static char xorChar;
    /**
     * Multiplier used by decryptString. Each output char is XORed with its zero-based position
     * times this value, truncated to 16 bits.
     */
    private static long streamKey = 7354755293372219568L;
    /**
     * xorKey, xorInt and xorChar below are XORed into every char that decryptChars produces, after
     * the key-stream value and the data char.
     */
    private static long xorKey = 126590058133420287L;
    private static int round;
    private static int xorInt;

    public FacebookAdsBridge(String className) {
        super(className);
    }

    @Override
    public final Class findClass(String className) {

        int i1 = seed + 61;
        round = i1 % 128;
        // The switch keys on String.hashCode, so only names whose hash equals one of the case
        // labels reach an equals check. A different name that happens to share a hash still fails
        // that check and yields null.
        int text = (i1 % 2 != 0 ? className.hashCode() / 0 : className.hashCode());
        Class clazz;

        switch (text) {
            case 2110329530:
                // Each case compares the caller's name with a decoded name. The argument built
                // from a platform call feeds the decoder's shift or bias parameter. equals
                // compares contents, so the intern call does not change the result.
                if (className.equals(decryptString("", Drawable.resolveOpacity(0, 0)).intern())) {
                    seed = (round + 77) % 128;
                    clazz = NativeAd.class;
                } else {
                    clazz = null;
                }
                break;
            case 2035668095:
                if (className.equals(decryptString("", ViewConfiguration.getScrollDefaultDelay() >> 16).intern())) {
                    clazz = NativeAdView.class;
                } else {
                    clazz = null;
                }
                break;
            case 2035065003:
                if (className.equals(decryptString("", ViewConfiguration.getTouchSlop() >> 8).intern())) {
                    clazz = NativeAdBase.class;
                } else {
                    clazz = null;
                }
                break;
            case 1955913096:
                if (className.equals(decryptString("", android.os.Process.getThreadPriority(0) + 20 >> 6).intern())) {
                    round = (seed + 43) % 128;
                    clazz = AdView.class;
                } else {
                    clazz = null;
                }
                break;
            // This hash and 1955913096 both lead to AdView, and 535330969 and -1513928064 both
            // lead to AudienceNetworkActivity. More than one requested name can therefore resolve
            // to the same class.
            case 1908493505:
                if (className.equals(decryptChars("",
                        "",
                        "", (char) Color.green(0),
                        682269943 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    clazz = AdView.class;
                } else {
                    clazz = null;
                }
                break;
            case 1838933446:
                if (className.equals(decryptString("", TextUtils.indexOf("", '0', 0, 0) + 1).intern())) {
                    clazz = NativeBannerAd.class;
                } else {
                    clazz = null;
                }
                break;
            case 1476063628:
                if (className.equals(decryptString("", Color.green(0)).intern())) {
                    clazz = AdAdapter.class;
                } else {
                    clazz = null;
                }
                break;
            case 1237162638:
                if (className.equals(decryptChars("",
                        "",
                        "", (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) - 1398615393).intern())) {
                    // Returns the inner wrapper type, so callers can resolve the same map class
                    // that wrapViewMap builds.
                    clazz = FacebookAdsBridge.TrackedViewMap.class;
                } else {
                    clazz = null;
                }
                break;
            case 1165508119:
                if (className.equals(decryptString("", KeyEvent.keyCodeFromString("")).intern())) {
                    round = (seed + 79) % 128;
                    clazz = AdListener.class;
                } else {
                    clazz = null;
                }
                break;
            case 553704929:
                if (className.equals(decryptString("", ViewConfiguration.getScrollBarSize() >> 8).intern())) {
                    int i2 = seed + 17;
                    round = i2 % 128;
                    clazz = (i2 % 2 != 0 ? null : DisplayAdController.class);
                } else {
                    clazz = null;
                }
                break;
            case 535330969:
                if (className.equals(decryptChars("",
                        "",
                        "", (char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                        772977800 - TextUtils.getOffsetAfter("", 0)).intern())) {
                    clazz = AudienceNetworkActivity.class;
                } else {
                    clazz = null;
                }
                break;
            case 488344453: {
                char c = (char) TextUtils.indexOf("", "", 0, 0);
                float maxVolume = AudioTrack.getMaxVolume();
                if (className.equals(decryptChars("",
                        "",
                        "", c,
                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 736504619).intern())) {
                    clazz = AdError.class;
                } else {
                    clazz = null;
                }
                break;
            }
            case 435867927: {
                float length = PointF.length(0.0F, 0.0F);
                if (className.equals(decryptString("", length > 0.0F ? 1 : length == 0.0F ? 0 : -1).intern())) {
                    int i2 = round + 79;
                    seed = i2 % 128;
                    // Here the class comes from ClassHelper.resolveClass rather than a class
                    // literal.
                    clazz = (i2 % 2 == 0 ? null : ClassHelper.resolveClass());
                } else {
                    clazz = null;
                }
                break;
            }
            case 320151695:
                if (className.equals(decryptString("", TextUtils.indexOf("", '0') + 1).intern())) {
                    clazz = InterstitialAd.class;
                } else {
                    clazz = null;
                }
                break;
            case 289409084:
                if (className.equals(decryptChars("",
                        "",
                        "", (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 59296),
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) - 424425265).intern())) {
                    int i2 = round + 109;
                    seed = i2 % 128;
                    clazz = (i2 % 2 == 0 ? null : AdPlacementType.class);
                } else {
                    clazz = null;
                }
                break;
            case 2115: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (className.equals(decryptChars("",
                        "",
                        "", (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 33732),
                        ExpandableListView.getPackedPositionType(0L)).intern())) {
                    seed = (round + 81) % 128;
                    clazz = Ad.class;
                } else {
                    clazz = null;
                }
                break;
            }
            case -105717264:
                if (className.equals(decryptString("", ViewConfiguration.getMinimumFlingVelocity() >> 16).intern())) {
                    clazz = RewardedVideoAd.class;
                } else {
                    clazz = null;
                }
                break;
            case -498709917:
                if (className.equals(decryptChars("",
                        "",
                        "", (char) TextUtils.indexOf("", "", 0, 0),
                        android.os.Process.getThreadPriority(0) + 20 >> 6).intern())) {
                    clazz = InterstitialAdListener.class;
                } else {
                    clazz = null;
                }
                break;
            case -501313640: {
                char c = (char) View.getDefaultSize(0, 0);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (className.equals(decryptChars("",
                        "",
                        "", c,
                        packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1).intern())) {
                    int i2 = seed + 97;
                    round = i2 % 128;
                    clazz = (i2 % 2 != 0 ? null : DynamicLoaderFactory.class);
                } else {
                    clazz = null;
                }
                break;
            }
            case -1256969519:
                if (className.equals(decryptString("", View.getDefaultSize(0, 0)).intern())) {
                    int i2 = round + 1;
                    seed = i2 % 128;
                    clazz = CircularProgressView.class;
                } else {
                    clazz = null;
                }
                break;
            case -1513928064: {
                char c = (char) (57877 - View.MeasureSpec.makeMeasureSpec(0, 0));
                float maxVolume = AudioTrack.getMaxVolume();
                if (className.equals(decryptChars("",
                        "",
                        "", c, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1).intern())) {
                    clazz = AudienceNetworkActivity.class;
                } else {
                    clazz = null;
                }
                break;
            }
            case -1585374524:
                if (className.equals(decryptString("", ViewConfiguration.getScrollBarSize() >> 8).intern())) {
                    clazz = RewardedVideoAdListener.class;
                } else {
                    clazz = null;
                }
                break;
            case -2107186802: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (className.equals(decryptString("",
                        packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1).intern())) {
                    clazz = NativeAdListener.class;
                } else {
                    clazz = null;
                }
                break;
            }
            // Any hash with no case label resolves to null, so callers must treat null as an
            // unknown name.
            default: clazz = null;
                break;
        }

        return clazz ;

    }

    /**
     * Static entry used by the view-map handler. It asks the given bridge to build a
     * TrackedViewMap over viewMap, bound to callback.
     */
    public static WeakHashMap wrapViewMap(FacebookAdsBridge base, WeakHashMap viewMap, ViewCallback callback) {

        int i = round + 69;
        seed = i % 128;
        int text = i % 2;
        // The wrapper is filled from viewMap's entries at construction and then kept as the map
        // that reports later puts.
        WeakHashMap<View, WeakReference<Object>> viewWeakHashMap = base.createViewMap(viewMap, callback);
        int i1 = round + 117;
        seed = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return viewWeakHashMap;

    }

    @Override
    public final Map<String, BridgeHandler> getHandlers() {

        final HashMap<String, BridgeHandler> handlers = new HashMap<String, BridgeHandler>();
        // Captured so the anonymous handler below can pass this instance to the static
        // wrapViewMap.
        final FacebookAdsBridge base = this;

        handlers.put(decryptString("", View.MeasureSpec.getMode(0)).intern(), new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ViewCallback callback) {
                // Expects an AdView at position 0 and returns its placement id.
                return getPlacementId((AdView) args.get(0));
            }
        });

        handlers.put(decryptChars("",
                "",
                "", (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                -1 - MotionEvent.axisFromString("")).intern(), new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ViewCallback callback) {
                // Accepts any Ad implementation at position 0, not only AdView.
                return getAdPlacementId((Ad) args.get(0));
            }
        });

        handlers.put(decryptChars("",
                "",
                "", (char) (40114 - TextUtils.lastIndexOf("", '0')),
                921981537 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ViewCallback callback) {
                // Takes an AdView then an AdListener. It returns null because attaching a listener
                // produces no value.
                setAdViewListener((AdView) args.get(0), (AdListener) args.get(1));
                return null;
            }
        });

        handlers.put(decryptChars("",
                "",
                "", (char) (-1 - ImageFormat.getBitsPerPixel(0)),
                -607793441 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ViewCallback callback) {
                // Returns a decoded name; the handler's arguments are ignored.
                return getLookupTwo();
            }
        });

        handlers.put(decryptString("", ExpandableListView.getPackedPositionGroup(0L)).intern(), new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ViewCallback callback) {
                return getLookupOne();
            }
        });

        handlers.put(decryptString("", View.resolveSizeAndState(0, 0, 0)).intern(), new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ViewCallback callback) {
                // Takes an InterstitialAd then an InterstitialAdListener, attaches the listener,
                // and returns null.
                setInterstitialListener((InterstitialAd) args.get(0), (InterstitialAdListener) args.get(1));
                return null;
            }
        });

        handlers.put(decryptString("", Color.red(0)).intern(), new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ViewCallback callback) {
                // Returns the Facebook SDK's dynamic loader without using any arguments.
                return getDynamicLoader();
            }
        });

        handlers.put(decryptString("", -1 - ImageFormat.getBitsPerPixel(0)).intern(), new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ViewCallback callback) {
                // Expects an AdAdapter at position 0 and returns its placement type.
                return getPlacementType((AdAdapter) args.get(0));
            }
        });

        handlers.put(decryptString("", View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), new BridgeHandler() {
            @Override
            public final Object handle(List<Object> args, ViewCallback callback) {
                // The callback handed to this handler becomes the one the wrapped map reports to
                // on each put.
                return wrapViewMap(base, (WeakHashMap) args.get(0), callback);
            }
        });
        int i = round + 41;
        seed = i % 128;
        if (i % 2 == 0) {
            int text = 69 / 0;
        }
        return handlers;
    }

    /**
     * Public access to the name produced by lookupNameOne.
     */
    public static String getLookupOne() {
        int i = round + 75;
        seed = i % 128;
        int text = i % 2;
        String lookupNameOne = lookupNameOne();
        int i1 = round + 77;
        seed = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return lookupNameOne;
    }

    /**
     * Decodes a fixed name with decryptChars. The mask and bias arguments are computed from
     * platform calls, and the result is interned.
     */
    private static String lookupNameOne() {
        int i = round + 103;
        seed = i % 128;
        int text = i % 2;
        String name = decryptChars("",
                "",
                "", (char) (TextUtils.indexOf("", '0', 0, 0) + 1),
                Color.rgb(0, 0, 0) + 16777216).intern();
        int i1 = seed + 21;
        round = i1 % 128;
        int text1 = i1 % 2;
        return name;
    }

    // Decodes an obfuscated string from a key, a state seed and the encoded data.
    private static String decryptChars(String state, String data, String key, char mask, int bias) {
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        // All decodes share ClSettings.index and ClSettings.current as loop state, so the lock on
        // ClSettings.txId keeps concurrent decodes from overwriting each other's position.
        synchronized (ClSettings.txId) {
            char[] keyCopy = keyChars.clone();
            char[] stateCopy = stateChars.clone();
            // Seeds the stream: the mask is XORed into the first key char, and the bias is added
            // to the third state char before any output is made.
            keyCopy[0] = (char) (mask ^ keyCopy[0]);
            stateCopy[2] += (char) bias;
            int length = dataChars.length;
            char[] result = new char[length];
            ClSettings.index = 0;
            while (true) {
                int index = ClSettings.index;
                if (index >= length) {
                    return new String(result);
                }
                // Slots cycle through the four-entry buffers. At index 0 the code reads state[2]
                // and rewrites slot 3; at index 1 it reads state[3] and rewrites slot 0; and so
                // on.
                int targetIndex = (index + 2) % 4;
                int nextIndex = (index + 3) % 4;
                int scaled = keyCopy[index % 4] * 32718;
                char stateChar = stateCopy[targetIndex];
                // Example: if key[0] is 2 and state[2] is 100, then scaled is 65436 and current is
                // (65436 + 100) % 65535 = 1.
                char current = (char) ((scaled + stateChar) % 65535);
                ClSettings.current = current;
                // The state slot gets the quotient by 65535 and the key slot gets the remainder
                // just produced. Later positions therefore depend on every earlier one, and the
                // loop must run strictly in order.
                stateCopy[nextIndex] = (char) ((keyCopy[nextIndex] * 32718 + stateChar) / 65535);
                keyCopy[nextIndex] = current;
                int position = ClSettings.index;
                // Only the low 16 bits of the XOR of the long and int terms survive the cast to
                // char.
                result[position] = (char) (int) (current ^ dataChars[position] ^ xorKey ^ xorInt ^ xorChar);
                ClSettings.index = position + 1;
            }
        }
    }

    /**
     * Binds a new TrackedViewMap to this bridge, through the inner-class outer reference, and to
     * the given callback.
     */
    private WeakHashMap<View, WeakReference<Object>> createViewMap(WeakHashMap<View, WeakReference<Object>> viewMap, ViewCallback callback) {

        TrackedViewMap callbackObjectWeakHashMap = new TrackedViewMap(viewMap, callback);
        int i = round + 43;
        seed = i % 128;
        int text = i % 2;
        return callbackObjectWeakHashMap;
    }

    /**
     * Public access to the name produced by lookupNameTwo.
     */
    public static String getLookupTwo() {
        int i = round + 67;
        seed = i % 128;
        if (i % 2 == 0) {
            lookupNameTwo();
            throw null;
        }
        return lookupNameTwo();
    }

    // Decodes an obfuscated string using the key stream derived from streamKey.
    private static String decryptString(String encoded, int shift) {
        char[] charType = encoded != null ? encoded.toCharArray() : null;
        // CharKeyDecoder.position and offset are shared loop fields, so the lock keeps concurrent
        // decodes from interfering.
        synchronized (CharKeyDecoder.LOCK) {
            char[] keys = CharKeyDecoder.expand(streamKey, charType, shift);
            CharKeyDecoder.position = 4;
            while (true) {
                int position = CharKeyDecoder.position;
                if (position >= keys.length) {
                    return new String(keys, 4, keys.length - 4);
                }
                CharKeyDecoder.offset = position - 4;
                int current = CharKeyDecoder.position;
                // Each char after the key block is XORed with key char position % 4 and with its
                // zero-based offset times streamKey. For example, position 5 uses keys[1] and 1 *
                // streamKey. The output char at offset 0 is only XORed with keys[0].
                keys[current] = (char) (int) (keys[current] ^ keys[current % 4] ^ CharKeyDecoder.offset * streamKey);
                CharKeyDecoder.position++;
            }
        }
    }

    /**
     * The shift passed to decryptString depends on the parity of round + 57 and on the global
     * action key timeout. For any timeout above 1, the even branch gives (1) * -1 = -1 and the odd
     * branch gives 1 - 1 = 0.
     */
    private static String lookupNameTwo() {
        int i1 = round + 57;
        seed = i1 % 128;
        int text1 = i1 % 2;
        long i = ViewConfiguration.getGlobalActionKeyTimeout();
        return decryptString("", text1 == 0
                ? (i < 1L ? -1 : i == 1L ? 0 : 1) * -1
                : (i < 0L ? -1 : i == 0L ? 0 : 1) - 1).intern();
    }

    /**
     * Public wrapper that reads the placement type from an AdAdapter through
     * getAdapterPlacementType.
     */
    public static AdPlacementType getPlacementType(AdAdapter adapter) {

        int i = round + 99;
        seed = i % 128;
        int text = i % 2;
        AdPlacementType type = getAdapterPlacementType(adapter);
        int i1 = seed + 95;
        round = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return type;
    }

    /**
     * Public wrapper around loadDynamicLoader.
     */
    public static DynamicLoader getDynamicLoader() {

        int i = round + 51;
        seed = i % 128;
        int text = i % 2;
        DynamicLoader loadDynamicLoader = loadDynamicLoader();
        int i1 = round + 35;
        seed = i1 % 128;
        if (i1 % 2 == 0) {
            int text1 = 75 / 0;
        }
        return loadDynamicLoader;
    }

    /**
     * Public wrapper that attaches adListener to adView through bindAdViewListener.
     */
    public static void setAdViewListener(AdView adView, AdListener adListener) {
        int i = seed + 39;
        round = i % 128;
        int text = i % 2;
        bindAdViewListener(adView, adListener);
        int i1 = seed + 107;
        round = i1 % 128;
        int text1 = i1 % 2;
    }

    /**
     * Takes the loader from DynamicLoaderFactory.getDynamicLoader and returns it without checking
     * or storing it.
     */
    private static DynamicLoader loadDynamicLoader() {
        int i = seed + 61;
        round = i % 128;
        if (i % 2 != 0) {
            DynamicLoaderFactory.getDynamicLoader();
            throw null;
        }
        return DynamicLoaderFactory.getDynamicLoader();
    }

    /**
     * Public wrapper that attaches the listener to the interstitial through
     * bindInterstitialListener.
     */
    public static void setInterstitialListener(InterstitialAd interstitialAd, InterstitialAdListener interstitialAdListener) {
        int i = round + 53;
        seed = i % 128;
        int text = i % 2;
        bindInterstitialListener(interstitialAd, interstitialAdListener);
        int i1 = seed + 45;
        round = i1 % 128;
        if (i1 % 2 != 0) {
            int text1 = 24 / 0;
        }
    }

    /**
     * Calls setAdListener on the interstitial with the listener given. A null interstitialAd fails
     * with NullPointerException.
     */
    private static void bindInterstitialListener(InterstitialAd interstitialAd, InterstitialAdListener interstitialAdListener) {
        int i = round + 99;
        seed = i % 128;
        int text = i % 2;
        interstitialAd.setAdListener(interstitialAdListener);
        if (text == 0) {
            throw null;
        }
        int i1 = round + 115;
        seed = i1 % 128;
        int text1 = i1 % 2;
    }


    /**
     * Public wrapper returning the AdView's placement id through fetchPlacementId.
     */
    public static String getPlacementId(AdView adView) {
        int i = round + 59;
        seed = i % 128;
        if (i % 2 == 0) {
            fetchPlacementId(adView);
            throw null;
        }
        String placementId = fetchPlacementId(adView);
        int i1 = seed + 75;
        round = i1 % 128;
        if (i1 % 2 != 0) {
            int text1 = 3 / 0;
        }
        return placementId;
    }

    /**
     * Reads the placement id directly from AdView.getPlacementId.
     */
    private static String fetchPlacementId(AdView adView) {
        int i = seed + 83;
        round = i % 128;
        if (i % 2 != 0) {
            adView.getPlacementId();
            throw null;
        }
        return adView.getPlacementId();
    }

    /**
     * Public wrapper returning an Ad's placement id through getAdPlacement.
     */
    public static String getAdPlacementId(Ad ad) {
        int i = round + 41;
        seed = i % 128;
        int text = i % 2;
        String adPlacement = getAdPlacement(ad);
        int i1 = round + 103;
        seed = i1 % 128;
        int text1 = i1 % 2;
        return adPlacement;
    }

    /**
     * Uses the Ad interface's getPlacementId, so it serves any ad type that implements Ad.
     */
    private static String getAdPlacement(Ad ad) {
        int i = seed + 37;
        round = i % 128;
        int text = i % 2;
        String placementId = ad.getPlacementId();
        int i1 = seed + 89;
        round = i1 % 128;
        int text1 = i1 % 2;
        return placementId;
    }

    /**
     * Attaches the listener through AdView.setAdListener.
     */
    private static void bindAdViewListener(AdView adView, AdListener adListener) {
        int i = seed + 59;
        round = i % 128;
        int text = i % 2;
        adView.setAdListener(adListener);

        int i1 = seed + 107;
        round = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Asks the adapter for its own placement type.
     */
    private static AdPlacementType getAdapterPlacementType(AdAdapter adapter) {
        int i = round + 115;
        seed = i % 128;
        int text = i % 2;
        AdPlacementType type = adapter.getPlacementType();
        int i1 = round + 1;
        seed = i1 % 128;
        int text1 = i1 % 2;
        return type;
    }

    @Override
    public final String getSdkVersion() {
        int i = round + 15;
        seed = i % 128;
        int text = i % 2;
        try {
            String text1;
            if (text == 0) {
                text1 = (String) ServiceLocator.getInstance().getReflector().
                        lookupField(AdSdkVersion.class, String.class).get(null);
                int text2 = 29 / 0;
            } else {
                text1 = (String) ServiceLocator.getInstance().getReflector().
                        lookupField(AdSdkVersion.class, String.class).get(null);
            }
            return text1;
        } catch (Throwable localThrowable3) {
            try {
                return (String) ServiceLocator.getInstance().getReflector().lookupField(AdSdkVersion.class, String.class).get(null);

            } catch (Throwable localThrowable2) {
                try {
                    return ServiceLocator.getInstance().getFallbackLocator().readStaticString(BuildConfig.class,
                            decryptString("", ViewConfiguration.getEdgeSlop() >> 16).intern());
                } catch (Throwable localThrowable1) {
                    return null;
                }
            }
        }
    }


    /**
     * A WeakHashMap from views to weak references. As an inner class it is tied to the
     * FacebookAdsBridge that created it and stores that bridge to report puts.
     */
    public class TrackedViewMap extends WeakHashMap implements ViewReferenceMap {
        /**
         * fromBytes and fromChars pick which input decodeIndexed reads. length0 is subtracted from
         * each table value, and data0 is the lookup table itself.
         */
        private static boolean fromBytes = true;
        /**
         * adjustTrue0 and adjustFalse0 are this class's own counters, updated modulo 128 the way
         * seed and round are in the outer class.
         */
        private static int adjustTrue0 = 1;
        private static int adjustFalse0;
        private static boolean fromChars = true;
        private static int length0 = 91;
        private static char[] data0 = {};

        private FacebookAdsBridge bridge;
        private ViewCallback callback;

        public TrackedViewMap(WeakHashMap<View, WeakReference<Object>> weakHashMap, ViewCallback callback) {
            super(weakHashMap);
            this.bridge = FacebookAdsBridge.this;
            this.callback = callback;
        }

        /**
         * Reports the view and its reference to the bridge's trackView under a decoded name before
         * storing the entry. The callback therefore sees the new view while the map still holds
         * any previous value. It returns the previous reference, or null if the view was absent.
         */
        private WeakReference<Object> putReference(View view, WeakReference<Object> ref) {
            int i = adjustTrue0 + 29;
            adjustFalse0 = i % 128;
            int text = i % 2;
            bridge.trackView(this, this.callback,
                    decodeIndexed(null, null, 127 - View.getDefaultSize(0, 0), "").intern(), view, ref);
            WeakReference obj = (WeakReference) super.put(view, ref);
            int i1 = adjustTrue0 + 7;
            adjustFalse0 = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
            return obj;
        }

        // Decodes an obfuscated string by reverse lookup in the character table.
        private static String decodeIndexed(String chars, int[] indices, int shift, String bytes) {
            // Reads the bytes of bytes, the chars of chars, or the indices array, depending on
            // fromBytes and fromChars.
            byte[] byteValues;
            try {
                byteValues = bytes != null ? bytes.getBytes("") : null;
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            char[] charValues = chars != null ? chars.toCharArray() : null;
            String decoded;
            synchronized (SharedCounters.LOCK) {
                char[] data = data0;
                int offset = length0;
                if (fromBytes) {
                    // Output position i reads input element n - 1 - i, so the input is consumed in
                    // reverse. With three inputs, position 0 reads element 2. Each value is
                    // shifted to index the table, and length0 is subtracted from the table value.
                    char[] hy = new char[SharedCounters.eventCount = byteValues.length];
                    SharedCounters.sessionCount = 0;
                    while (SharedCounters.sessionCount < SharedCounters.eventCount) {
                        int target = SharedCounters.sessionCount;
                        int last = SharedCounters.eventCount - 1;
                        int current = SharedCounters.sessionCount;
                        // Byte values can be negative, so shift must bring every byte plus shift
                        // into the table's index range.
                        hy[target] = (char) (data[byteValues[last - current] + shift] - offset);
                        SharedCounters.sessionCount = current + 1;
                    }
                    return new String(hy);
                }
                if (fromChars) {
                    char[] hy = new char[SharedCounters.eventCount = charValues.length];
                    SharedCounters.sessionCount = 0;
                    while (SharedCounters.sessionCount < SharedCounters.eventCount) {
                        int target = SharedCounters.sessionCount;
                        int last = SharedCounters.eventCount - 1;
                        int current = SharedCounters.sessionCount;
                        // In this branch and the next, the shift is subtracted from the index
                        // instead of added.
                        hy[target] = (char) (data[charValues[last - current] - shift] - offset);
                        SharedCounters.sessionCount = current + 1;
                    }
                    return new String(hy);
                }
                char[] hy = new char[SharedCounters.eventCount = indices.length];
                SharedCounters.sessionCount = 0;
                while (SharedCounters.sessionCount < SharedCounters.eventCount) {
                    int target = SharedCounters.sessionCount;
                    int last = SharedCounters.eventCount - 1;
                    int current = SharedCounters.sessionCount;
                    hy[target] = (char) (data[indices[last - current] - shift] - offset);
                    SharedCounters.sessionCount = current + 1;
                }
                decoded = new String(hy);
            }
            return decoded;
        }

        /**
         * Returns this same map typed as a view-to-reference map, not a copy.
         */
        private WeakHashMap<View, WeakReference<Object>> asMap() {
            int i = adjustFalse0 + 39;
            adjustTrue0 = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return this;
        }

        @Override
        public Object put(Object view, Object ref) {
            int i = adjustFalse0 + 9;
            adjustTrue0 = i % 128;
            int text = i % 2;
            WeakReference<Object> putViewWeakReference = putReference((View) view, (WeakReference) ref);
            int i1 = adjustTrue0 + 65;
            adjustFalse0 = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
            return putViewWeakReference;
        }

        @Override
        public final Object getSnapshot() {
            int i = adjustTrue0 + 11;
            adjustFalse0 = i % 128;
            if (i % 2 != 0) {
                asMap();
                throw null;
            }
            return asMap();
        }
    }
}
