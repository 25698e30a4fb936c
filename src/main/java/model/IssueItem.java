package model;

import org.json.JSONObject;

/**
 * One issue in full: the catalogue fields of a Category plus what the issue screen shows
 * (description, regular and sale prices by plan key, the viewer's content type).
 */
public class IssueItem extends Category {

    private final String description, viewerParam, productType, publicationName, regularPrice, salePrice;
    private final boolean onSale;

    public IssueItem(JSONObject json) {
        super(json);
        description = json.optString("description");
        viewerParam = json.optString("viewer_param", json.optString("v_content_type"));
        productType = json.optString("product_type");
        publicationName = json.optString("publication_name", titleName);
        JSONObject regular = json.optJSONObject("regular_price"), sale = json.optJSONObject("sale_price");
        regularPrice = (regular != null ? regular : json.optJSONObject("price") != null ? json.optJSONObject("price") : new JSONObject()).toString();
        salePrice = sale == null ? "{}" : sale.toString();
        onSale = json.optBoolean("on_sale");
    }

    public int getId() { return Integer.parseInt(volumeId); }
    public String getVolumeName() { return volumeName; }
    public String getDescription() { return description; }
    public String getViewerParam() { return viewerParam; }
    public String getViewerOptions() { return viewerParam; }
    public String getProductType() { return productType; }
    public String getPublicationName() { return publicationName; }
    /** The single-issue price as text ("0.00" when free). */
    public String getPrice() { return priceText.isEmpty() ? null : priceText; }
    public boolean isOnSale() { return onSale; }

    /** The cover URL for one size ("150" or "300"), or null. */
    public String getThumbnailUrl(String size) {
        String url = json(coverImage).optString(size);
        return url.isEmpty() ? null : url;
    }

    public double getRegularPrice(String key) { return json(regularPrice).optDouble(key, 0); }
    public double getSalePrice(String key) { return json(salePrice).optDouble(key, 0); }

    private static JSONObject json(String s) {
        try {
            return new JSONObject(s);
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
