/*
 * Maps dialog choice indexes for a reply to actions: 0 blacklists the reply's author, 1 reports
 * the reply, and 2 copies its Content to the clipboard.
 */
package com.peltano.it.shennan.activity.square.adapter;

import android.content.DialogInterface;

import com.peltano.it.shennan.activity.ui.UIUtil;

class MessageReplyDialogListener implements DialogInterface.OnClickListener
{
    final SquareMessageAdapter.MessageMenuListener menu;

    MessageReplyDialogListener(SquareMessageAdapter.MessageMenuListener menu)
    {
        this.menu = menu;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Every branch first hides the reply input through the adapter's listener. Unknown indexes
        // are ignored, and the menu's message is never used here.
        switch (which)
        {
            case 0:
                menu.adapter.listener.dismissReplyInput();
                menu.adapter.listener.addReplyBlackList(menu.reply);
                break;

            case 1:
                menu.adapter.listener.dismissReplyInput();
                menu.adapter.listener.reportReply(menu.reply);
                break;

            case 2:
                menu.adapter.listener.dismissReplyInput();
                UIUtil.copyToClipboard(menu.adapter.context, menu.reply.Content);
                break;
        }
    }
}
