/*
 * Turns a click on a report-type row into the selection. The row's tag is its ViewHolder, and the
 * holder's check box tag carries the row position written by SquareReportAdapter.getView.
 */
package com.peltano.it.shennan.activity.square.adapter;

import android.view.View;

class ReportTypeClickListener implements View.OnClickListener
{
    final SquareReportAdapter adapter;

    ReportTypeClickListener(SquareReportAdapter squareReportAdapter)
    {
        adapter = squareReportAdapter;
    }

    @Override
    public void onClick(View view)
    {
        if (view.getTag() != null)
        {
            if (view.getTag() instanceof SquareReportAdapter.ViewHolder)
            {
                // setSelectedIndex also calls notifyDataSetChanged, so every row's checked state
                // is redrawn.
                adapter.setSelectedIndex(((Integer) ((SquareReportAdapter.ViewHolder) view.getTag()).checkBox.getTag()).intValue());
            }
        }
    }
}
