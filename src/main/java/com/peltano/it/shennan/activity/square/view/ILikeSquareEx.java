/*
 * A SquareEx whose addMessages does not change the list itself. It forwards each message to the
 * MessageListener set on its SquareILikeFragment.
 */
package com.peltano.it.shennan.activity.square.view;

import android.content.Context;

import com.peltano.it.shennan.activity.square.ex.SquareCallback;
import com.peltano.it.shennan.activity.square.ex.SquareEx;
import com.peltano.it.shennan.model.square.SquareMessage;

import java.util.List;

class ILikeSquareEx extends SquareEx
{
    final SquareILikeFragment fragment;

    ILikeSquareEx(SquareILikeFragment fragment, Context context, SquareCallback host,
            String listType)
        {
            super(context, host, listType);
            this.fragment = fragment;
        }

    @Override
    protected void addMessages(List<SquareMessage> messages)
    {
        // A null list forwards nothing. The fragment's listener is read without a check, so
        // setListener must be called before messages arrive.
        if (messages != null)
        {
            for (SquareMessage message : messages)
            {
                fragment.listener.updateMessage(message);
            }
        }
    }
}
