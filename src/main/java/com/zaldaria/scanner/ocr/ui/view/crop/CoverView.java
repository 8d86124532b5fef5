/*
 * Draws a crop overlay: a translucent mask over a content rectangle with a quadrilateral hole,
 * plus the hole's outline and corner markers. It lets the user drag one corner, one edge or the
 * whole shape. Corners are held in view coordinates, offset by padding from the content;
 * setCropSize or setPoints sets the size and corners, and getPoint returns them in content
 * coordinates. On each touch the corners are captured at the down event, and every move is applied
 * relative to that capture through the move methods, which validate and clamp. Corner changes go
 * to PointChangeListener, and edge-handle positions and tilt angles go to DrawMiddleListener
 * during each draw.
 */
package com.zaldaria.scanner.ocr.ui.view.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.zaldaria.scanner.ocr.R;
import com.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class CoverView extends View {
	private static final String TAG = CoverView.class.getSimpleName();

	/**
	 * Margin in pixels between the view border and the content. Corners are clamped to stay at
	 * least this far inside, and getPoint and setPoints subtract or add it.
	 */
	int padding;
	/**
	 * Side of each corner bitmap; pointRadius is used to centre the bitmap on its corner.
	 */
	final int pointSize = ScreenUtils.dp2px(16);
	final int pointRadius = pointSize / 2;

	/**
	 * Half-width of the square hit box around each corner and edge midpoint. getTouchType compares
	 * each axis against it separately, and isInsideCropArea insets the centre region by 1.5 times
	 * this value.
	 */
	final int touchSlop = ScreenUtils.dp2px(20);

	/**
	 * Long side of an edge handle. It also sets minGap, and three times this value is the side of
	 * the fallback square in getPoint.
	 */
	final int handleLongSide = ScreenUtils.dp2px(25);
	final int halfLongSide = handleLongSide / 2;
	final int handleShortSide = ScreenUtils.dp2px(10);
	final int halfShortSide = handleShortSide / 2;

	/**
	 * Touch-target codes from getTouchType. The INNER codes name the view quadrant of a touch that
	 * hit no handle, and ACTION_DOWN maps them to a corner code, so only corner and edge codes
	 * reach the move switch.
	 */
	final int TOUCH_TOP_LEFT = 1;
	final int TOUCH_INNER_TOP_LEFT = 2;
	final int TOUCH_BOTTOM_LEFT = 3;
	final int TOUCH_INNER_BOTTOM_LEFT = 4;
	final int TOUCH_TOP_RIGHT = 5;
	final int TOUCH_INNER_TOP_RIGHT = 6;
	final int TOUCH_BOTTOM_RIGHT = 7;
	final int TOUCH_INNER_BOTTOM_RIGHT = 8;
	final int TOUCH_LEFT_EDGE = 9;
	final int TOUCH_RIGHT_EDGE = 10;
	final int TOUCH_TOP_EDGE = 11;
	final int TOUCH_BOTTOM_EDGE = 12;

	final int strokeWidth;
	/**
	 * Full view size, content plus padding on both sides. Both stay 0 until setCropSize or
	 * setPoints runs, and onMeasure reports them unchanged.
	 */
	int height;
	int width;

	/**
	 * Current corners in view coordinates. Each move assigns a new Point instead of changing the
	 * old one, so the captures taken on ACTION_DOWN stay fixed while dragging.
	 */
	Point topLeft;
	Point bottomLeft;
	Point topRight;
	Point bottomRight;

	/**
	 * Smallest distance kept, on each axis, between a corner and the corners on the opposite side.
	 */
	final int minGap;

	/**
	 * Touch position and corners captured on ACTION_DOWN. Every ACTION_MOVE applies the total
	 * finger offset since the down to these captures, not to the current corners.
	 */
	int downX;
	int downY;
	Point downTopLeft;
	Point downBottomLeft;
	Point downTopRight;
	Point downBottomRight;

	/**
	 * Target chosen on ACTION_DOWN. It is set to -100 during a centre drag so the move switch
	 * falls through to default.
	 */
	int touchType;

	/**
	 * True when the down event landed inside the inset centre region; the whole shape then moves.
	 */
	boolean isClickCenter;

	Paint linePaint;
	Paint bitmapPaint = new Paint();

	Bitmap pointBitmap;
	Bitmap horizontalHandleBitmap;
	Bitmap verticalHandleBitmap;

	/**
	 * Each constructor decodes the corner and handle drawables and scales them to pointSize and
	 * the handle sizes, and ties minGap to handleLongSide.
	 */
	public CoverView(Context context) {
		super(context);
		pointBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.point_icon_crop), pointSize, pointSize, true);
		horizontalHandleBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.rectangle_icon_crop_h), handleLongSide, handleShortSide, true);
		verticalHandleBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.rectangle_icon_crop_v), handleShortSide, handleLongSide, true);
		strokeWidth = ScreenUtils.dp2pxFloat(0.5f);
		minGap = handleLongSide;
	}

	public CoverView(Context context, AttributeSet attrs) {
		super(context, attrs);
		pointBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.point_icon_crop), pointSize, pointSize, true);
		horizontalHandleBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.rectangle_icon_crop_h), handleLongSide, handleShortSide, true);
		verticalHandleBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.rectangle_icon_crop_v), handleShortSide, handleLongSide, true);
		strokeWidth = ScreenUtils.dp2pxFloat(0.5f);
		minGap = handleLongSide;
	}

	public CoverView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		pointBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.point_icon_crop), pointSize, pointSize, true);
		horizontalHandleBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.rectangle_icon_crop_h), handleLongSide, handleShortSide, true);
		verticalHandleBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.rectangle_icon_crop_v), handleShortSide, handleLongSide, true);
		strokeWidth = ScreenUtils.dp2pxFloat(0.5f);
		minGap = handleLongSide;
	}

	/**
	 * Sizes the view to the content plus padding on each side and resets the corners to the full
	 * content rectangle. requestLayout is needed because onMeasure reads width and height
	 * directly. Example: 600x400 content with padding 30 gives a 660x460 view with corners from
	 * (30,30) to (630,430).
	 */
	public void setCropSize(int realWidth, int realHeight, int padding) {
		width = realWidth + padding * 2;
		height = realHeight + padding * 2;
		this.padding = padding;

		resetPoints();

		requestLayout();
		invalidate();
	}

	/**
	 * Puts the corners back on the content rectangle without changing the size, so no relayout is
	 * requested.
	 */
	public void refresh() {
		resetPoints();
		invalidate();
	}

	/**
	 * Order matters here. Each move validates against whichever other corners already exist, so on
	 * the first call the null neighbours skip their checks. If the content is narrower or shorter
	 * than minGap, the later moves are rejected and those corners keep their previous values.
	 */
	private void resetPoints() {
		moveTopLeft(new Point(padding, padding));
		moveTopRight(new Point(width - padding, padding));
		moveBottomRight(new Point(width - padding, height - padding));
		moveBottomLeft(new Point(padding, height - padding));
		invalidate();
	}

	/**
	 * Returns the corners in content coordinates, ordered top-left, top-right, bottom-right,
	 * bottom-left, which is the order setPoints takes. If the corners are not set yet, the
	 * dereference throws and control falls through to a fixed square.
	 */
	List<Point> getPoint() {
		try {
			List<Point> points = new ArrayList<>();
			points.add(new Point(topLeft.x - padding, topLeft.y - padding));
			points.add(new Point(topRight.x - padding, topRight.y - padding));
			points.add(new Point(bottomRight.x - padding, bottomRight.y - padding));
			points.add(new Point(bottomLeft.x - padding, bottomLeft.y - padding));
			return points;
		} catch (Throwable ignored) {
		}
		//生成兜底数据
		int startGap = handleLongSide * 3;
		// The fallback is a square at the content origin whose side is three times handleLongSide.
		List<Point> points = new ArrayList<>();
		points.add(new Point(0, 0));
		points.add(new Point(startGap, 0));
		points.add(new Point(startGap, startGap));
		points.add(new Point(0, startGap));
		return points;
	}

	/**
	 * Restores a saved shape from content-coordinate corners in getPoint's order, shifting each by
	 * padding. Unlike the move methods, it does not validate, clamp or notify pointListener. It
	 * builds new Points, so the caller's objects are not kept.
	 */
	void setPoints(int realWidth, int realHeight, int padding, Point topLeft, Point topRight, Point bottomRight, Point bottomLeft) {
		this.width = realWidth + padding * 2;
		this.height = realHeight + padding * 2;
		this.padding = padding;

		this.topLeft = new Point(topLeft.x + this.padding, topLeft.y + this.padding);
		this.topRight = new Point(topRight.x + this.padding, topRight.y + this.padding);
		this.bottomRight = new Point(bottomRight.x + this.padding, bottomRight.y + this.padding);
		this.bottomLeft = new Point(bottomLeft.x + this.padding, bottomLeft.y + this.padding);

		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Ignores the parent's measure specs and always takes the size set by setCropSize or
		// setPoints.
		setMeasuredDimension(width, height);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Until all four corners exist, every event is consumed and ignored.
		if (topLeft == null || bottomLeft == null || topRight == null || bottomRight == null) {
			return true;
		}

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = (int) event.getX();
			downY = (int) event.getY();
			// These are stored as references, not copies. That works because moves assign new
			// Point objects rather than changing these.
			downTopLeft = topLeft;
			downBottomLeft = bottomLeft;
			downTopRight = topRight;
			downBottomRight = bottomRight;

			// The centre test uses only the down position, so the whole gesture stays either a
			// centre drag or a handle drag.
			isClickCenter = isInsideCropArea(downX, downY);
			touchType = getTouchType(downX, downY);
			Log.i(TAG, "downTouchType=" + touchType + " isClickCenter=" + isClickCenter);

			// A down event that hit no handle falls in one of four view quadrants. It is turned
			// into the crop corner nearest to that quadrant's view corner, so the drag still moves
			// something.
			if (touchType == TOUCH_INNER_TOP_LEFT || touchType == TOUCH_INNER_BOTTOM_LEFT || touchType == TOUCH_INNER_TOP_RIGHT || touchType == TOUCH_INNER_BOTTOM_RIGHT) {
				touchType = getNearestTouchType(touchType);
			}
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			int currentX = (int) event.getX();
			int currentY = (int) event.getY();
			int moveX = currentX - downX;
			int moveY = currentY - downY;

			if (isClickCenter) {
				touchType = -100;
				// The offset is limited so the whole shape stays inside the content area.
				moveX = Math.max(moveX, padding - Math.min(downTopLeft.x, downBottomLeft.x));
				// Example: with padding 30, width 660, left corners at x 50 and 40 and right
				// corners at x 600 and 610, moveX is held within [-10, 20].
				moveX = Math.min(moveX, width - padding - Math.max(downTopRight.x, downBottomRight.x));
				moveY = Math.max(moveY, padding - Math.min(downTopLeft.y, downTopRight.y));
				moveY = Math.min(moveY, height - padding - Math.max(downBottomLeft.y, downBottomRight.y));
				Point newTopLeft = new Point(downTopLeft.x + moveX, downTopLeft.y + moveY);
				Point newBottomLeft = new Point(downBottomLeft.x + moveX, downBottomLeft.y + moveY);
				Point newTopRight = new Point(downTopRight.x + moveX, downTopRight.y + moveY);
				Point newBottomRight = new Point(downBottomRight.x + moveX, downBottomRight.y + moveY);
				// The translated corners are checked against the current corners. If any check
				// fails, the whole frame is dropped and the shape stays where it was.
				if (isValidLeftEdge(newTopLeft) && isValidBottomEdge(newBottomLeft) && isValidRightEdge(newTopRight) && isValidTopEdge(newBottomRight)) {
					moveTopLeft(newTopLeft);
					moveBottomLeft(newBottomLeft);
					moveTopRight(newTopRight);
					moveBottomRight(newBottomRight);
				}
			}

			// Corner codes move that corner alone. Edge codes shift both ends of the edge by the
			// full finger offset, so an edge drag also slides sideways, and they apply only if
			// both ends pass validation. The move methods then clamp each point into the content
			// area.
			switch (touchType) {
				// A corner move that fails validation is dropped for this event; the next event
				// tries again from the down capture with the new total offset.
				case TOUCH_TOP_LEFT:
					moveTopLeft(new Point(downTopLeft.x + moveX, downTopLeft.y + moveY));
					break;
				case TOUCH_BOTTOM_LEFT:
					moveBottomLeft(new Point(downBottomLeft.x + moveX, downBottomLeft.y + moveY));
					break;
				case TOUCH_TOP_RIGHT:
					moveTopRight(new Point(downTopRight.x + moveX, downTopRight.y + moveY));
					break;
				case TOUCH_BOTTOM_RIGHT:
					moveBottomRight(new Point(downBottomRight.x + moveX, downBottomRight.y + moveY));
					break;
				case TOUCH_LEFT_EDGE:
					Point newTopLeft = new Point(downTopLeft.x + moveX, downTopLeft.y + moveY);
					Point newBottomLeft = new Point(downBottomLeft.x + moveX, downBottomLeft.y + moveY);
					boolean isLeftValid = isValidLeftEdge(newTopLeft);
					boolean isBottomValid = isValidBottomEdge(newBottomLeft);
					if (isLeftValid && isBottomValid) {
						moveTopLeft(newTopLeft);
						moveBottomLeft(newBottomLeft);
					}
					break;
				case TOUCH_RIGHT_EDGE:
					Point newTopRight = new Point(downTopRight.x + moveX, downTopRight.y + moveY);
					Point newBottomRight = new Point(downBottomRight.x + moveX, downBottomRight.y + moveY);
					boolean isRightValid = isValidRightEdge(newTopRight);
					boolean isTopValid = isValidTopEdge(newBottomRight);
					if (isRightValid && isTopValid) {
						moveTopRight(newTopRight);
						moveBottomRight(newBottomRight);
					}
					break;
				case TOUCH_TOP_EDGE:
					Point newTopLeft2 = new Point(downTopLeft.x + moveX, downTopLeft.y + moveY);
					Point newTopRight2 = new Point(downTopRight.x + moveX, downTopRight.y + moveY);
					boolean isLeftValid2 = isValidLeftEdge(newTopLeft2);
					boolean isRightValid2 = isValidRightEdge(newTopRight2);
					if (isLeftValid2 && isRightValid2) {
						moveTopLeft(newTopLeft2);
						moveTopRight(newTopRight2);
					}
					break;
				case TOUCH_BOTTOM_EDGE:
					Point newBottomLeft2 = new Point(downBottomLeft.x + moveX, downBottomLeft.y + moveY);
					Point newBottomRight2 = new Point(downBottomRight.x + moveX, downBottomRight.y + moveY);
					boolean isBottomValid2 = isValidBottomEdge(newBottomLeft2);
					boolean isTopValid2 = isValidTopEdge(newBottomRight2);
					if (isBottomValid2 && isTopValid2) {
						moveBottomLeft(newBottomLeft2);
						moveBottomRight(newBottomRight2);
					}
					break;
				default:
					break;
			}
			// Redraws on every move event, even when no corner changed.
			invalidate();
		}
		return true;
	}

	/**
	 * Hit test for a centre drag. It builds the quadrilateral with each corner pushed 1.5
	 * touchSlop inward on both axes and turns it into a Region clipped to the view. Example: a
	 * touchSlop of 60 gives an inset of 90, so a shape 300 wide leaves a central band 120 wide,
	 * and touches near the outline fall to the handle tests instead.
	 */
	boolean isInsideCropArea(int x, int y) {
		float cropPadding = touchSlop * 1.5f;
		Path path = new Path();
		path.moveTo(topLeft.x + cropPadding, topLeft.y + cropPadding);
		path.lineTo(topRight.x - cropPadding, topRight.y + cropPadding);
		path.lineTo(bottomRight.x - cropPadding, bottomRight.y - cropPadding);
		path.lineTo(bottomLeft.x + cropPadding, bottomLeft.y - cropPadding);
		path.close();

		Region region = new Region();
		region.setPath(path, new Region(0, 0, width, height));
		if (region.contains(x, y)) {
			return true;
		}
		return false;
	}

	/**
	 * Checks run in a fixed order and the first hit wins: corners, then edge midpoints (left, top,
	 * right, bottom), then view quadrants. A hit needs both |dx| and |dy| below touchSlop, which
	 * makes a square box rather than a circle. The midpoints are taken without the handle offset,
	 * so they sit on the edge itself.
	 */
	int getTouchType(int x, int y) {
		if (Math.abs(topLeft.x - x) < touchSlop && Math.abs(topLeft.y - y) < touchSlop) {
			return TOUCH_TOP_LEFT;
		}
		if (Math.abs(bottomLeft.x - x) < touchSlop && Math.abs(bottomLeft.y - y) < touchSlop) {
			return TOUCH_BOTTOM_LEFT;
		}
		if (Math.abs(topRight.x - x) < touchSlop && Math.abs(topRight.y - y) < touchSlop) {
			return TOUCH_TOP_RIGHT;
		}
		if (Math.abs(bottomRight.x - x) < touchSlop && Math.abs(bottomRight.y - y) < touchSlop) {
			return TOUCH_BOTTOM_RIGHT;
		}

		Point leftMiddlePoint = getLeftMiddlePoint(false);
		if (Math.abs(leftMiddlePoint.x - x) < touchSlop && Math.abs(leftMiddlePoint.y - y) < touchSlop) {
			return TOUCH_LEFT_EDGE;
		}

		Point topMiddlePoint = getTopMiddlePoint(false);
		if (Math.abs(topMiddlePoint.x - x) < touchSlop && Math.abs(topMiddlePoint.y - y) < touchSlop) {
			return TOUCH_TOP_EDGE;
		}

		Point rightMiddlePoint = getRightMiddlePoint(false);
		if (Math.abs(rightMiddlePoint.x - x) < touchSlop && Math.abs(rightMiddlePoint.y - y) < touchSlop) {
			return TOUCH_RIGHT_EDGE;
		}

		Point bottomMiddlePoint = getBottomMiddlePoint(false);
		if (Math.abs(bottomMiddlePoint.x - x) < touchSlop && Math.abs(bottomMiddlePoint.y - y) < touchSlop) {
			return TOUCH_BOTTOM_EDGE;
		}

		// The quadrants split the whole view, padding included, at width/2 and height/2. A touch
		// that misses every handle still gets a quadrant code, and -1 is left for points outside
		// the view.
		Path innerTopLeftPath = new Path();
		innerTopLeftPath.moveTo(0, 0);
		innerTopLeftPath.lineTo(width / 2, 0);
		innerTopLeftPath.lineTo(width / 2, height / 2);
		innerTopLeftPath.lineTo(0, height / 2);
		innerTopLeftPath.close();
		Region innerTopLeftRegion = new Region();
		innerTopLeftRegion.setPath(innerTopLeftPath, new Region(0, 0, width, height));
		if (innerTopLeftRegion.contains(x, y)) {
			return TOUCH_INNER_TOP_LEFT;
		}

		Path innerBottomLeftPath = new Path();
		innerBottomLeftPath.moveTo(0, height / 2);
		innerBottomLeftPath.lineTo(width / 2, height / 2);
		innerBottomLeftPath.lineTo(width / 2, height);
		innerBottomLeftPath.lineTo(0, height);
		innerBottomLeftPath.close();
		Region innerBottomLeftRegion = new Region();
		innerBottomLeftRegion.setPath(innerBottomLeftPath, new Region(0, 0, width, height));
		if (innerBottomLeftRegion.contains(x, y)) {
			return TOUCH_INNER_BOTTOM_LEFT;
		}

		Path innerTopRightPath = new Path();
		innerTopRightPath.moveTo(width / 2, 0);
		innerTopRightPath.lineTo(width, 0);
		innerTopRightPath.lineTo(width, height / 2);
		innerTopRightPath.lineTo(width / 2, height / 2);
		innerTopRightPath.close();
		Region innerTopRightRegion = new Region();
		innerTopRightRegion.setPath(innerTopRightPath, new Region(0, 0, width, height));
		if (innerTopRightRegion.contains(x, y)) {
			return TOUCH_INNER_TOP_RIGHT;
		}

		Path innerBottomRightPath = new Path();
		innerBottomRightPath.moveTo(width / 2, height / 2);
		innerBottomRightPath.lineTo(width, height / 2);
		innerBottomRightPath.lineTo(width, height);
		innerBottomRightPath.lineTo(width / 2, height);
		innerBottomRightPath.close();
		Region innerBottomRightRegion = new Region();
		innerBottomRightRegion.setPath(innerBottomRightPath, new Region(0, 0, width, height));
		if (innerBottomRightRegion.contains(x, y)) {
			return TOUCH_INNER_BOTTOM_RIGHT;
		}

		return -1;
	}

	/**
	 * Maps a quadrant code to the crop corner closest, by straight-line distance, to that
	 * quadrant's view corner. Only a strictly smaller distance replaces the current best, so ties
	 * keep the first found in the order top-left, bottom-left, top-right, bottom-right. Example:
	 * in a 660x460 view the top-left quadrant uses (0,0), and a top-left corner at (30,30), about
	 * 42.4 away, wins.
	 */
	int getNearestTouchType(int settingType) {
		Point originPoint = new Point();
		if (settingType == TOUCH_INNER_TOP_LEFT) {
			originPoint.set(0, 0);
		} else if (settingType == TOUCH_INNER_BOTTOM_LEFT) {
			originPoint.set(0, height);
		} else if (settingType == TOUCH_INNER_TOP_RIGHT) {
			originPoint.set(width, 0);
		} else if (settingType == TOUCH_INNER_BOTTOM_RIGHT) {
			originPoint.set(width, height);
		}
		// Starts at Integer.MAX_VALUE so the first corner checked takes the lead.
		double nearestDistance = Integer.MAX_VALUE;
		int nearestTouchType = -1;
		double tempDistance;
		int xDisSq;
		int yDisSq;

		//左上角
		xDisSq = Math.abs(topLeft.x - originPoint.x);
		yDisSq = Math.abs(topLeft.y - originPoint.y);
		tempDistance = Math.sqrt(xDisSq * xDisSq + yDisSq * yDisSq);
		if (tempDistance < nearestDistance) {
			nearestDistance = tempDistance;
			nearestTouchType = TOUCH_TOP_LEFT;
		}

		//左下角
		xDisSq = Math.abs(bottomLeft.x - originPoint.x);
		yDisSq = Math.abs(bottomLeft.y - originPoint.y);
		tempDistance = Math.sqrt(xDisSq * xDisSq + yDisSq * yDisSq);
		if (tempDistance < nearestDistance) {
			nearestDistance = tempDistance;
			nearestTouchType = TOUCH_BOTTOM_LEFT;
		}

		//右上角
		xDisSq = Math.abs(topRight.x - originPoint.x);
		yDisSq = Math.abs(topRight.y - originPoint.y);
		tempDistance = Math.sqrt(xDisSq * xDisSq + yDisSq * yDisSq);
		if (tempDistance < nearestDistance) {
			nearestDistance = tempDistance;
			nearestTouchType = TOUCH_TOP_RIGHT;
		}

		//右下角
		xDisSq = Math.abs(bottomRight.x - originPoint.x);
		yDisSq = Math.abs(bottomRight.y - originPoint.y);
		tempDistance = Math.sqrt(xDisSq * xDisSq + yDisSq * yDisSq);
		if (tempDistance < nearestDistance) {
			nearestDistance = tempDistance;
			nearestTouchType = TOUCH_BOTTOM_RIGHT;
		}

		return nearestTouchType;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Both steps read the corners, which are null before setup. Any Throwable is swallowed,
		// which leaves that frame partly or wholly undrawn.
		try {
			drawMask(canvas);
			drawCropView(canvas);
		} catch (Throwable ignored) {
		}
	}

	/**
	 * Draws the translucent mask into an offscreen layer, then erases the quadrilateral with CLEAR
	 * so the hole shows what lies under the view. The layer limits the CLEAR to the mask; erasing
	 * on the canvas directly would also remove whatever was already drawn beneath in the same
	 * buffer.
	 */
	void drawMask(Canvas canvas) {
		Paint maskPaint = new Paint();
		maskPaint.setColor(Color.parseColor("#cc000000"));
		int layerId = canvas.saveLayer(0, 0, width, height, maskPaint, Canvas.ALL_SAVE_FLAG);
		// The mask covers only the content rectangle, so the padding band stays transparent.
		canvas.drawRect(padding, padding, width - padding, height - padding, maskPaint);
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		canvas.drawPath(getPath(), maskPaint);
		maskPaint.setXfermode(null);
		canvas.restoreToCount(layerId);
	}

	/**
	 * Closed outline in the order top-left, top-right, bottom-right, bottom-left, used by both the
	 * mask hole and the stroke.
	 */
	Path getPath() {
		Path path = new Path();
		path.moveTo(topLeft.x, topLeft.y);
		path.lineTo(topRight.x, topRight.y);
		path.lineTo(bottomRight.x, bottomRight.y);
		path.lineTo(bottomLeft.x, bottomLeft.y);
		path.close();
		return path;
	}

	/**
	 * Draws the outline first, then a corner bitmap centred on each corner by subtracting
	 * pointRadius, then runs the four edge-handle callbacks.
	 */
	void drawCropView(Canvas canvas) {
		canvas.drawPath(getPath(), getLinePaint());

		canvas.drawBitmap(pointBitmap, topLeft.x - pointRadius, topLeft.y - pointRadius, bitmapPaint);
		canvas.drawBitmap(pointBitmap, topRight.x - pointRadius, topRight.y - pointRadius, bitmapPaint);
		canvas.drawBitmap(pointBitmap, bottomRight.x - pointRadius, bottomRight.y - pointRadius, bitmapPaint);
		canvas.drawBitmap(pointBitmap, bottomLeft.x - pointRadius, bottomLeft.y - pointRadius, bitmapPaint);

		drawTopMiddle();
		drawBottomMiddle();
		drawLeftMiddle();
		drawRightMiddle();
	}

	DrawMiddleListener middleListener;

	public void setDrawMiddleListener(DrawMiddleListener middleListener) {
		this.middleListener = middleListener;
	}

	/**
	 * Each callback gets an edge's tilt in degrees and the top-left position at which a
	 * handleLongSide by handleShortSide handle (sides swapped for the left and right edges) would
	 * be centred on the edge's midpoint.
	 */
	public interface DrawMiddleListener {
		void onTopMiddleChanged(float angle, int x, int y);

		void onBottomMiddleChanged(float angle, int x, int y);

		void onLeftMiddleChanged(float angle, int x, int y);

		void onRightMiddleChanged(float angle, int x, int y);
	}

	/**
	 * The tilt is the angle between the edge and a horizontal ray from its higher end (smaller y),
	 * so both branches share one sign rule: positive when the right end is lower. Example:
	 * top-left (100,100) and top-right (300,120) give atan2(20,200) minus 0, about 5.71 degrees;
	 * swap the heights and the first branch gives about -5.71.
	 */
	void drawTopMiddle() {
		float rotateAngle;
		if (topLeft.y == topRight.y) {
			rotateAngle = 0;
		} else if (topLeft.y > topRight.y) {
			Point helper = new Point(topLeft.x, topRight.y);
			rotateAngle = computeAngle(topRight, topLeft, helper);
			Log.i(TAG, "drawTopMiddle angle1 " + rotateAngle);
		} else {
			Point helper = new Point(topRight.x, topLeft.y);
			rotateAngle = computeAngle(topLeft, topRight, helper);
			Log.i(TAG, "drawTopMiddle angle2 " + rotateAngle);
		}
		Point position = getTopMiddlePoint(true);
		middleListener.onTopMiddleChanged(rotateAngle, position.x, position.y);
	}

	/**
	 * Midpoint of the top edge. x comes from halfway between the ends; y is the smaller y plus
	 * half the gap, and both are truncated by integer division. With useOffset, half the handle
	 * size is subtracted to give the handle's top-left. Example: (100,100) and (301,120) give
	 * (200,110).
	 */
	Point getTopMiddlePoint(boolean useOffset) {
		int posX, posY;
		posX = (topRight.x - topLeft.x) / 2 + topLeft.x - (useOffset ? halfLongSide : 0);
		int temp = topLeft.y < topRight.y ? topLeft.y : topRight.y;
		posY = temp + Math.abs(topLeft.y - topRight.y) / 2 - (useOffset ? halfShortSide : 0);
		return new Point(posX, posY);
	}

	/**
	 * Here the horizontal ray starts at the lower end (larger y), and the angle is still positive
	 * when the right end is lower. Example: bottom-left (100,520) and bottom-right (300,500) give
	 * about -5.71 degrees.
	 */
	void drawBottomMiddle() {
		float rotateAngle;
		if (bottomLeft.y == bottomRight.y) {
			rotateAngle = 0;
		} else if (bottomLeft.y > bottomRight.y) {
			Point helper = new Point(bottomRight.x, bottomLeft.y);
			rotateAngle = computeAngle(bottomLeft, bottomRight, helper);
			Log.i(TAG, "drawBottomMiddle angle1 " + rotateAngle);
		} else {
			Point helper = new Point(bottomLeft.x, bottomRight.y);
			rotateAngle = computeAngle(bottomRight, bottomLeft, helper);
			Log.i(TAG, "drawBottomMiddle angle2 " + rotateAngle);
		}
		Point position = getBottomMiddlePoint(true);
		middleListener.onBottomMiddleChanged(rotateAngle, position.x, position.y);
	}

	/**
	 * Bottom-edge counterpart of getTopMiddlePoint, with the same truncation and offset.
	 */
	Point getBottomMiddlePoint(boolean useOffset) {
		int posX, posY;
		posX = (bottomRight.x - bottomLeft.x) / 2 + bottomLeft.x - (useOffset ? halfLongSide : 0);
		int temp = bottomLeft.y < bottomRight.y ? bottomLeft.y : bottomRight.y;
		posY = temp + Math.abs(bottomRight.y - bottomLeft.y) / 2 - (useOffset ? halfShortSide : 0);
		return new Point(posX, posY);
	}

	/**
	 * Measures the edge against a vertical ray from one end, so the angle is positive when the top
	 * end leans right. Example: top-left (120,100) and bottom-left (100,500) give atan2(-400,20)
	 * minus atan2(-400,0), about 2.86 degrees.
	 */
	void drawLeftMiddle() {
		float rotateAngle;
		if (topLeft.x == bottomLeft.x) {
			rotateAngle = 0;
		} else if (topLeft.x > bottomLeft.x) {
			Point helper = new Point(bottomLeft.x, topLeft.y);
			rotateAngle = computeAngle(bottomLeft, topLeft, helper);
			Log.i(TAG, "drawLeftMiddle angle1 " + rotateAngle);
		} else {
			Point helper = new Point(topLeft.x, bottomLeft.y);
			rotateAngle = computeAngle(topLeft, bottomLeft, helper);
			Log.i(TAG, "drawLeftMiddle angle2 " + rotateAngle);
		}
		Point position = getLeftMiddlePoint(true);
		middleListener.onLeftMiddleChanged(rotateAngle, position.x, position.y);
	}

	/**
	 * Works like getTopMiddlePoint with the axes swapped. With useOffset the short side comes off
	 * x and the long side off y, which fits an upright handle.
	 */
	Point getLeftMiddlePoint(boolean useOffset) {
		int posX, posY;
		int temp = topLeft.x < bottomLeft.x ? topLeft.x : bottomLeft.x;
		posX = temp + Math.abs(topLeft.x - bottomLeft.x) / 2 - (useOffset ? halfShortSide : 0);
		posY = (bottomLeft.y - topLeft.y) / 2 + topLeft.y - (useOffset ? halfLongSide : 0);
		return new Point(posX, posY);
	}

	/**
	 * Uses the same vertical-ray angle as the left edge, again positive when the top end leans
	 * right. Example: top-right (320,100) and bottom-right (300,500) give about 2.86 degrees.
	 */
	void drawRightMiddle() {
		float rotateAngle;
		if (topRight.x == bottomRight.x) {
			rotateAngle = 0;
		} else if (topRight.x > bottomRight.x) {
			Point helper = new Point(topRight.x, bottomRight.y);
			rotateAngle = computeAngle(topRight, bottomRight, helper);
			Log.i(TAG, "drawRightMiddle angle1 " + rotateAngle);
		} else {
			Point helper = new Point(bottomRight.x, topRight.y);
			rotateAngle = computeAngle(bottomRight, topRight, helper);
			Log.i(TAG, "drawRightMiddle angle2 " + rotateAngle);
		}
		Point position = getRightMiddlePoint(true);
		middleListener.onRightMiddleChanged(rotateAngle, position.x, position.y);
	}

	Point getRightMiddlePoint(boolean useOffset) {
		int posX, posY;
		int temp = topRight.x < bottomRight.x ? topRight.x : bottomRight.x;
		posX = temp + Math.abs(topRight.x - bottomRight.x) / 2 - (useOffset ? halfShortSide : 0);
		posY = (bottomRight.y - topRight.y) / 2 + topRight.y - (useOffset ? halfLongSide : 0);
		return new Point(posX, posY);
	}

	/**
	 * Created on first use and reused on every frame.
	 */
	Paint getLinePaint() {
		if (linePaint == null) {
			linePaint = new Paint();
			linePaint.setStyle(Paint.Style.STROKE);
			linePaint.setColor(Color.parseColor("#FEDC24"));
			linePaint.setAntiAlias(true);
			linePaint.setStrokeWidth(strokeWidth);
		}
		return linePaint;
	}

	PointChangeListener pointListener;

	public void setPointChangeListener(PointChangeListener pointListener) {
		this.pointListener = pointListener;
	}

	/**
	 * Receives the stored corner Point itself, in view coordinates including padding, after every
	 * accepted move; changing that object changes the view's corner.
	 */
	public interface PointChangeListener {
		void onTopLeftChanged(Point point);

		void onTopRightChanged(Point point);

		void onBottomRightChanged(Point point);

		void onBottomLeftChanged(Point point);
	}

	// Checks a candidate top-left corner against the other corners, keeping at least minGap apart
	boolean isValidLeftEdge(Point p) {
		int x = p.x;
		int y = p.y;

		// A null neighbour skips its check, which lets resetPoints place the first corners.
		// Example: with minGap 40 and right corners at x 300 and 310, x up to 260 passes and 261
		// fails.
		if (topRight != null && bottomRight != null) {
			if (x > topRight.x - minGap || x > bottomRight.x - minGap) {
				return false;
			}
		}

		if (bottomLeft != null && bottomRight != null) {
			if (y > bottomLeft.y - minGap || y > bottomRight.y - minGap) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Validation runs on the raw candidate, and only then is the point clamped up to padding, so
	 * (10,50) with padding 30 is stored as (30,50). A rejected point leaves the corner untouched,
	 * skips the listener and returns false, which the callers here ignore.
	 */
	boolean moveTopLeft(Point p) {
		if (isValidLeftEdge(p)) {
			int x = p.x;
			int y = p.y;
			if (x < padding) {
				x = padding;
			}
			if (y < padding) {
				y = padding;
			}
			this.topLeft = new Point(x, y);
			if (pointListener != null) {
				pointListener.onTopLeftChanged(topLeft);
			}
			return true;
		}
		return false;
	}

	// Checks a candidate top-right corner against the other corners
	boolean isValidRightEdge(Point p) {
		int x = p.x;
		int y = p.y;

		// Mirror of the top-left rule: x must be at least minGap right of both left corners, and y
		// at least minGap above both bottom corners.
		if (topLeft != null && bottomLeft != null) {
			if (x < topLeft.x + minGap || x < bottomLeft.x + minGap) {
				return false;
			}
		}

		if (bottomLeft != null && bottomRight != null) {
			if (y > bottomLeft.y - minGap || y > bottomRight.y - minGap) {
				return false;
			}
		}

		return true;
	}

	/**
	 * After validation, x is clamped down to width - padding and y up to padding.
	 */
	boolean moveTopRight(Point p) {
		if (isValidRightEdge(p)) {
			int x = p.x;
			int y = p.y;
			if (x > width - padding) {
				x = width - padding;
			}
			if (y < padding) {
				y = padding;
			}
			this.topRight = new Point(x, y);
			if (pointListener != null) {
				pointListener.onTopRightChanged(topRight);
			}
			return true;
		}
		return false;
	}

	// Checks a candidate bottom-right corner against the other corners
	boolean isValidTopEdge(Point p) {
		int x = p.x;
		int y = p.y;

		// Checks a bottom-right candidate: x must be at least minGap right of both left corners,
		// and y at least minGap below both top corners.
		if (topLeft != null && bottomLeft != null) {
			if (x < topLeft.x + minGap || x < bottomLeft.x + minGap) {
				return false;
			}
		}

		if (topLeft != null && topRight != null) {
			if (y < topLeft.y + minGap || y < topRight.y + minGap) {
				return false;
			}
		}

		return true;
	}

	/**
	 * After validation, the point is clamped to the content's right and bottom limits.
	 */
	boolean moveBottomRight(Point p) {
		if (isValidTopEdge(p)) {
			int x = p.x;
			int y = p.y;
			if (x > width - padding) {
				x = width - padding;
			}
			if (y > height - padding) {
				y = height - padding;
			}
			this.bottomRight = new Point(x, y);
			if (pointListener != null) {
				pointListener.onBottomRightChanged(bottomRight);
			}
			return true;
		}
		return false;
	}

	// Checks a candidate bottom-left corner against the other corners
	boolean isValidBottomEdge(Point p) {
		int x = p.x;
		int y = p.y;

		// Checks a bottom-left candidate: x must be at least minGap left of both right corners,
		// and y at least minGap below both top corners.
		if (topRight != null && bottomRight != null) {
			if (x > topRight.x - minGap || x > bottomRight.x - minGap) {
				return false;
			}
		}

		if (topLeft != null && topRight != null) {
			if (y < topLeft.y + minGap || y < topRight.y + minGap) {
				return false;
			}
		}

		return true;
	}

	/**
	 * After validation, x is clamped up to padding and y down to height - padding.
	 */
	boolean moveBottomLeft(Point p) {
		if (isValidBottomEdge(p)) {
			int x = p.x;
			int y = p.y;
			if (x < padding) {
				x = padding;
			}
			if (y > height - padding) {
				y = height - padding;
			}
			this.bottomLeft = new Point(x, y);
			if (pointListener != null) {
				pointListener.onBottomLeftChanged(bottomLeft);
			}
			return true;
		}
		return false;
	}

	/**
	 * Signed angle in degrees from the ray origin-to-fixed2 to the ray origin-to-fixed1, using
	 * atan2 in screen coordinates where y grows downward. The result is not wrapped, but every
	 * caller puts fixed2 on a horizontal or vertical line through origin, on the same side as
	 * fixed1, so the results stay between -90 and 90.
	 */
	float computeAngle(Point origin, Point fixed1, Point fixed2) {
		double firstAngle = Math.atan2(fixed1.y - origin.y, fixed1.x - origin.x);
		double secondAngle = Math.atan2(fixed2.y - origin.y, fixed2.x - origin.x);
		return (float) Math.toDegrees(firstAngle - secondAngle);
	}
}
