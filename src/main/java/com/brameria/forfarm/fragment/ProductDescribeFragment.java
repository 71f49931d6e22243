package com.brameria.forfarm.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.brameria.forfarm.R;
import com.brameria.forfarm.framework.activity.BaseFragment;
import com.lzy.widget.HeaderScrollHelper;

/**
 * Shows the product's HTML description in a WebView, which is also the scrolling part of the
 * header-scroll layout. setDate may come before the view exists; the HTML is then shown once it
 * does.
 */
public class ProductDescribeFragment extends BaseFragment implements HeaderScrollHelper.ScrollableContainer {

	private WebView webView;
	private String productHtml;

	@Override
	public View initView(LayoutInflater inflater) {
		webView = (WebView) inflater.inflate(R.layout.fragment_product_describe, null);
		return webView;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		showHtml();
	}

	public void setDate(String productHtml) {
		this.productHtml = productHtml;
		showHtml();
	}

	private void showHtml() {
		if (webView != null && productHtml != null) {
			webView.loadDataWithBaseURL(null, productHtml, "text/html", "utf-8", null);
		}
	}

	@Override
	public View getScrollableView() {
		return webView;
	}
}
