package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for XRecyclerView: a RecyclerView that puts a refresh header before the adapter's rows
 * (so the rows sit at positions 1..n) and a load-more footer after them. Pulling the list down at
 * its top calls onRefresh; coming to rest with the last row in view calls onLoadMore. Each shows
 * its hint until refreshComplete() / loadMoreComplete().
 */
public class XRecyclerView extends RecyclerView {
	private static final int TYPE_HEADER = -1001;
	private static final int TYPE_FOOTER = -1002;
	private LoadingListener mLoadingListener;
	private TextView mHeader;
	private TextView mFooter;
	private boolean mRefreshing;
	private boolean mLoadingMore;
	private float mDownY;

	public XRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mHeader = hint("正在刷新…");
		mFooter = hint("正在加载…");
	}

	public void setLoadingListener(LoadingListener listener) {
		mLoadingListener = listener;
	}

	public void refreshComplete() {
		mRefreshing = false;
		show(mHeader, false);
	}

	public void loadMoreComplete() {
		mLoadingMore = false;
		show(mFooter, false);
	}

	@Override
	public void setAdapter(Adapter adapter) {
		super.setAdapter(new WrapAdapter(adapter));
	}

	/** A pull of more than 60dp that ends with the list at its top starts a refresh. */
	@Override
	public boolean dispatchTouchEvent(MotionEvent e) {
		if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
			mDownY = e.getY();
		} else if (e.getActionMasked() == MotionEvent.ACTION_UP && mLoadingListener != null && !mRefreshing
				&& !mLoadingMore && !canScrollVertically(-1)
				&& e.getY() - mDownY > 60 * getResources().getDisplayMetrics().density) {
			mRefreshing = true;
			show(mHeader, true);
			mLoadingListener.onRefresh();
		}
		return super.dispatchTouchEvent(e);
	}

	@Override
	public void onScrollStateChanged(int state) {
		super.onScrollStateChanged(state);
		if (state != SCROLL_STATE_IDLE || mLoadingListener == null || mRefreshing || mLoadingMore
				|| !(getLayoutManager() instanceof LinearLayoutManager) || getAdapter().getItemCount() <= 2)
			return;
		// The last row (just before the footer) lies wholly in view.
		if (((LinearLayoutManager) getLayoutManager()).findLastCompletelyVisibleItemPosition() >= getAdapter().getItemCount() - 2) {
			mLoadingMore = true;
			show(mFooter, true);
			mLoadingListener.onLoadMore();
		}
	}

	private TextView hint(String text) {
		TextView hint = new TextView(getContext());
		hint.setText(text);
		hint.setGravity(Gravity.CENTER);
		hint.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		return hint;
	}

	private void show(View hint, boolean shown) {
		ViewGroup.LayoutParams params = hint.getLayoutParams();
		params.height = shown ? (int) (48 * getResources().getDisplayMetrics().density) : 0;
		hint.setLayoutParams(params);
	}

	public interface LoadingListener {
		void onRefresh();

		void onLoadMore();
	}

	/** The caller's adapter between the header and the footer. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private class WrapAdapter extends Adapter<ViewHolder> {
		private final Adapter mAdapter;

		WrapAdapter(Adapter adapter) {
			mAdapter = adapter;
			adapter.registerAdapterDataObserver(new AdapterDataObserver() {
				@Override
				public void onChanged() {
					notifyDataSetChanged();
				}

				@Override
				public void onItemRangeChanged(int positionStart, int itemCount) {
					notifyDataSetChanged();
				}

				@Override
				public void onItemRangeInserted(int positionStart, int itemCount) {
					notifyDataSetChanged();
				}

				@Override
				public void onItemRangeRemoved(int positionStart, int itemCount) {
					notifyDataSetChanged();
				}

				@Override
				public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
					notifyDataSetChanged();
				}
			});
		}

		@Override
		public int getItemCount() {
			return mAdapter.getItemCount() + 2;
		}

		@Override
		public int getItemViewType(int position) {
			if (position == 0)
				return TYPE_HEADER;
			if (position == getItemCount() - 1)
				return TYPE_FOOTER;
			return mAdapter.getItemViewType(position - 1);
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER)
				return new ViewHolder(viewType == TYPE_HEADER ? mHeader : mFooter) {
				};
			return mAdapter.onCreateViewHolder(parent, viewType);
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, int position) {
			if (position > 0 && position < getItemCount() - 1)
				mAdapter.onBindViewHolder(holder, position - 1);
		}
	}
}
