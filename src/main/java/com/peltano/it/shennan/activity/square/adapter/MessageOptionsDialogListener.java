/*
 * Maps dialog choice indexes 0 to 4 for a message to actions: iFAQ, like, open the reply input,
 * share, and copy the message's Content. It is the shorter menu compared with
 * MessageMoreDialogListener. It has no blacklist or report entries, so copy sits at index 4
 * instead of 6.
 */
package com.peltano.it.shennan.activity.square.adapter;

import android.content.DialogInterface;

import com.peltano.it.shennan.activity.ui.UIUtil;

class MessageOptionsDialogListener implements DialogInterface.OnClickListener
{
    final SquareMessageAdapter.MessageMenuListener menu;

    MessageOptionsDialogListener(SquareMessageAdapter.MessageMenuListener menu)
    {
        this.menu = menu;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Each branch hides the reply input before acting. Indexes other than 0 to 4 match no case
        // and do nothing.
        switch (which)
        {
            case 0:
                menu.adapter.listener.dismissReplyInput();
                menu.adapter.listener.iFAQ(menu.message);
                break;

            case 1:
                menu.adapter.listener.dismissReplyInput();
                menu.adapter.listener.iLike(menu.message);
                break;

            case 2:
                menu.adapter.listener.dismissReplyInput();
                menu.adapter.listener.showReplyInput(menu.message);
                break;

            case 3:
                menu.adapter.listener.dismissReplyInput();
                menu.adapter.listener.share(menu.message);
                break;

            case 4:
                menu.adapter.listener.dismissReplyInput();
                UIUtil.copyToClipboard(menu.adapter.context, menu.message.Content);
                break;
        }
    }
}
