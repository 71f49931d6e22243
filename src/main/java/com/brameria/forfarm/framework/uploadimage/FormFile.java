package com.brameria.forfarm.framework.uploadimage;

import java.io.InputStream;

/**
 * One file part of an upload: its form field, its content and its file name.
 */
public class FormFile {
	private String parameterName;
	private InputStream inStream;
	private String fileName;
	private String contentType = "application/octet-stream";

	public FormFile(String parameterName, InputStream inStream, String fileName) {
		this.parameterName = parameterName;
		this.inStream = inStream;
		this.fileName = fileName;
	}

	public String getParameterName() {
		return parameterName;
	}

	public InputStream getInStream() {
		return inStream;
	}

	public String getFileName() {
		return fileName;
	}

	public String getContentType() {
		return contentType;
	}
}
