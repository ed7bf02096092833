/*
 * Reports each change of a TextView's laid-out size to a single listener, after the superclass has
 * handled it.
 */
package com.samsung.accessories.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that tells its OnSizeChangeListener each time its size changes.
 */
public class SamsungFontTextView extends TextView {

    public interface OnSizeChangeListener {
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }

    private OnSizeChangeListener mOnSizeChangeListener;

    public SamsungFontTextView(Context context) {
        super(context);
    }

    public SamsungFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSizeChangedListener(OnSizeChangeListener listener) {
        // Only one listener is kept: a later call replaces it, and null turns reporting off.
        mOnSizeChangeListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mOnSizeChangeListener != null) {
            // The listener gets new and old sizes; on the first layout the old ones are 0.
            mOnSizeChangeListener.onSizeChanged(w, h, oldw, oldh);
        }
    }
}
