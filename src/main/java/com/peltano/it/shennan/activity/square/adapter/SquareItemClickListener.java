/*
 * Dispatches clicks on a message row's action icons. Each icon's tag is the row's
 * MessageViewHolder, and the message itself is stored as the tag of the holder's content view. The
 * clicked view is compared by identity with the holder's icons to pick the action.
 */
package com.peltano.it.shennan.activity.square.adapter;

import android.view.View;

import com.peltano.it.shennan.model.square.SquareMessage;

class SquareItemClickListener implements View.OnClickListener
{
    final SquareMessageAdapter owner;
    
    SquareItemClickListener(SquareMessageAdapter squareMessageAdapter)
    {
        owner = squareMessageAdapter;
    }

    @Override
    public void onClick(final View view)
    {
        if (view.getTag() != null)
        {
            if (view.getTag() instanceof SquareMessageAdapter.MessageViewHolder)
            {
                SquareMessageAdapter.MessageViewHolder holder = (SquareMessageAdapter.MessageViewHolder) view.getTag();
                // The cast assumes the content view's tag was set to a SquareMessage when the row
                // was bound.
                final SquareMessage message = (SquareMessage) holder.content.getTag();
                // Each branch hides the reply input first. A view tagged with the holder that
                // matches none of the four icons does nothing.
                if (view == holder.replyIcon)
                {
                    owner.listener.dismissReplyInput();
                    owner.listener.showReplyInput(message);
                }
                else if (view == holder.faqIcon)
                {
                    owner.listener.dismissReplyInput();
                    owner.listener.iFAQ(message);
                }
                else if (view == holder.likeIcon)
                {
                    owner.listener.dismissReplyInput();
                    owner.listener.iLike(message);
                }
                else if (view == holder.shareIcon)
                {
                    owner.listener.dismissReplyInput();
                    owner.listener.share(message);
                }
            }
        }
    }
}
