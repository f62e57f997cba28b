/*
 * Validates the registration sheet and posts the sender enrollment request. Fields are checked in
 * screen order, and the first failure shows its message and focuses that field. Only when all pass
 * is the progress dialog shown and the request sent, with the reply handled by EnrollListener.
 */
package com.solritra.ntdmoneytransfer;

import android.view.View;

import com.norvalia.BasePage;
import com.norvalia.RequestBuilder;
import com.norvalia.Session.AppConfig;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;

class SubmitClickListener implements View.OnClickListener {
    /**
     * The activity whose registration fields, state spinner and states list are read directly.
     */
    final NTDMTSend send;

    SubmitClickListener(NTDMTSend send) {
        this.send = send;
    }

    @Override
    public void onClick(View v) {
        String contactNumber = send.registerMobileField.getText().toString();
        String senderFirstName = send.firstNameField.getText().toString();
        String senderLastName = send.lastNameField.getText().toString();
        String senderAddress1 = send.address1Field.getText().toString();
        String senderAddress2 = send.address2Field.getText().toString();
        String senderAddress3 = send.address3Field.getText().toString();
        String senderPincode = send.pincodeField.getText().toString();
        String senderCity = send.cityField.getText().toString();

        if (contactNumber.isEmpty()) {
            send.ntdBasePage.showErrorDialog(send, "Kindly Provide Sender Mobile No.");
            send.registerMobileField.requestFocus();
        } else if (contactNumber.length() != 10) {
            send.ntdBasePage.showErrorDialog(send, "Kindly Provide 10 Digit Sender Mobile No.");
            send.registerMobileField.requestFocus();
        } else if (senderFirstName.isEmpty()) {
            send.ntdBasePage.showErrorDialog(send, "Kindly Provide Sender Name");
            send.firstNameField.requestFocus();
        } else if (senderLastName.isEmpty()) {
            send.ntdBasePage.showErrorDialog(send, "Kindly Provide Sender Name");
            send.lastNameField.requestFocus();
        } else if (senderAddress1.isEmpty()) {
            send.ntdBasePage.showErrorDialog(send, "Kindly Provide Sender Address");
            send.address1Field.requestFocus();
        } else if (senderAddress2.isEmpty()) {
            send.ntdBasePage.showErrorDialog(send, "Kindly Provide Sender Address");
            send.address2Field.requestFocus();
        } else if (senderAddress3.isEmpty()) {
            send.ntdBasePage.showErrorDialog(send, "Kindly Provide Sender Address");
            send.address3Field.requestFocus();
        } else if (senderPincode.isEmpty()) {
            send.ntdBasePage.showErrorDialog(send, "Kindly Provide Sender Pincode");
            send.pincodeField.requestFocus();
        } else if (senderCity.isEmpty()) {
            send.ntdBasePage.showErrorDialog(send, "Kindly Provide Sender City");
            send.cityField.requestFocus();
        } else if (send.stateSpinner.getSelectedItemPosition() == 0) {
            send.ntdBasePage.showErrorDialog(send, "Kindly Select Sender State");
            send.stateSpinner.requestFocus();
        } else {
            // The state id comes from states at the spinner's position, which lines up because the
            // spinner's adapter is built over that same list.
            String requestData = RequestBuilder.buildCustomerRequest("NCENR", contactNumber, senderFirstName, senderLastName, senderAddress1, senderAddress2, senderAddress3, senderPincode, senderCity, send.states.get(send.stateSpinner.getSelectedItemPosition()).getStateId());
            String data = send.basePage.buildSoapRequest(requestData, "NTD_CustomerEnroll");
            // The progress dialog opened here is closed by EnrollListener in every outcome.
            BasePage.showProgressDialog(send);
            ANRequest.PostRequestBuilder request = AndroidNetworking.post(AppConfig.getServiceUrl() + "DMRService.asmx");
            request.setContentType("application/soap+xml");
            request.addByteBody(data.getBytes());
            request.setTag("NTD_CustomerEnroll");
            request.setPriority(Priority.HIGH);
            // EnrollListener keeps contactNumber for filling the sender field and logging in after
            // enrollment.
            request.build().getAsString(new EnrollListener(this, contactNumber));
        }
    }
}
