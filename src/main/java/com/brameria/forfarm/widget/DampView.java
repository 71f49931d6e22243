/*
 * One drag runs in three steps. The first move at the top records the finger position and the
 * image's height. Each downward move then sets a larger height. Up or cancel restores the recorded
 * height. If setImageView is never called, every touch goes straight to the ScrollView.
 */
package com.brameria.forfarm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

/**
 * ScrollView whose header image stretches when pulled down at the top, and springs back on
 * release.
 */
public class DampView extends ScrollView {

    private ImageView imageView;
    private int imageHeight;
    /**
     * -1 means no stretch is being tracked.
     */
    private float startY = -1;

    public DampView(Context context) {
        super(context);
    }

    public DampView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (imageView != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (getScrollY() == 0) {
                        // Recorded once per drag, so the stretch is measured from where the finger
                        // was when the top was reached.
                        if (startY < 0) {
                            startY = ev.getY();
                            imageHeight = imageView.getHeight();
                        }
                        float dy = ev.getY() - startY;
                        // Example: a finger 100 px below its start makes the image 50 px taller
                        // than its recorded height.
                        if (dy > 0) {
                            // 阻尼：图片只拉长手指移动距离的一半
                            setImageHeight(imageHeight + (int) (dy / 2));
                            // The event is consumed so the ScrollView does not also scroll.
                            return true;
                        }
                    }
                    // Upward moves and moves away from the top fall through to normal scrolling.
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (startY >= 0) {
                        // Returns to the recorded height at once, without animation.
                        setImageHeight(imageHeight);
                        startY = -1;
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void setImageHeight(int height) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Needs the image to have layout params, so it must already be attached to a layout.
        params.height = height;
        imageView.setLayoutParams(params);
    }
}
