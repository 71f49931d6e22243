package com.brameria.forfarm.eventbus;

import java.io.Serializable;

/**
 * 产品详情，跳转购物车刷新数据
 */
public class GoTrolleyEvent implements Serializable {
}
