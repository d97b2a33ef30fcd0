/*
 * Holds the thumbnail size lists returned for four image kinds and turns them into
 * NetImageView.ImageSizeConfig lists. Each PhotoSize converts itself into one config. buildCfg()
 * builds one list per kind in the fixed order Product, Avatar, Logo, Square, and sorts each list
 * by area with PhotoSizeComparator, so callers index the returned array by that position.
 */
package com.peltano.it.shennan.model.general;

import com.peltano.it.shennan.activity.ui.NetImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AllPhotoSizeResult implements Serializable {
    
    public static class PhotoSize implements Serializable {
        public String ThumbCode;
        public String ThumbPrimaryCode;
        public String ThumbWidth;
        public String ThumbHeight;
        
        /**
         * Copies both codes across, then parses width and height as floats and truncates them
         * toward zero, so "120.7" becomes 120. A null or unparsable value is skipped silently. If
         * ThumbWidth parses but ThumbHeight does not, only the width is set.
         */
        public NetImageView.ImageSizeConfig buildCfg(){
            NetImageView.ImageSizeConfig cfg = new NetImageView.ImageSizeConfig();
            cfg.keyPrefix = this.ThumbCode;
            cfg.fileSuffix = this.ThumbPrimaryCode;
            try {
                cfg.width = (int) Float.parseFloat(this.ThumbWidth);
                cfg.height = (int) Float.parseFloat(this.ThumbHeight);
            } catch (Exception e) {
            }
            return cfg;
        }
    }
    
    public List<PhotoSize> Product;
    public List<PhotoSize> Avatar;
    public List<PhotoSize> Logo;
    public List<PhotoSize> Square;
    
    /**
     * Appends a config for each entry in sizes to configs, then sorts configs from smallest area
     * to largest. A null sizes throws NullPointerException.
     */
    private void buildCfg(List<NetImageView.ImageSizeConfig> configs, List<PhotoSize> sizes) {
        for( PhotoSize p : sizes ){
            configs.add( p.buildCfg() );
        }
        Collections.sort(configs, new PhotoSizeComparator(this));
    }
    
    @SuppressWarnings("unchecked")
    public List<NetImageView.ImageSizeConfig>[] buildCfg() {
        // Index 0 is Product, 1 Avatar, 2 Logo and 3 Square. A null list in any of these fields
        // throws before the array is returned.
        List<NetImageView.ImageSizeConfig>[] allcfgs = new List[4];
        
        int index = 0;
        allcfgs[index] = new ArrayList<NetImageView.ImageSizeConfig>();
        buildCfg(allcfgs[index], this.Product);
        index ++;
        
        allcfgs[index] = new ArrayList<NetImageView.ImageSizeConfig>();
        buildCfg(allcfgs[index], this.Avatar);
        index ++;
        
        allcfgs[index] = new ArrayList<NetImageView.ImageSizeConfig>();
        buildCfg(allcfgs[index], this.Logo);
        index ++;
        
        allcfgs[index] = new ArrayList<NetImageView.ImageSizeConfig>();
        buildCfg(allcfgs[index], this.Square);
        index ++;
        
        return allcfgs;
    }
}
