/*
 * Routes permission results for MineInformationActivity by request code. Code 0x72 calls its
 * storage success or failure method, and other codes do nothing. No rationale is ever shown,
 * because rationale is empty and needShowRationale returns false for every code.
 */
package com.brameria.forfarm.activity;

import com.zhy.m.permission.PermissionProxy;

public class MineInformationActivity$$PermissionProxy implements PermissionProxy<MineInformationActivity> {

	@Override
	public void grant(MineInformationActivity source, int requestCode) {
		switch (requestCode) {
		case 0x72:
			source.requestWExtStorageSuccess();
			break;
		default:
			break;
		}
	}

	@Override
	public void denied(MineInformationActivity source, int requestCode) {
		switch (requestCode) {
		case 0x72:
			source.requestWExtStorageFailed();
			break;
		default:
			break;
		}
	}

	@Override
	public void rationale(MineInformationActivity source, int requestCode) {
	}

	@Override
	public boolean needShowRationale(int requestCode) {
		boolean flag = false;
		switch (requestCode) {
		case 0x72:
			break;
		default:
			break;
		}
		return flag;
	}

}
