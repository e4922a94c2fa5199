/*
 * Text view that loads its typefaces from asset paths chosen by text style and can draw an outline
 * behind its text. The constructor reads the stroke and font attributes and applies the typeface.
 * setTypeface picks the asset by the textStyle captured at construction rather than by the style
 * argument. onDraw paints the outline with its own paint copied from the main paint, and super
 * then draws the filled text over it. A separate strokeView TextView is kept in step with the
 * text, layout params, bounds and measure specs.
 */
package com.ht.commons.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.galrifen.magnifier.R;

import y3.Logger;

public class CustomFontTextView extends AppCompatTextView {
    // support stroke properties
    public float strokeWidth = 0;
    /**
     * Outline colour, black unless the strokeColor attribute sets another.
     */
    public int strokeColor = Color.BLACK;
    /**
     * Built from the same attributes as this view. onDraw paints with strokePaint rather than this
     * view, and the other methods only keep it in step.
     */
    public TextView strokeView = null;
    /**
     * Created on the first draw that has a stroke, then reused on later draws.
     */
    public TextPaint strokePaint;
    public String normalFontPath;
    public String boldFontPath;
    public String italicFontPath;
    /**
     * Typeface last loaded from assets, or the inherited one when no asset path matched. onMeasure
     * reuses it.
     */
    public Typeface typeface;
    /**
     * Raw android:textStyle value, fixed at construction; it decides which font path setTypeface
     * loads.
     */
    public final int textStyle;

    public CustomFontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        strokeView = new TextView(context, attrs);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
            strokeWidth = a.getDimension(R.styleable.CustomFontTextView_strokeWidth, 0);
            strokeColor = a.getColor(R.styleable.CustomFontTextView_strokeColor, Color.BLACK);
            normalFontPath = a.getString(R.styleable.CustomFontTextView_normalFontPath);
            boldFontPath = a.getString(R.styleable.CustomFontTextView_boldFontPath);
            italicFontPath = a.getString(R.styleable.CustomFontTextView_italicFontPath);
            a.recycle();
        }
        // Read from the android namespace as a plain int. When the attribute is missing, or attrs
        // is null, the value is NORMAL. A bold value gives Typeface.BOLD and selects boldFontPath.
        int attribute = attrs != null
                ? attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", Typeface.NORMAL)
                : Typeface.NORMAL;
        textStyle = attribute;
        // Starts from the inherited typeface so setTypeface has a fallback when no asset path
        // applies.
        typeface = getTypeface();
        setTypeface(typeface, attribute);

        // setup stroke
        TextPaint paint = strokeView.getPaint();
        // strokeView paint is switched to outline style with the same width.
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);

        strokeView.setTextColor(strokeColor);
        strokeView.setGravity(getGravity());
        strokeView.setText(getText());
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // A width of 0, the default, skips the whole outline pass.
        if (strokeWidth > 0) {
            if (strokePaint == null) {
                strokePaint = new TextPaint();
            }
            // Size, typeface, alignment, flags and alpha are copied so the outline glyphs line up
            // with the filled glyphs.
            TextPaint paint = getPaint();
            strokePaint.setTextSize(paint.getTextSize());
            strokePaint.setTypeface(paint.getTypeface());
            strokePaint.setTextAlign(paint.getTextAlign());
            strokePaint.setFlags(paint.getFlags());
            strokePaint.setAlpha(paint.getAlpha());
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(strokeColor);
            strokePaint.setStrokeWidth(strokeWidth);
            String text = getText().toString();
            Logger.log("paint.getTextAlign() " + getGravity() + " " + (getGravity() & Gravity.CENTER_HORIZONTAL) + " " + (getGravity() & Gravity.RIGHT));
            // Content width. With width 200, padding 10 on each side and text 100 wide, this is
            // 180, so x is 10 for left, 10+180-100=90 for right, and 10+(180-100)/2=50 otherwise.
            float textAlignX = getWidth() - getPaddingLeft() - getPaddingRight();
            float x = getPaddingLeft();
            // Any gravity with neither the LEFT bits nor the RIGHT bits set falls through to the
            // centred branch.
            if ((getGravity() & Gravity.LEFT) == Gravity.LEFT) {
                Logger.log("paint.getTextAlign left");
                canvas.drawText(text, x, getBaseline(), strokePaint);
            } else if ((getGravity() & Gravity.RIGHT) == Gravity.RIGHT) {
                Logger.log("paint.getTextAlign right");
                canvas.drawText(text, x + textAlignX - strokePaint.measureText(text), getBaseline(), strokePaint);
            } else {
                Logger.log("paint.getTextAlign center " + text);
                canvas.drawText(text, x + (textAlignX - strokePaint.measureText(text)) / 2.0f, getBaseline(), strokePaint);
            }
        }
        // Drawn after the outline so the fill sits on top of it.
        super.onDraw(canvas);
    }

    @Override public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // strokeView gets the same bounds as this view.
        strokeView.layout(left, top, right, bottom);
    }

    @Override public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (strokeWidth > 0) {
            TextView textView = strokeView;

            CharSequence sourceText = textView.getText();
            // Resyncs only when the text has changed, so typefaces are not reloaded from assets on
            // every measure. postInvalidate schedules a redraw with the new text.
            if (sourceText == null || !sourceText.equals(getText())) {
                textView.setText(getText());
                textView.setTypeface(typeface, textStyle);
                this.setTypeface(typeface, textStyle);
                postInvalidate();
            }
            textView.measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        strokeView.setLayoutParams(params);
    }

    /**
     * The tf argument is ignored. When the path for textStyle is null, the previous this.typeface
     * is kept. A matching path is loaded from assets again on every call.
     */
    @Override public final void setTypeface(Typeface tf, int style) {
        Typeface typeface = null;
        if (textStyle == Typeface.BOLD) {
            if (boldFontPath != null) typeface = Typeface.createFromAsset(this.getContext().getAssets(), boldFontPath);
        } else if (textStyle == Typeface.ITALIC) {
            if (italicFontPath != null) typeface = Typeface.createFromAsset(this.getContext().getAssets(), italicFontPath);
        } else {
            if (normalFontPath != null) typeface = Typeface.createFromAsset(this.getContext().getAssets(), normalFontPath);
        }
        if (typeface != null) {
            this.typeface = typeface;
        }
        super.setTypeface(this.typeface, style);
    }
}
