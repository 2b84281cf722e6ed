// Stand-in for the Enhance ad SDK host (an ad service, not served). Own code, written from the
// adapters that this app ships and from the connector that drives them.
package com.sysafen.enhance.sdks.implementation.core;

import android.util.Log;
import co.enhance.core.DataConsent;
import com.sysafen.enhance.Enhance;

/** An ad network adapter as the host drives it. */
public abstract class Sdk {
  public enum InvalidateReason {
    CHANGED_IDENTIFIERS,
  }

  /** The host's call to set the adapter up. */
  public final void initializeSdk() {
    initializeSdkImpl();
  }

  /** The host's call when the adapter's configuration changed. */
  public final void invalidate(InvalidateReason reason) {
    onInvalidate(reason);
  }

  protected void initializeSdkImpl() {}

  protected void onInvalidate(InvalidateReason reason) {}

  public boolean requiresWaterfallSdkConfigToInit() {
    return false;
  }

  public boolean requiresDataConsent() {
    return false;
  }

  protected void onDataConsentStatusChange(DataConsent.Status oldConsentStatus, DataConsent.Status newConsentStatus) {
    logDebug("data consent " + oldConsentStatus + " -> " + newConsentStatus);
  }

  public DataConsent.Status getDataConsentStatus() {
    return DataConsent.Status.UNKNOWN;
  }

  public DataConsent.Type getDataConsentGivenType() {
    return DataConsent.Type.NONE;
  }

  public boolean autoConfirmDataConsentOptIn() {
    return false;
  }

  public DataConsent.Type getRecommendedDataConsentType() {
    return DataConsent.Type.NONE;
  }

  public void networkIsConnected() {}

  /** Takes down whatever ad the adapter shows. */
  public abstract void forceHide();

  public abstract String getSdkName();

  public abstract String getSdkVersion();

  public abstract String getSdkId();

  protected void logDebug(String message) {
    Log.d("Enhance." + getSdkName(), message);
  }

  protected void logError(String message, Throwable error) {
    Log.e("Enhance." + getSdkName(), message, error);
  }

  /** The host's configuration of this adapter: the meta-data "<sdk id>.<key>". */
  protected String getSdkConfiguration(String key) {
    return Enhance.getStringMetadata(getSdkId() + "." + key);
  }

  public static String getStringMetadata(String key) {
    return Enhance.getStringMetadata(key);
  }

  public static boolean getBooleanMetadata(String key) {
    return Enhance.getBooleanMetadata(key);
  }
}
