/*
 * Uncaught-exception handler that logs the error with three decoded strings, releases the tracker,
 * then forwards the same thread and error to the tracker's stored default handler. The private
 * decode is a keyed stream. Each step mixes a four-slot key and seed state into a char, which is
 * XORed with the data char and the three static key fields.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

final class EventTracker$4
  implements Thread.UncaughtExceptionHandler
{
  private static int counter = 1;
  private static char charKey;
  private static long longKey;
  private static int state;
  private static int intKey = 1950123647;
  private EventTracker tracker;
  
  public EventTracker$4(EventTracker tracker)
  {
    this.tracker = tracker;
  }
  
  // Decodes an obfuscated string constant with a seeded XOR stream.
  private static String decode(String seed, String data, String key, int increment, char mask)
  {
    char[] keyChars = key != null ? key.toCharArray() : null;
    char[] dataChars = data != null ? data.toCharArray() : null;
    char[] seedChars = seed != null ? seed.toCharArray() : null;
    synchronized (StreamDecoderState.lock)
    {
      // The clones leave the callers' arrays unchanged. Both key and seed need at least four
      // chars, because slots up to index 3 are read and written.
      char[] keys = keyChars.clone();
      char[] seeds = seedChars.clone();
      keys[0] = (char)(mask ^ keys[0]);
      seeds[2] += (char)increment;
      int length = dataChars.length;
      char[] decoded = new char[length];
      StreamDecoderState.index = 0;
      while (true)
      {
        int index = StreamDecoderState.index;
        if (index >= length) {
          return new String(decoded);
        }
        int next = (index + 2) % 4;
        int slot = (index + 3) % 4;
        // Step i: value = (key[i%4]*32718 + seed[(i+2)%4]) % 65535 becomes the key in slot
        // (i+3)%4. The quotient from that slot's old key becomes its new seed.
        int product = keys[index % 4] * 32718;
        char carry = seeds[next];
        char value = (char)((product + carry) % 65535);
        StreamDecoderState.last = value;
        seeds[slot] = (char)((keys[slot] * 32718 + carry) / 65535);
        keys[slot] = value;
        int position = StreamDecoderState.index;
        decoded[position] = (char)(int)(value ^ dataChars[position] ^ longKey ^ intKey ^ charKey);
        StreamDecoderState.index = position + 1;
      }
    }
  }
  
  @Override
  public final void uncaughtException(Thread thread, Throwable error)
  {
    int i = state + 121;
    counter = i % 128;
    int j = i % 2;
    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    ErrorLogger.log(decode("\000\000\000\000", "", "", -18888247 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), (char)(TextUtils.lastIndexOf("", '0') + 1)).intern(), decode("\000\000\000\000", "", "", View.resolveSize(0, 0), (char)(35595 - TextUtils.getOffsetBefore("", 0))).intern(), decode("\000\000\000\000", "", "", -1390488941 - (ViewConfiguration.getPressedStateDuration() >> 16), (char)View.MeasureSpec.getMode(0)).intern(), error);
    // Release runs first, so the tracker is cleaned up before control passes to the stored
    // handler.
    tracker.release();
    EventTracker.getDefaultHandler(tracker).uncaughtException(thread, error);
    int k = state + 49;
    counter = k % 128;
    if (k % 2 == 0) {
      int m = 75 / 0;
    }
  }
}
