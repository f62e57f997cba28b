package com.daltelin.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.norvalia.Session.MemberInfo;

import java.util.ArrayList;

/**
 * The member picker's suggestions: one row (a TextView layout) per member, filtered as the user
 * types by the start of any word of the member's text (firm name, member code, mobile number).
 */
public class MemberAdapter extends ArrayAdapter<MemberInfo> {

    public MemberAdapter(Context context, int rowLayout, ArrayList<MemberInfo> members) {
        super(context, rowLayout, members);
    }
}
