package d.c.a.a.j;

/**
 * Stand-in (the styled dialog library is not served): the click callback of the styled dialogs'
 * buttons; {@link #a()} runs after the dialog has been dismissed.
 */
public interface a {
    void a();
}
