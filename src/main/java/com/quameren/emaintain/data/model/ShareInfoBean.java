/*
 * Carries the share data for a posted review: the score and text, the image, whether sharing is
 * allowed, the share title and the web address to share. It is a serializable holder with one
 * getter and setter per field and no logic. Every value, including the isShare flag, is stored as
 * a string exactly as set.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class ShareInfoBean implements Serializable {

  // 参数说明：
  // evaluateNum：已评分数
  // content：评论内容
  // imgUrl：评论晒图
  // isShare：是否支持分享
  // newId：评论规则（同服务详情五维评论规则）
  // shareTitle：分享标题
  // targetUrl：H5网页分享地址
  private String evaluateNum;
  private String content;
  private String imgUrl;
  /**
   * Kept as a string; this class does not read it as yes or no.
   */
  private String isShare;
  private String newId;
  private String shareTitle;
  private String targetUrl;

  public String getEvaluateNum() {
    return evaluateNum;
  }

  public void setEvaluateNum(String evaluateNum) {
    this.evaluateNum = evaluateNum;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public String getImgUrl() {
    return imgUrl;
  }

  public void setImgUrl(String imgUrl) {
    this.imgUrl = imgUrl;
  }

  public String getIsShare() {
    return isShare;
  }

  public void setIsShare(String isShare) {
    this.isShare = isShare;
  }

  public String getNewId() {
    return newId;
  }

  public void setNewId(String newId) {
    this.newId = newId;
  }

  public String getShareTitle() {
    return shareTitle;
  }

  public void setShareTitle(String shareTitle) {
    this.shareTitle = shareTitle;
  }

  public String getTargetUrl() {
    return targetUrl;
  }

  public void setTargetUrl(String targetUrl) {
    this.targetUrl = targetUrl;
  }
}
