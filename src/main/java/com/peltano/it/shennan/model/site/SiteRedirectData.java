/*
 * Serializable holder for the single msg string that SiteResp binds as its data payload.
 */
package com.peltano.it.shennan.model.site;

import java.io.Serializable;

public class SiteRedirectData implements Serializable {
	public String msg;
}
