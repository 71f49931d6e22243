/*
 * setItems builds one TextView row per item inside a single vertical LinearLayout, with offset
 * blank rows on each side. select colours the chosen row dark and the rest grey, then scrolls so
 * that row sits in the middle of a view exactly 2 × offset + 1 rows tall. setOffset must come
 * before setItems, because the blank rows and the clickable range are fixed when the rows are
 * built.
 */
package com.brameria.forfarm.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker of text items with offset empty rows above and below them. Tapping an item
 * selects it; the listener hears its index counted with the offset rows, and its text.
 */
public class WheelView extends ScrollView {

    /**
     * A class rather than an interface, so callers override only what they need. The default does
     * nothing.
     */
    public static class OnWheelViewListener {
        public void onSelected(int selectedIndex, String item) {
        }
    }

    private LinearLayout views;
    private List<String> items = new ArrayList<>();
    /**
     * Number of blank rows above and below the items. The default of 1 shows three rows.
     */
    private int offset = 1;
    /**
     * Counted with the blank rows included.
     */
    private int selectedIndex;
    /**
     * 40 dp in pixels, which is both the height of each row and the scroll step.
     */
    private int itemHeight;
    private OnWheelViewListener onWheelViewListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        // Example: offset 1 with [a, b] gives ["", a, b, ""], which makes four rows.
        items = new ArrayList<>();
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        items.addAll(list);
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        views.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            TextView tv = new TextView(getContext());
            tv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(18);
            tv.setText(items.get(i));
            final int index = i;
            // Only real items get a click listener, so taps on blank rows do nothing.
            if (i >= offset && i < items.size() - offset) {
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        select(index);
                        if (onWheelViewListener != null) {
                            // The index includes the offset: with offset 1, tapping a reports 1.
                            onWheelViewListener.onSelected(index, items.get(index));
                        }
                    }
                });
            }
            views.addView(tv);
        }
        // Marks the first real item without calling the listener. With an empty list it marks a
        // blank row.
        select(offset);
    }

    /** Marks the item at position, counted without the offset rows, and scrolls it to the middle. */
    public void setSeletion(int position) {
        // Example: position 0 with offset 2 selects row 2.
        select(position + offset);
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    private void select(final int index) {
        selectedIndex = index;
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i == selectedIndex ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
        }
        // Posted to the view's queue, so it runs after any layout that is pending.
        post(new Runnable() {
            @Override
            public void run() {
                // Putting row index minus offset at the top places row index in the middle.
                // Example: offset 1 and index 3 scroll down two rows.
                smoothScrollTo(0, (index - offset) * itemHeight);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the height the parent offers and is always 2 × offset + 1 rows tall, which is
        // three rows (120 dp) at offset 1.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }
}
