package accounts;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sn.baibu.deliveryman.model.login.DeliveryManUserInfo;

import java.util.Collections;

import app.base.BaseListAdapter;
import util.StringUtils;

/**
 * The account in use: one row with the courier's name and the account it logged in with.
 */
public class AccountsAdapter extends BaseListAdapter<DeliveryManUserInfo> {

    public AccountsAdapter(Context context) {
        super(context);
    }

    /**
     * Shows only the given account; null (not logged in) empties the list.
     */
    public void setAccount(DeliveryManUserInfo user) {
        clear();
        if (user != null) {
            addItems(Collections.singletonList(user));
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        DeliveryManUserInfo user = getItem(position);
        String account = StringUtils.isEmpty(user.DeliveryManAccount) ? user.SellerAccount : user.DeliveryManAccount;
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(StringUtils.formatName(user.name()));
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(account);
        return convertView;
    }
}
