/*
 * Checks three forwarding classes. A message handler passes its holder and an "asset" value to a
 * controller. Layout and scroll listeners pass their view reference and a scrolled flag to an ad
 * view. A runnable passes the value 1 to a scheduler.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import java.lang.ref.WeakReference;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ForwardingTest {
  @Test
  public void assetMessageReachesTheControllerWithItsHolder() {
    zzzy controller = new zzzy();
    zzpo holder = new zzpo();
    // The map's "asset" entry is the value that must reach the controller; the first argument is
    // an unused sender object.
    new zzaaa(controller, holder).zza(new Object(), Map.of("asset", "headline"));
    assertSame(holder, controller.holder);
    assertEquals("headline", controller.asset);
  }

  @Test
  public void layoutAndScrollReachTheViewWithTheReference() {
    // The view needs a real activity context so that it has a ViewTreeObserver that can dispatch
    // events.
    View view = new View(Robolectric.buildActivity(Activity.class).setup().get());
    zzaaf adView = new zzaaf();
    WeakReference<View> reference = new WeakReference<>(view);
    view.getViewTreeObserver().addOnGlobalLayoutListener(new zzaal(adView, reference));
    // A layout pass passes the same reference object, and the scrolled flag stays FALSE because no
    // scroll has happened yet.
    view.getViewTreeObserver().dispatchOnGlobalLayout();
    assertSame(reference, adView.reference);
    assertEquals(Boolean.FALSE, adView.scrolled);

    // The scroll listener gets a fresh reference, so only the flag is checked after the scroll.
    view.getViewTreeObserver().addOnScrollChangedListener(new zzaam(adView, new WeakReference<>(view)));
    // Robolectric draws no frames, so the scroll is dispatched as a frame would dispatch it.
    ReflectionHelpers.callInstanceMethod(view.getViewTreeObserver(), "dispatchOnScrollChanged");
    assertEquals(Boolean.TRUE, adView.scrolled);
  }

  @Test
  public void runningHandsOneToTheScheduler() {
    zzaer scheduler = new zzaer();
    // Running the runnable once must leave exactly 1 in the scheduler.
    new zzaes(scheduler).run();
    assertEquals(Integer.valueOf(1), scheduler.value);
  }
}
