/*
 * Handles the reply to the sender enrollment request posted by SubmitClickListener. On success it
 * closes the registration sheet and either opens the shared OTP sheet with otpMode 1, so its
 * submit verifies the new customer, or, when no OTP is required, shows a success dialog whose OK
 * runs OtpDoneListener to log the sender in. The entered mobile number is kept here so both paths
 * can reuse it. Error, empty and unparseable replies show an error dialog.
 */
package com.solritra.ntdmoneytransfer;

import android.util.Log;

import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeSuccessDialog;
import com.github.javiersantos.bottomdialogs.BottomDialog;
import com.norvalia.BasePage;
import com.norvalia.Session.AppConfig;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import org.json.JSONObject;

class EnrollListener implements StringRequestListener {
    /**
     * The activity is reached through submit.send; OtpDoneListener reaches it the same way.
     */
    final SubmitClickListener submit;
    /**
     * The ten-character number that passed validation in SubmitClickListener.
     */
    final String mobile;

    EnrollListener(SubmitClickListener submit, String mobile) {
        this.submit = submit;
        this.mobile = mobile;
    }

    @Override
    public void onError(ANError anError) {
        BasePage.closeProgressDialog();
        if (anError.getErrorCode() != 0) {
            Log.d(submit.send.tag, "onError errorCode : " + anError.getErrorCode());
            Log.d(submit.send.tag, "onError errorBody : " + anError.getErrorBody());
        }
        Log.d(submit.send.tag, "onError errorDetail : " + anError.getErrorDetail());
        submit.send.ntdBasePage.showErrorDialog(submit.send, submit.send.getResources().getString(R.string.common_error));
    }

    @Override
    public void onResponse(String response) {
        Log.d(submit.send.tag, response);
        if (!response.isEmpty()) {
            try {
                // Same extraction as the other listeners: first '{' through last '}' of the SOAP
                // text; missing braces throw and land in the catch.
                int index = response.indexOf("{");
                String result = response.substring(index, response.lastIndexOf("}") + 1);
                JSONObject mainObject = new JSONObject(result);
                Log.d(submit.send.tag, "" + mainObject);
                JSONObject respObject = mainObject.getJSONObject("MRRESP");
                int stcode = respObject.getInt("STCODE");
                BasePage.closeProgressDialog();
                if (stcode == 0) {
                    // Read before any screen change, so a reply without OTPREQ throws into the
                    // catch and leaves the registration sheet open.
                    int otpRequired = respObject.getInt("OTPREQ");
                    // otpMode 1 steers the OTP sheet's submit and resend buttons to the
                    // customer-verification requests rather than the beneficiary ones.
                    submit.send.otpMode = 1;
                    submit.send.registerMobileField.setText("");
                    submit.send.registerDialog.dismiss();

                    if (otpRequired == 1) {
                        submit.send.otpMode = 1;
                        // The main screen's sender field is filled because the OTP sheet's verify
                        // request and the later login reload both read the number from that field.
                        submit.send.senderMobileField.setText(mobile);
                        BottomDialog.Builder dialogBuilder = new BottomDialog.Builder(submit.send);
                        dialogBuilder.setTitle("Add Customer OTP");
                        dialogBuilder.setIcon(AppConfig.getDialogIcon());
                        dialogBuilder.setCancelable(false);
                        // otpView is inflated once in the activity and reused by every OTP sheet,
                        // so it is passed through detach before being added to this new sheet.
                        NTDBasePage.detach(submit.send.otpView);
                        dialogBuilder.setCustomView(submit.send.otpView);
                        submit.send.beneficiaryOtpDialog = dialogBuilder.build();
                        submit.send.beneficiaryOtpDialog.show();
                    } else {
                        // No OTP needed: otpMode goes back to 0, so a later OTP sheet takes the
                        // beneficiary path.
                        submit.send.otpMode = 0;
                        AwesomeSuccessDialog dialog = new AwesomeSuccessDialog(submit.send);
                        dialog.setTitle(AppConfig.getDialogTitle());
                        dialog.setMessage(respObject.getString("STMSG"));
                        dialog.setColoredCircle(R.color.dialogSuccessBackgroundColor);
                        dialog.setDialogIconAndColor(R.drawable.ic_success, R.color.white);
                        // Not cancelable, so the only way out is OK, which runs OtpDoneListener
                        // and logs the new sender in.
                        dialog.setCancelable(false);
                        dialog.setPositiveButtonText(submit.send.getString(R.string.dialog_ok_button));
                        dialog.setPositiveButtonbackgroundColor(R.color.dialogSuccessBackgroundColor);
                        dialog.setPositiveButtonTextColor(R.color.white);
                        dialog.setPositiveButtonClick(new OtpDoneListener(this));
                        dialog.show();
                    }
                } else {
                    // On a refused enrollment the registration sheet stays open with its fields,
                    // so the user can correct them and resubmit.
                    submit.send.ntdBasePage.showErrorDialog(submit.send, respObject.getString("STMSG"));
                }
            } catch (Exception e) {
                BasePage.closeProgressDialog();
                submit.send.ntdBasePage.showErrorDialog(submit.send, submit.send.getResources().getString(R.string.common_error));
                e.printStackTrace();
            }
        } else {
            BasePage.closeProgressDialog();
            submit.send.ntdBasePage.showErrorDialog(submit.send, submit.send.getResources().getString(R.string.common_error));
        }
    }
}
