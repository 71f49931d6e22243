package com.brameria.forfarm.framework.uploadimage;

import java.io.InputStream;

/**
 * One file part of an upload: its form field, its content and its file name.
 */
public class FormFile {
	private String parameterName;
	private InputStream inStream;
	private String filname;
	private String contentType = "application/octet-stream";

	public FormFile(String parameterName, InputStream inStream, String filname) {
		this.parameterName = parameterName;
		this.inStream = inStream;
		this.filname = filname;
	}

	public String getParameterName() {
		return parameterName;
	}

	public InputStream getInStream() {
		return inStream;
	}

	public String getFilname() {
		return filname;
	}

	public String getContentType() {
		return contentType;
	}
}
