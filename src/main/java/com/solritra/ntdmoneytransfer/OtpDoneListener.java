package com.solritra.ntdmoneytransfer;

import d.c.a.a.j.a;

class OtpDoneListener implements a {
    final EnrollListener enroll;

    OtpDoneListener(EnrollListener enroll) {
        this.enroll = enroll;
    }

    @Override
    public void a() {
        enroll.submit.send.submitButton.R();
        enroll.submit.send.senderMobileField.setText(enroll.mobile);
        enroll.submit.send.loadSenderDetails(enroll.mobile);
    }
}
