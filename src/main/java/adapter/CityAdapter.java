package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import app.base.BaseListAdapter;
import session.CityNode;

/**
 * One level of the city tree, one city name per row; a city that has cities under it ends with " >".
 */
public class CityAdapter extends BaseListAdapter<CityNode> {

    public CityAdapter(Context context) {
        super(context);
    }

    /**
     * Null for a position outside the list.
     */
    public CityNode getCity(int position) {
        return getItem(position);
    }

    /**
     * Replaces the shown cities.
     */
    public void setData(List<CityNode> cities) {
        clear();
        addItems(cities);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        CityNode node = getItem(position);
        String name = node.getCity().CityName;
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(node.hasChildren() ? name + " >" : name);
        return convertView;
    }
}
