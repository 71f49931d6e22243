package com.brameria.forfarm.eventbus;

import java.io.Serializable;

/**
 * 内容详情EventBus
 */
public class DetailLoadEvent implements Serializable {
}
