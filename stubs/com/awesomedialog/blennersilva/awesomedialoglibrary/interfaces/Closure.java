package com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces;

/**
 * Stand-in (AwesomeDialog is not served): the click callback of the dialogs' buttons; {@link #exec()}
 * runs after the dialog has been dismissed.
 */
public interface Closure {
    void exec();
}
