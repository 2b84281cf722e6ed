// Stand-in for the dendritas Actionbar App Inventor extension (not served). Own code, written
// from Screen1's calls: it builds a plain bar of Android views in the arrangement it is given.
package co.com.dendritas;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.util.YailList;

/** An action bar drawn inside an arrangement: a menu button, the title and the items. */
public class Actionbar implements Component {
  private final Form form;
  private int colorBackground = Color.DKGRAY;
  private float fontSize = 18;
  private String title = "";

  public Actionbar(ComponentContainer container) {
    form = container.$form();
  }

  public void ColorBackground(String color) {
    colorBackground = Color.parseColor(color);
  }

  public void FontSize(float size) {
    fontSize = size;
  }

  public void TextTitleAccionBar(String text) {
    title = text;
  }

  public void ActionBarSimple(AndroidViewComponent arrangement, YailList items) {
    LinearLayout bar = (LinearLayout) arrangement.getView();
    bar.setBackgroundColor(colorBackground);
    bar.setGravity(Gravity.CENTER_VERTICAL);
    android.widget.Button menu = new android.widget.Button(form);
    menu.setText("Menu");
    menu.setOnClickListener(v -> ClickButtonMenu());
    bar.addView(menu);
    bar.addView(text(title), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    for (String item : items.toStringArray()) {
      bar.addView(text(item));
    }
  }

  private TextView text(String text) {
    TextView view = new TextView(form);
    view.setText(text);
    view.setTextSize(fontSize);
    view.setTextColor(Color.WHITE);
    view.setPadding(16, 0, 16, 0);
    return view;
  }

  public void ClickButtonMenu() {
    EventDispatcher.dispatchEvent(this, "ClickButtonMenu");
  }
}
