/*
 * Serializable reply to a square post, linked to its post by MessagePK and to its author through
 * MemberUser. equals and hashCode use MessageReplyPK alone. A collection therefore treats the same
 * reply fetched twice as one entry even if its content or author data changed.
 */
package com.peltano.it.shennan.model.square;

import java.io.Serializable;

public class SquareMessageReply implements Serializable {
    public String MessageReplyPK;
    public String MessagePK;
    public String MemberUserPK;
    public String Content;
    public String ReplyDateTime;
    public String Longitude;
    public String Latitude;
    public String Precision;
    public SquareMember MemberUser;

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null key hashes to 31 * 1 + 0 = 31. This matches equals, where two replies both
        // lacking MessageReplyPK compare equal.
        result = prime * result + ((MessageReplyPK == null) ? 0 : MessageReplyPK.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // An exact runtime class match is required, so a subclass with the same key is not equal.
        if (getClass() != obj.getClass())
            return false;
        SquareMessageReply other = (SquareMessageReply) obj;
        if (MessageReplyPK == null) {
            if (other.MessageReplyPK != null)
                return false;
        } else if (!MessageReplyPK.equals(other.MessageReplyPK))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "SquareMessageReply [MessageReplyPK=" + MessageReplyPK + ", MessagePK=" + MessagePK
                + ", MemberUserPK=" + MemberUserPK + ", Content=" + Content + ", ReplyDateTime="
                + ReplyDateTime + ", Longitude=" + Longitude + ", Latitude=" + Latitude + ", Precision="
                + Precision + ", MemberUser=" + MemberUser + "]";
    }
}
