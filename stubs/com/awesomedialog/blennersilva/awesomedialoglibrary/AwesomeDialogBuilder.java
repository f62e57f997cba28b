package com.awesomedialog.blennersilva.awesomedialoglibrary;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in (AwesomeDialog is not served): the self-typed base of the error
 * ({@link AwesomeErrorDialog}), yes/no ({@link AwesomeInfoDialog}) and success
 * ({@link AwesomeSuccessDialog}) dialogs. Each setter returns the
 * dialog's own type, so calls chain on it with or without a cast. The dialog shows a coloured
 * header with a tinted icon, the title, the message and a row of buttons; a button dismisses the
 * dialog and then runs its {@link Closure} callback. Colours and icons are resource ids.
 */
public abstract class AwesomeDialogBuilder<T extends AwesomeDialogBuilder<T>> {
    protected final Context context;
    private final Dialog dialog;
    private final FrameLayout header;
    private final ImageView icon;
    private final TextView title, message;
    private final LinearLayout buttons;

    protected AwesomeDialogBuilder(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        header = new FrameLayout(context);
        header.setPadding(0, dp(16), 0, dp(16));
        icon = new ImageView(context);
        header.addView(icon, new FrameLayout.LayoutParams(dp(56), dp(56), Gravity.CENTER));
        root.addView(header);
        title = text(root, 20);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        message = text(root, 16);
        buttons = new LinearLayout(context);
        buttons.setPadding(dp(12), dp(8), dp(12), dp(12));
        root.addView(buttons);
        dialog.setContentView(root);
    }

    private TextView text(LinearLayout parent, int sp) {
        TextView view = new TextView(context);
        view.setTextSize(sp);
        view.setTextColor(Color.DKGRAY);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(16), dp(8), dp(16), 0);
        parent.addView(view);
        return view;
    }

    protected int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    /** Title. */
    public T setTitle(String text) {
        title.setText(text);
        return self();
    }

    /** Message. */
    public T setMessage(String text) {
        message.setText(text);
        return self();
    }

    /** Header colour (colour resource). */
    public T setColoredCircle(int colorRes) {
        header.setBackgroundColor(context.getColor(colorRes));
        return self();
    }

    /** Icon (drawable resource) drawn in the tint colour (colour resource). */
    public T setDialogIconAndColor(int drawableRes, int tintColorRes) {
        icon.setImageResource(drawableRes);
        icon.setColorFilter(context.getColor(tintColorRes));
        return self();
    }

    /** Whether back and a touch outside close the dialog. */
    public T setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return self();
    }

    /** Shows the dialog. */
    public T show() {
        dialog.show();
        return self();
    }

    /** Dismisses the dialog. */
    public T hide() {
        dialog.dismiss();
        return self();
    }

    /** Adds a button with a default label; it dismisses the dialog, then runs its callback. */
    protected Button addButton(int labelRes) {
        Button button = new Button(context);
        button.setText(labelRes);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Closure click = (Closure) v.getTag();
                if (click != null) click.exec();
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        params.setMargins(dp(4), 0, dp(4), 0);
        buttons.addView(button, params);
        return button;
    }

    /** Fills a button with a colour (colour resource); its text turns white unless set after. */
    protected void fill(Button button, int colorRes) {
        button.setBackgroundColor(context.getColor(colorRes));
        button.setTextColor(Color.WHITE);
    }
}
