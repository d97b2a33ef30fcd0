/*
 * Square post entity carrying author, location, attached images and replies, with server flags
 * held as strings. Identity in equals and hashCode rests on MessagePK alone. Two copies of the
 * same post with different like state or replies therefore count as equal in sets and list
 * lookups.
 */
package com.peltano.it.shennan.model.square;

import util.StringUtils;

import com.peltano.it.shennan.model.base.BaseEntity;

import java.util.List;

public class SquareMessage extends BaseEntity {
    public String MessagePK;
    public String MemberUserPK;
    public String Type;
    public String Content;
    public String MessageDateTime;
    public String Longitude;
    public String Latitude;
    public String Precision;
    public SquareMember MemberUser;
    public List<SquareAttachedImage> attachedImages;
    public List<SquareMessageReply> replies;
    public String isLiked;
    public String isFAQed;
    public String Distance;

    /**
     * True for any non-empty flag other than "0", so both "1" and "true" read as liked; a null or
     * empty flag reads as not liked.
     */
    public boolean iLiked() {
        return !StringUtils.isEmpty(isLiked) && !isLiked.equals("0");
    }

    /**
     * Same rule as iLiked, applied to isFAQed.
     */
    public boolean iFAQed() {
        return !StringUtils.isEmpty(isFAQed) && !isFAQed.equals("0");
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Only MessagePK feeds the hash, matching equals; a null key gives 31 * 1 + 0 = 31.
        result = prime * result + ((MessagePK == null) ? 0 : MessagePK.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // An exact class match is required, so a subclass instance never equals a SquareMessage
        // with the same key.
        if (getClass() != obj.getClass())
            return false;
        SquareMessage other = (SquareMessage) obj;
        // Two messages that both lack MessagePK compare equal.
        if (MessagePK == null) {
            if (other.MessagePK != null)
                return false;
        } else if (!MessagePK.equals(other.MessagePK))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "SquareMessage [messagePK=" + MessagePK + ", MemberUserPK=" + MemberUserPK
                + ", type=" + Type + ", content=" + Content + ", messageDateTime=" + MessageDateTime
                + ", longitude=" + Longitude + ", latitude=" + Latitude + ", precision=" + Precision
                + ", MemberUser=" + MemberUser + ", attachedImages=" + attachedImages + ", replies="
                + replies + ", isLiked" + isLiked + ", isFAQed" + isFAQed + "]";
    }
}
