/*
 * Draws text with a solid outline under a gradient fill by pairing this view with a hidden plain
 * TextView. The hidden view gets the same text, layout params, measure specs and bounds, and its
 * paint strokes and fills each glyph in the stroke colour. Text changes, measuring and layout
 * changes all pass through refreshText, which copies the text across and rebuilds this view's
 * gradient shader. When drawing, the outline goes down first and the gradient text is painted over
 * it.
 */
package com.cyrivia.emojimergekitchen.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.cyrivia.emojimergekitchen.R;

public class StrokeGradientTextView extends AppCompatTextView {
    private float mStroke;
    private int mStrokeColor;
    private TextView outlineTextView = null;
    private int startColor = Color.BLUE;
    private int endColor = Color.GREEN;
    private boolean isVertical;

    public StrokeGradientTextView(Context context, float stroke) {
        super(context);
        outlineTextView = new TextView(context);
        mStroke = stroke;
        init();
    }

    public StrokeGradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outlineTextView = new TextView(context, attrs);

        // The stroke width defaults to 6 and the stroke colour to black when these attributes are
        // absent.
        TypedArray strokeAttrs = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
        mStroke = strokeAttrs.getFloat(R.styleable.StrokeTextView_stroke, 6);
        mStrokeColor = strokeAttrs.getColor(R.styleable.StrokeTextView_strokeColor, Color.BLACK);
        strokeAttrs.recycle();

        if (attrs != null) {
            TypedArray gradientAttrs = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
            // Without this attribute the gradient runs top to bottom.
            isVertical = gradientAttrs.getBoolean(R.styleable.StrokeTextView_isVertical, true);
            startColor = gradientAttrs.getColor(R.styleable.StrokeTextView_startColor, startColor);
            endColor = gradientAttrs.getColor(R.styleable.StrokeTextView_endColor, endColor);
            gradientAttrs.recycle();
        }
        init();
    }

    public StrokeGradientTextView(Context context, AttributeSet attrs, int defStyle,
                                  float stroke) {
        super(context, attrs, defStyle);
        outlineTextView = new TextView(context, attrs, defStyle);
        mStroke = stroke;
        init();
    }


    /**
     * The stroke width set here is what makes the glyphs drawn by the hidden view fatter than the
     * gradient glyphs on top.
     */
    public void init() {
        TextPaint outlinePaint = outlineTextView.getPaint();
        outlinePaint.setStrokeWidth(mStroke);
        outlinePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        outlineTextView.setTextColor(mStrokeColor);
        outlineTextView.setGravity(getGravity());
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // Giving both views the same params lets them measure to the same size.
        outlineTextView.setLayoutParams(params);
    }

    private void refreshText() {
        // The superclass constructor can call setText before the hidden view is assigned, so it
        // can still be null here.
        if (outlineTextView != null) {
            CharSequence outlineText = outlineTextView.getText();
            // The text is copied and a redraw is posted only when the two texts differ.
            if (outlineText == null || !outlineText.equals(this.getText())) {
                outlineTextView.setText(getText());
                postInvalidate();
            }

            float textWidth = getPaint().measureText(getText().toString());

            if (isVertical) {
                // The gradient spans one line height, and CLAMP fills any lower lines with
                // endColor.
                getPaint().setShader(new LinearGradient(0, 0, 0, getLineHeight(),
                        startColor, endColor, Shader.TileMode.CLAMP));
            } else {
                // The gradient runs diagonally from endColor to startColor. For text 100 px wide
                // with a 40 px line height, it goes from (0,0) to (100,40).
                getPaint().setShader(new LinearGradient(0, 0, textWidth, getLineHeight(),
                        endColor, startColor, Shader.TileMode.CLAMP));
            }
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        refreshText();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        refreshText();
        // Measuring the hidden view with the same specs keeps its size in step with this view.
        outlineTextView.measure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        outlineTextView.layout(left, top, right, bottom);
        if (changed) {
            refreshText();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The outline is drawn first so the gradient text covers the inner half of the stroke.
        outlineTextView.draw(canvas);
        super.onDraw(canvas);
    }

}
