package cn.refactor.kmpautotextview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in (KMPAutoComplTextView is not served): a text field whose popup lists the texts given
 * to {@link #setDatas} that contain what has been typed, anywhere and in any case, and that
 * reports a picked text with its index in those texts to the {@link OnPopupItemClickListener}.
 */
public class KMPAutoComplTextView extends AutoCompleteTextView {

    /** Called when a popup item is picked. */
    public interface OnPopupItemClickListener {
        void onPopupItemClick(CharSequence text, int position);
    }

    private List<String> datas = new ArrayList<>();
    private OnPopupItemClickListener listener;

    public KMPAutoComplTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setThreshold(1);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String text = (String) getAdapter().getItem(position);
                if (listener != null) listener.onPopupItemClick(text, datas.indexOf(text));
            }
        });
    }

    public void setDatas(ArrayList<String> datas) {
        this.datas = new ArrayList<>(datas);
        setAdapter(new MatchAdapter(getContext(), this.datas));
    }

    public void setOnPopupItemClickListener(OnPopupItemClickListener listener) {
        this.listener = listener;
    }

    /** Lists the texts that contain the typed text. */
    private static class MatchAdapter extends ArrayAdapter<String> {
        private final List<String> all;

        MatchAdapter(Context context, List<String> all) {
            super(context, android.R.layout.simple_dropdown_item_1line, new ArrayList<>(all));
            this.all = all;
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence typed) {
                    String key = typed == null ? "" : typed.toString().toLowerCase(Locale.ROOT);
                    List<String> found = new ArrayList<>();
                    for (String text : all) {
                        if (text.toLowerCase(Locale.ROOT).contains(key)) found.add(text);
                    }
                    FilterResults results = new FilterResults();
                    results.values = found;
                    results.count = found.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence typed, FilterResults results) {
                    setNotifyOnChange(false);
                    clear();
                    addAll((List<String>) results.values);
                    notifyDataSetChanged();
                }
            };
        }
    }
}
