package com.brameria.forfarm.framework.parser;

import com.brameria.forfarm.framework.bean.BaseResponse;

/**
 * Turns a response body into its bean; null when the body cannot be read.
 */
public abstract class BaseParser<T extends BaseResponse> {

	public abstract T parse(String resultString);
}
