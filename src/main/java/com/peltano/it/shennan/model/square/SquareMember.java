/*
 * Serializable square member profile whose suitPhoto picks SmallPhoto, Photo or BigPhoto for size
 * slots 0, 1 and 2 out of three. It falls back to Photo when the count differs, the slot is out of
 * range or the chosen name is empty.
 */
package com.peltano.it.shennan.model.square;

import util.StringUtils;

import com.peltano.it.shennan.activity.ui.SuitPhotoProvider;

import java.io.Serializable;

public class SquareMember implements SuitPhotoProvider, Serializable {
    public String MemberUserPK;
    public String SNUID;
    public String NickName;
    public String Account;
    public String Photo;
    public String SmallPhoto;
    public String BigPhoto;
    public String Type;

    /**
     * Only Photo is checked, because it is the fallback for every slot.
     */
    public boolean isSuitPhotoNull() {
        return StringUtils.isEmpty(Photo);
    }

    @Override
    public String suitPhoto(int sizeIndex, int sizeCount) {
        String src = null;
        // Any other count prints a fixed console message and returns Photo, so suitPhoto(0, 2)
        // gives Photo even when SmallPhoto is set.
        if(sizeCount != 3){// only three image sizes are handled
            System.out.println("\u670d\u52a1\u5668\u914d\u7f6e\u7684\u56fe\u7247\u603b\u6570\u6709\u53d8\u5316");
            src = Photo;
        } else {
            src = Photo;
            switch (sizeIndex) {
                case 0:
                    if (!StringUtils.isEmpty(SmallPhoto)) {
                        src = SmallPhoto;
                    }
                    break;
                case 1:
                    if (!StringUtils.isEmpty(Photo)) {
                        src = Photo;
                    }
                    break;
                case 2:
                    if (!StringUtils.isEmpty(BigPhoto)) {
                        src = BigPhoto;
                    }
                    break;
                default:
                    break;
            }
        }
        return src;
    }
}
