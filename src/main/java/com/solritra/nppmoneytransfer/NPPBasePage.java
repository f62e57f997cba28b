package com.solritra.nppmoneytransfer;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.norvalia.Session.AppConfig;

public class NPPBasePage extends AppCompatActivity {
    /**
     * Error dialog showing the app dialog title, the given message and error colours. Its button
     * callback does nothing.
     */
    public void showErrorDialog(Context context, String message){
        d.c.a.a.b_2 dialog = (d.c.a.a.b_2) new d.c.a.a.b_2(context)
                .m(AppConfig.getDialogTitle())
                .k(message)
                .h(ColorRes.dialogErrorBackgroundColor)
                .j(DrawableRes.ic_dialog_error, ColorRes.white)
                .g(false);
        dialog.q(context.getString(StringRes.dialog_ok_button));
        dialog.p(ColorRes.dialogErrorBackgroundColor);
        dialog.q(context.getString(StringRes.dialog_ok_button));

        dialog.r(new d.c.a.a.j.a() {
            @Override
            public void a() {

            }
        });
        dialog.n();
    }
    /**
     * Success dialog in the same layout with success colours and a white icon tint. Its button
     * callback also does nothing.
     */
    public void showSuccessDialog(Context context, String message){
        d.c.a.a.d_2 dialog = (d.c.a.a.d_2) new d.c.a.a.d_2(context)
                .m(AppConfig.getDialogTitle())
                .k(message)
                .h(ColorRes.dialogSuccessBackgroundColor)
                .j(DrawableRes.ic_success, ColorRes.white)
                .g(false);

        dialog.s(context.getString(StringRes.dialog_ok_button));
        dialog.u(ColorRes.dialogSuccessBackgroundColor);
        dialog.t(ColorRes.white);
        dialog.r(new d.c.a.a.j.a() {
            @Override
            public void a() {

            }
        });
        dialog.n();
    }
}
