package com.peltano.it.shennan.activity.ui;

/**
 * Implementations pick the image address for the server's size config that suits the view best
 * (NetImageView.getSuitCfgIndex), out of the number of size configs there are.
 */
public interface SuitPhotoProvider {
	
	/**
	 * 计算合适的尺寸，定义所谓的“合适的”尺寸规则：长、宽尽可能接近
	 * @param sizeIndex 最合适的尺寸配置的索引，-1 表示没有
	 * @param sizeCount 尺寸配置的个数，0 表示尚未载入
	 * @return 返回图片地址
	 */
	public String suitPhoto(int sizeIndex, int sizeCount);
}
