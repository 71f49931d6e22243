/*
 * Carries the new login identity as a string, fixed at construction since there is no setter.
 */
package com.brameria.forfarm.eventbus;

import java.io.Serializable;

/**
 * 登录身份EventBus: 用户 or 农户.
 */
public class IdentityChangeEvent implements Serializable {
	private String identity;

	public IdentityChangeEvent(String identity) {
		this.identity = identity;
	}

	public String getIdentity() {
		return identity;
	}
}
