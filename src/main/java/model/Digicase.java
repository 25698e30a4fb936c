/*
 * Reads one plan from JSON, falling back to alternative key names for most amounts and types.
 * Everything read from JSON is final. Only expiring and renewDate change later, through setters
 * called after construction. Several getters are aliases over the same field, such as
 * getDiscountedAmount and getDiscountPrice.
 */
package model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A purchasable plan ("brinetra"). Amounts are in minor units: amount and price as the server's
 * text, the discounted amount as a number.
 */
public class Digicase implements Serializable {

    private final String id, title, type, currency, groupId, amount, price, grossAmount, taxPercentage, months, description,
            publications, image, subscriptionType;
    private final int discountedAmount;
    private final boolean purchased, active, expired, renewed;
    /**
     * Not in the JSON. It stays false until a caller sets it.
     */
    private boolean expiring;
    private String renewDate;

    public Digicase(JSONObject json) {
        id = json.optString("id");
        title = json.optString("title");
        type = json.optString("type");
        currency = json.optString("currency");
        groupId = json.optString("group_id");
        amount = json.optString("amount");
        // Without a price key, the amount text is reused, so {"amount":"499"} gives price "499".
        price = json.optString("price", amount);
        // Tries discounted_amount, then discount_price, then amount, then 0. optInt also converts
        // numeric strings, so {"amount":"499"} with no discount keys gives 499. A non-numeric
        // value falls through to the next key.
        discountedAmount = json.optInt("discounted_amount", json.optInt("discount_price", json.optInt("amount")));
        grossAmount = json.optString("gross_amount");
        // Either key name fills the same field, which getTaxPercentage and getGstPercent both
        // return.
        taxPercentage = json.optString("tax_percentage", json.optString("gst_percent"));
        // Defaults to the text "0", not "", so a missing duration still parses as a number.
        months = json.optString("months", "0");
        description = json.optString("description");
        publications = json.optString("publications");
        image = json.optString("image");
        // Falls back to the plan's type when subscription_type is absent.
        subscriptionType = json.optString("subscription_type", type);
        purchased = json.optBoolean("purchased");
        active = json.optBoolean("active");
        expired = json.optBoolean("expired");
        renewed = json.optBoolean("renewed");
    }

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getType() { return type; }
    public String getCurrency() { return currency; }
    public String getGroupId() { return groupId; }
    public String getAmount() { return amount; }
    public String getPrice() { return price; }
    public int getDiscountedAmount() { return discountedAmount; }
    public int getDiscountPrice() { return discountedAmount; }
    public String getGrossAmount() { return grossAmount; }
    public String getTaxPercentage() { return taxPercentage; }
    public String getGstPercent() { return taxPercentage; }
    public String getMonths() { return months; }
    public String getDescription() { return description; }
    public String getPublications() { return publications; }
    public String getImage() { return image; }
    public String getSubscriptionType() { return subscriptionType; }
    public boolean isPurchased() { return purchased; }
    public boolean isActive() { return active; }
    public boolean isExpired() { return expired; }
    public boolean isRenewed() { return renewed; }
    public boolean isExpiring() { return expiring; }
    public void setExpiring(boolean expiring) { this.expiring = expiring; }
    public void setRenewDate(String renewDate) { this.renewDate = renewDate; }
}
