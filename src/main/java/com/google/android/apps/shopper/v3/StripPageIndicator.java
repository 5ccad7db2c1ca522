/*
 * Title strip above the home ViewPager. It draws the previous, current and next page titles on a
 * coloured band, with an underline and a fading marker under the centre title. init supplies the
 * TitleProvider. onLayout and onPageSelected rebuild the three labels around selectedPosition,
 * onPageScrolled slides them during a drag, and dispatchDraw paints them where they stand.
 * onTouchEvent records the tap point, and onClick sorts it into the left, centre or right label
 * once scrolling has settled.
 */
package com.google.android.apps.shopper.v3;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.ViewUtils;

public class StripPageIndicator extends View implements android.support.v4.view.ViewPager.OnPageChangeListener,
	View.OnClickListener {

  // the left, centre and right labels
  private PageInfo[] items;

  // foreground colours
  private final int highlightColor, foregroundColor, backgroundColor;

  private TextPaint textPaint;
  private final int textHeight;

  private Paint paint;
  private GradientDrawable shadow;

  // style constants
  private final int indicatorHeight, horizontalPadding, height, underlineHeight,
	  edgeMargin;

  private boolean allCaps = true;

  // state
  private boolean settled;
  /**
   * Page shown in the centre slot; the side slots show the pages one before and one after it.
   */
  private int selectedPosition;
  private int viewWidth;

  // Touches
  private PointF touchPoint;

  private Tagged titleClickListener;

  // === Data Source ===
  private TitleProvider dataSource;

  public StripPageIndicator(Context context, AttributeSet attrs) {
	super(context, attrs);

	setDrawingCacheEnabled(false);

	// the left, middle, and right text
	items = new PageInfo[3];
	for (int i = 0; i < items.length; i++) {
	  items[i] = new PageInfo(this);
	}

	// initialize properties
	Resources res = context.getResources();
	highlightColor = res.getColor(R.color.strip_indicator_highlight);
	foregroundColor = res.getColor(R.color.strip_indicator_foreground);
	backgroundColor = res.getColor(R.color.strip_indicator_background);

	// prepare paints
	paint = new Paint();
	paint.setColor(highlightColor);

	textPaint = new TextPaint();
	textHeight = ViewUtils.getTextHeight("X", textPaint);
	int textSize = ViewUtils.dipToPixels(context, 15);
	textPaint.setAntiAlias(true);
	textPaint.setTextSize(textSize);

	// prepare shadow
	shadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[] {
		0xCF000000, 0, 0xCF000000 });
	shadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
	shadow.setDither(true);

	// size values for drawing
	indicatorHeight = ViewUtils.dipToPixels(context, 5);
	horizontalPadding = ViewUtils.dipToPixels(context, 10);
	height = ViewUtils.dipToPixels(context, 32);
	underlineHeight = ViewUtils.dipToPixels(context, 2);
	edgeMargin = ViewUtils.dipToPixels(context, 8);

	settled = true;

	touchPoint = new PointF();
  }

  /**
   * Selection resets to 0, but the labels appear only after the next onLayout or onPageSelected
   * rebuilds them from the data source.
   */
  public void init(TitleProvider data) {
	dataSource = data;
	selectedPosition = 0;

	setOnClickListener(this);
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right,
	  int bottom) {
	super.onLayout(changed, left, top, right, bottom);
	viewWidth = getWidth();
	shadow.setBounds(0, 0, viewWidth, height);
	layoutItems();
	invalidate();
  }

  @Override
  public void onPageScrolled(int position, float positionOffset,
	  int positionOffsetPixels) {

	// left is where the incoming page's left edge sits; with a 480-pixel view and a 120-pixel
	// offset, left is 360.
	int left = viewWidth - positionOffsetPixels;

	// the center item moves the most
	// [ left ][ central ][ right ]
	if (selectedPosition == position) {
	  items[1].startX = Math.max(left / 2 - items[1].width / 2, edgeMargin);
	  items[0].startX = Math.min(edgeMargin, items[1].startX
		  - items[0].width);
	  items[2].startX = Math.max(viewWidth / 2 - items[2].width / 2,
		  viewWidth - items[2].width - (viewWidth - left) / 2
			  - edgeMargin);
	} else {
	  // Dragging toward the previous page: as left grows, the left title moves toward its centred
	  // x and the centre title moves toward the right edge.
	  items[0].startX = Math.min(edgeMargin + left / 2, viewWidth / 2
		  - items[0].width / 2);
	  items[1].startX = Math.min(
		  left / 2 + (viewWidth - items[1].width) / 2, viewWidth
			  - items[1].width - edgeMargin);
	  items[2].startX = Math.max(viewWidth - edgeMargin
		  - items[2].width, items[1].startX + items[1].width);
	}

	invalidate();
  }

  @Override
  public void onPageSelected(int position) {
	selectedPosition = position;
	layoutItems();
	invalidate();
  }

  @Override
  public void onPageScrollStateChanged(int state) {
	// 0 is ViewPager's idle state; rebuilding the labels then snaps them back from any scroll
	// offsets.
	if (state == 0) {
	  // invoke the settled event
	  settled = true;
	  onPageSelected(selectedPosition);
	} else {
	  settled = false;
	}
  }

  /**
   * The slots take the titles for selectedPosition - 1, selectedPosition and selectedPosition + 1.
   * HomePagerAdapter returns null outside its range, so the first page has an empty left slot.
   */
  private void layoutItems() {
	// recompute all of the widths and extents
	for (int i = 0; i < items.length; i++) {
	  int index = selectedPosition + i - 1;

	  // clear label
	  items[i].label = null;

	  if (dataSource != null) {
		String labelText = dataSource.getTitle(index);
		items[i].label = allCaps && labelText != null ?
								  labelText.toUpperCase()
								  : labelText;
	  }

	  items[i].width = ViewUtils.getTextWidth(items[i].label, textPaint);
	  // (viewWidth - width) / 2 * i gives x 0 for the left slot, centred for the middle and
	  // right-aligned for the right; with 480 and a 100-pixel title, slot 2 starts at 380.
	  items[i].startX = (viewWidth - items[i].width) / 2 * i;
	  // endX serves as the text baseline y. Half the strip height plus half the text height sets
	  // the text roughly in the vertical middle.
	  items[i].endX = height / 2 + textHeight / 2;
	}

	// shift the outer labels inward by the edge margin
	items[0].startX += edgeMargin;
	items[2].startX -= edgeMargin;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
	// The point is stored before super.onTouchEvent, which starts the click for this release, so
	// onClick reads this gesture's point.
	if (event.getAction() == MotionEvent.ACTION_UP) {
	  touchPoint.x = event.getX();
	  touchPoint.y = event.getY();
	}
	return super.onTouchEvent(event);
  }

  @Override
  public void onClick(View v) {
	// Check to make sure we're not moving still.
	if (!settled) {
	  return;
	}

	// Check if the click was within the label height.
	if (touchPoint.y > height) {
	  return;
	}

	if (titleClickListener == null) {
	  return;
	}

	// Detect which label was clicked.
	Alignment field = touchPoint.x < items[1].startX
							  ? Alignment.LEFT
							  : touchPoint.x < items[1].startX
									+ items[1].width
									? Alignment.CENTER
									: Alignment.RIGHT;

	Tagged listener = titleClickListener;
	String label = items[field.ordinal()].label;
  }

  public void setOnTitleItemClickedListener(Tagged listener) {
	titleClickListener = listener;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	super.onMeasure(widthMeasureSpec, heightMeasureSpec);

	// we always take as much width as we can, but all of the height we need
	setMeasuredDimension(getMeasuredWidth(), height);
  }

  @Override
  public void dispatchDraw(Canvas canvas) {
	// Translating by the scroll offset cancels the framework's scroll translation, so the strip
	// stays in place.
	int scrollOffset = getScrollX();
	canvas.save();
	canvas.translate(scrollOffset, 0);

	// start with background
	paint.setAlpha(255);
	paint.setColor(backgroundColor);
	canvas.drawRect(0, 0, viewWidth, height, paint);

	// draw text
	for (int i = 0; i < items.length; i++) {
	  PageInfo item = items[i];
	  if (item.label == null) {
		continue;
	  }
	  textPaint
		  .setColor(i == 1 ? highlightColor : foregroundColor);
	  canvas.drawText(item.label, item.startX, item.endX, textPaint);
	}

	// shadows
	shadow.draw(canvas);

	// selection indicator
	paint.setColor(highlightColor);
	int startX = items[1].startX - horizontalPadding;
	int startY = height - indicatorHeight;
	// The marker spans the centre title plus horizontalPadding on each side; the shift doubles the
	// padding.
	int endX = startX + (horizontalPadding << 1) + items[1].width;

	// draw the underline
	canvas.drawRect(0, height - underlineHeight, viewWidth, height, paint);

	// draw the selection indicator, fading as the centre label leaves the middle
	int centerDistance = viewWidth / 2;
	int maximum = viewWidth / 4;
	int distance = Math.abs(centerDistance - items[1].startX
		- items[1].width / 2);
	// The fade is linear, capped at a quarter of the width. With viewWidth 480 the cap is 120, so
	// a title 60 pixels off centre gives ratio 0.5 and alpha 128, and 120 or more hides the
	// marker.
	float ratio = Math.min(distance, maximum) / (float) maximum;
	int alpha = Math.round(255 * (1.0f - ratio));
	paint.setAlpha(alpha);
	canvas.drawRect(startX, startY, endX, startY + indicatorHeight,
		paint);

	// restore canvas
	canvas.restore();
  }

  public int getSelectionPosition() {
	return selectedPosition;
  }

  public String getLeftText() {
	return items[0].label;
  }

  public String getCentreText() {
	return items[1].label;
  }

  public String getRightText() {
	return items[2].label;
  }

}
