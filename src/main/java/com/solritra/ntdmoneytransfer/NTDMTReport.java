/*
 * Screen for a transaction report: the user picks a date range, a status and optional sender and
 * recipient mobile numbers, and the results are shown as cards in a ViewPager. onCreate seeds the
 * range with today and opens the date-range picker on a tap, and onDateSet overwrites the static
 * date fields with the chosen range. The submit menu item calls fetchReport, which validates the
 * input, posts a SOAP request and, in its callback, pulls a JSON object out of the reply and fills
 * a TransactionReportAdapter. The response and error callbacks close the progress dialog that
 * fetchReport opens before posting.
 */
package com.solritra.ntdmoneytransfer;

import android.os.Build;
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
import com.solritra.ntdmoneytransfer.model.TransactionDetail;
import com.solritra.ntdmoneytransfer.pager.CardPageListener;
import com.solritra.ntdmoneytransfer.pager.RefundItem;
import com.solritra.ntdmoneytransfer.report.TransactionReportAdapter;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class NTDMTReport extends NTDBasePage implements DatePickerDialog.OnDateSetListener {

    /**
     * Captured once in onCreate and never changed, so the picker always opens on the date the
     * screen was created, not on the last range chosen.
     */
    Calendar c;
    TextView fromDate;
    String dateRange;
    Spinner status;
    /**
     * The spinner position minus one is sent as the status, so "All Status" sends -1, "Pending" 0,
     * and so on up to "Hold", which sends 4.
     */
    String[] statusNames = {"All Status","Pending","Success","Failed","Refund","Hold"};
    /**
     * These date fields are static, so they are shared by every instance of this screen; onCreate
     * resets them to today, and months are kept 1-based here, unlike Calendar.
     */
    private static int startYear;
    private static int startMonth;
    private static int startDay;
    private static int endYear;
    private static int endMonth;
    private static int endDay;
    private EditText recepientMob,senderMob;
    private TransactionReportAdapter reportAdapter;
    private CardPageListener pageListener;


    private ViewPager viewPager;

    /**
     * Checks the inputs, then sends the report request asynchronously; the list and the pager are
     * only filled later, inside the response callback.
     */
    private void fetchReport(){

        // Parts are joined with no zero padding, so day 5 and month 3 give a string that starts
        // "5/3/".
        String startDateStr = startDay + "/" + startMonth + "/" + startYear;
        String endDateStr = endDay + "/" + endMonth + "/" + endYear;
        int status_id = status.getSelectedItemPosition() - 1;
        String senderMobNo = senderMob.getText().toString();
        String recepientMobNo = recepientMob.getText().toString();
        // Both numbers are optional: an empty field skips its check, while a non-empty one must be
        // exactly 10 characters long, and only the length is tested here.
        if(!senderMobNo.isEmpty() && senderMobNo.length() != 10){
            showErrorDialog(NTDMTReport.this,"Please Enter 10 Digit Sender Mobile No");
        }else if(!recepientMobNo.isEmpty() && recepientMobNo.length() != 10){
            showErrorDialog(NTDMTReport.this,"Please Enter 10 Digit Recepient Mobile No");
        }else {

            // A false result from validateDate skips the request entirely, with no progress dialog
            // opened.
            if (new BasePage().validateDate(NTDMTReport.this, startMonth, startYear, startDay, endMonth, endYear, endDay, "validatebothFromToDate")) {
                try {
                    // Without connectivity, the checkinternet message is shown and no progress
                    // dialog is opened.
                    if (BasePage.isInternetAvailable(this)) {

                        // Declared final so that the anonymous callback can add to it; it stays
                        // empty until onResponse runs.
                        final ArrayList<TransactionDetail> transList = new ArrayList<TransactionDetail>();

                        // The recipient number is passed before the sender number here, the
                        // reverse of the order in which they are read above.
                        String requestData = RequestBuilder.buildTransactionListRequest("NTRP",startDateStr,endDateStr,status_id,recepientMobNo,senderMobNo,"");
                        // The request data is wrapped in a SOAP envelope for NTD_TransactionReport
                        // and posted as raw bytes; String.getBytes() with no argument uses the
                        // platform default charset.
                        String envelope = new BasePage().buildSoapRequest(requestData, "NTD_TransactionReport");
                        // The dialog is opened before posting because the callbacks below are what
                        // close it.
                        BasePage.showProgressDialog(NTDMTReport.this);

                        ANRequest.PostRequestBuilder request = AndroidNetworking.post(AppConfig.getBaseUrl() + "DMRService.asmx");
                        request.setContentType("application/soap+xml");
                        request.addByteBody(envelope.getBytes());
                        request.setTag("NTD_TransactionReport");
                        request.setPriority(Priority.HIGH);
                        request.build().getAsString(new StringRequestListener() {

                            @Override
                            public void onResponse(String response) {

                                // An empty response closes the progress dialog and shows the
                                // common error, as a network error does.
                                if (!response.isEmpty()) {
                                    try {
                                        String jsonformatted;
                                        // Takes everything from the first "{" to the last "}"
                                        // inclusive as the JSON text; if the reply has no "{",
                                        // indexOf returns -1, substring throws, and the catch
                                        // below shows the common error.
                                        jsonformatted = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                                        JSONObject jobj = new JSONObject(jsonformatted);
                                        // A missing MRRESP object or STCODE field throws here, so
                                        // the catch below closes the dialog instead.
                                        JSONObject resultObject = jobj.getJSONObject("MRRESP");
                                        int stcode = resultObject.getInt("STCODE");


                                        // The progress dialog is closed once MRRESP and STCODE
                                        // parse; the catch below closes it on a parse failure.
                                        BasePage.closeProgressDialog();
                                        Log.d("ReportDebug", resultObject.toString());
                                        // STCODE 0 is the success case; any other code shows STMSG
                                        // as the error text.
                                        if(stcode == 0) {
                                            // STMSG may be an array of several transactions or a
                                            // single object, and both shapes are mapped the same
                                            // way; any other type leaves transList empty, so an
                                            // empty pager is shown.
                                            Object object = resultObject.get("STMSG");
                                            if (object instanceof JSONArray) {
                                                JSONArray STMSG = resultObject.getJSONArray("STMSG");
                                                for (int i=0;i<STMSG.length();i++){
                                                    JSONObject msg = STMSG.getJSONObject(i);
                                                    // Every key is required: getString or getLong throws
                                                    // on a missing key, which drops the whole list and
                                                    // shows the common error; UTR goes into the payment
                                                    // mode, CH into the refund reference and RNO into
                                                    // the timestamp.
                                                    TransactionDetail reportItem = new TransactionDetail();
                                                    reportItem.setTransactionId(msg.getString("TID"));
                                                    reportItem.setTrnDate(msg.getString("TD"));
                                                    reportItem.setCustomerName(msg.getString("CN"));
                                                    reportItem.setCustomerMobile(msg.getString("CM"));
                                                    reportItem.setRecipientName(msg.getString("RN"));
                                                    reportItem.setRecipientMobile(msg.getString("RM"));
                                                    reportItem.setBankName(msg.getString("BN"));
                                                    reportItem.setAccountNumber(msg.getString("AC"));
                                                    reportItem.setAmount(msg.getString("AMT"));
                                                    reportItem.setPaymentMode(msg.getString("UTR"));
                                                    reportItem.setTrnFee(msg.getString("FEE"));
                                                    reportItem.setRefundRef(msg.getString("CH"));
                                                    reportItem.setStatus(msg.getString("ST"));
                                                    reportItem.setRemark(msg.getString("REM"));
                                                    reportItem.setTimestamp(msg.getLong("RNO"));
                                                    transList.add(reportItem);
                                                }
                                            }else if (object instanceof JSONObject) {
                                                JSONObject msg = resultObject.getJSONObject("STMSG");
                                                TransactionDetail reportItem = new TransactionDetail();
                                                reportItem.setTransactionId(msg.getString("TID"));
                                                reportItem.setTrnDate(msg.getString("TD"));
                                                reportItem.setCustomerName(msg.getString("CN"));
                                                reportItem.setCustomerMobile(msg.getString("CM"));
                                                reportItem.setRecipientName(msg.getString("RN"));
                                                reportItem.setRecipientMobile(msg.getString("RM"));
                                                reportItem.setBankName(msg.getString("BN"));
                                                reportItem.setAccountNumber(msg.getString("AC"));
                                                reportItem.setAmount(msg.getString("AMT"));
                                                reportItem.setPaymentMode(msg.getString("UTR"));
                                                reportItem.setTrnFee(msg.getString("FEE"));
                                                reportItem.setRefundRef(msg.getString("CH"));
                                                reportItem.setStatus(msg.getString("ST"));
                                                reportItem.setRemark(msg.getString("REM"));
                                                reportItem.setTimestamp(msg.getLong("RNO"));
                                                transList.add(reportItem);
                                            }

                                            // A new adapter is built on each successful fetch,
                                            // which replaces any earlier results in the pager.
                                            viewPager.setVisibility(View.VISIBLE);
                                            reportAdapter = new TransactionReportAdapter(NTDMTReport.this);
                                            for (int i = 0; i < transList.size(); i++) {
                                                // The RefundItem arguments follow a different order
                                                // from the setter calls above: amount and payment
                                                // mode come after the remark, and the two mobile
                                                // numbers and the timestamp come last.
                                                reportAdapter.addItem(new RefundItem(transList.get(i).getTransactionId(), transList.get(i).getTrnDate(), transList.get(i).getCustomerName(), transList.get(i).getRecipientName(), transList.get(i).getBankName(),
                                                        transList.get(i).getAccountNumber(), transList.get(i).getTrnFee(),
                                                        transList.get(i).getRefundRef(), transList.get(i).getStatus(),transList.get(i).getRemark(),transList.get(i).getAmount(),transList.get(i).getPaymentMode(),
                                                        transList.get(i).getCustomerMobile(),transList.get(i).getRecipientMobile(),transList.get(i).getTimestamp()));
                                            }

                                            // The same CardPageListener is given the pager and the
                                            // adapter and is installed as the page transformer; an
                                            // offscreen limit of 3 keeps up to three pages on each
                                            // side of the current one alive.
                                            pageListener = new CardPageListener(viewPager, reportAdapter);
                                            viewPager.setAdapter(reportAdapter);
                                            viewPager.setPageTransformer(false, pageListener);
                                            viewPager.setOffscreenPageLimit(3);
                                        }else{
                                            // A fresh NTDBasePage is used here only to show the
                                            // dialog against this screen.
                                            new NTDBasePage().showErrorDialog(NTDMTReport.this,resultObject.getString("STMSG"));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        BasePage.closeProgressDialog();
                                        new NTDBasePage().showErrorDialog(NTDMTReport.this,getResources().getString(R.string.common_error));
                                    }


                                } else {
                                    BasePage.closeProgressDialog();
                                    new NTDBasePage().showErrorDialog(NTDMTReport.this,getResources().getString(R.string.common_error));
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                // Error code and body are logged only when the code is non-zero,
                                // while the detail is always logged, and the user sees the same
                                // common error as for an unparseable reply.
                                if (anError.getErrorCode() != 0) {
                                    Log.d("ReportDebug", "onError errorCode : " + anError.getErrorCode());
                                    Log.d("ReportDebug", "onError errorBody : " + anError.getErrorBody());
                                }
                                Log.d("ReportDebug", "onError errorDetail : " + anError.getErrorDetail());
                                BasePage.closeProgressDialog();
                                new NTDBasePage().showErrorDialog(NTDMTReport.this,getResources().getString(R.string.common_error));
                            }
                        });
                    } else {
                        new NTDBasePage().showErrorDialog(NTDMTReport.this,getResources().getString(R.string.checkinternet));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ntd_mtreportinput);
        fromDate = findViewById(R.id.fromDate);
        status = findViewById(R.id.mtStatus);
        recepientMob = findViewById(R.id.recepientMob);
        senderMob = findViewById(R.id.senderMob);
        viewPager = findViewById(R.id.viewPager);

        // Both ends of the range start at today; Calendar.MONTH is 0-based, so one is added to
        // match the 1-based months that fetchReport sends.
        c = Calendar.getInstance();
        startYear = c.get(Calendar.YEAR);
        startMonth = c.get(Calendar.MONTH) + 1;
        startDay = c.get(Calendar.DAY_OF_MONTH);
        endYear = startYear;
        endMonth = startMonth;
        endDay = startDay;
        dateRange = startDay + "/" + startMonth + "/" + startYear + " - " + endDay + "/" + endMonth + "/" + endYear;
        fromDate.setText(dateRange);
        // The adapter's positions match statusNames, which is what the position-minus-one mapping
        // in fetchReport relies on.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(NTDMTReport.this, R.layout.ntd_report_status_row, statusNames);
        status.setAdapter(adapter);

        fromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker receives Calendar's 0-based month directly, matching what onDateSet
                // expects to get back.
                DatePickerDialog dpd = DatePickerDialog.newInstance(NTDMTReport.this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                dpd.x(true);
                // The transition-overlap setters were added in API 21, hence the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    dpd.setAllowEnterTransitionOverlap(true);
                    dpd.setAllowReturnTransitionOverlap(true);
                }
                // The tag "Datepickerdialog" must match the lookup in onResume, or a restored
                // picker loses its listener.
                dpd.show(getFragmentManager(), "Datepickerdialog");

            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_ntdmt_report, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        // Only the submit item does anything, yet true is returned for every item, so all
        // selections count as handled.
        if (id == R.id.action_submit) {
           fetchReport();
        }
        return true;
    }

    @Override
    public void onResume(){
        super.onResume();
        // A picker restored by the fragment manager, for example after rotation, still points at
        // the old activity instance, so the listener is reattached to this one, found by the tag
        // used in show.
        DatePickerDialog dpd = (DatePickerDialog) getFragmentManager().findFragmentByTag("Datepickerdialog");
        if(dpd!=null) dpd.setOnDateSetListener(this);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int yearStart, int monthStart, int dayStart, int yearEnd, int monthEnd, int dayEnd) {
        startDay = dayStart;
        startMonth= monthStart+1;
        startYear = yearStart;
        endDay = dayEnd;
        endMonth= monthEnd+1;
        endYear = yearEnd;
        dateRange = startDay + "/" + startMonth + "/" + startYear + " - " + endDay + "/" + endMonth + "/" + endYear;
        fromDate.setText(dateRange);
    }
}
