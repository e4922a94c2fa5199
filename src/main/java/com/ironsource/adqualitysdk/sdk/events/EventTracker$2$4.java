/*
 * Task run when an activity resumes: it passes a decoded string to the tracker's listener, then
 * sends an event named by a decoded string with the activity's class-name JSON. The private decode
 * copies a slice of the shared character table and applies up to three optional passes (bit
 * unfolding, left rotation, reversal) plus a final subtraction. It does all of this under one
 * shared lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;

import java.io.UnsupportedEncodingException;

final class EventTracker$2$4
  extends EventTask
{
  private static int counter = 1;
  private static int state;
  private static char[] table = {};
  private EventTracker$2 outer;
  private Activity activity;
  
  public EventTracker$2$4(EventTracker$2 outer, Activity activity)
  {
    this.outer = outer;
    this.activity = activity;
  }
  
  // Decodes an obfuscated string constant from the character table.
  private static String decode(String flags, boolean reverse, int[] params)
    throws UnsupportedEncodingException
  {
    byte[] bits = flags != null ? flags.getBytes("") : null;
    String result;
    // BitDecoderState.index is a shared loop counter, so the lock keeps concurrent decodes from
    // overwriting each other's position.
    synchronized (BitDecoderState.lock)
    {
      // params holds the table offset and length, then shift and rotation; the shift pass re-reads
      // params[2] directly.
      int offset = params[0];
      int length = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] source = table;
      char[] chars = new char[length];
      System.arraycopy(source, offset, chars, 0, length);
      if (bits != null)
      {
        char[] decoded = new char[length];
        BitDecoderState.index = 0;
        char previous = '\0';
        while (true)
        {
          int index = BitDecoderState.index;
          if (index >= length) {
            break;
          }
          // Each output char is the input doubled, plus the flag bit, minus the previous output:
          // input 3 with bit 1 after output 2 gives 3*2+1-2=5, and that 5 feeds the next char.
          if (bits[index] == 1) {
            decoded[index] = (char)((chars[index] << 1) + 1 - previous);
          } else {
            decoded[index] = (char)((chars[index] << 1) - previous);
          }
          previous = decoded[index];
          index++;
          BitDecoderState.index = index;
        }
        chars = decoded;
      }
      if (rotation > 0)
      {
        char[] copy = new char[length];
        System.arraycopy(chars, 0, copy, 0, length);
        // Rotates left by rotation: length 5 and rotation 2 turn ABCDE into CDEAB.
        int remaining = length - rotation;
        System.arraycopy(copy, 0, chars, remaining, rotation);
        System.arraycopy(copy, rotation, chars, 0, remaining);
      }
      if (reverse)
      {
        char[] reversed = new char[length];
        BitDecoderState.index = 0;
        while (true)
        {
          int index = BitDecoderState.index;
          if (index >= length) {
            break;
          }
          reversed[index] = chars[length - index - 1];
          index++;
          BitDecoderState.index = index;
        }
        chars = reversed;
      }
      // Subtracts shift from every char; a shift of zero or less skips this pass.
      if (shift > 0)
      {
        BitDecoderState.index = 0;
        while (true)
        {
          int index = BitDecoderState.index;
          if (index >= length) {
            break;
          }
          chars[index] -= params[2];
          index++;
          BitDecoderState.index = index;
        }
      }
      result = new String(chars);
    }
    return result;
  }
  
  @Override
  public final void execute()
    throws UnsupportedEncodingException
  {
    int i = counter + 121;
    state = i % 128;
    int j = i % 2;
    // The listener is notified before sendEvent runs.
    EventTracker.getListener(outer.tracker).onEvent(decode("", false, new int[0]).intern());
    outer.tracker.sendEvent(decode("", false, new int[0]).intern(), EventTracker$2.getActivityInfo(activity));
    int k = counter + 61;
    state = k % 128;
    int m = k % 2;
  }
}
