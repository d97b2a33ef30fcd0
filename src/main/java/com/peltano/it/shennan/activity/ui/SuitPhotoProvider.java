package com.peltano.it.shennan.activity.ui;

/**
 * Implementations pick an image address fitting a maxWidth by maxHeight limit, with sides as close
 * to it as possible.
 */
public interface SuitPhotoProvider {
	
	/**
	 * 计算合适的尺寸，定义所谓的“合适的”尺寸规则：长、宽尽可能接近
	 * @param maxWidth 最大宽度
	 * @param maxHeight 最大长度 
	 * @return 返回图片地址
	 */
	public String suitPhoto(int maxWidth, int maxHeight);
}
