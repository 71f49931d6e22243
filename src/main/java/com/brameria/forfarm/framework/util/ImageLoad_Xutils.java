/*
 * The four public loaders all go through one private load, which lets Glide fetch the picture
 * straight into the view. They differ only in name.
 */
package com.brameria.forfarm.framework.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brameria.forfarm.framework.network.ServerInterfaceDefinition;

/**
 * Loads pictures; a path without a host is taken from the server's picture prefix.
 */
public class ImageLoad_Xutils {

	public static void loadGoodsImage(Context context, ImageView imageView, String url) {
		load(context, imageView, url);
	}

	public static void loadGoodsImageExperter(Context context, ImageView imageView, String url) {
		load(context, imageView, url);
	}

	public static void loadGoodsImageNews(Context context, ImageView imageView, String url) {
		load(context, imageView, url);
	}

	public static void loadPlantImageTrain(Context context, ImageView imageView, String url) {
		load(context, imageView, url);
	}

	private static void load(Context context, ImageView imageView, String url) {
		// A null or empty url makes no request and leaves the view as it is.
		if (StringUtil.isNullOrEmpty(url)) {
			return;
		}
		if (!url.startsWith("http")) {
			// "http" also matches https urls. Example: "img/a.jpg" becomes the prefix plus
			// "/img/a.jpg". A path that already starts with a slash gets no second one.
			url = ServerInterfaceDefinition.OPT_GETPIC.getOpt() + (url.startsWith("/") ? "" : "/") + url;
		}
		Glide.with(context).load(url).into(imageView);
	}
}
