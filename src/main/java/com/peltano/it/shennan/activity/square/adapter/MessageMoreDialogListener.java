/*
 * Maps dialog choice indexes 0 to 6 to actions on the menu's message: iFAQ, like, open the reply
 * input, share, blacklist the author, report, and copy its Content. Every branch first hides the
 * reply input, so an open reply box never stays behind the chosen action. An index outside 0 to 6
 * is ignored.
 */
package com.peltano.it.shennan.activity.square.adapter;

import android.content.DialogInterface;

import com.peltano.it.shennan.activity.ui.UIUtil;

class MessageMoreDialogListener implements DialogInterface.OnClickListener
{
    final SquareMessageAdapter.MessageMenuListener menu;

    MessageMoreDialogListener(SquareMessageAdapter.MessageMenuListener menu)
    {
        this.menu = menu;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The index order has to match the item array the dialog was built with.
        // MessageOptionsDialogListener uses the same order for 0 to 3 but puts copy at 4.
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
                // Dismissing first and then showing again re-tags the send button with this
                // message, so a reply already open for another message is retargeted.
                menu.adapter.listener.showReplyInput(menu.message);
                break;

            case 3:
                menu.adapter.listener.dismissReplyInput();
                menu.adapter.listener.share(menu.message);
                break;

            case 4:
                menu.adapter.listener.dismissReplyInput();
                menu.adapter.listener.addBlackList(menu.message);
                break;

            case 5:
                menu.adapter.listener.dismissReplyInput();
                menu.adapter.listener.report(menu.message);
                break;

            case 6:
                menu.adapter.listener.dismissReplyInput();
                UIUtil.copyToClipboard(menu.adapter.context, menu.message.Content);
                break;
        }
    }
}
