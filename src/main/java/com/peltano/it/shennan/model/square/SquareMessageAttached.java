/*
 * Attachment entity with bean-style accessors for its key, its owning message key and its file
 * name. Equality and hashing add attachedPK on top of whatever BaseEntity contributes through
 * super.hashCode and super.equals. messagePK and fileName never affect identity.
 */
package com.peltano.it.shennan.model.square;

import com.peltano.it.shennan.model.base.BaseEntity;

public class  SquareMessageAttached extends BaseEntity{
    private String attachedPK;
    private String messagePK;
    private String fileName;

    public String getAttachedPK() {
        return attachedPK;
    }

    public void setAttachedPK(String attachedPK) {
        this.attachedPK = attachedPK;
    }

    public String getMessagePK() {
        return messagePK;
    }

    public void setMessagePK(String messagePK) {
        this.messagePK = messagePK;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        // The hash starts from the superclass hash instead of 1, keeping it in step with equals,
        // which also defers to super.equals.
        int result = super.hashCode();
        result = prime * result + ((attachedPK == null) ? 0 : attachedPK.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // super.equals runs before the class check, and obj is cast only after getClass has
        // matched.
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        SquareMessageAttached other = (SquareMessageAttached) obj;
        if (attachedPK == null) {
            if (other.attachedPK != null)
                return false;
        } else if (!attachedPK.equals(other.attachedPK))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "SquareMessageAttached [attachedPK=" + attachedPK + ", messagePK=" + messagePK + ", fileName="
                + fileName + "]";
    }
}
