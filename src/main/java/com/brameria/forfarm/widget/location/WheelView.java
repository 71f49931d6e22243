/*
 * Shows the adapter's item views as a vertical, scrollable column and tracks which index is
 * current. setViewAdapter rebuilds the inner layout and wires each item's click to setCurrentItem.
 * setCurrentItem checks the index, stores it, repaints the highlight through markCurrent, and then
 * tells each registered listener the old and the new index.
 */
package com.brameria.forfarm.widget.location;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.brameria.forfarm.widget.location.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮: a scrolling column of the adapter's item views. Tapping an item makes it the current one,
 * marks it and tells the changing listeners.
 */
public class WheelView extends ScrollView {

    /**
     * This is the single child the ScrollView holds, and every item view is added inside it.
     */
    private LinearLayout itemsLayout;
    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        addView(itemsLayout);
    }

    /** Shows the adapter's items, the first one current. */
    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // The index is reset before the rebuild, so the first item starts out current and no
        // change is reported for it.
        currentItem = 0;
        itemsLayout.removeAllViews();
        for (int i = 0; i < viewAdapter.getItemsCount(); i++) {
            final int index = i;
            // Views are not reused: each item is created fresh with a null convert view.
            View item = viewAdapter.getItem(i, null, itemsLayout);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(index);
                }
            });
            itemsLayout.addView(item);
        }
        markCurrent();
        scrollTo(0, 0);
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // Requests with no adapter, with an index out of range, or for the index that is already
        // current return silently. Listeners therefore hear only real changes, and tapping the
        // current item again fires nothing.
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount() || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        markCurrent();
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, index);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private void markCurrent() {
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            // The highlight is matched by child position, so it relies on the children being in
            // adapter order, as setViewAdapter adds them.
            itemsLayout.getChildAt(i).setBackgroundColor(i == currentItem ? Color.parseColor("#F0F0F0") : Color.TRANSPARENT);
        }
    }
}
