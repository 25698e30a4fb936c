/*
 * Flattens one volume's JSON into final strings and booleans, and builds its Digicase plans from
 * the "digicases" array. Covers are kept twice: as text of the whole coverimage object, and as two
 * chosen URLs with fallbacks. IssueItem extends this class and re-parses coverImage and priceJson
 * when it needs single values. Missing string keys become "", and missing booleans become false.
 */
package model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One volume (an issue of a title) as the catalogue lists it: collections, a title's volumes and
 * the previous-issue grid. Kept as plain strings so it travels in an Intent.
 */
public class Category implements Serializable {

    /**
     * Arrays.asList gives a fixed-size list. getTypes returns it as is, so adding to or removing
     * from the result throws UnsupportedOperationException.
     */
    private static final List<String> TYPES = Arrays.asList("Newspaper", "Magazine", "Comic", "Book", "Journal");

    /**
     * Protected so IssueItem can read the raw values, for example titleName for its
     * publicationName fallback and volumeId for getId.
     */
    protected final String volumeId, volumeName, titleId, titleName, published, coverImage, coverUrl, thumbnailUrl,
            fallbackCoverUrl, webUrl, priceJson, priceText, tag, volumeType, volumeCategory, volumeStatus, volumeSeries,
            volumeSeriesId, volumeSubtitle, volumeAuthor, volumeLanguage, publisherGroupId;
    private final boolean hasPricing, hideRead;
    private final ArrayList<Digicase> digicases = new ArrayList<>();

    public Category(JSONObject json) {
        volumeId = json.optString("v_id");
        volumeName = json.optString("v_name");
        titleId = json.optString("t_id");
        titleName = json.optString("t_name");
        published = json.optString("v_published");
        JSONObject covers = json.optJSONObject("coverimage");
        // "{}" rather than null, so parsing it again always yields an object and lookups give ""
        // instead of failing.
        coverImage = covers == null ? "{}" : covers.toString();
        // An explicit cover_url wins. Without it the coverimage "300" entry is used:
        // {"coverimage":{"300":"a.jpg"}} gives "a.jpg", and neither key gives "".
        coverUrl = json.optString("cover_url", covers == null ? "" : covers.optString("300"));
        // The same fallback as coverUrl, but using the "150" size.
        thumbnailUrl = json.optString("thumbnail_url", covers == null ? "" : covers.optString("150"));
        fallbackCoverUrl = json.optString("fallback_cover_url");
        webUrl = json.optString("web_url");
        JSONObject price = json.optJSONObject("price");
        // Unlike coverImage this stays null when there is no price object, so callers must check
        // before parsing it.
        priceJson = price == null ? null : price.toString();
        priceText = json.optString("price_text");
        tag = json.optString("tag");
        volumeType = json.optString("v_type");
        volumeCategory = json.optString("v_category");
        volumeStatus = json.optString("v_status");
        volumeSeries = json.optString("v_series");
        volumeSeriesId = json.optString("v_series_id");
        volumeSubtitle = json.optString("v_subtitle");
        volumeAuthor = json.optString("v_author");
        volumeLanguage = json.optString("v_language");
        publisherGroupId = json.optString("publisher_group_id");
        hasPricing = json.optBoolean("has_pricing");
        hideRead = json.optBoolean("hide_read");
        JSONArray cases = json.optJSONArray("digicases");
        // Each element goes straight to the Digicase constructor. A non-object element becomes
        // null there, and Digicase reading fields from it throws NullPointerException.
        for (int i = 0; cases != null && i < cases.length(); i++) digicases.add(new Digicase(cases.optJSONObject(i)));
    }

    /** The content types a shelf is split into, singular and capitalised ("Newspaper"). */
    public static List getTypes() {
        return TYPES;
    }

    public String getVolumeId() { return volumeId; }
    public String getTitleId() { return titleId; }
    /** The publication's name; the volume's own name is getVolumeName in IssueItem. */
    public String getTitle() { return titleName.isEmpty() ? volumeName : titleName; }
    public String getTitleName() { return titleName; }
    /**
     * getDate and getPublishDate return the same value, as do getImageUrl and getCoverUrl.
     */
    public String getDate() { return published; }
    public String getPublishDate() { return published; }
    public String getImageUrl() { return coverUrl; }
    public String getThumbnailUrl() { return thumbnailUrl; }
    public String getCoverUrl() { return coverUrl; }
    public String getFallbackCoverUrl() { return fallbackCoverUrl; }
    public String getWebUrl() { return webUrl; }
    public String getPriceJson() { return priceJson; }
    public String getPriceText() { return priceText; }
    public String getTag() { return tag; }
    public String getVolumeType() { return volumeType; }
    public String getVolumeCategory() { return volumeCategory; }
    public String getVolumeStatus() { return volumeStatus; }
    public String getVolumeSeries() { return volumeSeries; }
    public String getVolumeSeriesId() { return volumeSeriesId; }
    public String getVolumeSubtitle() { return volumeSubtitle; }
    public String getVolumeAuthor() { return volumeAuthor; }
    public String getVolumeLanguage() { return volumeLanguage; }
    public String getPublisherGroupId() { return publisherGroupId; }
    public boolean hasPricing() { return hasPricing; }
    public boolean isHideRead() { return hideRead; }
    /**
     * Returns the live list of Digicase objects as a raw type.
     */
    public ArrayList getDigicases() { return digicases; }
}
