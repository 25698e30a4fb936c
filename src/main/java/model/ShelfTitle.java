/*
 * A shelf title assembled through setters, holding its dates, type and a raw list of issues.
 */
package model;

import java.util.ArrayList;

/** A title on the user's shelf: its subscription period and the issues the user holds. */
public class ShelfTitle {

    private String titleId, titleName, titleType, startDate, endDate, subscriptionType;
    private boolean subscribed, subscription;
    private int totalIssues;
    /**
     * Starts as an empty raw list. setIssues swaps in the caller's list object itself, so later
     * changes to that list show here.
     */
    private ArrayList issues = new ArrayList();

    public void setTitleId(String titleId) { this.titleId = titleId; }
    public void setTitleName(String titleName) { this.titleName = titleName; }
    public void setTitleType(String titleType) { this.titleType = titleType; }
    public void setStartDate(String startDate) { this.startDate = startDate; }
    public void setEndDate(String endDate) { this.endDate = endDate; }
    public void setSubscribed(boolean subscribed) { this.subscribed = subscribed; }
    public void setTotalIssues(int totalIssues) { this.totalIssues = totalIssues; }
    public void setSubscriptionType(String subscriptionType) { this.subscriptionType = subscriptionType; }
    public void setSubscription(boolean subscription) { this.subscription = subscription; }
    public void setIssues(ArrayList issues) { this.issues = issues; }

    public String getTitleId() { return titleId; }
    public String getTitleName() { return titleName; }
    public String getTitleType() { return titleType; }
    public String getStartDate() { return startDate; }
    public String getEndDate() { return endDate; }
    /**
     * Returns the count set by setTotalIssues, not issues.size(), so the two can differ when only
     * part of a title's issues is loaded.
     */
    public int getIssueCount() { return totalIssues; }
    public ArrayList getIssues() { return issues; }
}
