package d.c.a.a;

import android.content.Context;
import android.widget.Button;

/** Stand-in (the styled dialog library is not served): the error dialog, with one button. */
public class b_2 extends StyledDialog<b_2> {
    private final Button button;

    public b_2(Context context) {
        super(context);
        button = addButton(android.R.string.ok);
    }

    /** Button text. */
    public b_2 q(String text) {
        button.setText(text);
        return this;
    }

    /** Button colour (colour resource). */
    public b_2 p(int colorRes) {
        fill(button, colorRes);
        return this;
    }

    /** Button callback. */
    public b_2 r(d.c.a.a.j.a click) {
        button.setTag(click);
        return this;
    }
}
