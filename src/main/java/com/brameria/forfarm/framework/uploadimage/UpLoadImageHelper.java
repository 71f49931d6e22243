/*
 * Builds a multipart POST from a request's non-null parameters plus one file read fully into
 * memory, and sends it on the application's shared client. Every outcome then goes through answer.
 * answer parses the body, uses a fixed failure answer when there is no body or it cannot be
 * parsed, and calls the listener on the main thread, choosing success or failure by the response
 * code.
 */
package com.brameria.forfarm.framework.uploadimage;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.brameria.forfarm.framework.application.SoftApplication;
import com.brameria.forfarm.framework.bean.BaseResponse;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.parser.BaseParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a request's parameters together with one file as a multipart form, and answers on the
 * main thread.
 */
public class UpLoadImageHelper {
	private static UpLoadImageHelper upLoadImageHelper;
	private Handler handler = new Handler(Looper.getMainLooper());

	public interface OnUploadImageCompleteListener<T> {
		void onUploadImageSuccess(T response, String resultString);

		void onUploadImageFailed(T response);
	}

	/**
	 * The context is not used, and one instance serves all callers.
	 */
	public static UpLoadImageHelper getInstance(Context context) {
		if (upLoadImageHelper == null) {
			upLoadImageHelper = new UpLoadImageHelper();
		}
		return upLoadImageHelper;
	}

	/**
	 * Success means the server answered with code "0"; any other outcome is a failure, with the
	 * server's answer or, when none came, one that says the upload failed.
	 */
	public <T extends BaseResponse> void upLoadingImage(Request request, FormFile formFile, final BaseParser<T> parser, final OnUploadImageCompleteListener<T> listener) {
		MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
		for (Map.Entry<String, String> entry : request.getParams().entrySet()) {
			if (entry.getValue() != null) {
				body.addFormDataPart(entry.getKey(), entry.getValue());
			}
		}
		// The whole file is read into a byte array before sending; a null stream sends an empty
		// file part.
		body.addFormDataPart(formFile.getParameterName(), formFile.getFileName(),
				RequestBody.create(MediaType.parse(formFile.getContentType()), readAll(formFile.getInStream())));
		okhttp3.Request httpRequest = new okhttp3.Request.Builder().url(request.getOpt().getOpt()).post(body.build()).build();
		SoftApplication.softApplication.getOkHttpClient().newCall(httpRequest).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// A failed connection has no body, so answer falls back to the built-in failure
				// answer.
				answer(parser, null, listener);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				answer(parser, response.body().string(), listener);
			}
		});
	}

	private <T extends BaseResponse> void answer(BaseParser<T> parser, final String resultString, final OnUploadImageCompleteListener<T> listener) {
		T parsed = resultString == null ? null : parser.parse(resultString);
		// The fallback text goes through the same parser, so the listener gets the caller's
		// response type, here with code -1.
		final T response = parsed != null ? parsed : parser.parse("{\"code\":\"-1\",\"message\":\"上传失败\"}");
		handler.post(new Runnable() {
			@Override
			public void run() {
				// The code is compared as text, so only the exact string "0" counts as success;
				// the failure path passes no body on.
				if ("0".equals(response.code)) {
					listener.onUploadImageSuccess(response, resultString);
				} else {
					listener.onUploadImageFailed(response);
				}
			}
		});
	}

	private static byte[] readAll(InputStream in) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (in == null) {
			return out.toByteArray();
		}
		try {
			byte[] buffer = new byte[8192];
			int len;
			// Copies 8 KB at a time until the end of the stream; a read error is logged, and the
			// bytes read so far are kept.
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return out.toByteArray();
	}
}
