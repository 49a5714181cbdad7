/*
 * Lists the devices and apps a member can connect, one row per entry of a filtered, sorted list
 * derived from the full device list. The filter uses the categories currently selected in the
 * shared category list of BottomSheetFilterManageDevicesFragment. Each holder gets this adapter
 * and the Google Fit and Samsung Health listeners, so it can call back into getDuplicateDevices or
 * trigger updateGoogleFitConnectionStatus. The full list is kept separately for duplicate lookups
 * and for saveNutritionDeviceStatus, which persists whether any synced nutrition device exists.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.common.ManageDevices;
import com.drasatia.alwayson.core.preferences.PreferencesManager;
import com.drasatia.alwayson.core.preferences.common.PreferenceType;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.views.BottomSheetFilterManageDevicesFragment;
import com.drasatia.alwayson.engagement_stream.views.DeviceAndAppsViewHolder;
import com.drasatia.alwayson.engagement_stream.views.OnHealthConnectedListener;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.myfitness.MyFitnessConstants;

import java.util.ArrayList;
import java.util.Collections;

public class DeviceAndAppsAdapter extends RecyclerView.Adapter<DeviceAndAppsViewHolder> {
    private final ArrayList<ManageDevices> uniqueDeviceList;
    private final ArrayList<ManageDevices> completeDevicesList;
    private final Context mContext;
    private final String challengeId;
    private final MyFitnessConstants myFitnessConstants;
    private final DeviceAndAppsViewHolder.OnGoogleFitConnectListener googleFitConnectListener;
    private final OnHealthConnectedListener samsungHealthConnectedListener;

    public DeviceAndAppsAdapter(
            Context mContext,
            ArrayList<ManageDevices> completeDevicesList,
            String challengeId,
            DeviceAndAppsViewHolder.OnGoogleFitConnectListener listener,
            OnHealthConnectedListener samsungHealthConnectedListener) {
        this.mContext = mContext;
        this.completeDevicesList = completeDevicesList;
        // The category filter and de-duplication run once, here; changing the selected categories
        // after construction does not change the rows this adapter shows.
        this.uniqueDeviceList = ESUtility.getUniqueDevicesList(ESUtility.getFilteredDevices(completeDevicesList,ESUtility.getSelectedCategoryList(BottomSheetFilterManageDevicesFragment.arrayListCategory),false));
        // Sorts the row list in place by ManageDevices' natural ordering, which decides the
        // on-screen order.
        Collections.sort(uniqueDeviceList);
        this.challengeId = challengeId;
        this.myFitnessConstants = new MyFitnessConstants();
        this.googleFitConnectListener = listener;
        this.samsungHealthConnectedListener = samsungHealthConnectedListener;
    }

    @NonNull
    @Override
    public DeviceAndAppsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View viewManageDevice = LayoutInflater.from(mContext).inflate(R.layout.devices_and_apps_row_view, viewGroup, false);
        // Passing this adapter lets each holder reach getDuplicateDevices and the status updates.
        return new DeviceAndAppsViewHolder(viewManageDevice, challengeId, this, googleFitConnectListener, samsungHealthConnectedListener);
    }

    @Override
    public void onBindViewHolder(final DeviceAndAppsViewHolder holder, int position) {
        AlwaysOnLogger.INSTANCE.logError("GOOGLE_FIT", "inside bindviewHolder " + position);
        int updatedPos = holder.getAdapterPosition();
        ManageDevices manageDevices = uniqueDeviceList.get(updatedPos);
        holder.setDeviceTitle(manageDevices.getName());
        holder.setDeviceIcon(manageDevices.getLogo_url());
        // The excerpt is built from the whole row list plus this row's index, then rendered as
        // HTML markup.
        holder.setShortDescription(Html.fromHtml(myFitnessConstants.getDeviceExcerpt(mContext, uniqueDeviceList, updatedPos, manageDevices.getSubname())));
        holder.setButtonTextAndStatus(updatedPos, manageDevices);
    }

    @Override
    public int getItemCount() {
        return uniqueDeviceList.size();
    }

    /**
     * Searches the full list, not the row list, matching subname case-insensitively. It therefore
     * returns every entry sharing deviceToCheck's subname, including deviceToCheck itself if
     * present there; an empty list means none matched.
     */
    public ArrayList<ManageDevices> getDuplicateDevices(ManageDevices deviceToCheck) {
        ArrayList<ManageDevices> arrayListDuplicateDevices = new ArrayList<>();

        for (int i = 0; i < completeDevicesList.size(); i++) {
            if (deviceToCheck.getSubname().equalsIgnoreCase(completeDevicesList.get(i).getSubname())) {
                arrayListDuplicateDevices.add(completeDevicesList.get(i));
            }
        }
        return arrayListDuplicateDevices;
    }

    public void updateGoogleFitConnectionStatus(boolean isConnected) {
        AlwaysOnLogger.INSTANCE.logError("GOOGLE_FIT", "Inside update status ");
        // Only the first row whose subname is exactly "google_fit_sdk" (case-sensitive) is
        // updated; if none matches, nothing changes and no row is redrawn.
        for (ManageDevices deviceObj : uniqueDeviceList) {
            if (deviceObj.getSubname().equals("google_fit_sdk")) {
                int idx = uniqueDeviceList.indexOf(deviceObj);
                AlwaysOnLogger.INSTANCE.logError("GOOGLE_FIT", "found device to update at position " + idx);
                deviceObj.setSynced(isConnected);

                AlwaysOnLogger.INSTANCE.logError("GOOGLE_FIT", "status updated to " + isConnected);

                // Redraws just that row so its button reflects the new synced state.
                notifyItemChanged(idx);
                break;
            }
        }
    }

    /**
     * Writes the flag only when some entry in the full list is synced and has category "nutrition"
     * (any case). It only ever sets true; with no such device, the stored value and member
     * configuration are left untouched.
     */
    public void saveNutritionDeviceStatus() {
        for (int i = 0; i < completeDevicesList.size(); i++) {
            if (completeDevicesList.get(i).isSynced() && completeDevicesList.get(i).getDevice_category().equalsIgnoreCase("nutrition")) {
                PreferencesManager preferencesManager = PreferencesManager.INSTANCE;
                // apply() writes the preference asynchronously; the in-memory member configuration
                // is updated on the next line regardless.
                preferencesManager.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).edit().putBoolean("nutritionDeviceConnected",true).apply();
                AlwaysOnConstants.memberConfiguration.setHas_nutrient_app_connected(true);
                break;
            }
        }
    }
}
