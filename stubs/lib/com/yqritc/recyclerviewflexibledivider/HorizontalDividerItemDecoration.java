package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Stand-in for RecyclerView-FlexibleDivider's HorizontalDividerItemDecoration: a line of the
 * given colour and height under every row but the last.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
	private final Paint mPaint = new Paint();
	private final int mSize;

	private HorizontalDividerItemDecoration(Builder builder) {
		mPaint.setColor(builder.color);
		mSize = builder.size;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		if (parent.getChildAdapterPosition(view) < state.getItemCount() - 1)
			outRect.set(0, 0, 0, mSize);
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			View child = parent.getChildAt(i);
			if (parent.getChildAdapterPosition(child) >= state.getItemCount() - 1)
				continue;
			int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
			c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mSize, mPaint);
		}
	}

	public static class Builder {
		private final Context context;
		/**
		 * No colour gives 0 here, so the line is painted fully transparent; the library instead
		 * draws the theme's list divider when no colour is set.
		 */
		private int color;
		private int size = 1;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder colorResId(int colorId) {
			color = ContextCompat.getColor(context, colorId);
			return this;
		}

		public Builder size(int size) {
			this.size = size;
			return this;
		}

		public HorizontalDividerItemDecoration build() {
			return new HorizontalDividerItemDecoration(this);
		}
	}
}
