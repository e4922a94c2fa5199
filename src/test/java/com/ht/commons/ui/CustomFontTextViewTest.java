/*
 * Builds CustomFontTextView from attribute sets and checks which font asset it loads and how it
 * draws its outline. Given a normal font path, a 3px stroke width and a red stroke color, the view
 * holds a non-default typeface and uses it as its own. In onDraw it then draws its text once with
 * a red STROKE paint of width 3. With textStyle bold, it keeps the BOLD style and loads its font
 * from the bold path.
 */
package com.ht.commons.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;

import com.galrifen.magnifier.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The font of the text style and the outline under the text. */
@RunWith(RobolectricTestRunner.class)
public class CustomFontTextViewTest {
    private static final String FONT = "fonts/Montserrat-Medium.ttf";
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void normalFontAndStroke() throws Exception {
        // createView calls the two-argument constructor, so the view is built as layout inflation
        // would build it.
        CustomFontTextView view = (CustomFontTextView) LayoutInflater.from(context).createView(context,
                CustomFontTextView.class.getName(), null, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.normalFontPath, FONT).addAttribute(R.attr.strokeWidth, "3px")
                .addAttribute(R.attr.strokeColor, "#ff0000").build());
        assertNotNull(view.typeface);
        assertNotEquals(Typeface.DEFAULT, view.typeface);
        assertSame(view.typeface, view.getTypeface());
        view.setText("Zoom");
        // Measured and laid out at 200 by 60, so onDraw has a size and laid-out text to draw.
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 60);
        List<Paint> strokes = new ArrayList<>();
        // The canvas copies each paint at the moment of drawing, because the view may change the
        // same Paint object afterwards.
        view.onDraw(new Canvas(Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                strokes.add(new Paint(paint));
                super.drawText(text, x, y, paint);
            }
        });
        // Exactly one drawText call reaches this override, and it carries the outline's style,
        // color and width.
        assertEquals(1, strokes.size());
        assertEquals(Paint.Style.STROKE, strokes.get(0).getStyle());
        assertEquals(Color.RED, strokes.get(0).getColor());
        assertEquals(3f, strokes.get(0).getStrokeWidth(), 0f);
    }

    /** A missing asset throws, so the bold view never reads its normal path. */
    @Test
    public void boldStyleTakesBoldPath() {
        CustomFontTextView view = new CustomFontTextView(context, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textStyle, "bold").addAttribute(R.attr.boldFontPath, FONT)
                .addAttribute(R.attr.normalFontPath, "fonts/absent.ttf").build(), 0);
        // textStyle is read from android:textStyle, and the non-default typeface shows that the
        // bold path loaded.
        assertEquals(Typeface.BOLD, view.textStyle);
        assertNotEquals(Typeface.DEFAULT, view.typeface);
    }
}
