/*
 * Spinner adapter whose closed view and open list both show each state's name, built on
 * ArrayAdapter's own row inflation.
 */
package com.norvalia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.Session.StateItem;

import java.util.ArrayList;

/**
 * Spinner adapter showing each state's name in the given row layout (a TextView).
 */
public class StateAdapter extends ArrayAdapter<StateItem> {

    public StateAdapter(Context context, int layout, ArrayList<StateItem> states) {
        super(context, layout, states);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ArrayAdapter inflates or reuses the row and fills it with toString(); the cast needs the
        // layout's root to be a TextView, and the state name then replaces that text.
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).getStateName());
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
