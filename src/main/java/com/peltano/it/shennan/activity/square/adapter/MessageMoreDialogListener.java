package com.peltano.it.shennan.activity.square.adapter;

import android.content.DialogInterface;

import com.peltano.it.shennan.activity.ui.UIUtil;

/**
 * Full message menu. It has the same first four entries as MessageOptionsDialogListener, then 4
 * blacklists the author, 5 reports and 6 copies. Case numbers must follow the dialog's item order.
 */
class MessageMoreDialogListener implements DialogInterface.OnClickListener
{
    final SquareMessageAdapter.MessageMenuListener holder;

    MessageMoreDialogListener(SquareMessageAdapter.MessageMenuListener messageMenuListener)
    {
        holder = messageMenuListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Every branch closes the reply input before acting, so the reply box never stays open
        // over the next dialog or screen.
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
                holder.adapter.listener.addBlackList(holder.message);
                break;

            case 5:
                holder.adapter.listener.dismissReplyInput();
                holder.adapter.listener.report(holder.message);
                break;

            case 6:
                holder.adapter.listener.dismissReplyInput();
                UIUtil.copyToClipboard(holder.adapter.context, holder.message.Content);
                break;
        }
    }
}
