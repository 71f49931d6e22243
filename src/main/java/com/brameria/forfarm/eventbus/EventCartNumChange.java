package com.brameria.forfarm.eventbus;

import java.io.Serializable;

/**
 * 购物车内容有变化的EventBus数据
 */
public class EventCartNumChange implements Serializable {
}
