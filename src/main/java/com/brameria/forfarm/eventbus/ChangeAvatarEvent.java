package com.brameria.forfarm.eventbus;

import java.io.Serializable;

/**
 * 头像修改EventBus: the local path of the new avatar.
 */
public class ChangeAvatarEvent implements Serializable {
	private String avatar;

	public ChangeAvatarEvent(String avatar) {
		this.avatar = avatar;
	}

	public String getAvatar() {
		return avatar;
	}
}
