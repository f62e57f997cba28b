package com.solritra.ntdmoneytransfer;

import d.c.a.a.j.a;

class ChargeConfirmListener implements a {

    final ChargeListener listener;

    ChargeConfirmListener(ChargeListener listener) {
        this.listener = listener;
    }

    @Override
    public void a() {
        listener.send.sendTransaction(listener.amount, listener.mode);
    }
}
