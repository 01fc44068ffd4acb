package com.quameren.emaintain.ui.widget2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.quameren.emaintain.utils.DeviceUtils;
import com.quameren.emaintain.utils.LogUtil;

import java.util.LinkedList;
import java.util.List;

@SuppressLint("DrawAllocation")
public class PieChartView extends View implements Runnable {
    private static final String TAG = "ParBarView";

    public static final int DIRECTION_RIGHT = 0x0000;
    public static final int DIRECTION_BOTTOM = 0x0001;
    public static final int DIRECTION_LEFT = 0x0002;
    public static final int DIRECTION_TOP = 0x0003;
    
    public static final int NO_SELECTION = -1;

    public static final int DEFAULT_TEXT_SIZE = 20;

    // --------------------------------------------------------------------------
    // Definitions
    // --------------------------------------------------------------------------

    // Color
    private static final String DEFAULT_STROKE_COLOR = "#000000";

    // Space
    private static final int DEFAULT_SPACING = 2;  // px

    // Radius
    private static final int DEFAULT_RADIUS = 100;  // px

    // Border width
    private static final int DEFAULT_BORDER_WIDTH = 10; // px

    private static final int DEFAULT_LABEL_OFFSET = 10;

    // Speed
    private static final float MIN_SPEED = 0.5f;
    private static final float MAX_SPEED = 50.0f;
    private static final float DEFAULT_SPEED = 1.7f;

    // The colors of each slice
    private static final String[] COLORS = { "#6A5ACD", "#20B2AA", "#FFFF00", "#00BFFF", "#CD5C5C", "#8B658B", "#CD853F", "#006400", "#FF4500", "#D8BFD8", "#4876FF", "#FF00FF", "#FF83FA", "#0000FF", "#363636",
            "#FFDAB9", "#90EE90", "#8B008B", "#00BFFF", "#FFFF00", "#00FF00", "#006400", "#00FFFF", "#00FFFF", "#668B8B", "#000080", "#008B8B"};

    // --------------------------------------------------------------------------
    // Variables
    // --------------------------------------------------------------------------

    private float[] rawValues;

    private float total;

    // The data points
    private float[] values;

    private float[] percents;

    private float[] sweepAngles;

    private float[] startAngles;

    // The label for each data point
    private String[] labels;

    // The colors for each data point
    private String[] colors;

    // The radius of the circular chart (px)
    private float radius;

    // The width of the border (px)
    private float borderWidth = 0;

    // The color of the border
    private String strokeColor;

    // The speed of the rotation (degrees/frame)
    private float rotationSpeed = DEFAULT_SPEED;

    // The starting rotation value (degrees)
    private float rotation = 0.0f;

    private float targetRotation = 0.0f;

    private boolean forward;

    /**
     * While true, touches are ignored and the selected slice is drawn without its offset.
     */
    private boolean animating;

    private boolean animationEnabled = true;

    // The index of the current selection
    private int selectedIndex = NO_SELECTION;

    // The direction in which the view expands
    private int direction = DIRECTION_RIGHT;

    // The spacing between the slices in pixels
    private float separateDistance = DEFAULT_LABEL_OFFSET;

    // --------------------------------------------------------------------------
    // Internal objects & variables
    // --------------------------------------------------------------------------

    // The instance of the handler
    private Handler handler = new Handler();

    // --------------------------------------------------------------------------
    // Listener related objects
    // --------------------------------------------------------------------------

    // The list of listeners registered
    private List<PieChartCallback> listeners = new LinkedList<PieChartCallback>();

    private int textSize = DEFAULT_TEXT_SIZE;

    /** pie view constructor invoked on system layout */
    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);

        strokeColor = DEFAULT_STROKE_COLOR;

        invalidate();
    }

    /**
     * pie view constructor.
     * @param context
     * @param colors custom colors; missing ones are filled with the default colors
     * @param values the data point values
     * @param total max values sum <br/>
     * an extra slice for the remainder is added if the sum of values is less than total
     * @param radius
     * @param borderWidth
     * @param strokeColor
     * @param direction
     * @param separateDistance
     */
    public PieChartView(Context context, String[] colors, float[] values, float total, int radius, int borderWidth, String strokeColor, int direction, float separateDistance, float rotationSpeed) {
        super(context);

        this.direction = direction;

        if (values != null && values.length > 0) {
            rawValues = values;
            this.total = total;

            // total must be set before computeAngles, since every percent is divided by it.
            ensureTotal();
            computeAngles();
        }
        // Check if we have a new radius
        if (radius < 0) {
            // A negative radius falls back to 100 px. A negative border width leaves the border at
            // 0.
            this.radius = DEFAULT_RADIUS;
        } else {
            this.radius = radius;
        }

        // Check if we have a new border width
        if (borderWidth >= 0)
            this.borderWidth = borderWidth;

        // Get the border color
        this.strokeColor = strokeColor;

        // Check the colors
        if (colors == null) {
            fillDefaultColors();
        }else if (this.values != null && colors.length < this.values.length) {
            this.colors = colors;
            extendColors();
        }else {
            this.colors = colors;
        }

        // Check if we have a new separate distance
        if (separateDistance < 0) {
            this.separateDistance = DEFAULT_LABEL_OFFSET;
        } else {
            this.separateDistance = separateDistance;
        }

        // Check the rotation speed
        if (rotationSpeed < MIN_SPEED) rotationSpeed = MIN_SPEED;
        // The speed is kept between 0.5 and 50 degrees per 10 ms frame.
        if (rotationSpeed > MAX_SPEED) rotationSpeed = MAX_SPEED;
        this.rotationSpeed = rotationSpeed;

        invalidate();
    }

    /**
     * Set the radius of the chart
     * 
     * @param r
     *            The value in px
     */
    public void setRadius(int r) {
        // Check the radius
        if (r < 0)
            radius = DEFAULT_RADIUS;
        else {
            this.radius = r;
        }

        invalidate();
    }

    /**
     * Get the radius of the chart
     * 
     * @return The value in px
     */
    public float getRadius() {
        return radius;
    }

    /**
     * Set the width of the border
     * 
     * @param w
     *            The width of the border in px
     */
    public void setBorderWidth(int w) {
        // Check if the width is valid
        if (w >= 0)
            borderWidth = w;

        invalidate();
    }

    /**
     * Get the width of the border
     * 
     * @return The value in px
     */
    public float getBorderWidth() {
        return borderWidth;
    }

    /** Set the color of the border */
    public void setStrokeColor(String color) {
        strokeColor = color;
        invalidate();
    }

    /**
     * Get the border color
     * 
     * @return The color as a String
     */
    public String getStrokeColor() {
        return strokeColor;
    }

    /**
     * Set the colors for the data points
     * 
     * @param colors
     *            The colors as a String array
     */
    public void setColors(String[] colors) {
        // Check the colors
        if (values != null && values.length > 0) {
            // If no colors were supplied, generate some
            if (colors == null) {
                fillDefaultColors();
            }else if (colors.length < values.length) {
                this.colors = colors;
                extendColors();
            }else {
                this.colors = colors;
            }
        } else {
            this.colors = colors;
        }
        invalidate();
    }

    /**
     * Get the array of colors used in the chart
     * 
     * @return The colors as a String array
     */
    public String[] getColors() {
        return colors;
    }

    /**
     * Set the values of the chart
     * 
     * @param values
     *            The values as a float array
     */
    public void setValues(float[] values) {
        // Check the values
        if (values != null && values.length > 0) {
            // Set the values
            rawValues = values;

            ensureTotal();
            computeAngles();

            // Re-applies the current colors so the array grows to cover new slices, the remainder
            // slice included.
            setColors(colors);
        }
        invalidate();
    }

    /**
     * Get the list of values used by the chart
     * 
     * @return The values as a float array
     */
    public float[] getValues() {
        return rawValues;
    }

    /**
     * Set the labels for the data points
     * 
     * @param labels
     *            The labels as a String array
     */
    public void setLabels(String[] labels) {
        if (labels != null && labels.length > 0) {
            this.labels = labels;
            invalidate();
        }
    }

    /**
     * Get the labels for the data points
     * 
     * @return The labels as a String array
     */
    public String[] getLabels() {
        return labels;
    }

    /**
     * Get the amount of values used in the chart
     * 
     * @return The number of data points as an integer
     */
    public int getValueCount() {
        // Counts raw values only, so the remainder slice is not included. rawValues must already
        // be set.
        return rawValues.length;
    }

    /**
     * Set a mimimum total for the chart. If the total of the data is below this value, an empty spot will be added once the data is drawn.
     */
    public void setTotal(int total) {
        // Angles are not recomputed here. A changed total only affects the slices on the next
        // setValues.
        this.total = total;
        ensureTotal();
        invalidate();
    }

    /**
     * Get a mimimum total for the chart. If the total of the data is below this value, an empty spot will be added once the data is drawn.
     */
    public float getTotal() {
        return total;
    }

    /**
     * Enable or disable the rotation animation
     */
    public void setAnimationEnabled(boolean enable) {
        animationEnabled = enable;
        invalidate();
    }

    public boolean isAnimationEnabled() {
        return animationEnabled;
    }

    /**
     * Set the rotation speed
     * 
     * @param speed
     *            The rotation speed in degrees/frame
     */
    public void setRotationSpeed(float speed) {
        // Check the speed
        if (speed < MIN_SPEED) speed = MIN_SPEED;
        if (speed > MAX_SPEED) speed = MAX_SPEED;

        // Set the speed
        rotationSpeed = speed;
    }

    /**
     * Get the rotation speed in degrees/frame
     * 
     * @return The speed in degrees/frame
     */
    public float getRotationSpeed() {
        // Reports 0 while animation is disabled. computeRotationSteps divides by this value.
        return isAnimationEnabled() ? rotationSpeed : 0.0f;
    }

    public void selectItem(int which, boolean animate, boolean notify) {
        if (values != null && which < values.length && which >= 0) {
            selectedIndex = which;
            notifySelection = notify;
            // A direction equal to NO_SELECTION (-1) means the chart never rotates. The listeners
            // are told at once.
            if(direction == NO_SELECTION){
                if (notify) {
                    notifyItemSelected(which, colors[which], values[which], percents[which], isRemainderSlice(which), computeRotationSteps(Math.abs(targetRotation - rotation)));
                }
            }else{
                targetRotation = getCenterRotation(which);
                if (animate) {
                    // An animation always starts from 0, because earlier rotations have already
                    // been folded into startAngles. The sign of the target picks the way the chart
                    // turns.
                    rotation = 0;
                    if(targetRotation > 0){
                        forward = true;
                    }else{
                        forward = false;
                    }
                    animating = true;
                }else{
                    // Without animation, the run() posted below still executes. Either branch then
                    // passes the target on its first step and finishes in that one frame.
                    rotation = targetRotation;
                }
                handler.postDelayed(this, 1);
            }
        }
    }

    /**
     * Get the index of the current selection
     * 
     * @return The selection index
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Set the direction in which the view expands
     * 
     * @param direction
     *            The desired direction, which must be one of the following:
     *            <ul>
     *            <li> DIRECTION_RIGHT </li>
     *            <li> DIRECTION_BOTTOM </li>
     *            <li> DIRECTION_LEFT </li>
     *            <li> DIRECTION_TOP </li>
     *            </ul>
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * Get the direction in which the view expands
     * 
     * @return The direction
     */
    public int getDirection() {
        return this.direction;
    }

    /**
     * Set the spacing between the slices
     * 
     * @param separateDistance
     *            The new spacing in pixels
     */
    public void setSeparateDistance(float separateDistance) {
        this.separateDistance = (separateDistance < 0) ? DEFAULT_LABEL_OFFSET : separateDistance;
        invalidate();
    }

    /**
     * Get the spacing between the slices
     * 
     * @return The spacing
     */
    public float getSeparateDistance() {
        return separateDistance;
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Get the radius
        float rh = radius + borderWidth;
        // Get the center of the view
        float cx = separateDistance + rh;
        float cy = separateDistance + rh;  

        // Instantiate objects for painting
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        // Draw the border
        if (borderWidth != 0) {
            paint.setStyle(Paint.Style.STROKE);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse. This
            // applies to strokeColor and to every entry in colors.
            paint.setColor(Color.parseColor(strokeColor));
            paint.setStrokeWidth(borderWidth);
            canvas.drawCircle(cx, cy, rh, paint);
        }

        if(sweepAngles == null || startAngles == null) {
            return;
        }
        // Get the arc bounds
        float left = separateDistance;
        float top = separateDistance;
        float right = 2 * (radius + borderWidth) + separateDistance;
        float bottom = 2 * (radius + borderWidth) + separateDistance;

        // Apply the rotation
        canvas.rotate(rotation, cx, cy);

        paint.setStrokeWidth(1);

        RectF rect = new RectF(left, top, right, bottom);
        // Draw the slices
        for (int i = 0; i < sweepAngles.length; i++) { 
            // Check if the slice is selected
            if (selectedIndex == i && !animating) {
                // If the slice is selected, get the
                // correspond bounding box
                switch (direction) {
                case DIRECTION_RIGHT:
                    rect = new RectF(left, top, right + separateDistance, bottom);
                    break;
                case DIRECTION_BOTTOM:
                    rect = new RectF(left, top, right, bottom + separateDistance);
                    break;
                case DIRECTION_LEFT:
                    rect = new RectF(left - separateDistance, top, right, bottom);
                    break;
                case DIRECTION_TOP:
                    rect = new RectF(left, top - separateDistance, right, bottom);
                    break;
                default:
                    break;
                }
            } else {
                // If the slice is not selected, get the
                // non-offset bounds
                rect = new RectF(left, top, right, bottom);
            }

            // Draw the arc
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor(colors[i]));
            canvas.drawArc(rect, startAngles[i], sweepAngles[i], true, paint); 
        }

        // Drawing labels
        rect = new RectF(left, top, right, bottom);
        if (hasLabels()) {
            // rect here is the non-offset pie bounds. The label and separator centers
            // follow it.
            drawLabels(canvas, paint, rect);
        }

        // Draw separate line
        drawSeparators(canvas, paint, rect);
    }

    private boolean hasLabels() {
        return labels != null && labels.length > 0;
    }

    private void drawSeparators(Canvas canvas, Paint paint, RectF rect) {
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth); 

        // Draws three full diameters at 30, 90 and 150 degrees counted clockwise from straight up.
        // This cuts the pie into six 60-degree sectors whatever the data. Example: half-length L =
        // 100 + 10 + 10 / 2 = 115 gives dx = 57.5 and dy ≈ 99.6 at 30 degrees.
        for (int i = 0; i < 3; i++) {
            float angle = 30 + i * 60;
            float right = 0, left = 0, top = 0, bottom = 0;

            if(angle > 0 && angle <= 90) {
                float dx = (float) ((radius + borderWidth + separateDistance / 2) * Math.sin(angle * Math.PI / 180));
                right = rect.centerX() + dx;
                left = rect.centerX() - dx;

                float dy = (float) ((radius + borderWidth + separateDistance / 2) * Math.sin((90 - angle) * Math.PI / 180));
                top = rect.centerY() - dy;
                bottom = rect.centerY() + dy;
            }else if(angle > 90 && angle < 180) {
                float dx = (float) ((radius + borderWidth + separateDistance / 2) * Math.sin((180 - angle) * Math.PI / 180));
                right = rect.centerX() + dx;
                left = rect.centerX() - dx;

                float dy = (float) ((radius + borderWidth + separateDistance / 2) * Math.sin((angle - 90) * Math.PI / 180));
                top = rect.centerY() + dy;
                bottom = rect.centerY() - dy;
            }
            canvas.drawLine(right, top, left, bottom, paint);
        }
    }

    private void drawLabels(Canvas canvas, Paint paint, RectF rect) {

        paint.setColor(Color.parseColor("#ffffff"));
        paint.setTextSize(textSize);
        for (int i = 0; i < sweepAngles.length; i++) {

            float angle = startAngles[i] - 30 + sweepAngles[i] / 2;

            // Uses an equal share per raw value, with integer division. With 6 values, 360 / 6 / 2
            // = 30, so the angle equals the slice's start angle. With 7 values it is 51 / 2 = 25.
            angle = startAngles[i] - 30 + 360 / getValueCount() / 2;

            //----------------
            float trueRadius = DeviceUtils.dpToPx(getContext(), 65);
            // Labels sit halfway between a 65 dp inner radius and the chart radius. Example:
            // radius 300 px at 3 px per dp gives 195 + 52.5 = 247.5.
            float padding = (radius - trueRadius) / 2 + trueRadius;

            float height = DeviceUtils.dpToPx(getContext(), 15);
            float heightOffset = DeviceUtils.dpToPx(getContext(), 15) / 2;

            // Get the label position
            float x = rect.centerX(),
                    y = rect.centerY();
            if(angle != 0 && angle != 360) {

                if(angle == 180) {
                    x = rect.centerX() - height;
                    y = rect.centerY() + padding + heightOffset - 2 * borderWidth;
                } else if(angle == 90) {
                    x = rect.centerX() + padding - height;
                    y = rect.centerY() - heightOffset;
                } else if(angle == 270) {
                    x = rect.centerX() - padding - height;
                    y = rect.centerY() - heightOffset;
                } else {
                    // Angles off the four axes snap to one of four diagonal spots at 60 and 30
                    // degrees. The label layout assumes six sectors.
                    float labelX;
                    if(angle > 0 && angle < 180) {
                        labelX = (float) (rect.centerX() + padding * Math.sin(60 * Math.PI / 180));
                        x = labelX - height;
                    } else {
                        labelX = (float) (rect.centerX() - padding * Math.sin(60 * Math.PI / 180));
                        x = labelX + height;
                    }
                    if (angle > 90 && angle < 270) {
                        float labelY = (float) (rect.centerY() + padding * Math.sin(30 * Math.PI / 180));
                        y = labelY + heightOffset;
                        if(angle < 180) {
                            x = labelX + borderWidth;
                            y = labelY - heightOffset * 3;
                        }
                    } else {
                        float labelY = (float) (rect.centerY() - padding * Math.sin(30 * Math.PI / 180));
                        y = labelY - heightOffset - borderWidth;
                        if(angle > 270 && angle < 360) {
                            x = labelX - borderWidth;
                            y = labelY + heightOffset * 3;
                        }
                    }
                }
            } else {
                x = rect.centerX() - height;
                y = rect.centerY() - padding + heightOffset + borderWidth;
            } 

            // Angles 0, 180 and 360 are drawn without rotation.
            if(angle % 180 == 0) {
                angle = 0;
            }
            // labels must have at least one entry per slice, the remainder slice included. Empty
            // entries are written back as "" into the array passed to setLabels.
            if(TextUtils.isEmpty(labels[i])) {
                labels[i] = "";
            }
            drawRotatedText(canvas, labels[i], x, y, paint, angle);
        }

        LogUtil.printToStdout(TAG, 
                "centerX:" + rect.centerX() + "  centerY:" + rect.centerY() + "  height:" + rect.height() + "   width:" + rect.width() + 
                "  1dp=:" + DeviceUtils.dpToPx(getContext(), 1) + "px");
    } 

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        // Does not call invalidate, so a new size shows on the next redraw.
        this.textSize = textSize;
    }


    /**
     * Rotates about the text anchor and back, so drawing after this call is unaffected.
     */
    void drawRotatedText(Canvas canvas, String text, float x, float y, Paint paint, float angle) {
        if (angle != 0) {  
            canvas.rotate(angle, x, y);  
        }

        canvas.drawText(text, x, y, paint);
        if (angle != 0) {  
            canvas.rotate(-angle, x, y);  
        }  
    }  

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are ignored while a rotation is running. Returning true keeps the rest of the
        // gesture coming to this view.
        if (!animating && values != null && values.length > 0) {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Get the coordinates of the touch event
                float ex = event.getX();
                float ey = event.getY();

                // Get the origin of coordinate
                float cX = separateDistance + radius + borderWidth;
                float cY = separateDistance + radius + borderWidth;

                // Check if it is tapped on the chart
                if (isInsideCircle(ex - separateDistance, ey - separateDistance, radius + borderWidth)) {
                    // Get the actual rotation angle of the chart (with respect to 0 | 0)
                    float eventAngle = calculateTouchAngle(cX, cY, ex, ey);

                    // Get the index of the slice found
                    pressedIndex = indexAtAngle(eventAngle);

                    // Fired before selectItem, so the steps reported here use the previous target.
                    notifyItemTouched(colors[pressedIndex], values[pressedIndex], percents[pressedIndex], isRemainderSlice(pressedIndex), computeRotationSteps(Math.abs(targetRotation - rotation)));
                    // Select the touched slice
                    selectItem(pressedIndex, isAnimationEnabled(), true);
                }
                break;
            }
        }

        return true;
    }
    /**
     * The slice under the last ACTION_DOWN.
     */
    int pressedIndex;

    /** Whether run() notifies listeners when the current rotation ends. */
    private boolean notifySelection = true;

    /**
     * Check if the coordinate is inside a circle
     * 
     * @param lastTouchX
     *            The x-coordinate of the tapped point
     * @param lastTouchY
     *            The y-coordinate of the tapped point
     * @param radius
     *            The radius of the chart
     * @return True if the point is inside the pie, otherwise false
     */
    private boolean isInsideCircle(float lastTouchX, float lastTouchY, float radius) {
        // The passed radius doubles as both center coordinates. The test is (x − r)² + (y − r)² ≤
        // r².
        if((lastTouchX - radius) * (lastTouchX - radius) + (lastTouchY - radius) * (lastTouchY - radius) - radius * radius <= 0) {
            return true;
        }
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Remove the runnable from the handler
        handler.removeCallbacks(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The measure specs are ignored. The view is always a square of side 2 × (radius + border
        // + spacing), for example 2 × (100 + 10 + 10) = 240 px.
        float widthHeight = 2 * (radius + borderWidth + separateDistance);
        setMeasuredDimension((int) widthHeight, (int) widthHeight);

        Log.e("setMeasuredDimension", "widthHeight = " + widthHeight);
        Log.e("setMeasuredDimension", "radius = " + radius);
        Log.e("setMeasuredDimension", "separateDistence = " + separateDistance);
        Log.e("setMeasuredDimension", "strokeWidth = " + borderWidth);
    }

    /**
     * One animation frame. Frames repeat every 10 ms, and each frame moves rotation by
     * rotationSpeed degrees toward targetRotation. When rotation reaches or passes the target, it
     * is reset to 0 and the target is folded into startAngles, so the drawn result does not
     * change.
     */
    @Override
    public void run() {
        if(forward) {
            rotation += rotationSpeed;
            invalidate();
            // The next frame is posted before the end check. The removeCallbacks below is what
            // cancels it and stops the loop.
            handler.postDelayed(this, 10);
            if(rotation - targetRotation >= 0) {
                rotation = 0;
                handler.removeCallbacks(this);
                shiftStartAngles(targetRotation);
                animating = false;
            }
        }else{
            rotation -= rotationSpeed;
            invalidate();
            handler.postDelayed(this, 10);
            if(rotation - targetRotation <= 0) {
                rotation = 0;
                handler.removeCallbacks(this);
                shiftStartAngles(targetRotation);
                animating = false;
            }
        }
        // The reported index is selectedIndex, the index that was passed to selectItem.
        if (!animating && notifySelection) {
            notifyItemSelected(selectedIndex, colors[selectedIndex], values[selectedIndex], percents[selectedIndex], isRemainderSlice(selectedIndex), computeRotationSteps(Math.abs(targetRotation - rotation)));
        }
    }

    /**
     * Builds the slices from rawValues. If total is above their sum, one extra remainder slice
     * holding the difference is appended. Example: rawValues {30, 50} with total 100 gives values
     * {30, 50, 20}, percents {0.3, 0.5, 0.2}, sweeps {108, 180, 72} and starts {0, 108, 288}.
     */
    private void computeAngles() { 

        if(rawValues != null && rawValues.length > 0) {
            if(getTotal() > sumValues()) {
                values = new float[rawValues.length + 1];
                for(int i = 0; i < rawValues.length; i ++) {
                    values[i] = rawValues[i];
                }
                values[values.length - 1] = getTotal() - sumValues();
            } else {
                values = new float[rawValues.length];
                values = rawValues;
            }
            percents = new float[values.length];
            startAngles = new float[values.length];
            sweepAngles = new float[values.length];
            for(int i = 0; i < values.length; i ++) {
                percents[i] = (float) (values[i] * 1.0 / getTotal() * 1.0);
            }

            // Each start angle is the running sum of the earlier sweeps, so slice 0 starts at 0
            // degrees. In Canvas terms that is the positive x axis, with angles increasing
            // clockwise.
            float temp = 0;
            for(int i = 0; i < percents.length; i ++) {
                if(i == 1) {
                    temp = (percents[i - 1]) * 360;
                }else if(i > 1) {
                    temp += (percents[i - 1]) * 360;
                }
                startAngles[i] = temp;
                sweepAngles[i] = percents[i] * 360;
            }
        } 
    }

    /**
     * True only for the last index, and only while a remainder slice exists.
     */
    private boolean isRemainderSlice(int index) {
        return index == values.length - 1 &&  getTotal() > sumValues();
    }

    /**
     * Gives the frames needed to cover rotationAngle at the current speed, multiplied by the 10 ms
     * delay between frames. Example: 90 degrees at 1.7 degrees per frame is 90 / 1.7 * 10 ≈ 529.
     */
    private float computeRotationSteps(float rotationAngle) {
        float steps = rotationAngle/getRotationSpeed() * 10; 
        return (int) Math.floor(steps);
    }


    /**
     * Get the base rotation value of the pie with respect to the top center of the view
     * 
     * @param centerX
     *            The origin of coordinate of x-axis
     * @param centerY
     *            The origin of coordinate of y-axis
     * @param touchX
     *            The x-coordinate of the touched point
     * @param touchY
     *            The y-coordinate of the touched point
     * @return The angle of the pie in degrees
     */
    private float calculateTouchAngle(float centerX, float centerY, float touchX, float touchY) {
        // Get the angle of the tapped point with respect to center
        float x = touchX - centerX;
        // Screen y grows downward, so it is negated to get a counterclockwise math angle before
        // the final 360 - angle turns it back into a clockwise one.
        float y = -(touchY - centerY);

        double hypotenuse = Math.sqrt(x * x + y * y);
        double sinValue = y / hypotenuse; 

        double angle = 0;
        if(x > 0) {
            if(y > 0) {
                angle = Math.asin(sinValue);
            }else{
                angle = 2 * Math.PI + Math.asin(sinValue);
            }
        }else{
            if(y > 0) {
                angle = Math.PI - Math.asin(sinValue);
            }else{
                angle = Math.PI - Math.asin(sinValue);
            }
        } 

        return (float) (360 - angle * 180 / Math.PI % 360);
    }

    /**
     * For every slice but the last, a hit means startAngles[i] <= angle < startAngles[i + 1].
     * After shiftStartAngles the starts may wrap past 360. The last slice then wins when the angle
     * falls in the gap between the last start and the first start, or when the starts are strictly
     * monotonic. Otherwise findBreakIndex decides.
     */
    private int indexAtAngle(float angle) { 
        int result = 0;
        for(int i = 0; i < startAngles.length; i++) {
            if(i != startAngles.length - 1) {
                if(angle >= startAngles[i] && angle < startAngles[i + 1]) {
                    result = i; 
                    break;
                }
            }else {
                if(angle > startAngles[startAngles.length - 1] && angle < startAngles[0]){
                    result = values.length - 1; 
                } else {
                    if(isAscending(startAngles) || isDescending(startAngles)) {
                        result = values.length - 1;
                    } else {
                        result = findBreakIndex(startAngles);
                    }
                }
            } 
        }
        return result;
    } 

    /**
     * Returns the signed rotation that turns the middle of the slice toward the chosen direction,
     * in the range -180 to 360 minus a little. Example with DIRECTION_RIGHT: start 108 and sweep
     * 180 give a middle at 198, so the result is 360 - 198 = 162. With DIRECTION_BOTTOM, a middle
     * at 90 plus the offset 270 wraps to 0, so no rotation is needed.
     */
    private float getCenterRotation(int index) {
        float result = 0;

        float startAngle = startAngles[index];
        float endAngle = startAngles[index] + sweepAngles[index] / 2;

        float centerAngle = endAngle + getStartOffset();
        if(centerAngle >= 360) {
            centerAngle -= 360;
        } 
        result = centerAngle <= 180 ? - centerAngle : 360 - centerAngle; 
        return result;
    }

    /**
     * Strict comparison. An array with a single element counts as ascending.
     */
    private boolean isAscending(float[] array) {
        boolean result = false;
        float start = array[0];
        for(int i = 0; i < array.length - 1; i ++) { 
            float diff = array[i + 1] - start;
            if(!(diff > 0)){
                return result;
            }
            start = array[i + 1];
        }
        result = true;
        return result;
    }

    private boolean isDescending(float[] array) {
        boolean result = false;
        float start = array[0];
        for(int i = 0; i < array.length - 1; i ++) { 
            float diff = array[i + 1] - start;
            if(!(diff < 0)){
                return result;
            }
            start = array[i + 1];
        }
        result = true;
        return result;
    }

    private int findBreakIndex(float[] array) {
        int result = 0;
        float start = array[0];
        for(int i = 0; i < array.length - 1; i ++) { 
            float diff = array[i + 1] - start;
            if(diff > 0){
                result = 0;
            }else{
                result = i; 
                break;
            }
            start = array[i];
        }
        return result;
    }

    /**
     * Bakes a finished rotation into the start angles so that rotation can go back to 0. Results
     * are wrapped into 0..360. Example: 288 + 162 = 450 becomes 90.
     */
    private void shiftStartAngles(float angle) {
        for(int i = 0; i < startAngles.length; i ++) {
            float temp = startAngles[i] + angle;
            if(temp < 0) {
                startAngles[i] = temp + 360;
            }else if(temp > 360) {
                startAngles[i] = temp - 360;
            }else {
                startAngles[i] = temp;
            }
        }
    }

    /**
     * Only used when no colors were given. The 27-entry palette repeats as needed. Example: 30
     * slices get the full palette plus its first 3 colors.
     */
    private void fillDefaultColors() {
        if (values != null && values.length > 0 && colors == null) {
            colors = new String[values.length];
            if (colors.length <= COLORS.length) {
                System.arraycopy(COLORS, 0, colors, 0, colors.length);
            } else {
                int count = colors.length / COLORS.length;
                int mod = colors.length % COLORS.length;
                for (int i = 0; i < count ; i++) {
                    System.arraycopy(COLORS, 0, colors, COLORS.length * i, COLORS.length);
                }
                if (mod > 0) {
                    System.arraycopy(COLORS, 0, colors, count * COLORS.length, mod);
                }
            }
        }
    }

    /**
     * Keeps the supplied colors and fills the missing slots from the start of the palette.
     * Example: 2 supplied colors and 5 slices put palette entries 0 to 2 at indices 2 to 4.
     */
    private void extendColors() {
        if (values != null && values.length > colors.length) {
            String[] oldColors = new String[colors.length];
            oldColors = colors;

            int length = values.length - colors.length;

            colors = new String[values.length];

            System.arraycopy(oldColors, 0, colors, 0, oldColors.length);
            if (length <= COLORS.length) {
                System.arraycopy(COLORS, 0, colors, oldColors.length, length);
            } else {
                int count = length / COLORS.length;
                int mod = length % COLORS.length;
                for (int i = 0; i < count ; i++) {
                    System.arraycopy(COLORS, 0, colors, oldColors.length + COLORS.length * i, COLORS.length);
                }
                if (mod > 0) {
                    System.arraycopy(COLORS, 0, colors, oldColors.length + count * COLORS.length, mod);
                }
            }
        }
    }

    /**
     * Keeps total at or above the sum of rawValues, so percents never add up past 1. A remainder
     * slice appears only when total is strictly larger.
     */
    private void ensureTotal() {
        float sum = sumValues();
        if (getTotal() < sum) {
            total = sum;
        }
    }

    private float sumValues() {
        float sum = 0;
        if (rawValues != null && rawValues.length > 0) {
            for (float value : rawValues) {
                sum += value;
            }
        }
        return sum;
    }

    /**
     * The offset is the angle a slice middle must reach to face the chosen direction, measured
     * back from 360: right 0, bottom 270, left 180, top 90.
     */
    private float getStartOffset() {
        float offset = 0;
        switch (direction) {
        case DIRECTION_LEFT:
            offset = 180; 
            break;
        case DIRECTION_TOP:
            offset = 90; 
            break;
        case DIRECTION_BOTTOM:
            offset = 270; 
            break;
        default:
            break;
        }
        return offset;
    }

    /**
     * Append a listener
     * 
     * @param listener
     *            The listener to add
     */
    public void addListener(PieChartCallback listener) {
        listeners.add(listener);
    }

    /**
     * Remove a listener
     * 
     * @param listener
     *            The listener to remove
     */
    public void removeListener(PieChartCallback listener) {
        listeners.remove(listener);
    }

    /**
     * This method fires off a event notifying all listeners that the pie selection has changed.
     * 
     * @param index
     *            The current value of the pie selection
     */
    protected void notifyItemSelected(int index, String color, float value, float percent, boolean isRemaider, float count) {
        for (PieChartCallback pie : listeners) {
            pie.notifyItemSelected(this, index, color, value, percent, isRemaider, count);
        }
    }

    protected void notifyItemTouched(String color, float value, float percent, boolean isRemaider, float count) {
        for (PieChartCallback listener : listeners) {
            listener.notifyItemTouched(this, color, value, percent, isRemaider, count);
        }
    }
}
