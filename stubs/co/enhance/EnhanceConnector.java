// Stand-in for the Enhance connector App Inventor extension (an ad service's extension, not
// served). Own code, written from Screen1's calls: it starts the Enhance host stand-in and
// forwards the show calls to it.
package co.enhance;

import android.util.Log;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.Form;
import com.sysafen.enhance.Enhance;
import com.sysafen.enhance.sdks.implementation.overlay.Position;
import com.sysafen.enhance.sdks.implementation.rewarded.Placement;
import com.sysafen.enhance.sdks.implementation.rewarded.RewardCallback;
import com.sysafen.enhance.sdks.implementation.rewarded.RewardType;

/** Shows Enhance's banner, interstitial and rewarded ads on the screen it is placed on. */
public class EnhanceConnector implements Component {
  private final Form form;

  private final RewardCallback rewardCallback = new RewardCallback() {
    @Override
    public void onRewardGranted(int value, RewardType type) {
      Log.i("EnhanceConnector", "Reward granted: " + value + " " + type);
    }

    @Override
    public void onRewardDeclined() {
      Log.i("EnhanceConnector", "Reward declined");
    }

    @Override
    public void onRewardUnavailable() {
      Log.i("EnhanceConnector", "Reward unavailable");
    }
  };

  public EnhanceConnector(ComponentContainer container) {
    form = container.$form();
  }

  /** Called once the screen's components exist: the host starts with this screen. */
  public void Initialize() {
    Enhance.start(form);
  }

  /** "top" shows the banner at the top, anything else at the bottom. */
  public void ShowBannerAdWithPosition(String position) {
    Enhance.showOverlayAd("top".equalsIgnoreCase(position) ? Position.TOP : Position.BOTTOM);
  }

  public void ShowInterstitialAd() {
    Enhance.showInterstitialAd();
  }

  public void ShowRewardedAd() {
    Enhance.showRewardedAd(rewardCallback, Placement.ANY);
  }
}
