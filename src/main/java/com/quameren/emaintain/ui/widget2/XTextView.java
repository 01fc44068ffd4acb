/*
 * Reports taps on a TextView's left and right compound drawables to separate listeners. On
 * ACTION_UP the touch x is tested against the drawable's bounds width at either edge, right first,
 * and the event is consumed when a listener fires; every other touch goes to the normal TextView
 * handling.
 */
package com.quameren.emaintain.ui.widget2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 可以设置左右Drawable点击事件的 TextView。
 */
public class XTextView extends TextView {

    public XTextView( Context context ) {
        super( context );
    }

    public XTextView( Context context, AttributeSet attrs ) {
        super( context, attrs );
    }

    public XTextView( Context context, AttributeSet attrs, int defStyleAttr ) {
        super( context, attrs, defStyleAttr );
    }

    @SuppressLint( "NewApi" )
    public XTextView( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes ) {
        super( context, attrs, defStyleAttr, defStyleRes );
    }

    public interface OnLeftDrawableClickListener {

        public void onLeftDrawableClick( View view );

    }

    public interface OnRightDrawableClickListener {

        public void onRightDrawableClick( View view );

    }

    private OnLeftDrawableClickListener leftListener;

    private OnRightDrawableClickListener rightListener;

    public void setOnLeftDrawableClickListener( OnLeftDrawableClickListener listener ) {
        leftListener = listener;
    }

    public void setOnRightDrawableClickListener( OnRightDrawableClickListener listener ) {
        rightListener = listener;
    }

    /**
     * Indexes into getCompoundDrawables(), which returns left, top, right, bottom in that order;
     * only 0 and 2 are used.
     */
    final int index0 = 0, index1 = 1, index2 = 2, index3 = 3;

    @SuppressLint( "ClickableViewAccessibility" )
    @Override
    public boolean onTouchEvent( MotionEvent event ) {

        switch( event.getAction() ) {

            case MotionEvent.ACTION_UP:

                // Checked before the left side, so if both hit areas overlap on a narrow view the
                // right listener wins.
                if( rightListener != null ) { // Right

                    Drawable drawable = this.getCompoundDrawables()[index2];

                    // getX is in the view's own coordinates, so the hit area is measured from the
                    // view's right edge wherever the parent sits on screen. The hit width is
                    // the drawable's bounds width.
                    if( drawable != null && event.getX() >= getWidth() - drawable.getBounds().width() ) {
                        rightListener.onRightDrawableClick( this );
                        return true;
                    }

                }

                if( leftListener != null ) { // Left

                    Drawable drawable = this.getCompoundDrawables()[index0];

                    // A tap counts when x lies within the drawable's bounds width from the left
                    // edge, e.g. x up to 48 for a 48 px wide drawable.
                    if( drawable != null && event.getX() <= drawable.getBounds().width() ) {
                        leftListener.onLeftDrawableClick( this );
                        return true;
                    }
                }

                break;

            default:
                break;

        }

        // Non-UP events and UP taps outside the drawables reach TextView, so ordinary click
        // handling still works.
        return super.onTouchEvent( event );
    }

}
