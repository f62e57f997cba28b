package com.solritra.ntdmoneytransfer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.norvalia.Session.AppConfig;

import d.c.a.a.b_2;
import d.c.a.a.d_2;
import d.c.a.a.j.a;

public class NTDBasePage extends AppCompatActivity {
    /**
     * Show Error Dialog with OK button to dismiss
     */
    public void showErrorDialog(Context context, String msg) {
        // Both q calls set the same button label, so the second one changes nothing.
        new b_2(context)
                .m(AppConfig.getDialogTitle())
                .k(msg)
                .h(ColorRes.dialogErrorBackgroundColor)
                .j(DrawableRes.ic_dialog_error,
                        ColorRes.white)
                .g(false)
                .q(context.getString(StringIds.dialog_ok_button))
                .p(ColorRes.dialogErrorBackgroundColor)
                .q(context.getString(StringIds.dialog_ok_button))
                .r(new a() {
                    @Override
                    public void a() { // Do nothing on click
                    }
                })
                .n();
    }

    /**
     * Show Success Dialog with OK button to dismiss
     */
    public void showSuccessDialog(Context context, String msg) {
        // Same layout as the error dialog, with the success color and icon and a white button text
        // color set through t.
        new d_2(context)
                .m(AppConfig.getDialogTitle())
                .k(msg)
                .h(ColorRes.dialogSuccessBackgroundColor)
                .j(DrawableRes.ic_success,
                        ColorRes.white)
                .g(false)

                .s(context.getString(StringIds.dialog_ok_button))
                .u(ColorRes.dialogSuccessBackgroundColor)
                .t(ColorRes.white)
                .r(new a() {
                    @Override
                    public void a() {  // Do nothing on click
                    }
                })
                .n();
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
