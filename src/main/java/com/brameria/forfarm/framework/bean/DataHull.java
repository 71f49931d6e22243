/*
 * Holds one BaseResponse subtype in the public dataEntry field.
 */
package com.brameria.forfarm.framework.bean;

/**
 * 数据壳对象
 * 
 */
public class DataHull<T extends BaseResponse> {
	public T dataEntry;
}
