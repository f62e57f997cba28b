/*
 * Runs on OK of the enrollment success dialog: starts the loading button, puts the enrolled number
 * into the sender field and logs that sender in.
 */
package com.solritra.ntdmoneytransfer;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

class OtpDoneListener implements Closure {
    final EnrollListener enroll;

    OtpDoneListener(EnrollListener enroll) {
        this.enroll = enroll;
    }

    @Override
    public void exec() {
        enroll.submit.send.submitButton.startLoading();
        enroll.submit.send.senderMobileField.setText(enroll.mobile);
        enroll.submit.send.loadSenderDetails(enroll.mobile);
    }
}
