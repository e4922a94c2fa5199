/*
 * Copies the current config settings into the controller, runs proceed with a callback that
 * completes setup for an active owner, and then registers a Job with ConfigValidator. Each run of
 * that Job copies the settings again, logs a message whose two parts are rebuilt from a packed
 * table by decode, and calls refresh on the owner. decode works on static fields of the shared
 * DecodeState class, and every access to them here happens inside DecodeState.lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Map;

final class EventController$18 extends EventTask {

    final EventController owner;

    private Context context;

    private Map params;

    public EventController$18(EventController owner, Context context, Map params) {

        this.owner = owner;

        this.context = context;

        this.params = params;

    }

    @Override

    public final void execute() {

        // Settings are stored before proceed is called, so proceed starts from what the config
        // holds at this moment.
        EventController.setSettings(this.owner, ConfigValidator.getInstance().getSettings());

        EventController.proceed(this.owner, this.context, this.params, new EventController$18$4(this));

        // The listener keeps this task through its task field, so the owner stays reachable for as
        // long as ConfigValidator holds the listener.
        ConfigValidator.getInstance().addListener(new Job() {

            private static short[] shortTable;

            private static int callCount = 1;

            private static int callParity;

            private static int offset = -694916673;

            private static int charBase = 1376236128;

            private static int lengthBias = 35;

            // Packed source for decode, read backwards from a computed start; offset is added to
            // every table index, so callers pass indexes that already include its negation.
            private static byte[] data = {-124, -11, -115, 2, -124, -101, -38, -110, -6, -96, -11, -2, -113, -10, -93,
                    55, 57, -15, 71, -10, -19, 56, -11, 68, 121, -76, -11, -31, 71, -13, 65, -16, -21, 65, -15, 59, 127,
                    -81, -17, 59, -13, 66, 55, -26, 66, 27, 0, 0};

            private EventController$18 task;

            {

                task = EventController$18.this;

            }

            // Rebuilds a string from the data table, reading backwards and chaining each char on the previous one.
            private static String decode(int charOffset, int index, int length, short shift, byte key) {

                String result;

                synchronized (DecodeState.lock) {

                    StringBuilder builder = new StringBuilder();

                    // count is the requested length plus lengthBias; only a count of exactly -1
                    // switches to reading the length from the table at offset + index, and then
                    // the first data read starts one slot higher.
                    int bias = lengthBias;

                    int count = length + bias;

                    int lengthFromTable = 0;

                    if (count == -1) {

                        lengthFromTable = 1;

                    }

                    if (lengthFromTable != 0) {

                        byte[] bytes = data;

                        // When data is null the same reads go to shortTable instead, using short
                        // arithmetic.
                        if (bytes != null) {

                            count = (byte) (bytes[offset + index] + bias);

                        } else {

                            count = (short) (shortTable[offset + index] + bias);

                        }

                    }

                    // A count of zero or less returns an empty string without touching the table.
                    // For example, a length of -30 gives a count of 5: one char from charOffset +
                    // charBase, then four table reads from index + offset + 3 down to index +
                    // offset.
                    if (count > 0) {

                        DecodeState.index = index + count - 2 + offset + lengthFromTable;

                        DecodeState.key = key;

                        builder.append(DecodeState.current = (char) (charOffset + charBase));

                        DecodeState.previous = DecodeState.current;

                        DecodeState.count = 1;

                        while (DecodeState.count < count) {

                            byte[] bytes = data;

                            if (bytes != null) {

                                byte value = bytes[DecodeState.index--];

                                // Each new char is the previous char plus the shifted table value
                                // xored with key, so one wrong table entry changes every char that
                                // follows it.
                                DecodeState.current = (char) (DecodeState.previous + ((byte) (value + shift) ^ DecodeState.key));

                            } else {

                                short value = shortTable[DecodeState.index--];

                                DecodeState.current = (char) (DecodeState.previous + ((short) (value + shift) ^ DecodeState.key));

                            }

                            builder.append(DecodeState.current);

                            DecodeState.previous = DecodeState.current;

                            DecodeState.count++;

                        }

                    }

                    result = builder.toString();

                }

                return result;

            }

            @Override

            public final void run() {

                // callCount and callParity move as counters modulo 128 on each run: from callCount
                // 1, step 126 sets callParity to 126, and then 126 + 121 = 247 sets callCount to
                // 119.
                int step = callCount + 125;

                callParity = step % 128;

                int parity = step % 2;

                // Settings are copied again on every run, so the controller follows each config
                // change that reaches this listener.
                EventController.setSettings(task.owner, ConfigValidator.getInstance().getSettings());

                int firstOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 1376236061;

                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);

                float length = PointF.length(0.0F, 0.0F);

                // Both decode calls build their arguments from fixed numbers mixed with the
                // results of Android platform calls; intern returns the pooled canonical copy of
                // each result.
                String first = decode(firstOffset,
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 694916673,
                        -19 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), (short) (Color.blue(0) - 67),
                        (byte) (76 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).intern();

                int secondOffset = -1376236060 - View.MeasureSpec.getSize(0);

                long uptimeMillis = SystemClock.uptimeMillis();

                Logger.log(first,
                        decode(secondOffset, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 694916687,
                        -3 - KeyEvent.keyCodeFromString(""), (short) (-23 - Color.red(0)), (byte) (Color.red(0) + 33))
                        .intern());

                // refresh runs after logging, once the new settings are already in place.
                EventController.refresh(task.owner);

                int nextStep = callParity + 121;

                callCount = nextStep % 128;

                int nextParity = nextStep % 2;

            }

        });

    }

}
