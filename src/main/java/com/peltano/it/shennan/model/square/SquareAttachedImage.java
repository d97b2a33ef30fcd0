/*
 * Serializable image attached to a square message that picks which stored file name to show for a
 * requested size slot. suitPhoto falls back to FileName when the slot count is not three, the slot
 * is unknown, or the size-specific name is empty. isSuitPhotoNull reports when even that fallback
 * is empty.
 */
package com.peltano.it.shennan.model.square;

import util.StringUtils;

import com.peltano.it.shennan.activity.ui.SuitPhotoProvider;

import java.io.Serializable;

public class SquareAttachedImage implements SuitPhotoProvider, Serializable {
    public String MessagePK;
    public String AttachedPK;
    public String FileName;
    public String SmallFileName;
    public String BigFileName;
    public String PageIndex;
    public String PageSize;
    public String OrderBy;

    public boolean isSuitPhotoNull() {
        return StringUtils.isEmpty(FileName);
    }

    @Override
    public String suitPhoto(int sizeIndex, int sizeCount) {
        String src = null;
        // Example: suitPhoto(2, 3) returns BigFileName if it is non-empty, else FileName.
        // suitPhoto(0, 4) prints the fixed console message and returns FileName.
        if(sizeCount != 3){// only three image sizes are handled
            System.out.println("\u670d\u52a1\u5668\u914d\u7f6e\u7684\u56fe\u7247\u603b\u6570\u6709\u53d8\u5316");
            src = FileName;
        } else {
            src = FileName;
            switch (sizeIndex) {
                case 0:
                    if (!StringUtils.isEmpty(SmallFileName)) {
                        src = SmallFileName;
                    }
                    break;
                case 1:
                    // Slot 1 yields FileName either way, since src already holds it before the
                    // switch.
                    if (!StringUtils.isEmpty(FileName)) {
                        src = FileName;
                    }
                    break;
                case 2:
                    if (!StringUtils.isEmpty(BigFileName)) {
                        src = BigFileName;
                    }
                    break;
                // A slot outside 0 to 2 keeps the FileName fallback.
                default:
                    break;
            }
        }
        return src;
    }
}
