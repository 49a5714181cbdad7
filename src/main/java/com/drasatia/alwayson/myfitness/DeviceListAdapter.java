/*
 * Adapts a list of aggregated bio devices for a spinner, drawing both the closed view and each
 * drop-down row with the same item layout. getCustomView reuses a row's ViewHolder and sets the
 * device name as the title. It bolds the name when the device has no disconnected value, and picks
 * the icon from AlwaysOnEnums by that name.
 */
package com.drasatia.alwayson.myfitness;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnEnums;
import com.drasatia.alwayson.services.ServicesModel.AggregateBioDeviceList;

import java.util.ArrayList;

public class DeviceListAdapter extends ArrayAdapter<AggregateBioDeviceList> {

  /**
   * The same list instance is handed to the superclass; getCount and getCustomView read it
   * directly.
   */
  private final ArrayList<AggregateBioDeviceList> listManageDevices;

  public DeviceListAdapter(Context context, ArrayList<AggregateBioDeviceList> items) {
    super(context, R.layout.item_spinner_device, items);
    this.listManageDevices = items;
  }

  @Override
  public int getCount() {
    // A null list reports zero rows instead of throwing.
    return (listManageDevices != null) ? listManageDevices.size() : 0;
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    return getCustomView(position, convertView, parent);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    return getCustomView(position, convertView, parent);
  }

  public View getCustomView(final int position, View convertView, ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(getContext());
    DeviceListAdapter.ViewHolder viewHolder;

    // A new row is inflated and its views are cached in a ViewHolder tag; a recycled row reuses
    // that tag.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.item_spinner_device, parent, false);
      viewHolder = new ViewHolder();
      viewHolder.imgDevice = convertView.findViewById(R.id.image_view_device);
      viewHolder.txtTitle = convertView.findViewById(R.id.text_view_device_title);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }

    String deviceTitle =  listManageDevices.get(position).getDevice();
    listManageDevices.get(position).getSubname();

    viewHolder.txtTitle.setText(deviceTitle);


    // A null disconnected value renders the title bold; any non-null value renders it normal.
    if (listManageDevices.get(position).getDisconnected() == null) {
      viewHolder.txtTitle.setTypeface(null, Typeface.BOLD);
    } else {
      viewHolder.txtTitle.setTypeface(null, Typeface.NORMAL);
    }
    viewHolder.imgDevice.setImageResource(new AlwaysOnEnums().getTheDeviceImageResource(deviceTitle));
    viewHolder.imgDevice.setVisibility(View.VISIBLE);
    return convertView;
  }

  private static class ViewHolder {
    TextView txtTitle;
    ImageView imgDevice;
  }
}
