// Stand-in for the Facebook Audience Network SDK (an ad service: the served SDK only talks to
// Facebook's ad server). Own code, written from the adapter that calls it: it loads when the device
// is online, fails to load when it is offline, and shows a plain placeholder video.
package com.facebook.ads;

/** Why an ad failed. */
public class AdError {
  private final int errorCode;
  private final String errorMessage;

  public AdError(int errorCode, String errorMessage) {
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public String getErrorMessage() {
    return errorMessage;
  }
}
