/*
 * Searches past money transfers for refund within a date range and adds each match as a RefundItem
 * to a CardPagerAdapter shown in a ViewPager. onCreate sets the range to today and makes the range
 * text open a range picker, and onDateSet stores the chosen range in static fields that
 * submitReport reads later. submitReport runs from the submit menu item or from onDialogClosed. It
 * checks the mobile and transaction id inputs, posts a SOAP request and, on status 0, turns the
 * STMSG payload into TransactionDetail items and then card pages. Failed checks, network errors
 * and responses that can't be parsed are reported through showErrorDialog.
 */
package com.solritra.ntdmoneytransfer;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.norvalia.BasePage;
import com.norvalia.RequestBuilder;
import com.norvalia.Session.AppConfig;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.solritra.ntdmoneytransfer.callback.TransferCallback;
import com.solritra.ntdmoneytransfer.pager.CardPageListener;
import com.solritra.ntdmoneytransfer.pager.CardPagerAdapter;
import com.solritra.ntdmoneytransfer.pager.RefundItem;
import com.solritra.ntdmoneytransfer.model.RecipientDetail;
import com.solritra.ntdmoneytransfer.model.TransactionDetail;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the listener of its own range picker and as a TransferCallback.
 */
public class NTDMTRefund extends NTDBasePage implements DatePickerDialog.OnDateSetListener, TransferCallback {
    private ViewPager viewPager;
    private CardPagerAdapter pagerAdapter;
    private EditText recipientMobileInput, senderMobileInput, trnIdInput;
    private TextView dateRangeView;
    Calendar calendar;
    /**
     * These are static, so every instance of this activity shares one range and it outlives any
     * single instance. onCreate resets it to today, and months are stored one-based, unlike
     * Calendar.MONTH.
     */
    private static int startYear, startMonth, startDay, endYear, endMonth, endDay;
    private CardPageListener pageTransformer;

@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.ntd_mt_custom_refund);

    viewPager = findViewById(ViewIdResources.viewPager);
    recipientMobileInput = findViewById(ViewIdResources.recepientMob);
    senderMobileInput = findViewById(ViewIdResources.senderMob);
    trnIdInput = findViewById(ViewIdResources.mtTrnId);

    dateRangeView = findViewById(ViewIdResources.selectDate);
    calendar = Calendar.getInstance();

    // Calendar.MONTH is zero-based, so adding 1 gives the usual month number: in March it returns
    // 2 and 3 is stored. Start and end both begin as today, which makes a one-day range.
    startYear = calendar.get(Calendar.YEAR);
    startMonth = calendar.get(Calendar.MONTH)+1;
    startDay = calendar.get(Calendar.DAY_OF_MONTH);

    endYear = calendar.get(Calendar.YEAR);
    endMonth = calendar.get(Calendar.MONTH)+1;
    endDay = calendar.get(Calendar.DAY_OF_MONTH);

    // The text has the form day/month/year with no zero padding, the same form submitReport sends
    // as fromDate and toDate.
    dateRangeView.setText(startDay + "/" + startMonth + "/" + startYear
            + " - " + endDay + "/" + endMonth + "/" + endYear);

    dateRangeView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The picker opens on the calendar taken in onCreate, not on the last chosen range,
            // and gets the raw zero-based month. The tag passed to show is the one onResume looks
            // up.
            DatePickerDialog dpd = DatePickerDialog.
                    newInstance(NTDMTRefund.this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
                            .get(Calendar.DAY_OF_MONTH));

            dpd.x(true);
            dpd.show(getFragmentManager() , "Datepickerdialog");
        }
    });
}

    @Override
    public void onDateSet(DatePickerDialog view, int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        // The picker reports zero-based months, so both are shifted to one-based before they are
        // stored. The text then takes the same format as in onCreate.
        this.startDay = startDay;
        this.startMonth = (startMonth+1);
        this.startYear = startYear;
        this.endDay = endDay;
        this.endMonth = (endMonth+1);
        this.endYear = endYear;
        String date = this.startDay + "/" + this.startMonth + "/" + this.startYear
                + " - " + this.endDay + "/" + this.endMonth + "/" + this.endYear;
        dateRangeView.setText(date);

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuIds.menu_ntdmt_report, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == ViewIdResources.action_submit) {
            submitReport();
        }

        // Every item counts as handled, even ones other than action_submit.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the activity is recreated, a picker that the fragment manager restores still points
        // at the old listener. Finding it by the tag used in show and setting the listener again
        // routes its result to this instance.
        DatePickerDialog dpd = (DatePickerDialog) getFragmentManager().findFragmentByTag("Datepickerdialog");
        if (dpd != null) {
            dpd.setOnDateSetListener(this);
        }
    }

    /**
     * Reads the three inputs and the stored range, checks them, then posts the report request, and
     * the response callback builds the pager. Nothing is sent when a check fails, when
     * validateDate returns false or when there is no connection.
     */
    private void submitReport() {

        String recipientMobile = recipientMobileInput.getText().toString();
        String senderMobile = senderMobileInput.getText().toString();
        String trnId = trnIdInput.getText().toString();
        String fromDate = startDay + "/" + startMonth + "/" + startYear;
        String toDate = endDay + "/" + endMonth + "/" + endYear;

        String msg = "";
        // The checks run in order and stop at the first failure: a sender mobile or a transaction
        // id is needed, and any mobile given must be exactly 10 characters long. For example,
        // sender "98765" with an empty id fails the second check, while an empty recipient mobile
        // passes.
        if (trnId.isEmpty() && senderMobile.isEmpty()) {
            msg = "Please Enter Sender Mobile No OR Trn ID";
            showErrorDialog(NTDMTRefund.this, msg);
            return;
        } else if (!senderMobile.isEmpty() && senderMobile.length() != 10) {
            msg = "Please Enter 10 Digit Sender Mobile No";
            showErrorDialog(NTDMTRefund.this, msg);
            return;
        } else if (!recipientMobile.isEmpty() && recipientMobile.length() != 10) {
            msg = "Please Enter 10 Digit Recepient Mobile No";
            showErrorDialog(NTDMTRefund.this, msg);
            return;
        }

        // The range check is left to BasePage.validateDate, which gets the one-based months; when
        // it returns false no request is made.
        boolean isValid = new BasePage().validateDate(NTDMTRefund.this, startMonth, startYear, startDay, endMonth, endYear, endDay, "validatebothFromToDate");
        if (isValid) {
            try {
                if (!BasePage.isInternetAvailable(this)) {
                    new NTDBasePage().showErrorDialog(NTDMTRefund.this, getResources().getString(StringIds.checkinternet));
                    return;
                }

                // Only the response callback fills and reads this list, so each submit starts from
                // an empty one.
                final ArrayList<TransactionDetail> arrayList = new ArrayList<TransactionDetail>();

                // Both values go to RequestBuilder unchanged, together with the range and the
                // three filters; empty filter strings are passed as they are.
                int indicator = -2;//inidcator
                String indReq = "NTRP"; // indicatorcode

                String requestData = RequestBuilder.buildTransactionListRequest(indReq, fromDate, toDate, indicator, recipientMobile, senderMobile, trnId);
                // Wraps the request data in a SOAP envelope for the NTD_TransactionReport
                // operation, and the same name serves as the request tag.
                String envelope = new BasePage().buildSoapRequest(requestData, "NTD_TransactionReport");
                // Progress is hidden once a response parses as far as STCODE, on a failed parse, on
                // an empty body and on the error callback.
                BasePage.showProgressDialog(NTDMTRefund.this);
                // The body is sent as SOAP 1.2 (application/soap+xml) and is made of the
                // envelope's bytes in the platform default charset.
                ANRequest.PostRequestBuilder request = AndroidNetworking.post(AppConfig.getBaseUrl() + "DMRService.asmx");
                request.setContentType("application/soap+xml");
                request.addByteBody(envelope.getBytes());
                request.setTag("NTD_TransactionReport");
                request.setPriority(Priority.HIGH);
                request.build()
                        .getAsString(new StringRequestListener() {
                            @Override
                            public void onError(ANError anError) {
                                // The code and body are logged only for a non-zero error code,
                                // while the detail is logged every time.
                                if (anError.getErrorCode() != 0) {
                                    Log.d("Orvane", "onError errorCode : " + anError.getErrorCode());
                                    Log.d("Orvane", "onError errorBody : " + anError.getErrorBody());
                                }
                                Log.d("Orvane", "onError errorDetail : " + anError.getErrorDetail());
                                BasePage.closeProgressDialog();

                                new NTDBasePage().showErrorDialog(NTDMTRefund.this, getResources().getString(StringIds.common_error));

                            }

                            @Override
                            public void onResponse(String strJSON) {
                                // An empty body closes the progress and shows the common error.
                                if (!strJSON.isEmpty()) {


                                    try {
                                        // Keeps the text from the first '{' to the last '}', which
                                        // drops the SOAP wrapper around the JSON: for
                                        // <r>{"MRRESP":{..}}</r> it yields {"MRRESP":{..}}. With
                                        // no '{' at all, indexOf gives -1 and substring throws,
                                        // and the outer catch turns that into the common error.
                                        String newJSON = strJSON.substring(strJSON.indexOf("{"),
                                                strJSON.lastIndexOf("}") + 1);

                                        JSONObject result;
                                        JSONObject mainObject = new JSONObject(newJSON);
                                        JSONObject respObject = mainObject.getJSONObject("MRRESP");


                                        // getJSONObject and getInt throw when MRRESP or STCODE is
                                        // missing or not convertible, and then the outer catch
                                        // closes the progress dialog instead of the line below.
                                        int statuscode = respObject.getInt("STCODE");

                                        BasePage.closeProgressDialog();

                                        // Only 0 counts as success, and any other code shows STMSG
                                        // as the message text.
                                        switch (statuscode) {
                                            case 0:


                                                // STMSG may be an array of transactions or one bare
                                                // object for a single match, and both forms are read
                                                // the same way. Any other type leaves the list
                                                // empty, and an empty pager is shown.
                                                Object check = respObject.get("STMSG");
                                                try {
                                                    if (check instanceof JSONArray) {
                                                        JSONArray resArray = respObject.getJSONArray("STMSG");

                                                        // getString and getLong throw when their key is
                                                        // absent, which drops the whole result and shows the
                                                        // common error, even if earlier rows parsed.
                                                        for (int i = 0; i < resArray.length(); i++) {

                                                            result = resArray.getJSONObject(i);
                                                            TransactionDetail item = new TransactionDetail();

                                                            // Each key goes to the setter of the field it holds,
                                                            // e.g. TID to the transaction id;
                                                            // RefundItem reads them back through the same
                                                            // getters, so change both sides together.
                                                            item.setTransactionId(result.getString("TID"));
                                                            item.setTrnDate(result.getString("TD"));
                                                            item.setCustomerName(result.getString("CN"));
                                                            item.setCustomerMobile(result.getString("CM"));
                                                            item.setRecipientName(result.getString("RN"));
                                                            item.setRecipientMobile(result.getString("RM"));
                                                            item.setBankName(result.getString("BN"));
                                                            item.setAccountNumber(result.getString("AC"));
                                                            item.setAmount(result.getString("AMT"));
                                                            item.setPaymentMode(result.getString("UTR"));
                                                            item.setTrnFee(result.getString("FEE"));
                                                            item.setRefundRef(result.getString("CH"));
                                                            item.setStatus(result.getString("ST"));
                                                            item.setRemark(result.getString("REM"));
                                                            // RNO must be a value that getLong can convert to a
                                                            // long.
                                                            item.setTimestamp(result.getLong("RNO"));

                                                            arrayList.add(item);
                                                        }

                                                    } else if (check instanceof JSONObject) {
                                                        // Uses the same key-to-setter mapping as the array
                                                        // branch, so keep the two branches in step.
                                                        result = respObject
                                                                .getJSONObject("STMSG");

                                                        TransactionDetail item = new TransactionDetail();

                                                        item.setTransactionId(result.getString("TID"));
                                                        item.setTrnDate(result.getString("TD"));
                                                        item.setCustomerName(result.getString("CN"));
                                                        item.setCustomerMobile(result.getString("CM"));
                                                        item.setRecipientName(result.getString("RN"));
                                                        item.setRecipientMobile(result.getString("RM"));
                                                        item.setBankName(result.getString("BN"));
                                                        item.setAccountNumber(result.getString("AC"));
                                                        item.setAmount(result.getString("AMT"));
                                                        item.setPaymentMode(result.getString("UTR"));
                                                        item.setTrnFee(result.getString("FEE"));
                                                        item.setRefundRef(result.getString("CH"));
                                                        item.setStatus(result.getString("ST"));
                                                        item.setRemark(result.getString("REM"));
                                                        item.setTimestamp(result.getLong("RNO"));
                                                        arrayList.add(item);

                                                    }
                                                    // Each successful search builds a new adapter that
                                                    // replaces the previous one, so earlier cards are
                                                    // not kept.
                                                    viewPager.setVisibility(View.VISIBLE);
                                                    pagerAdapter = new CardPagerAdapter(NTDMTRefund.this);
                                                    for(int i = 0 ; i<arrayList.size() ; i++){
                                                        // RefundItem takes its fields by position, and in a
                                                        // different order from the setters above: the fee
                                                        // comes before the refund ref, the amount and
                                                        // payment mode come near the end and the two mobiles
                                                        // come last. Because most of them are strings,
                                                        // reordering either side swaps values without a
                                                        // compile error.
                                                        pagerAdapter.addItem(new RefundItem(
                                                                arrayList.get(i).getTransactionId(),
                                                                arrayList.get(i).getTrnDate(),
                                                                arrayList.get(i).getCustomerName(),
                                                                arrayList.get(i).getRecipientName(),
                                                                arrayList.get(i).getBankName(),
                                                                arrayList.get(i).getAccountNumber(),
                                                                arrayList.get(i).getTrnFee(),
                                                                arrayList.get(i).getRefundRef(),
                                                                arrayList.get(i).getStatus(),
                                                                arrayList.get(i).getRemark(),
                                                                arrayList.get(i).getAmount(),
                                                                arrayList.get(i).getPaymentMode(),
                                                                arrayList.get(i).getCustomerMobile(),
                                                                arrayList.get(i).getRecipientMobile(),
                                                                arrayList.get(i).getTimestamp()));
                                                    }

                                                    // The transformer gets both the pager and the
                                                    // adapter before the adapter is set, and it is
                                                    // installed with the drawing order not reversed.
                                                    pageTransformer = new  CardPageListener(viewPager, pagerAdapter);
                                                    viewPager.setAdapter(pagerAdapter);
                                                    viewPager.setPageTransformer(false, pageTransformer);
                                                    // Keeps three pages on each side of the current one
                                                    // attached.
                                                    viewPager.setOffscreenPageLimit(3);



                                                } catch (Exception e) {
                                                    // The progress dialog was already closed before the
                                                    // switch, so only the error dialog is shown here.
                                                    e.printStackTrace();
                                                    new NTDBasePage().showErrorDialog(NTDMTRefund.this, getResources().getString(StringIds.common_error));
                                                    return;
                                                }


                                                break;
                                            default:
                                                // For a non-zero code the server's message text is
                                                // shown as it comes.
                                                String msg1 = respObject.getString("STMSG");
                                                new NTDBasePage().showErrorDialog(NTDMTRefund.this, msg1);
                                                break;
                                        }


                                    } catch (Exception e) {
                                        // Catches parse failures from anywhere before or inside
                                        // the switch, such as the substring, a missing key or a
                                        // value that can't be converted.
                                        e.printStackTrace();
                                        BasePage.closeProgressDialog();
                                        new NTDBasePage().showErrorDialog(NTDMTRefund.this, getResources().getString(StringIds.common_error));
                                    }
                                } else {
                                    BasePage.closeProgressDialog();
                                    new NTDBasePage().showErrorDialog(NTDMTRefund.this, getResources().getString(StringIds.common_error));
                                }
                            }
                        });
            } catch (Exception e) {
                // Failures while building or queuing the request are only printed, and no dialog
                // is shown.
                e.printStackTrace();
            }
        }
    }

    /**
     * Transfer results and loaded lists are not used on this screen.
     */
    @Override
    public void onTransferResult(String referenceId, int otpRequired, String otp, ArrayList<RecipientDetail> recipients) {}

    @Override
    public void onListLoaded(ArrayList<RecipientDetail> list) {}

    @Override
    public void onDialogClosed(int dialogResultId) {
        // Any dialog close, whatever its id, runs the search again with the current inputs and the
        // stored range.
        submitReport();
    }
}
