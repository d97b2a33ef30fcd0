/*
 * Fragment for the TYPE_MYFAQ message list. onCreate builds an IfaqSquareEx, passing this fragment
 * as both its owner and its SquareCallback host, and starts a refresh; initViews later binds that
 * SquareEx to the inflated layout. Messages that IfaqSquareEx forwards go to the listener set
 * here, not to this class's updateMessage. updateMessage keeps the adapter entry in place while
 * iFAQed() holds, and removes it otherwise.
 */
package com.peltano.it.shennan.activity.square.view;

import android.os.Bundle;
import android.view.View;

import com.peltano.it.shennan.activity.square.ex.SquareEx;
import com.peltano.it.shennan.model.square.SquareMessage;
import com.peltano.it.shennan.model.square.req.GetSquareMessageListReq;

public class SquareIFAQFragment extends SquareAbstractFragment
{
    SquareEx        squareEx;
    MessageListener listener;

    public SquareIFAQFragment()
    {
    }

    /**
     * Returns this for chaining. Set it before any response arrives, because IfaqSquareEx reads
     * the listener field without a null check.
     */
    public SquareIFAQFragment setListener(MessageListener listener)
    {
        this.listener = listener;
        return this;
    }

    @Override
    protected SquareEx getSquareEx()
    {
        return squareEx;
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // The SquareEx is created here, before onCreateView, so initViews can bind it.
        this.squareEx = new IfaqSquareEx(this, this.getActivity(), this, GetSquareMessageListReq.TYPE_MYFAQ);
        refreshList();
    }

    @Override
    public void initViews(View rootView)
    {
        super.initViews(rootView);
        squareEx.bindViews(rootView);
    }

    @Override
    public void refreshList()
    {
        if (squareEx != null)
        {
            squareEx.refresh();
        }
    }

    @Override
    public void updateMessage(SquareMessage message)
    {
        if (squareEx != null && message != null)
        {
            // The position looked up here is the one that is then replaced or removed, so the
            // adapter must hold an equal message.
            int position = squareEx.getAdapter().indexOf(message);

            if (message.iFAQed())
            {
                squareEx.getAdapter().replaceMessage(message, position);
            }
            else
            {
                squareEx.getAdapter().removeMessage(position);
            }
        }
    }

    @Override
    public void runOnUi(Runnable runnable)
    {
        runOnUiThreadSafe(runnable);
    }
}
