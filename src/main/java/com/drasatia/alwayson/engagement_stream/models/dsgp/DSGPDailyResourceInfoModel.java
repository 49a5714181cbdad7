/*
 * Holds the metadata of one media resource read from JSON: content type, language, two
 * descriptions, repository id, repository and thumbnail URIs, and title. Every field is a String
 * bound to a capitalized key through @SerializedName, so any key missing from the response leaves
 * its field null and callers must check before use. The URIs are kept as raw text; nothing here
 * parses or validates them.
 */
package com.drasatia.alwayson.engagement_stream.models.dsgp;

import com.google.gson.annotations.SerializedName;

public class DSGPDailyResourceInfoModel {

    @SerializedName("ContentType")
    private String contentType;

    @SerializedName("MediaLanguage")
    private String mediaLanguage;

    @SerializedName("MediaLongDescription")
    private String mediaLongDescription;

    /**
     * Stored as text even though it is an id, so values compare by string equality rather than
     * numerically, and leading zeros are significant.
     */
    @SerializedName("MediaRepositoryID")
    private String mediaRepositoryID;

    /**
     * Raw string; nothing here checks its form, so a relative or malformed value passes through
     * unchanged to whatever opens it.
     */
    @SerializedName("MediaRepositoryURI")
    private String mediaRepositoryURI;

    @SerializedName("MediaShortDescription")
    private String mediaShortDescription;

    /**
     * Same handling as the repository URI: it stays null when absent and is never parsed here.
     */
    @SerializedName("MediaThumbnailURI")
    private String mediaThumbnailURI;

    @SerializedName("MediaTitle")
    private String mediaTitle;

    public String getContentType() {
        return contentType;
    }

    public String getMediaLanguage() {
        return mediaLanguage;
    }

    public String getMediaLongDescription() {
        return mediaLongDescription;
    }

    public String getMediaRepositoryID() {
        return mediaRepositoryID;
    }

    public String getMediaRepositoryURI() {
        return mediaRepositoryURI;
    }

    public String getMediaShortDescription() {
        return mediaShortDescription;
    }

    public String getMediaThumbnailURI() {
        return mediaThumbnailURI;
    }

    public String getMediaTitle() {
        return mediaTitle;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setMediaLanguage(String mediaLanguage) {
        this.mediaLanguage = mediaLanguage;
    }

    public void setMediaLongDescription(String mediaLongDescription) {
        this.mediaLongDescription = mediaLongDescription;
    }

    public void setMediaRepositoryID(String mediaRepositoryID) {
        this.mediaRepositoryID = mediaRepositoryID;
    }

    public void setMediaRepositoryURI(String mediaRepositoryURI) {
        this.mediaRepositoryURI = mediaRepositoryURI;
    }

    public void setMediaShortDescription(String mediaShortDescription) {
        this.mediaShortDescription = mediaShortDescription;
    }

    public void setMediaThumbnailURI(String mediaThumbnailURI) {
        this.mediaThumbnailURI = mediaThumbnailURI;
    }

    public void setMediaTitle(String mediaTitle) {
        this.mediaTitle = mediaTitle;
    }
}
