/*
 * Reports every change of a ScrollView's scroll offsets to a single listener, passing the view
 * itself so one listener can serve several views.
 */
package com.samsung.accessories.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that tells its OnScrollListener each time it scrolls.
 */
public class ObserveScrollView extends ScrollView {

    public interface OnScrollListener {
        void onScrollChanged(ObserveScrollView view, int x, int y, int oldx, int oldy);
    }

    private OnScrollListener mOnScrollListener;

    public ObserveScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The superclass handles the scroll first; with no listener set, the change is simply not
        // reported.
        super.onScrollChanged(x, y, oldx, oldy);
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
