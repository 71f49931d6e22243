/*
 * Serializable base for replies: code starts "-1" and result false until set.
 */
package com.brameria.forfarm.framework.bean;

import java.io.Serializable;

public abstract class BaseResponse implements Serializable {

	private static final long serialVersionUID = 5375804597574885028L;

	/**
	 * 错误码
	 */
	public String code = "-1";
	public String message;
	/**
	 * 返回状态
	 */
	public boolean result = false;

}
