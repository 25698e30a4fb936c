/*
 * A plan group filled through setters. Its two plan lists are final and start empty; callers add
 * to the lists the getters return.
 */
package model;

import java.util.ArrayList;

/** A publisher's group of plans, split into one-time plans and renewing subscriptions. */
public class DigicaseGroup {

    private String id, name, description;
    private final ArrayList<Digicase> onceDigicases = new ArrayList<>(), subscribeDigicases = new ArrayList<>();

    public void setId(String id) { this.id = id; }
    public void setName(String name) { this.name = name; }
    public void setDescription(String description) { this.description = description; }
    /**
     * Returns the name set by setName. There is no separate title field.
     */
    public String getTitle() { return name; }
    public String getDescription() { return description; }
    /**
     * getOnceDigicases and getOneTimeDigicases return the same list object, so adding through
     * either is seen by both.
     */
    public ArrayList<Digicase> getOnceDigicases() { return onceDigicases; }
    public ArrayList<Digicase> getOneTimeDigicases() { return onceDigicases; }
    public ArrayList<Digicase> getSubscribeDigicases() { return subscribeDigicases; }
}
