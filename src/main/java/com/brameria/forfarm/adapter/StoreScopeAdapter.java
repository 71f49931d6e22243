package com.brameria.forfarm.adapter;

/**
 * 店铺范围筛选适配器（AllStoreActivity 仅声明了字段，未使用）
 */
public class StoreScopeAdapter {
}
