// Stand-in for the App Inventor component runtime (not served). Own code, written from the
// callers in this project: Screen1, its YAIL runtime and its extensions.
package com.google.appinventor.components.runtime;

import android.content.Intent;

/** Shares text through the apps the user picks from Android's chooser. */
public class Sharing implements Component {
  private final Form form;

  public Sharing(ComponentContainer container) {
    form = container.$form();
  }

  public void ShareMessage(String message) {
    Intent share = new Intent(Intent.ACTION_SEND);
    share.putExtra(Intent.EXTRA_TEXT, message);
    share.setType("text/plain");
    form.startActivity(Intent.createChooser(share, "Send using"));
  }
}
