/*
 * Adds no fields or methods to BaseResponse and carries only what that base type holds.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.framework.bean.BaseResponse;

public class ConsultListResponse extends BaseResponse {
}
