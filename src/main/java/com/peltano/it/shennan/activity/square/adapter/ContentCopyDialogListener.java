/*
 * Handles a choice in a dialog about a reply: index 0 hides the reply input and copies the reply's
 * Content to the clipboard, and any other index does nothing.
 */
package com.peltano.it.shennan.activity.square.adapter;

import android.content.DialogInterface;

import com.peltano.it.shennan.activity.ui.UIUtil;

class ContentCopyDialogListener implements DialogInterface.OnClickListener
{
    /**
     * Shared menu state that supplies the adapter, the adapter's listener and context, and the
     * reply being acted on.
     */
    final SquareMessageAdapter.MessageMenuListener menu;

    ContentCopyDialogListener(SquareMessageAdapter.MessageMenuListener menu)
    {
        this.menu = menu;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        switch (which)
        {
            case 0:
                menu.adapter.listener.dismissReplyInput();
                UIUtil.copyToClipboard(menu.adapter.context, menu.reply.Content);
                break;
        }
    }
}
