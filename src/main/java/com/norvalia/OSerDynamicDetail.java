package com.norvalia;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daltelin.BaseActivity;
import com.daltelin.callback.WalletCallback;
import com.norvalia.data.AppData;

/**
 * One utility service (extras "ServiceName", "ServiceId"; UtilityServicesFragment starts it for
 * result 5002): the customer number and amount, the wallet to pay from, and Pay, which offers the
 * wallet or the online payment. A wallet payment confirmed with OK returns RESULT_OK.
 */
public class OSerDynamicDetail extends BaseActivity implements WalletCallback {

    private String serviceId;
    private EditText customerNo;
    private EditText amount;
    private TextView walletView;
    private int wallet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oser_dynamic_detail);
        setTitle(getIntent().getStringExtra("ServiceName"));
        serviceId = getIntent().getStringExtra("ServiceId");
        customerNo = findViewById(R.id.customer_no);
        amount = findViewById(R.id.amount);
        walletView = findViewById(R.id.wallet);
        onWalletSelected(1);
        walletView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWalletSelection(OSerDynamicDetail.this, wallets());
            }
        });
        findViewById(R.id.pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
    }

    /** The wallets to pay from: the user's one wallet, with its balance. */
    private CharSequence[] wallets() {
        return new CharSequence[]{"Wallet Rs " + AppData.getBalance()};
    }

    private void pay() {
        String customer = customerNo.getText().toString().trim();
        String amt = amount.getText().toString().trim();
        if (customer.isEmpty()) {
            customerNo.setError("Please enter customer no");
            customerNo.requestFocus();
        } else if (amt.isEmpty()) {
            amount.setError("Please enter amount");
            amount.requestFocus();
        } else if (wallet == 0) {
            showWalletSelection(this, wallets());
        } else {
            showPaymentOptions(this, AppData.getMobileNo(), Double.parseDouble(amt), customer, "PaymentProcess",
                    serviceId);
        }
    }

    @Override
    public void onPaymentSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    /** wallet 0 (a refused wallet payment) asks for the choice again. */
    @Override
    public void onWalletSelected(int wallet) {
        this.wallet = wallet;
        walletView.setText(wallet == 0 ? "Select wallet" : wallets()[wallet - 1]);
    }
}
