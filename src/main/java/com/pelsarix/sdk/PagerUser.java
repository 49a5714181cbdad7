/*
 * Holds an unchanging snapshot of a signed-in user's profile. Code in this package builds it
 * either from a MeResponse or from explicit values, and it is passed between Android components as
 * a Parcelable. writeToParcel and the private Parcel constructor are a matched pair: both handle
 * the same seven fields in the same order, with booleans as single bytes and the Organization as a
 * nested Parcelable.
 */
package com.pelsarix.sdk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Return authenticated {@link PagerUser} from pager server.
 */
public final class PagerUser implements Parcelable {

    /**
     * Android calls this to rebuild instances from a Parcel, and it hands each one to the private
     * Parcel constructor.
     */
    public static final Creator<PagerUser> CREATOR =
            new Creator<PagerUser>() {
                @Override
                public PagerUser createFromParcel(Parcel source) {
                    return new PagerUser(source);
                }

                @Override
                public PagerUser[] newArray(int size) {
                    return new PagerUser[size];
                }
            };

    private final String id;
    private final String firstName;
    private final String lastName;
    private final String email;
    private final boolean consentOfCare;
    private final boolean isGuest;
    private final Organization organization;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing the order or adding a
     * field on only one side shifts every later read and corrupts the object. Any nonzero byte
     * reads as true, so 1 gives true and 0 gives false.
     */
    private PagerUser(Parcel in) {
        this.id = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.email = in.readString();
        this.consentOfCare = in.readByte() != 0;
        this.isGuest = in.readByte() != 0;
        this.organization = in.readParcelable(Organization.class.getClassLoader());
    }

    /**
     * Copies the profile values from the response and builds the Organization from that same
     * response.
     */
    PagerUser(MeResponse response) {
        this(response.id(), response.firstName(), response.lastName(),
                response.email(), response.consentOfCare(), response.isGuest(), new Organization(response));
    }


    PagerUser(String id, String firstName, String lastName, String email,
            boolean consentOfCare, boolean isGuest, Organization organization) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.consentOfCare = consentOfCare;
        this.isGuest = isGuest;
        this.organization = organization;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Access user's email.
     *
     * @return user's email
     */
    public String email() {
        return email;
    }

    /**
     * Access user's first name.
     *
     * @return user's first name
     */
    public String firstName() {
        return firstName;
    }

    /**
     * Indicates whether the {@link PagerUser} has accepted the consent of care.
     *
     * @return the consentOfCare
     */
    public boolean hasAcceptedConsentOfCare() {
        return consentOfCare;
    }

    /**
     * Access user's identifier.
     *
     * @return user's identifier
     */
    public String id() {
        return id;
    }

    public boolean isGuest() {
        return isGuest;
    }

    /**
     * Access user's last name.
     *
     * @return user's last name
     */
    public String lastName() {
        return lastName;
    }

    /**
     * Package-private, so code outside this package cannot reach the user's organization.
     */
    Organization organization() {
        return this.organization;
    }

    /**
     * Writes one byte per boolean, 1 for true and 0 for false, which the Parcel constructor turns
     * back into a boolean. The flags value is passed on unchanged to the nested Organization.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.email);
        dest.writeByte(this.consentOfCare ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isGuest ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.organization, flags);
    }
}
