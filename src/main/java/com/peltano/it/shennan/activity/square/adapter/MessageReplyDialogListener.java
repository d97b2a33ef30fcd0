package com.peltano.it.shennan.activity.square.adapter;

import android.content.DialogInterface;

import com.peltano.it.shennan.activity.ui.UIUtil;

/**
 * Menu for a reply. The cases follow the dialog's item order: 0 blacklists the reply's author, 1
 * reports the reply, 2 copies its text. Reordering the dialog items means renumbering these cases.
 */
class MessageReplyDialogListener implements DialogInterface.OnClickListener
{
    final SquareMessageAdapter.MessageMenuListener holder;

    MessageReplyDialogListener(SquareMessageAdapter.MessageMenuListener menuListener)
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
                holder.adapter.listener.addReplyBlackList(holder.reply);
                break;

            case 1:
                holder.adapter.listener.dismissReplyInput();
                holder.adapter.listener.reportReply(holder.reply);
                break;

            case 2:
                holder.adapter.listener.dismissReplyInput();
                UIUtil.copyToClipboard(holder.adapter.context, holder.reply.Content);
                break;
        }
    }
}
