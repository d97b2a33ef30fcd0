/*
 * Binds square messages to list rows: author name and head image, content, time, like and FAQ
 * icons, an image grid and inline replies. Action icons carry the row's holder as their tag, while
 * the content view carries the message itself. Each message and reply gets a long-press menu whose
 * options depend on whether the signed-in user wrote it. Every refresh asks the
 * SquareActionListener to dismiss the reply input, so changes through replaceMessage or
 * removeMessage hide it too.
 */
package com.peltano.it.shennan.activity.square.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import res.AppResource;

import com.peltano.it.shennan.activity.ui.NetImageView;
import com.peltano.it.shennan.activity.ui.UIUtil;
import com.peltano.it.shennan.model.UserInfo;
import com.peltano.it.shennan.model.square.SquareMember;
import com.peltano.it.shennan.model.square.SquareMessage;
import com.peltano.it.shennan.model.square.SquareMessageReply;

import app.base.BaseListAdapter;
import session.SessionManager;
import util.CollectionUtils;
import util.StringUtils;

import java.util.List;

/**
 * Square Message List
 * 
 */
public class SquareMessageAdapter extends BaseListAdapter<SquareMessage> {

	private View.OnTouchListener touchListener = new MessageTouchListener(this);
	/**
	 * One instance serves all four action icons of every row; the only per-row data on the icons
	 * is the holder set as their tag.
	 */
	private View.OnClickListener clickListener = new SquareItemClickListener(this);
	/**
	 * The same instance is handed to each row's image grid adapter, so image touches reach it too.
	 */
	SquareActionListener listener;

	public SquareMessageAdapter(Context context, SquareActionListener handler) {
		super(context);
		this.listener = handler;
	}

	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		// Hide the Reply Dialog When Refresh Adapter
		listener.dismissReplyInput();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SquareMessage message = items.get(position);
		MessageViewHolder holder = null;
		// A new row looks up its child views once and stores them in a holder set as the view's
		// tag; a recycled row takes that holder back from the tag.
		if (convertView == null) {
			holder = new MessageViewHolder();
			// Constuct View From XML File
			convertView = inflater.inflate(AppResource.LayoutRes.square_message, parent, false);

			holder.head = (NetImageView) convertView.findViewById(AppResource.IdRes.square_message_user_head);
			holder.nickname = (TextView) convertView.findViewById(AppResource.IdRes.square_message_user_nickname);
			holder.content = (TextView) convertView.findViewById(AppResource.IdRes.square_message_content);
			holder.time = (TextView) convertView.findViewById(AppResource.IdRes.square_message_time);
			// Bottom
			holder.replyIcon = (ImageView) convertView.findViewById(AppResource.IdRes.square_message_reply);
			holder.likeIcon = (ImageView) convertView.findViewById(AppResource.IdRes.square_message_ilike);
			holder.faqIcon = (ImageView) convertView.findViewById(AppResource.IdRes.square_message_faq);
			holder.shareIcon = (ImageView) convertView.findViewById(AppResource.IdRes.square_message_share);

			holder.repliesContainer = (ViewGroup) convertView.findViewById(AppResource.IdRes.square_message_replies_container);

			holder.container = convertView.findViewById(AppResource.IdRes.square_message_container);
			// Images Container
			holder.imagesGrid = (GridView) convertView.findViewById(AppResource.IdRes.square_message_images_container);
			// Each row owns one image adapter for its whole life, so a recycled row's grid is
			// refilled through setImages, not given a new adapter.
			holder.imageAdapter = new ImageGridAdapter(context, listener);
			holder.imagesGrid.setAdapter(holder.imageAdapter);
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}
		// Tags are set on every bind; the content view gets the message, which changes when a row
		// is reused for another position.
		holder.replyIcon.setTag(holder);
		holder.likeIcon.setTag(holder);
		holder.faqIcon.setTag(holder);
		holder.shareIcon.setTag(holder);
		holder.content.setTag(message);

		// Nickname
		SquareMember user = message.MemberUser;
		if (user != null) {
			// An empty nickname falls back to the account: NickName "" with Account "u1" shows
			// "u1".
			if (StringUtils.isEmpty(user.NickName)) {
				holder.nickname.setText(StringUtils.nullToEmpty(user.Account));
			} else {
				holder.nickname.setText(StringUtils.nullToEmpty(user.NickName));
			}
			// Head Portrait
			if (user.isSuitPhotoNull()) {
				holder.head.setImage(context.getResources().getDrawable(AppResource.DrawableRes.headportrait));
			} else {
				holder.head.setImageAfterMeasure(user);
			}
			holder.head.setOnTouchListener(touchListener);
		} else {
			// A recycled row keeps no earlier author.
			holder.nickname.setText("");
			holder.head.setImage(context.getResources().getDrawable(AppResource.DrawableRes.headportrait));
		}
		// Content + Time
		holder.content.setText(StringUtils.nullToEmpty(message.Content));
		holder.time.setText(StringUtils.nullToEmpty(message.MessageDateTime));

		// Distinguish whether is i like
		if (message.iLiked()) {
			holder.likeIcon.setImageResource(AppResource.DrawableRes.msg_zan_press);
		} else {
			holder.likeIcon.setImageResource(AppResource.DrawableRes.msg_zan_normal);
		}
		// Distinguish whether is i FAQ
		if (message.iFAQed()) {
			holder.faqIcon.setImageResource(AppResource.DrawableRes.product_detail_new_collect_pressed);
		} else {
			holder.faqIcon.setImageResource(AppResource.DrawableRes.product_detail_new_collect);
		}
		holder.replyIcon.setOnClickListener(clickListener);
		holder.likeIcon.setOnClickListener(clickListener);
		holder.faqIcon.setOnClickListener(clickListener);
		holder.shareIcon.setOnClickListener(clickListener);
		// A new long-press listener on each bind ties the menu to this message, since the
		// container may later show another one.
		holder.container.setOnLongClickListener(new MessageMenuListener(message));
		// Bind Images
		if (CollectionUtils.isNotEmpty(message.attachedImages)) {
			holder.imagesGrid.setVisibility(View.VISIBLE);
			holder.imageAdapter.setImages(message.attachedImages);
		} else {
			holder.imagesGrid.setVisibility(View.GONE);
		}
		// Reply List Replies
		bindReplies(holder.repliesContainer, message);
		return convertView;
	}

	/**
	 * Rebuilds the reply views: old children are removed, then one reply item is inflated and
	 * appended per reply, in list order. With no replies the container is only hidden and keeps
	 * its old children.
	 */
	private void bindReplies(ViewGroup repliesContainer, SquareMessage message) {
		List<SquareMessageReply> replies = message.replies;
		if (CollectionUtils.isNotEmpty(replies)) {
			repliesContainer.setVisibility(View.VISIBLE);
			repliesContainer.removeAllViews();
			for (SquareMessageReply reply : replies) {
				// With attachToRoot true, inflate returns the container rather than the new item,
				// so the new item is fetched as the last child.
				inflater.inflate(AppResource.LayoutRes.square_message_reply_item, repliesContainer, true);
				View replyView = repliesContainer.getChildAt(repliesContainer.getChildCount() - 1);
				TextView textView = (TextView) replyView.findViewById(AppResource.IdRes.reply_msg_content);
				// Format with color; user text is HTML-escaped before parsing
				SquareMember user = reply.MemberUser;
				// The colour is inserted as getColor's decimal int. Name and content are
				// HTML-escaped before Html.fromHtml, so user text cannot add markup; for example
				// "a<b" becomes "a&lt;b".
				String text = String.format("<font color='" + context.getResources().getColor(AppResource.ColorRes.square_reply_name_color)
						+ "'>%s</font>:%s", user != null ? TextUtils.htmlEncode(StringUtils.nullToEmpty(user.NickName)) : "",
						TextUtils.htmlEncode(StringUtils.nullToEmpty(reply.Content)));
				// Case the null nick name
				if (user != null && StringUtils.isEmpty(user.NickName)) {
					text = String.format(
							"<font color='" + context.getResources().getColor(AppResource.ColorRes.square_reply_name_color) + "'>%s</font>:%s", 
							user != null ? TextUtils.htmlEncode(StringUtils.nullToEmpty(user.Account)) : "", 
							TextUtils.htmlEncode(StringUtils.nullToEmpty(reply.Content)));
				}
				textView.setText(Html.fromHtml(text));
				replyView.setOnLongClickListener(new MessageMenuListener(reply));
			}
		} else {
			repliesContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Finds the message by equals and replaces it in place; a message not in the list gives -1,
	 * which replaceMessage ignores.
	 */
	public void updateMessage(SquareMessage message) {
		int index = indexOf(message);
		replaceMessage(message, index);
	}

	public void replaceMessage(SquareMessage message, int index) {
		if (index >= 0 && index < items.size()) {
			items.set(index, message);
			notifyDataSetChanged();
		}
	}

	/**
	 * Same bounds rule as replaceMessage: with 5 items, index 5 does nothing and index 4 removes
	 * the last.
	 */
	public void removeMessage(int index) {
		if (index >= 0 && index < items.size()) {
			items.remove(index);
			notifyDataSetChanged();
		}
	}

	/**
	 * Returns the first position whose item equals the message, or -1; the items' own equals
	 * decides what counts as a match.
	 */
	public int indexOf(SquareMessage message) {
		int index = -1;
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).equals(message)) {
				index = i;
				break;
			}
		}
		return index;
	}

	public static class MessageViewHolder {

		NetImageView head;
		TextView nickname;
		TextView content;
		TextView time;
		View container;

		ImageView replyIcon;
		ImageView likeIcon;
		ImageView faqIcon;
		ImageView shareIcon;

		GridView imagesGrid;
		ViewGroup repliesContainer;
		ImageGridAdapter imageAdapter;
	}

	// ================================= MENU =======================================//

	class MessageMenuListener implements View.OnLongClickListener {

		/** The dialog listeners reach the action listener and context through this. */
		final SquareMessageAdapter adapter = SquareMessageAdapter.this;

		/**
		 * Only one of message and reply is set, chosen by the constructor; the other stays null.
		 */
		SquareMessage message;
		SquareMessageReply reply;

		public MessageMenuListener(SquareMessage message) {
			this.reply = null;
			this.message = message;
		}

		public MessageMenuListener(SquareMessageReply reply) {
			this.reply = reply;
			this.message = null;
		}

		/**
		 * Chooses a menu by item kind and authorship: a matching member key between signed-in user
		 * and author gives the shorter own-item menu, while no user or no author gives the other
		 * menu. Returns false only when neither message nor reply is set, letting the long press
		 * continue.
		 */
		@Override
		public boolean onLongClick(View v) {
			boolean handled = true;
			if (message != null) {
				// A Message
				UserInfo user = SessionManager.getUser();
				if (user != null && message.MemberUser != null
						&& StringUtils.isSame(user.memberUserPK(), message.MemberUser.MemberUserPK)) {
					// Operate On Own Message
					// Add Blacklist/Report Option Disabled
					showOwnMessageMenu();
				} else {
					showMessageMenu();
				}
			} else if (reply != null) {
				// A Reply
				UserInfo user = SessionManager.getUser();
				if (user != null && reply.MemberUser != null
						&& StringUtils.isSame(user.memberUserPK(), reply.MemberUser.MemberUserPK)) {
					// Operate On Own Reply
					// Add Blacklist/Report Option Disabled
					showOwnReplyMenu();
				} else {
					showReplyMenu();
				}
			} else {
				handled = false;
			}
			return handled;
		}

		/**
		 * My Own Reply Menu Options:
		 *    Copy
		 */
		private void showOwnReplyMenu() {
			String[] options = new String[] { context.getString(AppResource.StringRes.copy) };
			UIUtil.showListDialog(context, new ContentCopyDialogListener(this), null, options, 0);
		}

		/**
		 * Other's Reply Menu Options:
		 *    Add Blacklist
		 *    Report
		 *    Copy
		 */
		private void showReplyMenu() {
			String[] options = new String[] { 
					context.getString(AppResource.StringRes.addblacklist),
					context.getString(AppResource.StringRes.report),
					context.getString(AppResource.StringRes.copy) 
			};
			// Option positions here are blacklist 0, report 1, copy 2.
			UIUtil.showListDialog(context, new MessageReplyDialogListener(this), null, options, 0);
		}

		/**
		 * My Own Message Menu Options:
		 * 		I FAQ
		 *      I Like
		 *      Reply
		 *      Share
		 *      Copy
		 */
		private void showOwnMessageMenu() {
			String[] options = new String[] {
					context.getString(AppResource.StringRes.square_tab_ifaq), 
					context.getString(AppResource.StringRes.square_tab_ilike),
					context.getString(AppResource.StringRes.square_tab_reply),
					context.getString(AppResource.StringRes.share),
					context.getString(AppResource.StringRes.copy) 
			};
			UIUtil.showListDialog(context, new MessageOptionsDialogListener(this), null, options, 0);
		}

		/**
		 * Other's Message Menu Options:
		 * 		I FAQ
		 *      I Like
		 *      Reply
		 *      Share
		 *      Add Blacklist
		 *      Report
		 *      Copy
		 */
		private void showMessageMenu() {
			String[] options = new String[] {
					context.getString(AppResource.StringRes.square_tab_ifaq), 
					context.getString(AppResource.StringRes.square_tab_ilike),
					context.getString(AppResource.StringRes.square_tab_reply), 
					context.getString(AppResource.StringRes.share),
					context.getString(AppResource.StringRes.addblacklist),
					context.getString(AppResource.StringRes.report), 
					context.getString(AppResource.StringRes.copy) 
			};
			// Seven options in the order listed above; the own-message menu drops blacklist and
			// report at positions 4 and 5, so copy moves from 6 to 4.
			UIUtil.showListDialog(context, new MessageMoreDialogListener(this), null, options, 0);
		}
	}
}
