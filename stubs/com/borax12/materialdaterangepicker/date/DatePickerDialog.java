/*
 * Stacks two platform DatePicker widgets, From over To, in a scrolling alert dialog, whereas the
 * material date-range picker library shows its own calendar views under From and To tabs.
 */
package com.borax12.materialdaterangepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Stand-in (the material date-range picker is not served): a dialog fragment with a "From" and a
 * "To" date picker, both starting on the date given to {@link #newInstance}. OK reports both
 * dates to the {@link OnDateSetListener} (months from 0, as {@link java.util.Calendar} counts
 * them); Cancel reports nothing. {@link #x(boolean)} turns the dark theme on.
 */
public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth,
                       int yearEnd, int monthOfYearEnd, int dayOfMonthEnd);
    }

    private OnDateSetListener listener;

    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog picker = new DatePickerDialog();
        Bundle args = new Bundle();
        args.putIntArray("date", new int[] {year, monthOfYear, dayOfMonth});
        picker.setArguments(args);
        picker.listener = listener;
        return picker;
    }

    public void setOnDateSetListener(OnDateSetListener listener) {
        this.listener = listener;
    }

    /** Dark theme on or off. */
    public void x(boolean dark) {
        getArguments().putBoolean("dark", dark);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int[] date = getArguments().getIntArray("date");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), getArguments().getBoolean("dark")
                ? android.R.style.Theme_DeviceDefault_Dialog_Alert
                : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        Context context = builder.getContext();
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        final DatePicker from = picker(column, "From", date);
        final DatePicker to = picker(column, "To", date);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(column);
        return builder.setView(scroll)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onDateSet(DatePickerDialog.this, from.getYear(), from.getMonth(), from.getDayOfMonth(),
                                    to.getYear(), to.getMonth(), to.getDayOfMonth());
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private DatePicker picker(LinearLayout column, String label, int[] date) {
        TextView title = new TextView(column.getContext());
        title.setText(label);
        title.setTextSize(18);
        int pad = Math.round(16 * column.getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, 0);
        column.addView(title);
        DatePicker picker = new DatePicker(column.getContext());
        picker.updateDate(date[0], date[1], date[2]);
        column.addView(picker);
        return picker;
    }
}
