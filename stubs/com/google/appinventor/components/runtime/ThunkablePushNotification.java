// Stand-in for Thunkable's push notification component (a push service: OneSignal, which cannot be
// had here). It keeps the OneSignal app id it is given; no server is contacted.
package com.google.appinventor.components.runtime;

/** Push notifications through OneSignal. */
public class ThunkablePushNotification implements Component {
  private String oneSignalAppId;

  public ThunkablePushNotification(ComponentContainer container) {}

  public String OneSignalAppId() {
    return oneSignalAppId;
  }

  public void OneSignalAppId(String appId) {
    oneSignalAppId = appId;
  }
}
