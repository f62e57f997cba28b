package com.solritra.ntdmoneytransfer;

import android.util.Log;

import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeInfoDialog;
import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;
import com.norvalia.BasePage;
import com.norvalia.Session.AppConfig;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import org.json.JSONObject;

class ChargeListener implements StringRequestListener {
    final NTDMTSend  send;
    final int mode;
    final String amount;

    ChargeListener(NTDMTSend send,int mode,String amount) {
        this.send   = send;
        this.mode   = mode;
        this.amount = amount;
    }

    @Override
    public void onError(ANError anError) {
        if (anError.getErrorCode() != 0) {
            Log.d(send.tag, "onError errorCode : " + anError.getErrorCode());
            Log.d(send.tag, "onError errorBody : " + anError.getErrorBody());
        }
        Log.d(send.tag, "onError errorDetail : " + anError.getErrorDetail());
        BasePage.closeProgressDialog();
        send.ntdBasePage.showErrorDialog(send, send.getResources().getString(R.string.common_error));
    }

    @Override
    public void onResponse(String response) {
        if (!response.isEmpty()) {
            try {
                int index = response.indexOf("{");
                String result = response.substring(index, response.lastIndexOf("}") + 1);
                JSONObject mainObject = new JSONObject(result);
                Log.d(send.tag, "" + mainObject);
                JSONObject respObject = mainObject.getJSONObject("MRRESP");
                int stcode = respObject.getInt("STCODE");
                BasePage.closeProgressDialog();
                if (stcode == 0) {
                    String trnMode = mode == 1 ? "IMPS" : "NEFT";
                    send.lastMessage = respObject.getString("STMSG");

                    String dialogMessage = "Recpient Name : " + send.selectedRecipient.getRecipientName() + "\nBank Name : " + send.selectedRecipient.getBankName() + "\nA/c no : " + send.selectedRecipient.getAccountNumber() + "\nMobile No : " + send.selectedRecipient.getMobileNumber() + "\nAmount : " + amount + "\nTrnMode : " + trnMode + "\nCharge : " + send.lastMessage;
                    AwesomeInfoDialog dialog = new AwesomeInfoDialog(send);
                    dialog.setTitle(AppConfig.getDialogTitle());
                    dialog.setMessage(dialogMessage);
                    dialog.setColoredCircle(R.color.dialogInfoBackgroundColor);
                    dialog.setDialogIconAndColor(R.drawable.ic_dialog_info, R.color.white);
                    dialog.setCancelable(true);
                    dialog.setPositiveButtonText(send.getString(R.string.dialog_yes_button));
                    dialog.setPositiveButtonbackgroundColor(R.color.dialogInfoBackgroundColor);
                    dialog.setPositiveButtonTextColor(R.color.white);
                    dialog.setNegativeButtonText(send.getString(R.string.dialog_no_button));
                    dialog.setNegativeButtonbackgroundColor(R.color.dialogInfoBackgroundColor);
                    dialog.setNegativeButtonTextColor(R.color.white);
                    dialog.setPositiveButtonClick(new ChargeConfirmListener(this));
                    dialog.setNegativeButtonClick(new Closure() {
                        @Override
                        public void exec() {
                        }
                    });
                    dialog.show();
                } else {
                    send.ntdBasePage.showErrorDialog(send, respObject.getString("STMSG"));
                    send.lastMessage = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
                BasePage.closeProgressDialog();
                send.ntdBasePage.showErrorDialog(send, send.getResources().getString(R.string.common_error));
            }
        } else {
            BasePage.closeProgressDialog();
            send.ntdBasePage.showErrorDialog(send, send.getResources().getString(R.string.common_error));
        }
    }
}
