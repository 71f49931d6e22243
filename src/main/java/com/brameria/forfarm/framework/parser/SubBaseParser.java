package com.brameria.forfarm.framework.parser;

import com.alibaba.fastjson.JSON;
import com.brameria.forfarm.framework.bean.BaseResponse;

/**
 * Parses the JSON body into the given response class with fastjson.
 */
public class SubBaseParser<T extends BaseResponse> extends BaseParser<T> {
	private Class<T> clazz;

	public SubBaseParser(Class<T> clazz) {
		this.clazz = clazz;
	}

	@Override
	public T parse(String resultString) {
		try {
			return JSON.parseObject(resultString, clazz);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
