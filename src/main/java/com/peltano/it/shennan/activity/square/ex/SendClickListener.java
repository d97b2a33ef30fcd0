/*
 * Sends a reply when the send button is clicked. It uses the SquareMessage stored as the button's
 * tag, the text in the reply field, the current location and the SquareEx's replyCallback.
 */
package com.peltano.it.shennan.activity.square.ex;

import android.view.View;

import com.peltano.it.shennan.common.bdmap.LocationInfo;
import com.peltano.it.shennan.model.square.SquareMessage;
import util.StringUtils;

class SendClickListener implements View.OnClickListener
{
    final SquareEx squareEx;

    SendClickListener(SquareEx squareEx)
    {
        this.squareEx = squareEx;
    }

    @Override
    public void onClick(View v)
    {
        Object data = squareEx.sendButton.getTag();
        // No tag, or a tag that is not a message, means there is nothing to reply to, so the click
        // is ignored.
        if (null == data || !(data instanceof SquareMessage))
        {
            return;
        }
        SquareMessage squareMessage = (SquareMessage) data;
        String reply = squareEx.replyEditText.getText().toString();
        // Empty reply text returns before the loading indicator is shown.
        if (StringUtils.isEmpty(reply))
        {
            return;
        }

        // Shows the host's loading indicator before the reply request goes out.
        squareEx.host.startLoading();
        SquareMessageRequests.addReply(squareMessage,
                LocationInfo.create(squareEx.context), reply, squareEx.replyCallback);
    }
}
