/*
 * Holds the small, middle and big URLs of one photo and picks one of them for a requested size
 * slot. It falls back to the middle URL whenever the slot count is not three, the index is out of
 * range, or the chosen URL is blank.
 */
package com.peltano.it.shennan.model.base;

import com.peltano.it.shennan.activity.ui.SuitPhotoProvider;

import java.io.Serializable;

import util.StringUtils;

@SuppressWarnings("serial")
public class AllSizePhoto implements SuitPhotoProvider, Serializable {
	
	public String SmallImgUrl;
	public String MidImgUrl;
	public String BigImgUrl;

	@Override
	public String suitPhoto(int sizeIndex, int sizeCount) {
        String photoUrl;

        // Indexes only map to sizes when there are exactly three slots; e.g. sizeCount 4 returns
        // MidImgUrl whatever sizeIndex is.
        if (sizeCount != 3) {
            System.out.println("服务器配置的图片总数有变化");
            photoUrl = MidImgUrl;
        } else {
            switch(sizeIndex) {
                case 0: {
                    photoUrl = SmallImgUrl;
                    if (!StringUtils.isBlank(photoUrl)) {
                        ;//photourl已在上一步做了处理
                    } else {
                        photoUrl = MidImgUrl;
                    }
                    break;
                }
                case 1: {
                    photoUrl = MidImgUrl;
                    if (!StringUtils.isBlank(photoUrl)) {
                        ;//photourl已在上一步做了处理
                    } else {
                        photoUrl = MidImgUrl;
                    }
                    break;
                }
                case 2: {
                    photoUrl = BigImgUrl;
                    if (!StringUtils.isBlank(photoUrl)) {
                        ;//photourl已在上一步做了处理
                    } else {
                        photoUrl = MidImgUrl;
                    }
                    break;
                }
                default:
                    photoUrl = MidImgUrl;
            }
        }
        return photoUrl;
	}

    /**
     * The photo counts as missing by the middle URL alone, since that is the URL every fallback
     * path returns.
     */
    public boolean isSuitPhotoNull() {
        return StringUtils.isBlank(MidImgUrl);
    }
}
