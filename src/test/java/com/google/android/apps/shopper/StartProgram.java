/*
 * Walks the program's screens one at a time, starting from a launcher intent for HomeActivity.
 * Each intent is built into an activity and left to settle, then its class, title and texts are
 * printed and a PNG of it is written. The next intent that screen started becomes the next screen.
 * The walk ends when a screen starts nothing or after MAX_SCREENS; NATIVE graphics mode has
 * Robolectric draw with real graphics code, which the screenshots need.
 */
package com.google.android.apps.shopper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.apps.shopper.home.HomeActivity;
import com.google.android.apps.shopper.testing.ShopperTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (see README): starts the program from its launcher under Robolectric, with the
 * stand-in server running, follows the activities it starts, prints each one's class, title and
 * the texts it shows, and writes a screenshot of each under target/screens. It is left out of the
 * test runs and started by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
  /**
   * Bounds the walk, so a chain of screens that keep starting one another stops after eight.
   */
  private static final int MAX_SCREENS = 8;

  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Test
  public void start() throws IOException {
    // The path is relative to the working directory. A file with the same name from an earlier run
    // is overwritten.
    File screens = new File("target/screens");
    screens.mkdirs();
    Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClass(app.context(), HomeActivity.class);
    // screen counts from 1 and begins each file name, as in 1-HomeActivity.png.
    for (int screen = 1; intent != null && screen <= MAX_SCREENS; screen++) {
      // Only intents with an explicit component can be followed. An intent without one makes
      // getComponent() null and stops the walk with an exception.
      Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
      settle();
      View root = activity.getWindow().getDecorView();
      System.out.println("== Screen " + screen + ": " + activity.getClass().getName());
      System.out.println("   title: " + activity.getTitle());
      for (String text : texts(root, new ArrayList<String>())) {
        System.out.println("   text: " + text);
      }
      // A screen that finishes during setup, for example by starting another one at once, is
      // printed but not captured.
      if (!activity.isFinishing()) {
        File file = new File(screens, screen + "-" + activity.getClass().getSimpleName() + ".png");
        screenshot(root, file);
        System.out.println("   screenshot: " + file.getPath());
      }
      // Only the oldest intent the screen started is followed and any others are ignored. A null
      // here ends the loop.
      intent = shadowOf(activity).getNextStartedActivity();
    }
  }

  /** Lets the screen's background tasks finish and their results reach the main thread. */
  private static void settle() {
    // Twenty rounds of idling the main looper and sleeping 100 ms give background threads about
    // two seconds. The final idle delivers whatever arrived during the last sleep.
    for (int i = 0; i < 20; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(100);
      } catch (InterruptedException e) {
        // On interrupt the flag is restored and the method returns at once, skipping the remaining
        // rounds and the final idle.
        Thread.currentThread().interrupt();
        return;
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static Class<? extends Activity> activityClass(Intent intent) {
    try {
      // A missing class becomes an IllegalStateException, and asSubclass throws ClassCastException
      // if the named class is not an Activity.
      return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The texts of the shown text views, in layout order. */
  private static List<String> texts(View view, List<String> texts) {
    // A view that is INVISIBLE or GONE is skipped together with its whole subtree, so a visible
    // child under a hidden parent is not listed.
    if (view.getVisibility() != View.VISIBLE) {
      return texts;
    }
    if (view instanceof TextView) {
      // Texts are trimmed, empty ones are dropped, and newlines become spaces, so "a\nb" prints as
      // "a b" on a single line.
      String text = ((TextView) view).getText().toString().trim();
      if (!text.isEmpty()) {
        texts.add(text.replace('\n', ' '));
      }
    }
    // The traversal is depth-first: a view's own text comes before its children's, and children
    // are taken in child-index order.
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        texts(group.getChildAt(i), texts);
      }
    }
    return texts;
  }

  private static void screenshot(View root, File file) throws IOException {
    // The size comes from the display metrics, not from the view. The decor view is measured
    // EXACTLY and laid out at that size so it fills the whole bitmap.
    DisplayMetrics metrics = root.getResources().getDisplayMetrics();
    int width = metrics.widthPixels;
    int height = metrics.heightPixels;
    root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, width, height);
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    // The bitmap is filled white first, so areas that draw nothing are not saved as transparent.
    canvas.drawColor(Color.WHITE);
    root.draw(canvas);
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
