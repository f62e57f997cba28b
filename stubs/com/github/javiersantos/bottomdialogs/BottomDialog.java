package com.github.javiersantos.bottomdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in (BottomDialogs is not served): a dialog at the bottom of the screen, as wide as the
 * screen, with an icon and a title over a custom view. Built with {@link Builder}; {@link #show()}
 * shows it, {@link #dismiss()} dismisses it.
 */
public class BottomDialog {
    private final Dialog dialog;

    private BottomDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    /** Shows the dialog. */
    public void show() {
        dialog.show();
    }

    /** Dismisses the dialog. */
    public void dismiss() {
        dialog.dismiss();
    }

    /** Builder of the bottom dialog. */
    public static class Builder {
        private final Context context;
        private String title;
        private int icon;
        private boolean cancelable = true;
        private View view;

        public Builder(Context context) {
            this.context = context;
        }

        /** Title. */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /** Icon (drawable resource). */
        public Builder setIcon(int iconRes) {
            this.icon = iconRes;
            return this;
        }

        /** Whether back and a touch outside close the dialog. */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** The view shown under the title. */
        public Builder setCustomView(View view) {
            this.view = view;
            return this;
        }

        /** Builds the dialog. */
        public BottomDialog build() {
            float density = context.getResources().getDisplayMetrics().density;
            int pad = Math.round(16 * density);
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(cancelable);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            root.setPadding(pad, pad, pad, pad);
            LinearLayout head = new LinearLayout(context);
            head.setGravity(Gravity.CENTER_VERTICAL);
            if (icon != 0) {
                ImageView iconView = new ImageView(context);
                iconView.setImageResource(icon);
                head.addView(iconView, new LinearLayout.LayoutParams(Math.round(40 * density), Math.round(40 * density)));
            }
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(18);
            titleView.setTextColor(Color.DKGRAY);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setPadding(pad, 0, 0, 0);
            head.addView(titleView);
            root.addView(head);
            if (view != null) {
                root.addView(view);
            }
            dialog.setContentView(root);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return new BottomDialog(dialog);
        }
    }
}
