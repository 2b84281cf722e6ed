// Stand-in for the Enhance core library (an ad service, not served). Own code, written from the
// adapters that call it.
package co.enhance.core;

import com.sysafen.enhance.Enhance;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

/** Switches the DefaultAds feature: it is enabled by the manifest meta-data "defaultads.enabled". */
public class DefaultAdSdkController {
  /** Hears of a new DefaultAds configuration. */
  public interface DefaultAdSdkControllerListener {
    void onConfigChanged(JSONObject config);
  }

  private static final DefaultAdSdkController INSTANCE = new DefaultAdSdkController();

  private final List<DefaultAdSdkControllerListener> observers = new ArrayList<>();

  public static DefaultAdSdkController getInstance() {
    return INSTANCE;
  }

  public void addObserver(DefaultAdSdkControllerListener observer) {
    observers.add(observer);
  }

  public boolean isEnabled() {
    return Enhance.getBooleanMetadata("defaultads.enabled");
  }
}
