/*
 * Delivers a new-reply response once it has been posted. The host reached through owner.parent
 * always gets onResult. Only a non-null, successful response has its data handed to addMessages on
 * owner.parent.
 */
package com.peltano.it.shennan.activity.square.ex;

import com.peltano.it.shennan.model.square.resp.NewSquareMessageReplyResp;

class ReplyResultRunnable implements Runnable
{
    private final NewSquareMessageReplyResp resp;
    final ReplyCallback                     owner;

    ReplyResultRunnable(ReplyCallback owner, NewSquareMessageReplyResp resp)
    {
        this.owner = owner;
        this.resp = resp;
    }

    @Override
    public void run()
    {
        owner.parent.host.onResult(resp);
        if (resp != null && resp.isSuccess())
        {
            owner.parent.addMessages(resp.getData());
        }
    }
}
