package d.c.a.a;

import android.content.Context;
import android.widget.Button;

/**
 * Stand-in (the styled dialog library is not served): the yes/no dialog, with a negative and a
 * positive button.
 */
public class c_2 extends StyledDialog<c_2> {
    private final Button no, yes;

    public c_2(Context context) {
        super(context);
        no = addButton(android.R.string.no);
        yes = addButton(android.R.string.yes);
    }

    /** Positive button text. */
    public c_2 u(String text) {
        yes.setText(text);
        return this;
    }

    /** Positive button colour (colour resource). */
    public c_2 w(int colorRes) {
        fill(yes, colorRes);
        return this;
    }

    /** Positive button text colour (colour resource). */
    public c_2 v(int colorRes) {
        yes.setTextColor(context.getColor(colorRes));
        return this;
    }

    /** Positive button callback. */
    public c_2 t(d.c.a.a.j.a click) {
        yes.setTag(click);
        return this;
    }

    /** Negative button text. */
    public c_2 q(String text) {
        no.setText(text);
        return this;
    }

    /** Negative button colour (colour resource). */
    public c_2 s(int colorRes) {
        fill(no, colorRes);
        return this;
    }

    /** Negative button text colour (colour resource). */
    public c_2 r(int colorRes) {
        no.setTextColor(context.getColor(colorRes));
        return this;
    }

    /** Negative button callback. */
    public c_2 p(d.c.a.a.j.a click) {
        no.setTag(click);
        return this;
    }
}
