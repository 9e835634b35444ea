/*
 * Keeps a BorderDrawable as the layout's only real background. XML attributes give each side a
 * border width and colour, and any background set from XML or code is stored inside the border
 * drawable rather than replacing it, so the borders stay.
 */
package com.garvimex.new_termosha.border_drawable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.garvimex.new_termosha.R;

public class BorderFrameLayout extends FrameLayout {

    private BorderDrawable borderDrawable;

    public BorderFrameLayout(Context context) {
        this(context, null);
    }

    public BorderFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The super constructor may already route a background through the override below, which
        // creates the drawable first.
        if (this.borderDrawable == null)
            this.borderDrawable = new BorderDrawable();

        if (attrs != null) {
            TypedArray arr = getResources().obtainAttributes(attrs, R.styleable.BorderFrameLayout);

            //left border
            int leftWidth = (int) arr.getDimension(R.styleable.BorderFrameLayout_leftBorderWidth, 0);
            int leftColor = arr.getColor(R.styleable.BorderFrameLayout_leftBorderColor, 0xFF000000);
            borderDrawable.setLeftBorder(leftWidth, leftColor);

            //top border
            int topWidth = (int) arr.getDimension(R.styleable.BorderFrameLayout_topBorderWidth, 0);
            int topColor = arr.getColor(R.styleable.BorderFrameLayout_topBorderColor, 0xFF000000);
            borderDrawable.setTopBorder(topWidth, topColor);

            //right border
            int rightWidth = (int) arr.getDimension(R.styleable.BorderFrameLayout_rightBorderWidth, 0);
            int rightColor = arr.getColor(R.styleable.BorderFrameLayout_rightBorderColor, 0xFF000000);
            borderDrawable.setRightBorder(rightWidth, rightColor);

            //bottom border
            int bottomWidth = (int) arr.getDimension(R.styleable.BorderFrameLayout_bottomBorderWidth, 0);
            int bottomColor = arr.getColor(R.styleable.BorderFrameLayout_bottomBorderColor, 0xFF000000);
            borderDrawable.setBottomBorder(bottomWidth, bottomColor);
            arr.recycle();

        }

        // An existing background is handed to the border drawable before it takes the background
        // slot.
        Drawable drawable = getBackground();

        if (drawable != null)
            borderDrawable.setBackground(drawable);

        setBackgroundDrawable(borderDrawable);
    }

    @Override
    public void setBackgroundDrawable(Drawable dr) {
        // Only the border drawable itself reaches the real View background; any other drawable
        // becomes its inner background. The null check covers calls made during the super
        // constructor, before the field is set.
        if (dr == this.borderDrawable) {
            super.setBackgroundDrawable(dr);
        } else {

            if (this.borderDrawable == null)
                this.borderDrawable = new BorderDrawable();

            this.borderDrawable.setBackground(dr);
        }
    }
}
