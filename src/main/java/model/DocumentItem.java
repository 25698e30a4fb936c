/*
 * A shelf issue filled entirely through setters, with getters under other names. getDocumentId
 * returns the volume id, while getTitle and getName both return the volume name.
 */
package model;

import org.json.JSONObject;

/** An issue the user holds on the shelf, with how it was obtained and its cover sizes ("150", "300"). */
public class DocumentItem {

    private String volumeId, volumeName, published, via, addedOn, contentType;
    /**
     * Starts as an empty object, so getThumbnails is non-null unless setCoverImage is passed null.
     * The object is stored by reference, not copied.
     */
    private JSONObject coverImage = new JSONObject();

    public void setVolumeId(String volumeId) { this.volumeId = volumeId; }
    public void setVolumeName(String volumeName) { this.volumeName = volumeName; }
    public void setPublished(String published) { this.published = published; }
    public void setVia(String via) { this.via = via; }
    public void setAddedOn(String addedOn) { this.addedOn = addedOn; }
    public void setContentType(String contentType) { this.contentType = contentType; }
    public void setCoverImage(JSONObject coverImage) { this.coverImage = coverImage; }

    public String getDocumentId() { return volumeId; }
    public String getTitle() { return volumeName; }
    public String getName() { return volumeName; }
    public String getDate() { return published; }
    public JSONObject getThumbnails() { return coverImage; }
}
