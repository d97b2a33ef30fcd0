package com.peltano.it.shennan.model.general;

import com.peltano.it.shennan.activity.ui.NetImageView;

import java.util.Comparator;

/**
 * Sorts size configs by pixel area. Arguments are cast to ImageSizeConfig, so any other type
 * throws ClassCastException.
 */
class PhotoSizeComparator implements Comparator<Object> {
    final AllPhotoSizeResult result;
    PhotoSizeComparator(AllPhotoSizeResult result){
        this.result = result;
    }
    @Override
    public int compare(Object o1, Object o2) {
        return compareArea((NetImageView.ImageSizeConfig)o1, (NetImageView.ImageSizeConfig)o2);
    }

    public int compareArea(NetImageView.ImageSizeConfig c1, NetImageView.ImageSizeConfig c2){
        
        // For example, 100x200 gives 20000, which sorts after 120x120 at 14400.
        int a1 = c1.width * c1.height;
        int a2 = c2.width * c2.height;

        if( a1 > a2 ){
            return 1;
        }
        
        // At equal area a wide config sorts after a square one, and a square one after a tall one.
        if( a1 == a2 ){
            return Integer.signum(c1.width - c1.height) - Integer.signum(c2.width - c2.height);
        }
        
        return -1;
    }

}
