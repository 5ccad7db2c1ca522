/*
 * A +1 button variant that places a count label beside or above the button container and shows
 * tooltip popups anchored to that container. The constructor reads styled attributes for popup
 * text size, popup text color and whether the count is hidden, then re-adds the inherited label
 * and container in an order chosen by button size. The base-class state callbacks toggle the
 * count's visibility and, in some states, build tooltip or account views that showPopup positions
 * on screen and schedules for dismissal. The attached flag, kept by onAttachedToWindow and
 * onDetachedFromWindow, gates popups, and the single popupWindow field is dismissed before a new
 * popup is shown, on click and on detach. Clicks are handled here first, then forwarded to any
 * listener given to setOnClickListener.
 */
package com.google.android.plus1;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PlusOneButtonWithCounts extends PlusOneButton implements View.OnClickListener {
  // The popup view
  PopupWindow popupWindow;
  // Is the view attached to the window?
  boolean attached;
  // Size of the account icon in the popup
  private final int iconSize;

  // Text size used in popups
  private final float countTextSize;

  // Text color used in popups
  private final int countTextColor;
  // Whether count is hidden or not
  private boolean countHidden;

  /**
   * Posted by showPopup 3000 ms after each popup; any pending post is removed first, so only the
   * newest popup's timer is left.
   */
  private Runnable dismissPopupTask = new DismissPopupRunnable(this);

  public PlusOneButtonWithCounts(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Because the override below only registers a listener equal to this, the view always receives
    // its own clicks; other listeners are stored for forwarding.
    setOnClickListener(this);

    Resources res = context.getResources();

    // get styled attributes
    TypedArray styledAttrs =
        context.obtainStyledAttributes(attrs, StyleableRes.plusOneButtonWithCounts, StyleRes.tooltip, 0);

    // Attribute index 0 gives the popup text size, falling back to a resource; getDimension
    // returns pixels, which is why popup text later uses COMPLEX_UNIT_PX.
    countTextSize = (float) (styledAttrs.getDimension(0, res.getDimension(DimenRes.countTextSize)));
    countTextColor = styledAttrs.getColor(1, res.getColor(ColorRes.countTextColor));

    // get attribute for showing count
    countHidden = styledAttrs.getBoolean(2, res.getBoolean(BoolRes.countHidden));

    // GONE, not INVISIBLE, so a hidden count takes no space; the state methods check countHidden
    // before making the label visible.
    if (countHidden) {
      textView.setVisibility(View.GONE);
    }

    // Used as both width and height of the account icon in the showOn popup.
    iconSize = DensityUtils.getScaledSize(res);

    // reset children views
    removeAllViews();
    // In a LinearLayout, adding order sets position: TALL stacks the count above the container,
    // every other size puts it to the right.
    if (size == ButtonSize.TALL) {
      // show count on top if count is not hidden; otherwise show nothing
      setOrientation(VERTICAL);
      addView(textView);
      addView(container);

    } else {
      // show count on the right if count is not hidden; otherwise show nothing
      setOrientation(HORIZONTAL);
      addView(container);
      addView(textView);
    }

    // Recycled only after every attribute read, since the array cannot be used afterwards.
    styledAttrs.recycle();
  }

  @Override
  protected final TextView createTextView(Context context, Resources res,
      TypedArray styledAttrs) {
    // Builds the count label: size SMALL gives 11 sp, TALL 15 sp, any other 13 sp; color comes
    // from attribute index 1, and the background is picked per size.
    TextView view = new TextView(context);
    view.setFocusable(false);
    view.setGravity(Gravity.CENTER);

    int textSize;
    switch (size) {
      case SMALL:
        textSize = 11;
        break;
      case TALL:
        textSize = 15;
        break;
      default:
        textSize = 13;
        break;
    }
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    view.setTextColor(styledAttrs.getColor(1, res.getColor(ColorRes.countTextColor)));

    int bgId;
    switch (size) {
      case SMALL:
        bgId = DrawableRes.countBackgroundSmall;
        break;
      case MEDIUM:
        bgId = DrawableRes.countBackgroundMedium;
        break;
      case TALL:
        bgId = DrawableRes.countBackgroundTall;
        break;
      default:
        bgId = DrawableRes.countBackgroundStandard;
        break;
    }
    view.setBackgroundDrawable(res.getDrawable(bgId));
    // Padding is in pixels: TALL gets 5 below the text, other sizes get 5 on the left.
    view.setPadding(size == ButtonSize.TALL ? 0 : 5, 0, 0,
        size == ButtonSize.TALL ? 5 : 0);
    // INVISIBLE keeps the label's space in the layout until showOff or showOn makes it visible.
    view.setVisibility(View.INVISIBLE);

    return view;
  }

  @Override
  protected final LinearLayout.LayoutParams createLayoutParams(Resources res,
      TypedArray styledAttrs) {
    LinearLayout.LayoutParams params =
        new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT);

    // Attribute index 5 or a resource gives one margin, placed below the count for TALL (stacked)
    // or to its left otherwise.
    int margin =
        styledAttrs.getDimensionPixelOffset(5, res.getDimensionPixelOffset(DimenRes.countMargin));
    params.bottomMargin = size == ButtonSize.TALL ? margin : 0;
    params.leftMargin = size == ButtonSize.TALL ? 0 : margin;
    return params;
  }

  /**
   * Dismisses the current popup while the view is attached.
   */
  private void updateView() {
    if (attached && popupWindow != null) {
      popupWindow.dismiss();
    }
  }

  /**
   * Shows a tooltip with the given string when attached and signing up.
   * 
   * @param stringId string resource of the tooltip text
   */
  private void showTooltipIfAttached(int stringId) {
    if (attached && isSigningUp()) {
      showTooltip(stringId);
    }
  }

  /**
   * Shows a tooltip with the given string.
   * 
   * @param stringId string resource of the tooltip text
   */
  private void showTooltip(int stringId) {
    Resources res = getResources();
    Display d =
        ((WindowManager) getContext()
            .getSystemService(Context.WINDOW_SERVICE))
            .getDefaultDisplay();

    TextView tooltipView = new TextView(getContext());
    tooltipView.setText(res.getString(stringId));
    // countTextSize is already in pixels, hence the PX unit.
    tooltipView.setTextSize(TypedValue.COMPLEX_UNIT_PX, countTextSize);
    tooltipView.setTextColor(countTextColor);
    tooltipView.setBackgroundDrawable(res
        .getDrawable(DrawableRes.tooltipBackground));
    tooltipView.setPadding(12, 12, 12, 12);
    tooltipView.setGravity(Gravity.CENTER_VERTICAL);
    // Caps width at half the display width, so long messages wrap.
    tooltipView.setMaxWidth(d.getWidth() / 2);

    showPopup(tooltipView);
  }

  /**
   * Shows the given view in a popup next to the button, with an arrow
   * pointing at it.
   * 
   * @param rootView content of the popup
   */
  private void showPopup(View rootView) {
    // Make sure only one popup can be shown at a time
    updateView();

    // This local container shadows the button's own field; the code below uses this.container for
    // the button and container for the popup.
    FrameLayout container = new FrameLayout(getContext());
    container.setLayoutParams(new FrameLayout.LayoutParams(
        LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
    container.addView(rootView, new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,
        LayoutParams.FILL_PARENT, Gravity.CENTER));
    // measure(0, 0) passes UNSPECIFIED for both dimensions, so the measured size is the content's
    // natural size, which sizes the PopupWindow and drives the placement checks.
    container.measure(0, 0);

    int[] locations = new int[2];
    this.container.getLocationOnScreen(locations);
    int buttonLeftX = locations[0];
    int buttonTopY = locations[1];
    // The button's bottom excludes its bottom padding, so a popup placed below starts at the
    // visible edge.
    int buttonBottomY =
        buttonTopY + this.container.getMeasuredHeight() -
            this.container.getPaddingBottom();

    Display d =
        ((WindowManager) getContext()
            .getSystemService(Context.WINDOW_SERVICE))
            .getDefaultDisplay();

    // Does popup menu extend past bottom edge?
    int actionBarPadding =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? 48 : 0;
    // If the popup would pass the display bottom it goes above the button; e.g. bottom 700, popup
    // 120, extra 48, display 800 gives 868 > 800, so above.
    boolean fromBottom =
        buttonBottomY + container.getMeasuredHeight() + actionBarPadding > d.getHeight();

    // Does popup menu extend past right edge?
    boolean fromLeft =
        buttonLeftX + container.getMeasuredWidth() < d.getWidth();

    int backgroundId = getBackgroundResource(AnnotationMode.OFF);
    Drawable background = getResources().getDrawable(backgroundId);
    int backgroundWidth = container.getMeasuredWidth();

    // Does popup menu contents' center when arrow is centered extend past the
    // right edge?
    boolean arrowCenteredToLeft =
        buttonLeftX + backgroundWidth / 2 +
            this.container.getMeasuredWidth() / 2 < d.getWidth();

    Drawable drawable = getResources().getDrawable(DrawableRes.tooltipArrowUp);
    int intrinsicWidth = drawable.getIntrinsicWidth();
    int iconSize = this.container.getMeasuredWidth();
    // Centers the arrow on the button when the popup is left-aligned; e.g. button 60, arrow 20
    // gives 20.
    int leftMargin = iconSize / 2 - intrinsicWidth / 2;
    int rightMargin = 0;
    int gravity;
    // The gravity places the arrow inside the popup: BOTTOM when the popup sits above the button,
    // TOP otherwise, and left, centered or right to match the horizontal case chosen.
    if (fromLeft) {
      gravity = fromBottom ? Gravity.BOTTOM : Gravity.TOP;

    } else if (arrowCenteredToLeft) {
      gravity = fromBottom ? Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL
          : Gravity.TOP | Gravity.CENTER_HORIZONTAL;
      leftMargin = 0;

    } else {
      gravity = fromBottom ? Gravity.BOTTOM | Gravity.RIGHT
          : Gravity.TOP | Gravity.RIGHT;
      // For a right-aligned popup the same inset is measured from the right edge, keeping the
      // arrow over the button.
      rightMargin = leftMargin;
      leftMargin = 0;
    }

    // Add arrow to popup menu
    ImageView arrow = new ImageView(getContext());
    arrow.setImageResource(fromBottom ? DrawableRes.tooltipArrowDown
        : DrawableRes.tooltipArrowUp);
    FrameLayout.LayoutParams params =
        new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT, gravity);
    params.setMargins(leftMargin, 0, rightMargin, 0);
    container.addView(arrow, params);

    // The window keeps the size measured before the arrow was added; the arrow is overlaid on the
    // content inside the FrameLayout.
    PopupWindow popupWindow =
        new PopupWindow(container, container.getMeasuredWidth(),
            container.getMeasuredHeight());
    popupWindow.setOutsideTouchable(true);
    popupWindow.setAnimationStyle(StyleRes.tooltip);

    // Mirrors the three cases: left edge at buttonLeftX, centered on the button, or right edges
    // aligned; with the numbers above, 300 - 300 + 60 = 60.
    int offsetX =
        fromLeft ? buttonLeftX : (arrowCenteredToLeft ? buttonLeftX
            - backgroundWidth / 2 + this.container.getMeasuredWidth() / 2
            : buttonLeftX - backgroundWidth + this.container
                .getMeasuredWidth());
    // Above: the popup's bottom meets the button top less its top padding; below: the popup starts
    // at buttonBottomY.
    int offsetY =
        fromBottom ? buttonTopY - container.getMeasuredHeight()
            - this.container.getPaddingTop() : buttonBottomY;
    // A detached view has no window to anchor to; the popup is still stored and its dismissal
    // still posted.
    if (attached) {
      popupWindow.showAtLocation(this, Gravity.TOP | Gravity.LEFT, offsetX, offsetY);
    }

    this.popupWindow = popupWindow;
    this.removeCallbacks(dismissPopupTask);
    this.postDelayed(dismissPopupTask, 3000L);
  }

  @Override
  public void setOnClickListener(OnClickListener listener) {
    // Only this view is registered with the framework; any other listener is kept in
    // clickListener2 and called from onClick.
    if (listener == this) {
      super.setOnClickListener(this);
    } else {
      clickListener2 = listener;
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    attached = true;
  }

  @Override
  public void onDetachedFromWindow() {
    // Cleared before dismissing, so no new popup is shown once detaching has begun.
    attached = false;
    if (popupWindow != null) {
      popupWindow.dismiss();
    }
    super.onDetachedFromWindow();
  }

  @Override
  protected final CharSequence getStatusText(PlusOneCount count) {
    // The label shows only the total count as a decimal number.
    return Integer.toString(count.total);
  }

  @Override
  protected final void showLoading() {
    super.showLoading();

    // A hidden count stays GONE and is never switched to INVISIBLE.
    if (!countHidden) {
      textView.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  protected final void showError() {
    super.showError();

    // During a click the error tooltip goes straight to showTooltip without the signing-up check;
    // showPopup still shows it only when attached.
    if (isClickInProgress()) {
      showTooltip(StringRes.clickErrorTooltip);
    } else {
      showTooltipIfAttached(StringRes.errorTooltip);
    }
  }

  @Override
  protected final void showOff() {
    super.showOff();

    if (!countHidden) {
      textView.setVisibility(View.VISIBLE);
    }

    showTooltipIfAttached(StringRes.offTooltip);
  }

  @Override
  protected final void showText(CharSequence text) {
    // Intentionally empty.
  }

  @Override
  protected final void showOn() {
    super.showOn();

    if (!countHidden) {
      textView.setVisibility(View.VISIBLE);
    }
    // Builds an account popup: the avatar on the left at iconSize, a one-line ellipsized title
    // with the account name, and an edit icon and text row below the title.
    if (attached && isSigningUp()) {
      Context context = getContext();
      Resources res = context.getResources();
      Display d =
          ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
              .getDefaultDisplay();

      RelativeLayout layout = new RelativeLayout(context);
      layout.setBackgroundDrawable(res
          .getDrawable(DrawableRes.tooltipBackground));
      layout.setPadding(12, 12, 12, 12);

      ImageView iconView = new ImageView(context);
      // The ids let the RelativeLayout rules RIGHT_OF and BELOW refer to these views.
      iconView.setId(android.R.id.icon);
      // The default avatar is set first; loadBitmap is given the account info and an
      // IconClickListener wrapping iconView.
      iconView.setImageBitmap(BitmapFactory.decodeResource(
          context.getResources(), DrawableRes.defaultAvatar));
      iconView.setPadding(5, 5, 5, 5);

      loadBitmap(getAccountInfo(), new IconClickListener(
          PlusOneButtonWithCounts.this, iconView));
      layout.addView(iconView,
          new RelativeLayout.LayoutParams(iconSize, iconSize));

      RelativeLayout textLayout = new RelativeLayout(context);
      RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(
          LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      textLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
      textLayoutParams.addRule(RelativeLayout.RIGHT_OF, iconView.getId());

      TextView titleView = new TextView(context);
      titleView.setId(android.R.id.text1);
      titleView.setSingleLine();
      titleView.setEllipsize(TextUtils.TruncateAt.END);
      titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, countTextSize);
      titleView.setTextColor(countTextColor);
      titleView.setText(res.getString(StringRes.accountTitle,
          getAccountName()));
      textLayout.addView(titleView, new RelativeLayout.LayoutParams(
          LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

      LinearLayout linkLayout = new LinearLayout(context);
      linkLayout.setOrientation(LinearLayout.HORIZONTAL);
      linkLayout.setGravity(Gravity.CENTER_VERTICAL);
      RelativeLayout.LayoutParams linkLayoutParams = new RelativeLayout.LayoutParams(
          LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      linkLayoutParams.addRule(RelativeLayout.BELOW, titleView.getId());

      ImageView editView = new ImageView(context);
      editView.setImageResource(DrawableRes.editIcon);
      editView.setPadding(0, 0, 5, 0);
      linkLayout.addView(editView, new LinearLayout.LayoutParams(
          LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

      TextView editAccountView = new TextView(context);
      editAccountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, countTextSize);
      editAccountView.setTextColor(countTextColor);
      editAccountView.setText(StringRes.editAccount);
      linkLayout.addView(editAccountView, new LinearLayout.LayoutParams(
          LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

      textLayout.addView(linkLayout, linkLayoutParams);

      layout.addView(textLayout, textLayoutParams);

      showPopup(layout);
    }
  }

  private View.OnClickListener clickListener2;

  @Override
  protected final void setLabel(CharSequence text) {
    // When the count is hidden the label text is left unchanged.
    if (!countHidden) {
      textView.setText(text);
    }
  }

  @Override
  public void onClick(View view) {
    // Dismisses any open popup before the forwarded click is handled.
    updateView();
    if (this.clickListener2 != null)
      clickListener2.onClick(view);
  }
}
