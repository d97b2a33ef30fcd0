/*
 * Declares the actions that the square list's icons and menu dialogs call back into, each acting
 * on a whole message or on a single reply. SquareEx implements it.
 */
package com.peltano.it.shennan.activity.square.adapter;

import com.peltano.it.shennan.model.square.SquareMessage;
import com.peltano.it.shennan.model.square.SquareMessageReply;

public interface SquareActionListener
{
    /**
     * Called by every icon and dialog handler before its own action.
     */
    void dismissReplyInput();

    void showReplyInput(SquareMessage message);

    void reportReply(SquareMessageReply reply);

    void iLike(SquareMessage message);

    void addReplyBlackList(SquareMessageReply reply);

    void iFAQ(SquareMessage message);

    void share(SquareMessage message);

    void report(SquareMessage message);

    void addBlackList(SquareMessage message);
}
