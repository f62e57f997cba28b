/*
 * Lists the services stored locally for one category, chooses that category from the tab position
 * given to newInstance, and opens a detail screen for a tapped row. newInstance stores the
 * position in the arguments, onCreate turns it into a database service type, and onCreateView
 * reads matching rows through loadServices into the services list that the adapter and the click
 * handler share. When rows exist, downloadMissingImages fetches a picture for each service whose
 * .jpg file is absent, or first asks for storage permission. The fragment must be built through
 * newInstance, because onCreate reads the position argument without a null check.
 */
package com.norvalia;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.norvalia.HelperLib.LocalDatabaseHelper;
import com.norvalia.adapter.ServiceListAdapter;
import com.norvalia.Session.AppConfig;
import com.norvalia.Session.ServiceInfo;

import errors.tracking.core.ErrorReporter;

import java.io.File;
import java.util.ArrayList;

/**
 * Fragment listing the utility services of one service type.
 */
public class UtilityServicesFragment extends Fragment {

    /**
     * Created afresh in onCreateView; downloadMissingImages relies on it for the image directory
     * and the download routine.
     */
    BasePage basePage;
    /**
     * Filled by loadServices in onCreateView; the adapter and the click handler index into this
     * same list, so row i on screen is element i here.
     */
    ArrayList<ServiceInfo> services;
    ServiceListAdapter adapter;
    TextView notFoundView;
    /**
     * Holds the database code chosen in onCreate, not the tab position; it is 0 for any position
     * outside 0 to 6.
     */
    private int serviceType;
    /**
     * Set only when downloadMissingImages reaches its download branch.
     */
    File imageDir;

    public UtilityServicesFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the tab position under the key "position", which onCreate reads back; fragment
     * arguments survive re-creation by the framework, unlike constructor parameters.
     */
    public static UtilityServicesFragment newInstance(int position) {
        UtilityServicesFragment fragment = new UtilityServicesFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("position", position);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This local variable hides the field until the switch has replaced the position with its
        // code; only then is the result copied into the field.
        int serviceType = getArguments().getInt("position");

        // Maps the tab position to the service type stored in the database
        switch (serviceType) {
            // Worked example: position 3 becomes 12 and position 6 becomes 17; the mapping does
            // not rise with the position, so codes cannot be derived arithmetically.
            case 0:
                serviceType = 14;
                break;
            case 1:
                serviceType = 11;
                break;
            case 2:
                serviceType = 20;
                break;
            case 3:
                serviceType = 12;
                break;
            case 4:
                serviceType = 18;
                break;
            case 5:
                serviceType = 19;
                break;
            case 6:
                serviceType = 17;
                break;
            default:
                // Any other position, negative ones included, yields 0, which loadServices queries
                // like any other code.
                serviceType = 0;
                break;
        }
        this.serviceType = serviceType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutResourceIds.utilityservices_fragment, container, false);
        basePage = new BasePage();

        ListView list = rootView.findViewById(IdResourceIds.utilityservice_list);
        notFoundView = rootView.findViewById(IdResourceIds.service_not_found);

        // The list is reread from the database each time the view is created, so it shows the
        // table as it is at that moment.
        services = loadServices(getActivity(), serviceType);


        // An empty result shows the not-found text instead of the list and skips image downloads,
        // so downloadMissingImages never runs here without an adapter.
        if (services.size() > 0) {
            list.setVisibility(View.VISIBLE);
            notFoundView.setVisibility(View.GONE);
            adapter = new ServiceListAdapter(getActivity(), LayoutResourceIds.row_layout, services);
            list.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            downloadMissingImages();
        } else {
            notFoundView.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
        }


        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes services directly because the adapter was built over this same
                // list.
                ServiceInfo serviceInfo = services.get(position);
                if (serviceInfo != null) {
                    Intent myIntent = new Intent(getActivity(), OSerDynamicDetail.class);
                    myIntent.putExtra("ServiceName", serviceInfo.getServiceName());
                    myIntent.putExtra("ServiceId", serviceInfo.getServiceId());
                    // Starts the detail screen with request code 5002; the service name and id
                    // extras are the only data passed.
                    startActivityForResult(myIntent, 5002);

                }
            }
        });

        return rootView;
    }

    // Requests storage permission, or downloads the service images not yet stored on the device
    public void downloadMissingImages() {
        String perms[] = { Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        // Without both permissions, the request goes out with code 1 and this call downloads
        // nothing; this method does not retry after the user answers.
        if(!BasePage.hasPermissions(getActivity(), perms)){
            ActivityCompat.requestPermissions(getActivity(),perms,1);
        }
        else {
            if (services != null && services.size() > 0) {
                imageDir = basePage.getImageDir();
                for (int i = 0; i < services.size(); i++) {
                    // Example: for service id 25 the file checked is the image directory, then the
                    // configured image folder, then 25.jpg.
                    File imageFile = new File(imageDir.getAbsoluteFile() + "/" + AppConfig.getImageFolder() + "/" + services.get(i).getServiceId() + ".jpg");
                    // Files that already exist are skipped, so only services without a stored
                    // picture cause a download.
                    if (!imageFile.exists()) {
                        try {
                            // When offline, missing images stay missing and no message is shown; a
                            // later call can still fetch them.
                            if(BasePage.isInternetAvailable(getActivity())){
                                basePage.downloadServiceImage(getActivity(),services.get(i).getServiceId(), "0","686");
                                // Refreshing after each download lets rows pick up new pictures as
                                // they arrive, rather than only after the loop.
                                adapter.notifyDataSetChanged();
                            }

                        } catch (Exception ex) {
                            // Failures are caught per service, so one failed download is logged,
                            // reported and shown, and the loop continues with the next service.
                            ex.printStackTrace();
                            ErrorReporter.logException(ex);
                            BasePage.showMessage(getActivity(),"686 - " + getResources().getString(ResourceIds.error_occured), DrawableResourceIds.error);
                        }
                    }
                }
            }

        }
    }

    /**
     * Reads every operator row whose ServiceType equals serviceType, in the order the cursor returns
     * them.
     */
    public ArrayList<ServiceInfo> loadServices(Context context, int serviceType) {

        LocalDatabaseHelper localDatabaseHelper = new LocalDatabaseHelper(context);

        // Selects the operator list rows whose ServiceType column equals the code, passed as a
        // string.
        Cursor cursor = localDatabaseHelper
                .findRows(LocalDatabaseHelper.operatorListTable, "ServiceType", String.valueOf(serviceType));

        ArrayList<ServiceInfo> list = new ArrayList<>();
        // A null or empty cursor leaves the list empty; moveToFirst is needed before the do-while
        // reads the first row.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {

                String ServiceID = cursor.getString(cursor.getColumnIndex("ServiceID"));
                String ServiceName = cursor.getString(cursor.getColumnIndex("ServiceName"));
                String SmsCode = cursor.getString(cursor.getColumnIndex("SMSCode"));

                ServiceInfo serviceInfo = new ServiceInfo();
                serviceInfo.setServiceId(ServiceID);
                serviceInfo.setServiceName(ServiceName);
                serviceInfo.setSmsCode(SmsCode);
                serviceInfo.setServiceMode(cursor.getString(cursor
                        .getColumnIndex("ServiceMode")));
                // UBServices is read as an int, while the other four columns are read as strings.
                serviceInfo.setUbServices(cursor.getInt(cursor
                        .getColumnIndex("UBServices")));
                list.add(serviceInfo);
            } while (cursor.moveToNext());
        }
        // Cursor and helper are closed before returning on both the empty and the filled path.
        if (cursor != null) {
            cursor.close();
        }
        localDatabaseHelper.close();

        return list;
    }

}
