/*
 * Lets the user search money-transfer transactions for refunds by sender mobile number or
 * transaction ID, optionally narrowed by recipient mobile number, within a chosen date range, and
 * shows the matches as swipeable cards. The date range lives in static fields: onCreate sets it to
 * today and onDateSet replaces it. submitReport is run from the submit menu item or from
 * onDismissed, and it reads that range together with the three text inputs. It validates them and
 * posts a SOAP request; the asynchronous listener extracts the JSON reply, turns each STMSG row
 * into a TransactionDetail and then a ReportItem, and installs a fresh CardPagerAdapter on the
 * ViewPager. Every failure ends in an error dialog from NPPBasePage.
 */
package com.solritra.nppmoneytransfer;

import android.content.Context;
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
import com.solritra.nppmoneytransfer.callback.TransferCallback;
import com.solritra.nppmoneytransfer.cards.CardPageChangeListener;
import com.solritra.nppmoneytransfer.cards.CardPagerAdapter;
import com.solritra.nppmoneytransfer.cards.ReportItem;
import com.solritra.nppmoneytransfer.model.TransactionDetail;
import com.solritra.nppmoneytransfer.model.TransactionRecord;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class NPPMTRefund extends NPPBasePage implements DatePickerDialog.OnDateSetListener, TransferCallback {
    Calendar calendar;
    private EditText recipientMobileInput, senderMobileInput, trnIdInput;
    /**
     * Static, so the range belongs to the class rather than to one instance. Months are stored
     * 1-based, which is why onCreate and onDateSet both add 1 to the zero-based Calendar and
     * picker months.
     */
    private static int startYear, startMonth, startDay, endYear, endMonth, endDay;
    private TextView dateLabel;
    private ViewPager viewPager;
    private CardPageChangeListener pageListener;
    /**
     * Replaced by a new adapter on every successful search, so old cards are dropped rather than
     * merged with new ones.
     */
    private CardPagerAdapter pagerAdapter;
    @Override
    public void onDataReady(String benId, int otpRequired, String otp, ArrayList<TransactionRecord> records) {

    }

    @Override
    public void onListUpdated(ArrayList<TransactionRecord> records) {

    }

    /**
     * Any dialog dismissal reruns the same search, so the cards are rebuilt; position is unused.
     */
    @Override
    public void onDismissed(int position) {
        submitReport();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.npp_mt_custom_refund);

        viewPager = findViewById(ResourceIds.viewPager);

        recipientMobileInput = findViewById(ResourceIds.recepientMob);
        senderMobileInput = findViewById(ResourceIds.senderMob);
        trnIdInput = findViewById(ResourceIds.mtTrnId);
        dateLabel = findViewById(ResourceIds.selectDate);
        // Both ends of the range start at the current day, and the label shows that single day
        // twice. A Calendar month of 0 is stored and shown as 1.
        calendar = Calendar.getInstance();
        startYear = calendar.get(Calendar.YEAR);
        startMonth = calendar.get(Calendar.MONTH) + 1;
        startDay = calendar.get(Calendar.DATE);
        endYear = startYear;
        endMonth = startMonth;
        endDay = startDay;
        dateLabel.setText(startDay + "/" + startMonth + "/" + startYear + " - " + endDay + "/" + endMonth + "/" + endYear);
        dateLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at the date held by the Calendar taken in onCreate, not at the
                // currently chosen range. Its month argument stays zero-based, matching
                // Calendar.MONTH.
                DatePickerDialog dpd = DatePickerDialog.newInstance(NPPMTRefund.this,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                );
                dpd.x(true);
                // The tag lets onResume find this picker again and rebind its listener.
                dpd.show(getFragmentManager(), "Datepickerdialog");
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuRes.menu_nppmt_report, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so any selection counts as handled, but only action_submit
        // starts a search.
        if (item.getItemId() == ResourceIds.action_submit) {
            submitReport();
        }

        return true;
    }

    /**
     * Validates the inputs, then posts the report request; results arrive later on the listener,
     * not as a return value. Either the transaction ID or the sender mobile must be filled. A
     * sender or recipient mobile, when given, must be exactly 10 characters long; only the length
     * is checked. For example, sender 98765 fails with length 5, while an empty recipient passes.
     * Only the first failed rule shows its dialog.
     */
    private void submitReport() {
        final Context context = NPPMTRefund.this;
        String senderMobileNo = senderMobileInput.getText().toString();
        String recepientMobileNo = recipientMobileInput.getText().toString();
        String mtTrnId = trnIdInput.getText().toString();
        // Dates are sent as day/month/year without zero padding, built from the static range
        // fields.
        String fromDate = startDay + "/" + startMonth + "/" + startYear;
        String toDate = endDay + "/" + endMonth + "/" + endYear;
        Boolean cancel = mtTrnId.isEmpty() && senderMobileNo.isEmpty();

        if (cancel) {
            showErrorDialog(context, "Please Enter Sender Mobile No OR Trn ID");
        } else if (!senderMobileNo.isEmpty() && senderMobileNo.length() != 10) {
            showErrorDialog(context, "Please Enter 10 Digit Sender Mobile No");
        } else if (!recepientMobileNo.isEmpty() && recepientMobileNo.length() != 10) {
            showErrorDialog(context, "Please Enter 10 Digit Recepient Mobile No");
        } else {
            int status = -2;
            BasePage basePage = new BasePage();
            // validateDate returns true for an accepted range. When it rejects the range,
            // nothing further happens here.
            cancel = !basePage.validateDate(NPPMTRefund.this,startMonth,startYear,startDay,endMonth,endYear,endDay,"validatebothFromToDate");

            if (!cancel) {
                final ArrayList<TransactionDetail> transactionDetailList = new ArrayList<>();
                try {
                    // Without connectivity no request is sent, and only the check-internet dialog
                    // appears.
                    if (BasePage.isInternetAvailable(NPPMTRefund.this)) {
                        // The filter fields go to RequestBuilder as typed, empty strings included,
                        // along with the fixed status value declared above.
                        String parameter = RequestBuilder.buildTransactionListRequest("NTRP",
                                fromDate, toDate,
                                status, recepientMobileNo, senderMobileNo, mtTrnId);
                        // The parameter is wrapped in a SOAP envelope for the
                        // NPP_TransactionReport operation, the same name used as the request tag
                        // below.
                        String request = new BasePage().buildSoapRequest(parameter, "NPP_TransactionReport");
                        // Each branch of the listener below calls closeProgressDialog, so the
                        // spinner opened here ends on error, empty reply, parse failure and
                        // success alike.
                        BasePage.showProgressDialog(NPPMTRefund.this);
                        ANRequest.PostRequestBuilder anRequest = AndroidNetworking.post(AppConfig.getBaseUrl() + "DMRService.asmx");
                        anRequest.setContentType("application/soap+xml");
                        anRequest.addByteBody(request.getBytes());
                        anRequest.setTag("NPP_TransactionReport");
                        anRequest.setPriority(Priority.HIGH);
                        // getAsString works asynchronously, and the listener runs after
                        // submitReport has returned. That is why the result list is a final local
                        // captured by the listener.
                        anRequest.build()
                                .getAsString(new StringRequestListener() {
                                    @Override
                                    public void onError(ANError aNError) {
                                        // A non-zero getErrorCode() also logs the body and code. Otherwise
                                        // only the detail is logged.
                                        if (aNError.getErrorCode() != 0) {
                                            Log.d("Jordan", "onError errorCode : " + aNError.getErrorCode());
                                            Log.d("Jordan", "onError errorBody : " + aNError.getErrorBody());
                                            Log.d("Jordan", "onError errorDetail : " + aNError.getErrorDetail());
                                        } else {
                                            Log.d("Jordan", "onError errorDetail : " + aNError.getErrorDetail());
                                        }
                                        BasePage.closeProgressDialog();
                                        // The fresh NPPBasePage only supplies the dialog method;
                                        // the dialog itself is built on this activity, passed as
                                        // the context.
                                        new NPPBasePage().showErrorDialog(NPPMTRefund.this, getResources().getString(StringRes.common_error));
                                    }

                                    @Override
                                    public void onResponse(String response) {
                                        // An empty response is a failure, as an unreadable one is.
                                        if (!response.isEmpty()) {
                                            try {
                                                // The reply is a SOAP envelope with JSON inside, and
                                                // cutting from the first { to the last } keeps only
                                                // the JSON. For example, <r>{"MRRESP":{...}}</r>
                                                // becomes {"MRRESP":{...}}. A reply with no { makes
                                                // indexOf return -1, so substring throws and the
                                                // catch below shows the common error.
                                                response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                                                JSONObject replyJson = new JSONObject(response);
                                                JSONObject jsonObject = replyJson.getJSONObject("MRRESP");
                                                int statuscode = jsonObject.getInt("STCODE");
                                                // The spinner closes as soon as STCODE is read,
                                                // before the status is checked, so both branches
                                                // below run with it already closed.
                                                BasePage.closeProgressDialog();

                                                // STCODE 0 means STMSG holds transaction rows; any
                                                // other code means STMSG is a message, shown
                                                // unchanged in the error dialog.
                                                if (statuscode == 0) {
                                                    JSONArray jsonarray = null;
                                                    JSONObject row = null;

                                                    // STMSG comes as an array for several rows or as a
                                                    // single object for one row, and both forms map the
                                                    // same keys into a TransactionDetail. Any other form
                                                    // adds no rows, and the pager is still shown with no
                                                    // cards. A row lacking any key throws, sending the
                                                    // whole reply to the catch, so none of its cards
                                                    // appear.
                                                    if (jsonObject.get("STMSG") instanceof JSONArray) {
                                                        jsonarray = jsonObject.getJSONArray("STMSG");
                                                        for (int i = 0; i < jsonarray.length(); i++) {
                                                            JSONObject jsonObjStmsg = jsonarray.getJSONObject(i);
                                                            TransactionDetail transactionDetail = new TransactionDetail();
                                                            transactionDetail.setTransactionId(jsonObjStmsg.getString("TID"));
                                                            transactionDetail.setTransactionDate(jsonObjStmsg.getString("TD"));
                                                            transactionDetail.setCustomerName(jsonObjStmsg.getString("CN"));
                                                            transactionDetail.setCustomerMobile(jsonObjStmsg.getString("CM"));
                                                            transactionDetail.setRecipientName(jsonObjStmsg.getString("RN"));
                                                            transactionDetail.setRecipientMobile(jsonObjStmsg.getString("RM"));
                                                            transactionDetail.setBankName(jsonObjStmsg.getString("BN"));
                                                            transactionDetail.setAccountNo(jsonObjStmsg.getString("AC"));
                                                            transactionDetail.setAmount(jsonObjStmsg.getString("AMT"));
                                                            transactionDetail.setUtr(jsonObjStmsg.getString("UTR"));
                                                            transactionDetail.setFee(jsonObjStmsg.getString("FEE"));
                                                            transactionDetail.setCharge(jsonObjStmsg.getString("CH"));
                                                            transactionDetail.setStatus(jsonObjStmsg.getString("ST"));
                                                            transactionDetail.setRemarks(jsonObjStmsg.getString("REM"));
                                                            // RNO is read as a long, while every other field
                                                            // stays a string.
                                                            transactionDetail.setRecordNo(jsonObjStmsg.getLong("RNO"));
                                                            transactionDetailList.add(transactionDetail);
                                                        }
                                                    } else if (jsonObject.get("STMSG") instanceof JSONObject) {
                                                        row = jsonObject.getJSONObject("STMSG");
                                                        TransactionDetail transactionDetail = new TransactionDetail();
                                                        transactionDetail.setTransactionId(row.getString("TID"));
                                                        transactionDetail.setTransactionDate(row.getString("TD"));
                                                        transactionDetail.setCustomerName(row.getString("CN"));
                                                        transactionDetail.setCustomerMobile(row.getString("CM"));
                                                        transactionDetail.setRecipientName(row.getString("RN"));
                                                        transactionDetail.setRecipientMobile(row.getString("RM"));
                                                        transactionDetail.setBankName(row.getString("BN"));
                                                        transactionDetail.setAccountNo(row.getString("AC"));
                                                        transactionDetail.setAmount(row.getString("AMT"));
                                                        transactionDetail.setUtr(row.getString("UTR"));
                                                        transactionDetail.setFee(row.getString("FEE"));
                                                        transactionDetail.setCharge(row.getString("CH"));
                                                        transactionDetail.setStatus(row.getString("ST"));
                                                        transactionDetail.setRemarks(row.getString("REM"));
                                                        transactionDetail.setRecordNo(row.getLong("RNO"));
                                                        transactionDetailList.add(transactionDetail);
                                                    }

                                                    viewPager.setVisibility(View.VISIBLE);
                                                    // A new adapter replaces the previous one, so a
                                                    // rerun from onDismissed rebuilds all cards from
                                                    // scratch.
                                                    pagerAdapter = new CardPagerAdapter(NPPMTRefund.this);

                                                    for (int i=0;i < transactionDetailList.size(); i++){
                                                        pagerAdapter.addItem(new ReportItem(transactionDetailList.get(i).getTransactionId(),
                                                                transactionDetailList.get(i).getTransactionDate(),
                                                                transactionDetailList.get(i).getCustomerName(),
                                                                transactionDetailList.get(i).getRecipientName(),
                                                                transactionDetailList.get(i).getBankName(),
                                                                transactionDetailList.get(i).getAccountNo(),
                                                                transactionDetailList.get(i).getFee(),
                                                                transactionDetailList.get(i).getCharge(),
                                                                transactionDetailList.get(i).getStatus(),
                                                                transactionDetailList.get(i).getRemarks(),
                                                                transactionDetailList.get(i).getAmount(),
                                                                transactionDetailList.get(i).getUtr(),
                                                                transactionDetailList.get(i).getCustomerMobile(),
                                                                transactionDetailList.get(i).getRecipientMobile(),
                                                                transactionDetailList.get(i).getRecordNo()));
                                                    }

                                                    // The listener receives the pager and adapter it
                                                    // works with and is installed as the page
                                                    // transformer. Three offscreen pages are kept on
                                                    // each side of the current card.
                                                    pageListener = new CardPageChangeListener(viewPager, pagerAdapter);
                                                    viewPager.setAdapter(pagerAdapter);
                                                    viewPager.setPageTransformer(false, pageListener);
                                                    viewPager.setOffscreenPageLimit(3);
                                                } else {
                                                    new NPPBasePage().showErrorDialog(NPPMTRefund.this, jsonObject.getString("STMSG"));
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                BasePage.closeProgressDialog();
                                                new NPPBasePage().showErrorDialog(NPPMTRefund.this, getResources().getString(StringRes.common_error));
                                            }
                                        } else {
                                            BasePage.closeProgressDialog();
                                            new NPPBasePage().showErrorDialog(NPPMTRefund.this, getResources().getString(StringRes.common_error));
                                        }
                                    }
                                });

                    } else {
                        new NPPBasePage().showErrorDialog(NPPMTRefund.this, getResources().getString(StringRes.checkinternet));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding makes a picker still found under the tag, such as one restored along with a
        // recreated activity, deliver its range to this instance.
        DatePickerDialog dpd = (DatePickerDialog) getFragmentManager().findFragmentByTag("Datepickerdialog");

        if (dpd != null) {
            dpd.setOnDateSetListener(this);
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        // The picker gives zero-based months, so 1 is added at both ends; monthOfYear 11 is stored
        // as 12. The new range only takes effect at the next search, because nothing is searched
        // here.
        startDay = dayOfMonth;
        startMonth = monthOfYear + 1;
        startYear = year;
        endDay = dayOfMonthEnd;
        endMonth = monthOfYearEnd + 1;
        endYear = yearEnd;
        dateLabel.setText(startDay + "/" + startMonth + "/" + startYear + " - " + endDay + "/" + endMonth + "/" + endYear);
    }
}
