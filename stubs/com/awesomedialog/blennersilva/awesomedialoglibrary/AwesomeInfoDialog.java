package com.awesomedialog.blennersilva.awesomedialoglibrary;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

import android.content.Context;
import android.widget.Button;

/**
 * Stand-in (AwesomeDialog is not served): the yes/no dialog, with a negative and a positive
 * button.
 */
public class AwesomeInfoDialog extends AwesomeDialogBuilder<AwesomeInfoDialog> {
    private final Button no, yes;

    public AwesomeInfoDialog(Context context) {
        super(context);
        no = addButton(android.R.string.no);
        yes = addButton(android.R.string.yes);
    }

    /** Positive button text. */
    public AwesomeInfoDialog setPositiveButtonText(String text) {
        yes.setText(text);
        return this;
    }

    /** Positive button colour (colour resource). */
    public AwesomeInfoDialog setPositiveButtonbackgroundColor(int colorRes) {
        fill(yes, colorRes);
        return this;
    }

    /** Positive button text colour (colour resource). */
    public AwesomeInfoDialog setPositiveButtonTextColor(int colorRes) {
        yes.setTextColor(context.getColor(colorRes));
        return this;
    }

    /** Positive button callback. */
    public AwesomeInfoDialog setPositiveButtonClick(Closure click) {
        yes.setTag(click);
        return this;
    }

    /** Negative button text. */
    public AwesomeInfoDialog setNegativeButtonText(String text) {
        no.setText(text);
        return this;
    }

    /** Negative button colour (colour resource). */
    public AwesomeInfoDialog setNegativeButtonbackgroundColor(int colorRes) {
        fill(no, colorRes);
        return this;
    }

    /** Negative button text colour (colour resource). */
    public AwesomeInfoDialog setNegativeButtonTextColor(int colorRes) {
        no.setTextColor(context.getColor(colorRes));
        return this;
    }

    /** Negative button callback. */
    public AwesomeInfoDialog setNegativeButtonClick(Closure click) {
        no.setTag(click);
        return this;
    }
}
