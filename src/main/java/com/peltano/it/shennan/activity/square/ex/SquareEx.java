/*
 * Drives one square message list: it loads pages, acts on messages and replies chosen in the list,
 * and shows the reply box. Like, iFAQ and blacklist first pass SessionManager.checkLogin, call
 * host.startLoading, and then queue work on AppExecutors. Like and iFAQ callbacks return to the UI
 * thread through host.runOnUi. After a successful like or iFAQ the message is refreshed by key,
 * and showRefreshResult picks a toast from the RefreshState. bindViews must run before
 * showReplyInput, which uses the reply views without a null check.
 */
package com.peltano.it.shennan.activity.square.ex;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.peltano.it.shennan.activity.base.BaseActivity;
import com.peltano.it.shennan.activity.square.SquareReportActivity;
import com.peltano.it.shennan.activity.square.adapter.SquareActionListener;
import com.peltano.it.shennan.activity.square.adapter.SquareMessageAdapter;
import com.peltano.it.shennan.activity.ui.UIUtil;
import com.peltano.it.shennan.common.bdmap.LocationInfo;
import com.peltano.it.shennan.model.square.SquareMessage;
import com.peltano.it.shennan.model.square.SquareMessageReply;
import com.peltano.it.shennan.model.square.req.SquareAddBlackListReq;
import com.peltano.it.shennan.model.square.resp.NewSquareMessageReplyResp;
import com.peltano.it.shennan.model.square.resp.SquareMessageIFAQResp;
import com.peltano.it.shennan.model.square.resp.SquareMessageILikeResp;
import com.peltano.it.shennan.model.square.resp.SquareMessageRefreshResp;

import app.net.headers.ResponseCallback;
import res.R;
import session.SessionManager;
import thread.AppExecutors;

import java.util.List;

public class SquareEx implements SquareActionListener
{
    private ListView listView;
    /**
     * Each request asks for page pageIndex + 1, and a refresh resets this to 0 so page 1 is
     * fetched.
     */
    int pageIndex;
    private View replyInputView;
    private ResponseCallback<SquareMessageILikeResp> iLikeCallback = new ILikeCallback(this);
    private ResponseCallback<SquareMessageIFAQResp> iFAQCallback = new IFAQCallback(this);
    ResponseCallback<NewSquareMessageReplyResp> replyCallback = new ReplyCallback(this);
    EditText replyEditText;
    Button sendButton;
    private View.OnClickListener sendClickListener = new SendClickListener(this);
    Context context;
    /**
     * Receives the loading and refreshing calls and result callbacks, and runs result tasks on the
     * UI thread through runOnUi.
     */
    protected SquareCallback host;
    protected String listType;
    protected SquareMessageAdapter adapter;

    public SquareEx(Context context, SquareCallback host, String listType)
    {
        this.context = context;
        this.host = host;
        this.listType = listType;
        // The adapter gets this object as its SquareActionListener, so icon and menu clicks in the
        // list come back here.
        adapter = new SquareMessageAdapter(context, this);
    }

    void refreshMessage(String messagePK, RefreshState state)
    {
        // Loading is shown before the request is queued. The RefreshCallback keeps the state so
        // the toast later matches the action.
        host.startLoading();
        SquareMessageRequests.refreshMessage(messagePK, new RefreshCallback(this, state));
    }

    private void loadMessages(boolean isRefresh, LocationInfo loc)
    {
        // The refreshing indicator is shown only while the list is empty: a first load with 0
        // items shows it, and a load-more over 20 items does not.
        host.setRefreshing(adapter.getCount() <= 0);
        if (isRefresh)
        {
            pageIndex = 0;
        }
        // The page is sent as text, so pageIndex 0 requests "1". ListCallback is told whether this
        // load was a refresh.
        SquareMessageRequests.loadMessageList(adapter, listType, loc, Integer.toString(pageIndex + 1),
                new ListCallback(this, isRefresh));
    }

    private void reloadSquare(boolean isRefresh)
    {
        // The location is taken fresh on each refresh or load-more.
        loadMessages(isRefresh, LocationInfo.create(context));
    }

    private void addBlackList(SquareAddBlackListReq req, String messagePK)
    {
        host.startLoading();
        // Blacklisting runs directly on the executor instead of through SquareMessageRequests, and
        // the message key travels with the request.
        AppExecutors.execute(new BlackListRunnable(this, req, messagePK));
    }

    public void bindViews(View view)
    {
        listView = (ListView) view.findViewById(R.id.square_mesage_list);
        replyInputView = view.findViewById(R.id.ll_message_reply_input);
        replyEditText = (EditText) replyInputView.findViewById(R.id.et_reply_message);
        sendButton = (Button) replyInputView.findViewById(R.id.btn_send);
        sendButton.setOnClickListener(sendClickListener);
        listView.setAdapter(adapter);
        listView.setOnTouchListener(new TouchListener(this));
    }

    /**
     * A null list is ignored. Otherwise each message goes to the adapter's updateMessage one at a
     * time, in list order.
     */
    protected void addMessages(List<SquareMessage> messages)
    {
        if (messages != null)
        {
            for (SquareMessage message : messages)
            {
                adapter.updateMessage(message);
            }
        }
    }

    protected void showRefreshResult(SquareMessageRefreshResp resp, RefreshState state)
    {
        // Only the first message in the data is used. A null or empty list shows no toast, and
        // resp itself must not be null.
        if (resp.getData() != null && !resp.getData().isEmpty())
        {
            SquareMessage message = resp.getData().get(0);
            // The toast follows the message's refreshed state, so undoing a like reports the
            // cancel text. STATE_DEFAULT shows no toast.
            if (state == RefreshState.STATE_ILIKE)
            {
                if (message.iLiked())
                {
                    UIUtil.showToast(context, context.getString(R.string.square_ilike), false);
                }
                else
                {
                    UIUtil.showToast(context, context.getString(R.string.square_ilike_cancel), false);
                }
            }
            else if (state == RefreshState.STATE_IFAQ)
            {
                if (message.iFAQed())
                {
                    UIUtil.showToast(context, context.getString(R.string.square_ifaq), false);
                }
                else
                {
                    UIUtil.showToast(context, context.getString(R.string.square_ifaq_cancel), false);
                }
            }
            else if (state == RefreshState.STATE_BLACKLIST)
            {
                UIUtil.showToast(context, context.getString(R.string.square_add_blacklist_success), false);
            }
        }
    }

    @Override
    public void dismissReplyInput()
    {
        // The keyboard is hidden even before bindViews has run. The view null check covers that
        // case.
        UIUtil.hideKeyboard(context);
        if (replyInputView != null)
        {
            replyInputView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showReplyInput(SquareMessage message)
    {
        // The reply box opens only when checkLogin passes.
        if (SessionManager.checkLogin(context))
        {
            replyInputView.setVisibility(View.VISIBLE);
            replyInputView.requestFocus();
            // The target message is kept as the send button's tag so the send click can tell which
            // message the text replies to.
            sendButton.setTag(message);
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void iLike(SquareMessage message)
    {
        if (SessionManager.checkLogin(context))
        {
            host.startLoading();
            // The message carries its current liked state, and ILikeTask uses it to choose between
            // liking and cancelling.
            SquareMessageRequests.iLike(message, iLikeCallback);
        }
    }

    @Override
    public void iFAQ(SquareMessage message)
    {
        if (SessionManager.checkLogin(context))
        {
            host.startLoading();
            // As with iLike, the message's current iFAQed state decides between setting and
            // cancelling in IFAQTask.
            SquareMessageRequests.iFAQ(message, iFAQCallback);
        }
    }

    @Override
    public void share(SquareMessage message)
    {
        // Index 0 is timeline sharing and 1 is friends. ShareChoiceListener receives this same array
        // along with the message.
        String[] shareMsgs = new String[] { context.getString(R.string.wxshare_timeline),
                context.getString(R.string.wxshare_friends) };
        UIUtil.showListDialog(context, new ShareChoiceListener(this, shareMsgs, message), null, shareMsgs, 0);
    }

    @Override
    public void report(SquareMessage message)
    {
        Intent intent = new Intent();
        // The report screen gets the message key under "msgpk". reportReply also adds the reply
        // key under "replypk".
        intent.putExtra("msgpk", message.MessagePK);
        BaseActivity.launch(context, intent, SquareReportActivity.class);
    }

    @Override
    public void reportReply(SquareMessageReply reply)
    {
        Intent intent = new Intent();
        intent.putExtra("msgpk", reply.MessagePK);
        intent.putExtra("replypk", reply.MessageReplyPK);
        BaseActivity.launch(context, intent, SquareReportActivity.class);
    }

    @Override
    public void addBlackList(SquareMessage message)
    {
        if (SessionManager.checkLogin(context))
        {
            // getUser is not null-checked, because it runs only after checkLogin has passed. The
            // request pairs the current member's key with the message author's key.
            addBlackList(new SquareAddBlackListReq(SessionManager.getUser().memberUserPK(), message.MemberUser.MemberUserPK),
                    message.MessagePK);
        }
    }

    @Override
    public void addReplyBlackList(SquareMessageReply reply)
    {
        if (SessionManager.checkLogin(context))
        {
            // Works like blacklisting a message, except that the blocked member is the reply's
            // author and the key passed on is the reply's MessagePK.
            addBlackList(new SquareAddBlackListReq(SessionManager.getUser().memberUserPK(), reply.MemberUser.MemberUserPK),
                    reply.MessagePK);
        }
    }

    public void loadMore()
    {
        // pageIndex is kept as it is, so page pageIndex + 1 is requested.
        reloadSquare(false);
    }

    public void refresh()
    {
        reloadSquare(true);
    }

    public SquareMessageAdapter getAdapter()
    {
        return adapter;
    }

    /**
     * Tells showRefreshResult which toast to show after a message refresh.
     */
    enum RefreshState
    {
        STATE_DEFAULT,
        STATE_ILIKE,
        STATE_IFAQ,
        STATE_BLACKLIST
    }
}
