package com.peltano.it.shennan.activity.square.adapter;

import android.content.DialogInterface;

import com.peltano.it.shennan.activity.ui.UIUtil;

/**
 * Message menu without blacklist or report entries. Indices follow the dialog's item order: 0 FAQ,
 * 1 like, 2 reply, 3 share, 4 copy. Unknown indices are ignored. The first four cases match
 * MessageMoreDialogListener.
 */
class MessageOptionsDialogListener implements DialogInterface.OnClickListener
{
    final SquareMessageAdapter.MessageMenuListener holder;

    MessageOptionsDialogListener(SquareMessageAdapter.MessageMenuListener menuListener)
    {
        holder = menuListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        switch (which)
        {
            case 0:
                holder.adapter.listener.dismissReplyInput();
                holder.adapter.listener.iFAQ(holder.message);
                break;

            case 1:
                holder.adapter.listener.dismissReplyInput();
                holder.adapter.listener.iLike(holder.message);
                break;

            case 2:
                holder.adapter.listener.dismissReplyInput();
                holder.adapter.listener.showReplyInput(holder.message);
                break;

            case 3:
                holder.adapter.listener.dismissReplyInput();
                holder.adapter.listener.share(holder.message);
                break;

            case 4:
                holder.adapter.listener.dismissReplyInput();
                UIUtil.copyToClipboard(holder.adapter.context, holder.message.Content);
                break;
        }
    }
}
