/*
 * Lists report reasons as single-choice check boxes. Display texts come from one string array, and
 * the value returned for the chosen row comes from a parallel array matched by index. A row click
 * goes through ReportTypeClickListener, which reads the position from the check box tag and calls
 * setSelectedIndex. That call redraws the list so only the selected row stays checked.
 */
package com.peltano.it.shennan.activity.square.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import res.R;

public class SquareReportAdapter extends BaseAdapter
{
    private View.OnClickListener itemClickListener = new ReportTypeClickListener(this);
    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts at 0, so the first reason is checked before any click.
     */
    private int selectedIndex;
    private String[] reportTypeTexts;

    @Override
    public Object getItem(int position)
    {
        return getReportText(position);
    }

    public SquareReportAdapter(Context context)
    {
        this.context = context;
        inflater = LayoutInflater.from(context);
        reportTypeTexts = this.context.getResources().getStringArray(R.array.square_report_type_text);
    }

    public void setSelectedIndex(int pos)
    {
        selectedIndex = pos;
        notifyDataSetChanged();
    }

    public String getSelectedType()
    {
        // The array is read on each call, and the index is checked against this array rather than
        // the text array. An index outside it gives null.
        String[] reportTypes = context.getResources().getStringArray(R.array.square_report_type);
        if (selectedIndex >= 0 && selectedIndex < reportTypes.length)
        {
            return reportTypes[selectedIndex];
        }
        return null;
    }

    @Override
    public int getCount()
    {
        return reportTypeTexts.length;
    }

    public String getReportText(int position)
    {
        // There is no bounds check here, so position must be below getCount().
        return reportTypeTexts[position];
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        // A new row stores its holder as the view tag, which is the tag ReportTypeClickListener
        // expects on click.
        if (convertView == null)
        {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.square_report_item, null);
            convertView.setTag(holder);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_report);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        
        // The position tag is rewritten on every bind because recycled rows move between
        // positions.
        holder.checkBox.setTag(position);
        holder.checkBox.setText(reportTypeTexts[position]);
        // Left padding is set only from API 17 on. Older versions keep the layout's own padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            holder.checkBox.setPadding(
                    context.getResources().getDimensionPixelSize(R.dimen.image_text_padding),
                    0, 0, 0);
        }
        // The checked state is set both ways so that a recycled row does not keep an old check.
        if (position == selectedIndex)
        {
            holder.checkBox.setChecked(true);
        }
        else
        {
            holder.checkBox.setChecked(false);
        }
        convertView.setOnClickListener(itemClickListener);
        return convertView;
    }

    final class ViewHolder
    {
        CheckBox checkBox;

        private ViewHolder()
        {
        }
    }
}
