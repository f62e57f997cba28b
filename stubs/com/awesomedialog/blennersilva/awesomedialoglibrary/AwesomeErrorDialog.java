package com.awesomedialog.blennersilva.awesomedialoglibrary;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

import android.content.Context;
import android.widget.Button;

/** Stand-in (AwesomeDialog is not served): the error dialog, with one button. */
public class AwesomeErrorDialog extends AwesomeDialogBuilder<AwesomeErrorDialog> {
    private final Button button;

    public AwesomeErrorDialog(Context context) {
        super(context);
        button = addButton(android.R.string.ok);
    }

    /** Button text. */
    public AwesomeErrorDialog setButtonText(String text) {
        button.setText(text);
        return this;
    }

    /** Button colour (colour resource). */
    public AwesomeErrorDialog setButtonBackgroundColor(int colorRes) {
        fill(button, colorRes);
        return this;
    }

    /** Button callback. */
    public AwesomeErrorDialog setErrorButtonClick(Closure click) {
        button.setTag(click);
        return this;
    }
}
