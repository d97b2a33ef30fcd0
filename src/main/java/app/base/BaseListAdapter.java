/*
 * Abstract list adapter that keeps its items in an internal list and leaves getView to subclasses.
 * addItems appends only items not already present and, like clear, then calls notifyDataSetChanged
 * so the bound list view redraws.
 */
package app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @param <T> type of items
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    public String tag;
    public Context context;
    protected LayoutInflater inflater;
    protected List<T> items;

    public BaseListAdapter(Context context) {
        tag = this.getClass().getSimpleName();
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = new ArrayList<T>();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addItems(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }

        for (T p : data) {
            // contains compares with equals by linear scan, so duplicates inside data are skipped
            // as well.
            if (!items.contains(p)) {
                items.add(p);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        // A position outside the list returns null instead of throwing.
        return (position < items.size() && position >=0) ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
