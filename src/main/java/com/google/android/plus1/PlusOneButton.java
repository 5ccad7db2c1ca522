package com.google.android.plus1;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import unnamed.Checks;

/**
 * This class is a button which allows the user to +1. The button must be initialized via
 * {@link #init(Activity, PlusOneClient)} and then be given a uri via {@link #setUri(Uri)}.
 * </p>
 * The following XML attributes are read by this class:
 * <ol>
 * <li>text size</li>
 * <li>text color</li>
 * <li>number of lines of text</li>
 * <li>padding between the top of the View and the top of the button</li>
 * <li>whether the inverse small progress bar is used as the loading indicator</li>
 * <li>left margin of the text</li>
 * <li>size - One of: small, medium, tall, standard</li>
 * </ol>
 */
public class PlusOneButton extends BasePlusOneButton implements PlusOneView {

  /** The default size for plusOne. */
  protected static final ButtonSize defaultSize = ButtonSize.STANDARD;

  /** Tag for logging. */
  protected static final String logTag = PlusOneButton.class.getSimpleName();

  /** The state shown by the background of the button. */
  protected AnnotationMode buttonState;

  /** Whether the pressed overlay currently replaces the background. */
  protected boolean backgroundOverridden;

  /** Which size button is this. */
  protected ButtonSize size;

  /** Placeholder around the core button. */
  protected final FrameLayout container;

  /** The progress spinner. */
  protected final ProgressBar progressBar;

  /** The view showing the status text. */
  protected final TextView textView;

  /** The activity given to {@link #init}. */
  protected Activity hostActivity;

  /** The PlusOneClient given to {@link #init}. */
  protected PlusOneClient client;

  public PlusOneButton(Context context, AttributeSet attrs) {
    super(context, attrs);

    setFocusable(true);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);

    Resources resources = context.getResources();

    // Attribute indices 0 to 6 below follow the order of StyleableRes.plusOneButton; each falls
    // back to a resource default.
    TypedArray a =
        context.obtainStyledAttributes(attrs, StyleableRes.plusOneButton, StyleRes.plusOneButton, 0);

    size = this.readSize(resources, a);

    // Container
    final FrameLayout c = new FrameLayout(context);
    final int paddingTop =
        a.getDimensionPixelOffset(3, resources.getDimensionPixelOffset(DimenRes.paddingTop));
    c.setPadding(0, paddingTop, 0, 0);
    c.setFocusable(false);
    container = c;

    // Background
    final Drawable background = resources.getDrawable(this.getBackgroundResource(AnnotationMode.OFF));
    // The container is sized to the OFF background, so every state's drawable is assumed to share
    // those dimensions.
    addView(container, new LinearLayout.LayoutParams(background.getIntrinsicWidth(),
        background.getIntrinsicHeight()));

    int spinnerStyle =
        a.getBoolean(4, resources.getBoolean(BoolRes.inverseSpinner)) ? android.R.attr.progressBarStyleSmallInverse
            : android.R.attr.progressBarStyleSmall;
    ProgressBar pb = new ProgressBar(context, null, spinnerStyle);
    pb.setFocusable(false);
    pb.setIndeterminate(true);
    progressBar = pb;
    container.addView(progressBar, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT, Gravity.CENTER));

    this.textView = this.createTextView(context, resources, a);
    addView(this.textView, createLayoutParams(resources, a));

    a.recycle();
  }

  /**
   * Reads the plus one size from the attribute collection.
   * 
   * @param resources The resources instance.
   * @param a The TypedArray where the plus one size is stored.
   * 
   * @return The ButtonSize enumeration value for this button.
   */
  protected ButtonSize readSize(Resources resources, final TypedArray a) {
    int s = a.getInteger(6, resources.getInteger(IntegerRes.size));
    // An out-of-range size index falls back to STANDARD; for example, 7 with four sizes gives
    // STANDARD.
    return (s >= 0 && s < ButtonSize.values().length) ? ButtonSize.values()[s] : defaultSize;
  }

  /**
   * Creates the view responsible for displaying the string.
   * 
   * @param context The context to use for creating this view.
   * @param resources The resources instance.
   * @param a The typed array containing the style attributes.
   * 
   * @return The textView created at runtime.
   */
  protected TextView createTextView(final Context context, final Resources resources,
      final TypedArray a) {
    final TextView textView = new TextView(context);
    textView.setFocusable(false);
    textView.setGravity(Gravity.CENTER_VERTICAL);
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(0,
        resources.getDimension(DimenRes.textSize)));
    textView.setTextColor(a.getColor(1, resources.getColor(ColorRes.textColor)));
    textView.setLines(a.getInteger(2, resources.getInteger(IntegerRes.lines)));
    return textView;
  }

  /**
   * Creates the layout params of the text view, with the left margin read from the attributes.
   * 
   * @param resources The resources instance.
   * @param a The typed array containing the style attributes.
   * 
   * @return The layout params for the text view.
   */
  protected LinearLayout.LayoutParams createLayoutParams(Resources resources, TypedArray a) {
    LinearLayout.LayoutParams params =
        new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    params.leftMargin = a.getDimensionPixelOffset(5, resources.getDimensionPixelOffset(DimenRes.textMarginLeft));
    return params;
  }

  /**
   * Initialize the plus one button after the Activity has been created.
   * 
   * @param activity The Activity which will host the sign-up experience.
   * @param plusOneClient The client to use for +1 functionality.
   */
  public final void init(Activity activity, PlusOneClient plusOneClient) {
    this.hostActivity = Checks.checkNotNull(activity);
    this.client = Checks.checkNotNull(plusOneClient);
  }

  /** Apply a partial background overlay when the button is pressed to provide tap feedback. */
  @Override
  protected void drawableStateChanged() {
    super.drawableStateChanged();

    Drawable bg = container.getBackground();
    // While pressed, the background is redrawn with black at alpha 30 of 255 (about 12%) using
    // SRC_ATOP, so only the opaque pixels darken.
    for (int id : getDrawableState()) {
      if (id == android.R.attr.state_pressed) {
        Bitmap bitmap =
            Bitmap.createBitmap(bg.getIntrinsicWidth(), bg.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        bitmap.setDensity(Bitmap.DENSITY_NONE);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();

        paint.setColor(Color.BLACK);
        paint.setAlpha(30);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

        bg.draw(canvas);
        canvas.drawPaint(paint);

        // The overlay replaces the background until pressing ends; then the drawable for
        // buttonState is restored.
        container.setBackgroundDrawable(new BitmapDrawable(bitmap));
        backgroundOverridden = true;
        return;
      }
    }
    if (backgroundOverridden) {
      backgroundOverridden = false;
      container.setBackgroundResource(getBackgroundResource(buttonState));
    }
  }

  /** Sets the uri to +1 for this page. A uri without a path gets an empty path segment appended. */
  public final void setUri(Uri uri) {
    Checks.checkNotNull(uri, "uri cannot be null");
    // init must be called first, or hostActivity is null.
    Checks.checkNotNull(hostActivity, "setUri cannot be called before init is called");
    Activity activity = hostActivity;
    if (uri != null && TextUtils.isEmpty(uri.getPath())) {
      if (Log.isLoggable(logTag, Log.DEBUG)) {
        Log.w(logTag, String.format("+1 URI does not end in trailing slash: %s", uri));
      }
      uri = uri.buildUpon().appendPath("").build();
    }
    start(activity, uri, null);
  }

  @Override
  protected final void startFetch() {
    client.fetch(this);
  }

  @Override
  public final void onAccountChosen(String accountName) {
    gotUsername(accountName);
  }

  /**
   * A missing or canceled account signs the button in anonymously.
   */
  @Override
  public final void onAccountMissing() {
    gotUsername(null);
  }

  @Override
  public final void onAccountCanceled() {
    gotUsername(null);
  }

  @Override
  protected final void startAppSignup() {
    client.startSignup(hostActivity, this);
  }

  @Override
  protected final SignupFlow createController(String username) {
    return client.createSignupFlow(username);
  }

  @Override
  protected final Class<? extends BasePlusOneSignupActivity> getSignupActivityClass() {
    return PlusOneSignupActivity.class;
  }

  @Override
  protected CharSequence getStatusText(PlusOneCount status) {
    return StatusFormatter.format(this.getContext(), status);
  }

  @Override
  protected final String getErrorMessage() {
    return this.getContext().getString(StringRes.errorMessage);
  }

  @Override
  protected final String getSignupTitle() {
    return getContext().getString(StringRes.signupTitle);
  }

  @Override
  protected void showLoading() {
    buttonState = AnnotationMode.BLANK;
    container.setBackgroundResource(this.getBackgroundResource(buttonState));

    progressBar.setVisibility(View.VISIBLE);
  }

  @Override
  protected void showError() {
    buttonState = AnnotationMode.ERROR;
    container.setBackgroundResource(getBackgroundResource(buttonState));

    progressBar.setVisibility(View.INVISIBLE);
  }

  @Override
  protected void showOff() {
    buttonState = AnnotationMode.OFF;
    container.setBackgroundResource(this.getBackgroundResource(buttonState));

    progressBar.setVisibility(View.INVISIBLE);
  }

  @Override
  protected void showOn() {
    buttonState = AnnotationMode.ON;
    container.setBackgroundResource(getBackgroundResource(buttonState));

    progressBar.setVisibility(View.INVISIBLE);
  }

  @Override
  protected void setLabel(CharSequence label) {
    this.textView.setText(label);
  }

  /**
   * Returns the background drawable for this annotation of the +1 button.
   * 
   * @param annotation The annotation type.
   * 
   * @return The identifier for the drawable.
   */
  protected final int getBackgroundResource(AnnotationMode annotation) {
    // Any size other than SMALL, MEDIUM or TALL uses the standard drawables, and any annotation
    // other than ON, OFF or BLANK uses the error drawable.
    switch (size) {
      case SMALL:
        switch (annotation) {
          case ON:
            return DrawableRes.smallOn;
          case OFF:
            return DrawableRes.smallOff;
          case BLANK:
            return DrawableRes.smallBlank;
          default:
            return DrawableRes.smallError;
        }
      case MEDIUM:
        switch (annotation) {
          case ON:
            return DrawableRes.mediumOn;
          case OFF:
            return DrawableRes.mediumOff;
          case BLANK:
            return DrawableRes.mediumBlank;
          default:
            return DrawableRes.mediumError;
        }
      case TALL:
        switch (annotation) {
          case ON:
            return DrawableRes.tallOn;
          case OFF:
            return DrawableRes.tallOff;
          case BLANK:
            return DrawableRes.tallBlank;
          default:
            return DrawableRes.tallError;
        }
      default:
        switch (annotation) {
          case ON:
            return DrawableRes.standardOn;
          case OFF:
            return DrawableRes.standardOff;
          case BLANK:
            return DrawableRes.standardBlank;
          default:
            return DrawableRes.standardError;
        }
    }
  }
}
