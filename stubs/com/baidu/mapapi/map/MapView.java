package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK (not served by any registry): a map view that shows a plain
 * placeholder (no tiles: the SDK's key check is refused) with its map's markers, my-location point and
 * info window drawn where the projection puts them. A tap on a marker calls the map's marker listener.
 */
public class MapView extends FrameLayout {

    private static final int PLACEHOLDER = Color.rgb(0xE4, 0xEC, 0xDC);
    private static final int TAP_SLOP = 24;

    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean zoomControlsShown = true;
    private boolean resumed;

    public MapView(Context context) {
        super(context);
        init();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setBackgroundColor(PLACEHOLDER);
        setWillNotDraw(false);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        // Only stored; this view never draws zoom buttons, unlike the SDK's.
        zoomControlsShown = show;
    }

    public void onResume() {
        // Only records the state; drawing never depends on it, unlike the SDK's view, which stops
        // rendering while paused.
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        map.clear();
    }

    private List<Marker> markersByZ() {
        List<Marker> list = new ArrayList<Marker>(map.markers);
        Collections.sort(list, new Comparator<Marker>() {
            @Override
            public int compare(Marker a, Marker b) {
                return a.zIndex - b.zIndex;
            }
        });
        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Projection projection = map.getProjection();
        // The data's accuracy and direction are not drawn here: one fixed dot or the custom icon,
        // without the SDK's accuracy circle.
        if (map.myLocationEnabled && map.myLocationData != null) {
            Point p = projection.toScreenLocation(new com.baidu.mapapi.model.LatLng(
                    map.myLocationData.latitude, map.myLocationData.longitude));
            BitmapDescriptor icon = map.myLocationConfiguration != null ? map.myLocationConfiguration.customMarker : null;
            Bitmap bitmap = icon != null ? icon.getBitmap(getContext()) : null;
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, p.x - bitmap.getWidth() / 2f, p.y - bitmap.getHeight() / 2f, paint);
            } else {
                paint.setColor(Color.rgb(0x1E, 0x6F, 0xE0));
                canvas.drawCircle(p.x, p.y, 10, paint);
            }
        }
        for (Marker marker : markersByZ()) {
            if (marker.getPosition() == null) {
                continue;
            }
            Point p = projection.toScreenLocation(marker.getPosition());
            Bitmap bitmap = marker.getIcon() != null ? marker.getIcon().getBitmap(getContext()) : null;
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, p.x - bitmap.getWidth() / 2f, p.y - bitmap.getHeight(), paint);
            } else {
                paint.setColor(Color.rgb(0xD0, 0x30, 0x30));
                canvas.drawCircle(p.x, p.y - 10, 10, paint);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        InfoWindow window = map.infoWindow;
        if (window != null && window.position != null) {
            Point p = map.getProjection().toScreenLocation(window.position);
            int w = window.view.getMeasuredWidth();
            int h = window.view.getMeasuredHeight();
            int x = p.x - w / 2;
            int y = p.y + window.yOffset - h;
            window.view.layout(x, y, x + w, y + h);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches never pan or zoom this map, unlike the SDK's view; only the touch listener and
        // marker taps see them.
        map.touched(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Projection projection = map.getProjection();
            List<Marker> list = markersByZ();
            for (int i = list.size() - 1; i >= 0; i--) {
                Marker marker = list.get(i);
                if (marker.getPosition() == null) {
                    continue;
                }
                Point p = projection.toScreenLocation(marker.getPosition());
                if (Math.abs(event.getX() - p.x) <= TAP_SLOP && event.getY() <= p.y + TAP_SLOP
                        && event.getY() >= p.y - 3 * TAP_SLOP) {
                    if (map.markerTapped(marker)) {
                        break;
                    }
                }
            }
        }
        return true;
    }
}
