/*
 * Marks request bodies; adds nothing to BaseEntity's JSON conversion.
 */
package com.peltano.it.shennan.model.base;

@SuppressWarnings("serial")
public class BaseReq extends BaseEntity {
	
	
}
