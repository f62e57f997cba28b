package com.solritra.ntdmoneytransfer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeErrorDialog;
import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeSuccessDialog;
import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;
import com.norvalia.Session.AppConfig;

public class NTDBasePage extends AppCompatActivity {
    /**
     * Show Error Dialog with OK button to dismiss
     */
    public void showErrorDialog(Context context, String msg) {
        // Both setButtonText calls set the same button label, so the second one changes nothing.
        new AwesomeErrorDialog(context)
                .setTitle(AppConfig.getDialogTitle())
                .setMessage(msg)
                .setColoredCircle(ColorRes.dialogErrorBackgroundColor)
                .setDialogIconAndColor(DrawableRes.ic_dialog_error,
                        ColorRes.white)
                .setCancelable(false)
                .setButtonText(context.getString(StringIds.dialog_ok_button))
                .setButtonBackgroundColor(ColorRes.dialogErrorBackgroundColor)
                .setButtonText(context.getString(StringIds.dialog_ok_button))
                .setErrorButtonClick(new Closure() {
                    @Override
                    public void exec() { // Do nothing on click
                    }
                })
                .show();
    }

    /**
     * Show Success Dialog with OK button to dismiss
     */
    public void showSuccessDialog(Context context, String msg) {
        // Same layout as the error dialog, with the success color and icon and a white button text
        // color set through setPositiveButtonTextColor.
        new AwesomeSuccessDialog(context)
                .setTitle(AppConfig.getDialogTitle())
                .setMessage(msg)
                .setColoredCircle(ColorRes.dialogSuccessBackgroundColor)
                .setDialogIconAndColor(DrawableRes.ic_success,
                        ColorRes.white)
                .setCancelable(false)

                .setPositiveButtonText(context.getString(StringIds.dialog_ok_button))
                .setPositiveButtonbackgroundColor(ColorRes.dialogSuccessBackgroundColor)
                .setPositiveButtonTextColor(ColorRes.white)
                .setPositiveButtonClick(new Closure() {
                    @Override
                    public void exec() {  // Do nothing on click
                    }
                })
                .show();
    }


    /**
     * Takes a view inflated once out of the bottom sheet it was last shown in, so that a new sheet
     * can show it again.
     */
    public static void detach(View view) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
