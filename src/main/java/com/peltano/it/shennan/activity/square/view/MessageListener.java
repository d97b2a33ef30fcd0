package com.peltano.it.shennan.activity.square.view;

import com.peltano.it.shennan.model.square.SquareMessage;

/**
 * Each SquareEx subclass here sends every message it receives, one by one, to this listener.
 */
public interface MessageListener
{
    /**
     * Called for each message added to a square list.
     */
    public void updateMessage(SquareMessage message);
}
