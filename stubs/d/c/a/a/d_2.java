package d.c.a.a;

import android.content.Context;
import android.widget.Button;

/** Stand-in (the styled dialog library is not served): the success dialog, with one button. */
public class d_2 extends StyledDialog<d_2> {
    private final Button button;

    public d_2(Context context) {
        super(context);
        button = addButton(android.R.string.ok);
    }

    /** Button text. */
    public d_2 s(String text) {
        button.setText(text);
        return this;
    }

    /** Button colour (colour resource). */
    public d_2 u(int colorRes) {
        fill(button, colorRes);
        return this;
    }

    /** Button text colour (colour resource). */
    public d_2 t(int colorRes) {
        button.setTextColor(context.getColor(colorRes));
        return this;
    }

    /** Button callback. */
    public d_2 r(d.c.a.a.j.a click) {
        button.setTag(click);
        return this;
    }
}
