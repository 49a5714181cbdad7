/*
 * Describes one connectable device or app entry with names, text, links, category, sync flag and
 * last sync, and can be passed between Android components as a Parcelable. Android rebuilds an
 * instance through CREATOR, which calls the Parcel constructor; that constructor must read fields
 * in exactly the order writeToParcel writes them, or every later field picks up the wrong value.
 * shouldBeExpanded is not written to the parcel, so a rebuilt copy always starts with it false.
 * Instances sort by name, ignoring case.
 */
package com.drasatia.alwayson.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ManageDevices implements Parcelable, Comparable<ManageDevices>
{
    private String             device_category;
    private String             device_category_optional;
    private String             download_link;
    private String             excerpt;
    private String             extra_excerpt;
    private ArrayList<String>  kind;
    private String             last_sync;
    private String             logo_url;
    private String             name;
    private ArrayList<String>  platform_types;
    private String             refresh_url;
    /**
     * Display state only; defaults to false and is left out of the parcel.
     */
    private Boolean            shouldBeExpanded = false;
    private String             subname;
    private String             sync_url;
    private boolean            synced;
    private String             unsync_url;

    /**
     * Required by Parcelable; createFromParcel delegates to the Parcel constructor and newArray
     * only allocates an array of nulls.
     */
    public static final Parcelable.Creator<ManageDevices> CREATOR = new Parcelable.Creator<ManageDevices>()
    {
        @Override
        public ManageDevices createFromParcel(Parcel in)
        {
            return new ManageDevices(in);
        }

        @Override
        public ManageDevices[] newArray(int size)
        {
            return new ManageDevices[size];
        }
    };

    public ManageDevices()
    {
    }

    /**
     * Read order is name, three URLs, download_link, the two excerpts, subname, two string lists,
     * the synced byte, then last_sync, the two categories and logo_url, matching writeToParcel one
     * for one.
     */
    public ManageDevices(Parcel in)
    {
        name = in.readString();
        sync_url = in.readString();
        unsync_url = in.readString();
        refresh_url = in.readString();
        download_link = in.readString();
        excerpt = in.readString();
        extra_excerpt = in.readString();
        subname = in.readString();
        kind = in.createStringArrayList();
        platform_types = in.createStringArrayList();
        // Any nonzero byte counts as synced; writeToParcel only writes 1 or 0.
        synced = in.readByte() != 0x00;
        last_sync = in.readString();
        device_category = in.readString();
        device_category_optional = in.readString();
        logo_url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Adding a field means adding it here and in the Parcel constructor at the same position
        // in both.
        dest.writeString(name);
        dest.writeString(sync_url);
        dest.writeString(unsync_url);
        dest.writeString(refresh_url);
        dest.writeString(download_link);
        dest.writeString(excerpt);
        dest.writeString(extra_excerpt);
        dest.writeString(subname);
        dest.writeStringList(kind);
        dest.writeStringList(platform_types);
        // Parcel has no plain boolean writer used here, so the flag travels as a byte, 1 for true
        // and 0 for false.
        dest.writeByte((byte)(synced ? 0x01 : 0x00));
        dest.writeString(last_sync);
        dest.writeString(device_category);
        dest.writeString(device_category_optional);
        dest.writeString(logo_url);
    }

    /**
     * Case-insensitive by name, so "fitbit" and "Fitbit" compare as equal and keep no defined
     * order between them; this object's name must be non-null, or compareToIgnoreCase throws
     * NullPointerException.
     */
    @Override
    public int compareTo(ManageDevices term)
    {
        return name.compareToIgnoreCase(term.getName());
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    public String getDevice_category()
    {
        return device_category;
    }

    public String getDevice_category_optional()
    {
        return device_category_optional;
    }

    public String getDownload_link()
    {
        return download_link;
    }

    public String getExcerpt()
    {
        return excerpt;
    }

    public String getExtra_excerpt()
    {
        return extra_excerpt;
    }

    public ArrayList<String> getKind()
    {
        return kind;
    }

    public String getLast_sync()
    {
        return last_sync;
    }

    public String getLogo_url()
    {
        return logo_url;
    }

    public String getName()
    {
        return name;
    }

    public ArrayList<String> getPlatform_types()
    {
        return platform_types;
    }

    public String getRefresh_url()
    {
        return refresh_url;
    }

    public Boolean getShouldBeExpanded()
    {
        return shouldBeExpanded;
    }

    public String getSubname()
    {
        return subname;
    }

    public String getSync_url()
    {
        return sync_url;
    }

    public String getUnsync_url()
    {
        return unsync_url;
    }

    public boolean isSynced()
    {
        return synced;
    }

    public void setDevice_category(String device_category)
    {
        this.device_category = device_category;
    }

    public void setDevice_category_optional(String device_category_optional)
    {
        this.device_category_optional = device_category_optional;
    }

    public void setDownload_link(String download_link)
    {
        this.download_link = download_link;
    }

    public void setExcerpt(String excerpt)
    {
        this.excerpt = excerpt;
    }

    public void setExtra_excerpt(String extra_excerpt)
    {
        this.extra_excerpt = extra_excerpt;
    }

    public void setKind(ArrayList<String> kind)
    {
        this.kind = kind;
    }

    public void setLast_sync(String last_sync)
    {
        this.last_sync = last_sync;
    }

    public void setLogo_url(String logo_url)
    {
        this.logo_url = logo_url;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setPlatform_types(ArrayList<String> platform_types)
    {
        this.platform_types = platform_types;
    }

    public void setRefresh_url(String refresh_url)
    {
        this.refresh_url = refresh_url;
    }

    public void setShouldBeExpanded(Boolean shouldBeExpanded)
    {
        this.shouldBeExpanded = shouldBeExpanded;
    }

    public void setSubname(String subname)
    {
        this.subname = subname;
    }

    public void setSync_url(String sync_url)
    {
        this.sync_url = sync_url;
    }

    public void setSynced(boolean synced)
    {
        this.synced = synced;
    }

    public void setUnsync_url(String unsync_url)
    {
        this.unsync_url = unsync_url;
    }
}
