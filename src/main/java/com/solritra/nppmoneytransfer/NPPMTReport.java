/*
 * Lets the user pick a date range, a status and optional sender and recipient mobile numbers. When
 * the submit menu action is chosen, it posts a SOAP request for the matching money transfer
 * transactions and shows each returned row as a card in a ViewPager. The range lives in static
 * fields that onCreate sets to today and onDateSet overwrites. fetchTransactionReport reads them,
 * checks the inputs, sends the request and hands the reply to a callback that parses the JSON
 * inside it. onResume reconnects a restored date picker so its picks still reach onDateSet.
 */
package com.solritra.nppmoneytransfer;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.norvalia.BasePage;
import com.norvalia.Session.AppConfig;
import com.norvalia.RequestBuilder;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.solritra.nppmoneytransfer.beneficiary.TransactionReportPagerAdapter;
import com.solritra.nppmoneytransfer.cards.CardPageChangeListener;
import com.solritra.nppmoneytransfer.cards.ReportItem;
import com.solritra.nppmoneytransfer.model.TransactionDetail;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class NPPMTReport extends NPPBasePage implements DatePickerDialog.OnDateSetListener {

    /**
     * These are static, so the picked range is shared by every instance of this screen. Months are
     * held 1-based, as they are shown and sent, not in Calendar's 0-based form.
     */
    private static int fromYear;
    private static int fromMonth;
    private static int fromDay;
    private static int toYear;
    private static int toMonth;
    private static int toDay;
    private EditText recepientMob;
    private EditText senderMob;
    private ViewPager viewPager;
    private TransactionReportPagerAdapter adapter;
    private CardPageChangeListener smallCardPageChangeListener;
    TextView fromDateTxt;
    Spinner mtStatus;
    Calendar calendar;
    String fromDate;
    /**
     * Order matters: fetchTransactionReport sends the selected position minus one, so All Status
     * is -1, Pending 0, Success 1, Failed 2, Refund 3 and Hold 4.
     */
    String[] status_data = {"All Status", "Pending", "Success", "Failed", "Refund", "Hold"};
    /**
     * Empty by default, so the equals call in onBackPressed works when no home extra was passed.
     */
    String callFrom = "";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Only when the extra's value is home does going back also start the home page by its
        // action name, clearing the activities above it and sliding it in from the left.
        if (callFrom.equals("home")) {
            Intent newIntent = new Intent(getPackageName() + ".HomePage");
            newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(newIntent);
            overridePendingTransition(AnimResources.pull_in_left, AnimResources.push_out_right);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.npp_mtreportinput);
        Intent intent = getIntent();
        // hasExtra is checked first, so callFrom is replaced only when the launcher passed a home
        // extra.
        if (intent.hasExtra("home")) {
            callFrom = intent.getStringExtra("home");
        }
        fromDateTxt = findViewById(ResourceIds.fromDate);
        mtStatus = findViewById(ResourceIds.mtStatus);
        recepientMob = findViewById(ResourceIds.recepientMob);
        senderMob = findViewById(ResourceIds.senderMob);
        viewPager = findViewById(ResourceIds.viewPager);
        // Both ends of the range default to today. Calendar.MONTH is 0-based, so a value of 2 is
        // stored as 3, and for day 5 the field reads 5/3/Y - 5/3/Y.
        calendar = Calendar.getInstance();
        fromYear = calendar.get(Calendar.YEAR);
        fromMonth = calendar.get(Calendar.MONTH) + 1;
        fromDay = calendar.get(Calendar.DAY_OF_MONTH);

        toYear = fromYear;
        toMonth = fromMonth;
        toDay = fromDay;
        fromDate = fromDay + "/" + fromMonth + "/" + fromYear + " - " + toDay + "/" + toMonth + "/" + toYear;
        fromDateTxt.setText(fromDate);
        ArrayAdapter statusAdapter = new ArrayAdapter(this, LayoutRes.npp_report_status_row, status_data);
        mtStatus.setAdapter(statusAdapter);
        fromDateTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get Current Date
                DatePickerDialog dpd = DatePickerDialog.newInstance(NPPMTReport.this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

                dpd.x(true);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    dpd.setAllowEnterTransitionOverlap(true);
                    dpd.setAllowReturnTransitionOverlap(true);
                }
                // onResume looks up this tag to find the dialog again.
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
        // Only the submit action starts a fetch. Returning true marks every item as handled,
        // including any other item.
        if (item.getItemId() == ResourceIds.action_submit) {
            fetchTransactionReport();
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A dialog that the fragment manager restored under this tag is pointed back at this
        // instance, so the range it returns reaches this activity's onDateSet and fields.
        DatePickerDialog dpd = (DatePickerDialog) getFragmentManager().findFragmentByTag("Datepickerdialog");
        if (dpd != null) dpd.setOnDateSetListener(this);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int selectedYear, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        fromYear = selectedYear;
        // The picker reports 0-based months for both ends, so each is raised by one to match the
        // 1-based form that onCreate stores.
        fromMonth = monthOfYear + 1;
        fromDay = dayOfMonth;

        toYear = yearEnd;
        toMonth = monthOfYearEnd + 1;
        toDay = dayOfMonthEnd;
        fromDateTxt.setText(fromDay + "/" + fromMonth + "/" + fromYear + " - " + toDay + "/" + toMonth + "/" + toYear);
    }

    private void fetchTransactionReport() {
        // Dates are sent as day/month/year without zero padding; for example, day 5 of month 3
        // becomes 5/3/ followed by the year.
        String fromDate = fromDay + "/" + fromMonth + "/" + fromYear;
        String toDate = toDay + "/" + toMonth + "/" + toYear;
        // first spinner entry ("All Status") is sent as -1
        int status = mtStatus.getSelectedItemPosition() - 1;
        String recepientMobNo = recepientMob.getText().toString();
        String senderMobNo = senderMob.getText().toString();

        // An empty number means no filter; otherwise only the length is checked, which must be
        // exactly 10 characters. The sender is checked first, so when both numbers are wrong only
        // the sender's error appears.
        if (!senderMobNo.isEmpty() && senderMobNo.length() != 10) {
            showErrorDialog(NPPMTReport.this, "Please Enter 10 Digit Sender Mobile No");
            return;
        }
        if (!recepientMobNo.isEmpty() && recepientMobNo.length() != 10) {
            showErrorDialog(NPPMTReport.this, "Please Enter 10 Digit Recepient Mobile No");
            return;
        }

        // The date check runs in the validatebothFromToDate mode, and when it returns false
        // nothing is sent.
        if (new BasePage().validateDate(NPPMTReport.this, fromMonth, fromYear, fromDay, toMonth, toYear, toDay, "validatebothFromToDate")) {
            try {
                if (BasePage.isInternetAvailable(NPPMTReport.this)) {
                    // Final so that the response callback can add parsed rows to it.
                    final ArrayList<TransactionDetail> transactionList = new ArrayList<TransactionDetail>();
                    String mrreq = RequestBuilder.buildTransactionListRequest("NTRP", fromDate, toDate, status, recepientMobNo, senderMobNo, "");
                    // Wraps the request string in a SOAP envelope for the NPP_TransactionReport
                    // operation.
                    String strRequest = new BasePage().buildSoapRequest(mrreq, "NPP_TransactionReport");

                    // The progress dialog opened here is closed on each callback path below: in
                    // onError, on an empty reply, after STCODE is read, or in the parse catch.
                    BasePage.showProgressDialog(NPPMTReport.this);
                    ANRequest.PostRequestBuilder request = AndroidNetworking.post(AppConfig.getBaseUrl() + "DMRService.asmx");
                    request.setContentType("application/soap+xml");
                    // getBytes without a charset encodes with the platform default charset.
                    request.addByteBody(strRequest.getBytes());
                    request.setTag("NPP_TransactionReport");
                    request.setPriority(Priority.HIGH);
                    // Exactly one of the two callbacks below runs: onError() on a network or HTTP
                    // failure, onResponse() with the response body.
                    request.build().getAsString(new StringRequestListener() {
                        @Override
                        public void onError(ANError anError) {
                            // The error body is logged only when a nonzero error code came back;
                            // either way, the user sees the common error.
                            if (anError.getErrorCode() != 0) {
                                Log.d("MTReport", "onError errorCode : " + anError.getErrorCode());
                                Log.d("MTReport", "onError errorBody : " + anError.getErrorBody());
                                Log.d("MTReport", "onError errorDetail : " + anError.getErrorDetail());
                            } else {
                                Log.d("MTReport", "onError errorDetail : " + anError.getErrorDetail());
                            }
                            BasePage.closeProgressDialog();
                            new NPPBasePage().showErrorDialog(NPPMTReport.this, getResources().getString(StringRes.common_error));
                        }

                        @Override
                        public void onResponse(String strResponse) {
                            // An empty reply closes the progress dialog and shows the common
                            // error, as an unreadable one does.
                            if (strResponse.isEmpty()) {
                                BasePage.closeProgressDialog();
                                new NPPBasePage().showErrorDialog(NPPMTReport.this, getResources().getString(StringRes.common_error));
                                return;
                            }
                            try {
                                // Cuts the JSON out of the SOAP reply, from the first { to the
                                // last } inclusive. A reply with no braces makes substring throw,
                                // and the catch below turns that into the common error.
                                JSONObject mainJsonRoot = new JSONObject(strResponse.substring(strResponse.indexOf("{"), strResponse.lastIndexOf("}") + 1));
                                mainJsonRoot = mainJsonRoot.getJSONObject("MRRESP");
                                // STCODE is read before the dialog closes, so a reply that lacks
                                // MRRESP or STCODE still has the dialog closed in the catch.
                                int stCode = mainJsonRoot.getInt("STCODE");
                                // The progress dialog closes once STCODE is read; a parse failure
                                // closes it in the catch below.
                                BasePage.closeProgressDialog();
                                Log.d("MTReport", mainJsonRoot.toString());
                                // An STCODE of 0 means rows follow in STMSG. Any other code means
                                // STMSG holds a message, which is shown as the error.
                                if (stCode == 0) {
                                    // STMSG arrives as an array for several rows or as a single
                                    // object for one. Any other type adds nothing and leaves the
                                    // pager empty.
                                    if (mainJsonRoot.get("STMSG") instanceof JSONArray) {
                                        JSONArray rows = mainJsonRoot.getJSONArray("STMSG");
                                        for (int i = 0; i < rows.length(); i++) {
                                            JSONObject row = rows.getJSONObject(i);
                                            TransactionDetail transaction = new TransactionDetail();
                                            // Each key is read with a throwing getter, so one
                                            // missing field in any row sends control to the catch
                                            // and leaves the pager as it was.
                                            transaction.setTransactionId(row.getString("TID"));
                                            transaction.setTransactionDate(row.getString("TD"));
                                            transaction.setCustomerName(row.getString("CN"));
                                            transaction.setCustomerMobile(row.getString("CM"));
                                            transaction.setRecipientName(row.getString("RN"));
                                            transaction.setRecipientMobile(row.getString("RM"));
                                            transaction.setBankName(row.getString("BN"));
                                            transaction.setAccountNo(row.getString("AC"));
                                            transaction.setAmount(row.getString("AMT"));
                                            transaction.setUtr(row.getString("UTR"));
                                            transaction.setFee(row.getString("FEE"));
                                            transaction.setCharge(row.getString("CH"));
                                            transaction.setStatus(row.getString("ST"));
                                            transaction.setRemarks(row.getString("REM"));
                                            transaction.setRecordNo(row.getLong("RNO"));
                                            transactionList.add(transaction);
                                        }
                                    } else if (mainJsonRoot.get("STMSG") instanceof JSONObject) {
                                        JSONObject row = mainJsonRoot.getJSONObject("STMSG");
                                        TransactionDetail transaction = new TransactionDetail();
                                        transaction.setTransactionId(row.getString("TID"));
                                        transaction.setTransactionDate(row.getString("TD"));
                                        transaction.setCustomerName(row.getString("CN"));
                                        transaction.setCustomerMobile(row.getString("CM"));
                                        transaction.setRecipientName(row.getString("RN"));
                                        transaction.setRecipientMobile(row.getString("RM"));
                                        transaction.setBankName(row.getString("BN"));
                                        transaction.setAccountNo(row.getString("AC"));
                                        transaction.setAmount(row.getString("AMT"));
                                        transaction.setUtr(row.getString("UTR"));
                                        transaction.setFee(row.getString("FEE"));
                                        transaction.setCharge(row.getString("CH"));
                                        transaction.setStatus(row.getString("ST"));
                                        transaction.setRemarks(row.getString("REM"));
                                        transaction.setRecordNo(row.getLong("RNO"));
                                        transactionList.add(transaction);
                                    }

                                    // A fresh adapter replaces any earlier one, so each fetch
                                    // shows only its own rows, in the order the server sent them.
                                    viewPager.setVisibility(View.VISIBLE);
                                    adapter = new TransactionReportPagerAdapter(NPPMTReport.this);
                                    for (int i = 0; i < transactionList.size(); i++) {
                                        adapter.addItem(new ReportItem(transactionList.get(i).getTransactionId(), transactionList.get(i).getTransactionDate(), transactionList.get(i).getCustomerName(),
                                                transactionList.get(i).getRecipientName(), transactionList.get(i).getBankName(), transactionList.get(i).getAccountNo(),
                                                transactionList.get(i).getFee(), transactionList.get(i).getCharge(), transactionList.get(i).getStatus(),
                                                transactionList.get(i).getRemarks(), transactionList.get(i).getAmount(), transactionList.get(i).getUtr(),
                                                transactionList.get(i).getCustomerMobile(), transactionList.get(i).getRecipientMobile(), transactionList.get(i).getRecordNo()
                                        ));
                                    }
                                    // The CardPageChangeListener is built with the pager and the
                                    // adapter and installed as the page transformer. An offscreen
                                    // limit of 3 keeps up to three pages built on each side of the
                                    // current one.
                                    smallCardPageChangeListener = new CardPageChangeListener(viewPager, adapter);
                                    viewPager.setAdapter(adapter);
                                    viewPager.setPageTransformer(false, smallCardPageChangeListener);
                                    viewPager.setOffscreenPageLimit(3);
                                } else {
                                    new NPPBasePage().showErrorDialog(NPPMTReport.this, mainJsonRoot.getString("STMSG"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                BasePage.closeProgressDialog();
                                new NPPBasePage().showErrorDialog(NPPMTReport.this, getResources().getString(StringRes.common_error));
                            }
                        }
                    });
                } else {
                    new NPPBasePage().showErrorDialog(NPPMTReport.this, getResources().getString(StringRes.checkinternet));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
