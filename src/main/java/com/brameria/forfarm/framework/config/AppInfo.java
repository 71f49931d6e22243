package com.brameria.forfarm.framework.config;

/********************************************************
 * 系统启动参数配置类
 * @description 用于存放系统启动参数
 * 
 */
public class AppInfo {

	/** 请求的api接口用户 */
	public String api_user;

	/** 请求api接口密码 */
	public String api_pwd;

	/** 消息摘要 用于校验 */
	public String crc;

	/** App应用程序KEY */
	public String appKey;

	/** 服务器地址 */
	public String serverAddress;

	/** 设备IMSI */
	public String imsi;
	/**
	 * 设备IMEI
	 */
	public String imei;
	/** 操作系统 */
	public String os;

	/** 操作系统版本 */
	public String osVersion;

	/** 软件版本 */
	public String ver;
	/**
	 * App版本号
	 */
	public int appVersionCode;

	/**
	 * 来源标识
	 */
	public String sourceId;

	/**
	 * Like every String field here, null until assigned; appVersionCode defaults to 0.
	 */
	public String uid;

}
