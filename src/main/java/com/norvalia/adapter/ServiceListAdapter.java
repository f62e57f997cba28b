/*
 * Binds each ServiceInfo to a list row: it reuses or inflates the given row layout, writes the
 * service name, and loads the matching image file when it exists on disk.
 */
package com.norvalia.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.R;
import com.norvalia.Session.AppConfig;
import com.norvalia.Session.ServiceInfo;

import java.io.File;
import java.util.ArrayList;

/**
 * Rows of the utility services list: each service's name and its image from the image folder
 * (downloaded by BasePage.downloadServiceImage; no image until it is there).
 */
public class ServiceListAdapter extends ArrayAdapter<ServiceInfo> {

    private final int rowLayout;

    public ServiceListAdapter(Context context, int rowLayout, ArrayList<ServiceInfo> services) {
        super(context, rowLayout, services);
        this.rowLayout = rowLayout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row comes back with the previous service's contents, so every view it shows
        // must be set again below.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(rowLayout, parent, false);
        ServiceInfo service = getItem(position);
        ((TextView) row.findViewById(R.id.service_name)).setText(service.getServiceName());
        // The path is the image dir plus ServiceImages/<id>.jpg, so a service with id 17 looks for
        // ServiceImages/17.jpg; when that file is missing the bitmap is set to null, which clears
        // any image a recycled row still held.
        File image = new File(new BasePage().getImageDir(),
                AppConfig.getImageFolder() + "/" + service.getServiceId() + ".jpg");
        ((ImageView) row.findViewById(R.id.service_image)).setImageBitmap(
                image.exists() ? BitmapFactory.decodeFile(image.getPath()) : null);
        return row;
    }
}
