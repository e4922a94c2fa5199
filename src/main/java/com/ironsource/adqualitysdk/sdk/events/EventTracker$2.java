package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

final class EventTracker$2
  implements ActivityCallbacks
{
  private static char gridSize = '\u0005';
  private static int index;
  private static int state = 1;
  private static char[] table = {};
  final EventTracker tracker;
  
  public EventTracker$2(EventTracker tracker)
  {
    this.tracker = tracker;
  }
  
  public static JSONObject getActivityInfo(Activity activity)
  {
    int i = index + 97;
    state = i % 128;
    if (i % 2 == 0)
    {
      buildActivityInfo(activity);
      throw null;
    }
    return buildActivityInfo(activity);
  }
  
  // Decodes an obfuscated string constant by character pairs on a square grid.
  private static String decipher(int length, byte offset, String text)
  {
    char[] chars = text != null ? text.toCharArray() : null;
    String result;
    synchronized (GridDecoderState.lock)
    {
      char[] grid = table;
      char size = gridSize;
      char[] decoded = new char[length];
      if (length % 2 != 0)
      {
        length--;
        decoded[length] = (char)(chars[length] - offset);
      }
      if (length > 1)
      {
        GridDecoderState.index = 0;
        while (true)
        {
          int position = GridDecoderState.index;
          if (position >= length) {
            break;
          }
          GridDecoderState.first = chars[position];
          GridDecoderState.second = chars[GridDecoderState.index + 1];
          if (GridDecoderState.first == GridDecoderState.second)
          {
            decoded[GridDecoderState.index] = (char)(GridDecoderState.first - offset);
            decoded[GridDecoderState.index + 1] = (char)(GridDecoderState.second - offset);
          }
          else
          {
            GridDecoderState.firstRow = GridDecoderState.first / size;
            GridDecoderState.firstColumn = GridDecoderState.first % size;
            GridDecoderState.secondRow = GridDecoderState.second / size;
            GridDecoderState.secondColumn = GridDecoderState.second % size;
            if (GridDecoderState.firstColumn == GridDecoderState.secondColumn)
            {
              GridDecoderState.firstRow = com.applovin.impl.jx.D(GridDecoderState.firstRow, size, 1, size);
              GridDecoderState.secondRow = com.applovin.impl.jx.D(GridDecoderState.secondRow, size, 1, size);
              int firstCell = GridDecoderState.firstRow * size + GridDecoderState.firstColumn;
              int secondCell = GridDecoderState.secondRow * size + GridDecoderState.secondColumn;
              int target = GridDecoderState.index;
              decoded[target] = grid[firstCell];
              decoded[target + 1] = grid[secondCell];
            }
            else if (GridDecoderState.firstRow == GridDecoderState.secondRow)
            {
              GridDecoderState.firstColumn = com.applovin.impl.jx.D(GridDecoderState.firstColumn, size, 1, size);
              GridDecoderState.secondColumn = com.applovin.impl.jx.D(GridDecoderState.secondColumn, size, 1, size);
              int firstCell = GridDecoderState.firstRow * size + GridDecoderState.firstColumn;
              int secondCell = GridDecoderState.secondRow * size + GridDecoderState.secondColumn;
              int target = GridDecoderState.index;
              decoded[target] = grid[firstCell];
              decoded[target + 1] = grid[secondCell];
            }
            else
            {
              int firstCell = GridDecoderState.firstRow * size + GridDecoderState.secondColumn;
              int secondCell = GridDecoderState.secondRow * size + GridDecoderState.firstColumn;
              int target = GridDecoderState.index;
              decoded[target] = grid[firstCell];
              decoded[target + 1] = grid[secondCell];
            }
          }
          GridDecoderState.index += 2;
        }
      }
      result = new String(decoded);
    }
    return result;
  }
  
  private static JSONObject buildActivityInfo(Activity activity)
  {
    JSONObject info = new JSONObject();
    try
    {
      info.put(decipher(6 - TextUtils.lastIndexOf("", '0', 0), (byte)(96 - TextUtils.lastIndexOf("", '0', 0)), "").intern(), activity.getClass().getName());
    }
    catch (JSONException e)
    {
      long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
      Logger.log(decipher(10 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), (byte)(android.os.Process.getGidForName("") + 95), "").intern(), decipher((ViewConfiguration.getFadingEdgeLength() >> 16) + 26, (byte)(Color.red(0) + 106), "").intern());
    }
    int i = state + 123;
    index = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return info;
  }
  
  @Override
  public final void onActivityResumed(Activity activity)
  {
    TaskRunner.run(new EventTracker$2$4(this, activity));
    int i = index + 101;
    state = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
  }
  
  @Override
  public final void onActivityPaused(Activity activity)
  {
    TaskRunner.run(new EventTracker$2$3(this, activity));
    int i = state + 27;
    index = i % 128;
    int j = i % 2;
  }
}
