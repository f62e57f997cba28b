package com.awesomedialog.blennersilva.awesomedialoglibrary;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

import android.content.Context;
import android.widget.Button;

/** Stand-in (AwesomeDialog is not served): the success dialog, with one button. */
public class AwesomeSuccessDialog extends AwesomeDialogBuilder<AwesomeSuccessDialog> {
    private final Button button;

    public AwesomeSuccessDialog(Context context) {
        super(context);
        button = addButton(android.R.string.ok);
    }

    /** Button text. */
    public AwesomeSuccessDialog setPositiveButtonText(String text) {
        button.setText(text);
        return this;
    }

    /** Button colour (colour resource). */
    public AwesomeSuccessDialog setPositiveButtonbackgroundColor(int colorRes) {
        fill(button, colorRes);
        return this;
    }

    /** Button text colour (colour resource). */
    public AwesomeSuccessDialog setPositiveButtonTextColor(int colorRes) {
        button.setTextColor(context.getColor(colorRes));
        return this;
    }

    /** Button callback. */
    public AwesomeSuccessDialog setPositiveButtonClick(Closure click) {
        button.setTag(click);
        return this;
    }
}
