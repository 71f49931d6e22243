package com.brameria.forfarm.framework.bean;

/**
 * The plain answer: code, message and result only.
 */
public class SubBaseResponse extends BaseResponse {

}
