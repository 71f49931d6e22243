/*
 * Declares one callback that receives two boolean network-availability flags.
 */
package com.brameria.forfarm.framework.manager;

public interface INetChangedListener {
	
	void onNetChanged(boolean isAvailable_sdk, boolean isAvailable_custom);
}
