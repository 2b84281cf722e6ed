// Stand-in for the dendritas Sidebar App Inventor extension (not served). Own code, written from
// Screen1's calls: a side panel of Android views laid over the screen.
package co.com.dendritas;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.util.YailList;
import java.io.IOException;
import java.io.InputStream;

/** A side menu: a header image over rows of icon and title; picking a row fires AfterSelecting. */
public class Sidebar implements Component {
  private final Form form;
  private LinearLayout panel;

  public Sidebar(ComponentContainer container) {
    form = container.$form();
  }

  /** Builds the hidden panel. Icons and the image are files in the app's assets (.png if unnamed). */
  public void Start(YailList titles, YailList icons, String image) {
    panel = new LinearLayout(form);
    panel.setOrientation(LinearLayout.VERTICAL);
    panel.setBackgroundColor(Color.WHITE);
    panel.setClickable(true);
    ImageView header = new ImageView(form);
    header.setImageDrawable(asset(image));
    header.setAdjustViewBounds(true);
    panel.addView(header);
    String[] titleTexts = titles.toStringArray();
    String[] iconNames = icons.toStringArray();
    for (int i = 0; i < titleTexts.length; i++) {
      LinearLayout row = new LinearLayout(form);
      row.setGravity(Gravity.CENTER_VERTICAL);
      row.setPadding(16, 16, 16, 16);
      ImageView icon = new ImageView(form);
      icon.setImageDrawable(asset(iconNames[i].contains(".") ? iconNames[i] : iconNames[i] + ".png"));
      row.addView(icon);
      TextView title = new TextView(form);
      title.setText(titleTexts[i]);
      title.setTextColor(Color.BLACK);
      title.setPadding(24, 0, 0, 0);
      row.addView(title);
      final int position = i + 1;
      final String text = titleTexts[i];
      row.setOnClickListener(v -> AfterSelecting(position, text));
      panel.addView(row);
    }
    panel.setVisibility(View.GONE);
    FrameLayout content = form.findViewById(android.R.id.content);
    int width = form.getResources().getDisplayMetrics().widthPixels * 3 / 4;
    content.addView(panel, new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.START));
  }

  public void Show() {
    panel.setVisibility(View.VISIBLE);
    panel.bringToFront();
  }

  public void Hide() {
    panel.setVisibility(View.GONE);
  }

  public void AfterSelecting(int position, String title) {
    EventDispatcher.dispatchEvent(this, "AfterSelecting", position, title);
  }

  private Drawable asset(String name) {
    try (InputStream in = form.getAssets().open(name)) {
      return Drawable.createFromStream(in, name);
    } catch (IOException e) {
      return null;
    }
  }
}
