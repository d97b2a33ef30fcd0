/*
 * Supplies the image URL that the pager loads for one page.
 */
package com.peltano.it.shennan.activity.ui.pager;

public interface ImageSource {
	
	String getUrl();
}
