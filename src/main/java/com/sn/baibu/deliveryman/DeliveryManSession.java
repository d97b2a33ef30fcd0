/*
 * Constructing one installs an in-memory ObjectStore and then publishes itself as SessionManager's
 * instance.
 */
package com.sn.baibu.deliveryman;

import session.ObjectStore;
import session.SessionManager;

/**
 * 配送员应用的会话: 创建即成为 SessionManager 的实例, 数据保存在内存中
 */
public class DeliveryManSession extends SessionManager {

	public DeliveryManSession() {
		store = new ObjectStore();
		instance = this;
	}
}
