/*
 * Task that saves an event record to a store, using text built as a decoded prefix, the count, a
 * decoded separator and the suffix. The private decode adds shift to each char and subtracts
 * charOffset. It then rotates the result left and can reverse it. Its loop counter lives in shared
 * state guarded by one lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.ImageFormat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

final class EventTracker$6$1$2
  extends EventTask
{
  private static int counter;
  private static int state = 1;
  private static int charOffset = 140;
  private EventTracker$6$1 outer;
  private EventRecord record;
  private int count;
  private String suffix;
  
  public EventTracker$6$1$2(EventTracker$6$1 outer, EventRecord record, int count, String suffix)
  {
    this.outer = outer;
    this.record = record;
    this.count = count;
    this.suffix = suffix;
  }
  
  // Decodes an obfuscated string constant by shifting, rotating and optionally reversing it.
  private static String decode(boolean reverse, String text, int shift, int rotation, int length)
  {
    // text needs at least length chars, or the first loop fails with an index error.
    char[] chars = text != null ? text.toCharArray() : null;
    synchronized (ShiftDecoderState.lock)
    {
      char[] decoded = new char[length];
      ShiftDecoderState.index = 0;
      while (true)
      {
        int index = ShiftDecoderState.index;
        if (index >= length) {
          break;
        }
        ShiftDecoderState.current = chars[index];
        // The net change per char is shift minus charOffset: with shift 234 and charOffset 140,
        // each char rises by 94.
        decoded[ShiftDecoderState.index] = (char)(ShiftDecoderState.current + shift);
        int position = ShiftDecoderState.index;
        decoded[position] -= charOffset;
        ShiftDecoderState.index = position + 1;
      }
      if (rotation > 0)
      {
        ShiftDecoderState.rotation = rotation;
        char[] copy = new char[length];
        System.arraycopy(decoded, 0, copy, 0, length);
        int tail = ShiftDecoderState.rotation;
        // Left rotation: length 4 with rotation 1 turns WXYZ into XYZW.
        System.arraycopy(copy, 0, decoded, length - tail, tail);
        int head = ShiftDecoderState.rotation;
        System.arraycopy(copy, head, decoded, 0, length - head);
      }
      if (reverse)
      {
        char[] reversed = new char[length];
        ShiftDecoderState.index = 0;
        while (true)
        {
          int index = ShiftDecoderState.index;
          if (index >= length) {
            break;
          }
          reversed[index] = decoded[length - index - 1];
          index++;
          ShiftDecoderState.index = index;
        }
        decoded = reversed;
      }
      return new String(decoded);
    }
  }
  
  @Override
  public final void execute()
  {
    StringBuilder builder = new StringBuilder();
    int i = (byte)KeyEvent.getModifierMetaStateMask();
    String str = decode(false, "", 234 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), View.MeasureSpec.makeMeasureSpec(0, 0) + 16, 50 - i);
    // The count goes straight after the first decoded piece, and the suffix straight after the
    // second, with nothing inserted between them.
    builder = builder.append(str.intern()).append(count);
    int j = android.os.Process.getGidForName("");
    str = decode(false, "", j + 173, View.MeasureSpec.makeMeasureSpec(0, 0) + 1, -ImageFormat.getBitsPerPixel(0));
    builder = builder.append(str.intern()).append(suffix);
    // Hands the record and the built text to the store reached through the enclosing listener.
    outer.listener.store.save(record, builder.toString());
    int k = counter + 107;
    state = k % 128;
    int m = k % 2;
  }
}
