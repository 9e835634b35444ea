/*
 * Paints a view background with a border on each side. The setters store a width and colour per
 * side. draw fills the bounds with the optional inner drawable, then paints four rectangles, each
 * as deep as its side's width from that edge, using one shared Paint.
 */
package com.garvimex.new_termosha.border_drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws an inner background, then a border of its own width and colour on each side.
 */
public class BorderDrawable extends Drawable {

    private final Paint mPaint = new Paint();
    private Drawable mBackground;
    private int mLeftWidth, mLeftColor, mTopWidth, mTopColor, mRightWidth, mRightColor, mBottomWidth, mBottomColor;

    public void setBackground(Drawable background) {
        mBackground = background;
        // Only this setter calls invalidateSelf; the border setters take effect at the next
        // redraw.
        invalidateSelf();
    }

    public void setLeftBorder(int width, int color) {
        mLeftWidth = width;
        mLeftColor = color;
    }

    public void setTopBorder(int width, int color) {
        mTopWidth = width;
        mTopColor = color;
    }

    public void setRightBorder(int width, int color) {
        mRightWidth = width;
        mRightColor = color;
    }

    public void setBottomBorder(int width, int color) {
        mBottomWidth = width;
        mBottomColor = color;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        if (mBackground != null) {
            mBackground.setBounds(b);
            mBackground.draw(canvas);
        }
        // Sides are painted left, top, right, bottom, so later sides cover the corners of earlier
        // ones. Example: on 100x50 bounds at the origin with left and top widths of 4, the corner
        // 0..4 x 0..4 ends up in the top colour.
        side(canvas, mLeftColor, b.left, b.top, b.left + mLeftWidth, b.bottom);
        side(canvas, mTopColor, b.left, b.top, b.right, b.top + mTopWidth);
        side(canvas, mRightColor, b.right - mRightWidth, b.top, b.right, b.bottom);
        side(canvas, mBottomColor, b.left, b.bottom - mBottomWidth, b.right, b.bottom);
    }

    private void side(Canvas canvas, int color, int left, int top, int right, int bottom) {
        // A zero or negative width gives an empty rectangle and is skipped, so an unset side
        // paints nothing.
        if (right > left && bottom > top) {
            mPaint.setColor(color);
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and the colour filter reach only the border paint, not the inner drawable.
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the border colours and the inner drawable may not cover
        // every pixel.
        return PixelFormat.TRANSLUCENT;
    }
}
