/*
 * Gson model for a photo detail response holding paging values, format flags, timestamps and a
 * list of PhotoList entries, each field bound to its JSON key by @SerializedName; it has no logic
 * beyond plain getters and setters.
 */
package com.zalsalio.android.model.photo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PhotoDetailRoot {

  @SerializedName("format")
  @Expose
  private String format;
  /**
   * Kept as a String, not a Boolean, so it holds whatever text the JSON gives.
   */
  @SerializedName("isOutPutFile")
  @Expose
  private String isOutPutFile;
  @SerializedName("base64")
  @Expose
  private String base64;
  /**
   * Wrapper types leave absent keys as null, so callers unboxing these Integer and Boolean values
   * must check for null first.
   */
  @SerializedName("noofrecord")
  @Expose
  private Integer noofrecord;
  @SerializedName("offset")
  @Expose
  private Integer offset;
  @SerializedName("difference")
  @Expose
  private Boolean difference;
  /**
   * Stays null, not empty, when the response has no "list" key.
   */
  @SerializedName("list")
  @Expose
  private List<PhotoList> list = null;
  @SerializedName("timestamp")
  @Expose
  private Integer timestamp;
  /**
   * The hyphenated JSON keys map to camelCase fields only through these annotations.
   */
  @SerializedName("readable-timestamp")
  @Expose
  private String readableTimestamp;
  @SerializedName("request-datetime")
  @Expose
  private String requestDatetime;

  public String getFormat() {
    return format;
  }

  public void setFormat(String format) {
    this.format = format;
  }

  public String getIsOutPutFile() {
    return isOutPutFile;
  }

  public void setIsOutPutFile(String isOutPutFile) {
    this.isOutPutFile = isOutPutFile;
  }

  public String getBase64() {
    return base64;
  }

  public void setBase64(String base64) {
    this.base64 = base64;
  }

  public Integer getNoofrecord() {
    return noofrecord;
  }

  public void setNoofrecord(Integer noofrecord) {
    this.noofrecord = noofrecord;
  }

  public Integer getOffset() {
    return offset;
  }

  public void setOffset(Integer offset) {
    this.offset = offset;
  }

  public Boolean getDifference() {
    return difference;
  }

  public void setDifference(Boolean difference) {
    this.difference = difference;
  }

  public List<PhotoList> getList() {
    return list;
  }

  public void setList(List<PhotoList> list) {
    this.list = list;
  }

  public Integer getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(Integer timestamp) {
    this.timestamp = timestamp;
  }

  public String getReadableTimestamp() {
    return readableTimestamp;
  }

  public void setReadableTimestamp(String readableTimestamp) {
    this.readableTimestamp = readableTimestamp;
  }

  public String getRequestDatetime() {
    return requestDatetime;
  }

  public void setRequestDatetime(String requestDatetime) {
    this.requestDatetime = requestDatetime;
  }

}
