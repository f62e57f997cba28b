/*
 * Shows one-button AwesomeDialog dialogs, an error one and a success one, each titled from
 * AppConfig.getDialogTitle() with the caller's message and matching circle and button colours.
 * Both methods build the dialog only from the Context argument, not from the activity they are
 * called on. Callers can therefore call them on a fresh NPPBasePage instance and pass a live
 * activity as the context.
 */
package com.solritra.nppmoneytransfer;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeErrorDialog;
import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeSuccessDialog;
import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;
import com.norvalia.Session.AppConfig;

public class NPPBasePage extends AppCompatActivity {
    public void showErrorDialog(Context context, String message){
        // The dialog is made non-cancelable, so the OK button is meant to be the way out rather
        // than back or outside taps.
        AwesomeErrorDialog dialog = new AwesomeErrorDialog(context)
                .setTitle(AppConfig.getDialogTitle())
                .setMessage(message)
                .setColoredCircle(ColorRes.dialogErrorBackgroundColor)
                .setDialogIconAndColor(DrawableRes.ic_dialog_error, ColorRes.white)
                .setCancelable(false);
        dialog.setButtonText(context.getString(StringRes.dialog_ok_button));
        dialog.setButtonBackgroundColor(ColorRes.dialogErrorBackgroundColor);
        dialog.setButtonText(context.getString(StringRes.dialog_ok_button));

        // The click handler adds no action of its own, so pressing OK runs nothing beyond what the
        // library does on a click.
        dialog.setErrorButtonClick(new Closure() {
            @Override
            public void exec() {

            }
        });
        dialog.show();
    }
    public void showSuccessDialog(Context context, String message){
        AwesomeSuccessDialog dialog = new AwesomeSuccessDialog(context)
                .setTitle(AppConfig.getDialogTitle())
                .setMessage(message)
                .setColoredCircle(ColorRes.dialogSuccessBackgroundColor)
                .setDialogIconAndColor(DrawableRes.ic_success, ColorRes.white)
                .setCancelable(false);

        dialog.setPositiveButtonText(context.getString(StringRes.dialog_ok_button));
        dialog.setPositiveButtonbackgroundColor(ColorRes.dialogSuccessBackgroundColor);
        dialog.setPositiveButtonTextColor(ColorRes.white);
        // As with the error dialog, the success button carries no follow-up action.
        dialog.setPositiveButtonClick(new Closure() {
            @Override
            public void exec() {

            }
        });
        dialog.show();
    }
}
