/*
 * Draws a pager's position as dots. setViewPager stores the pager and adds a listener whose scroll
 * and select callbacks record the page, offset and selected page and then invalidate. onMeasure
 * sizes the row from the adapter's page count and the radius, and onDraw strokes every dot and
 * then fills one, at a fractional position unless snapping. With no pager or no adapter the count
 * is zero, so nothing is drawn and the width is only padding plus stroke.
 */
package com.zenvovan.timemachineandroid.views.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per pager page: each page is an outlined circle and the current page is
 * filled. Without snap the filled dot follows the scroll; with snap it jumps when a page is
 * selected.
 */
public class CirclePageIndicator extends View {

    private final Paint _strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint _fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager _viewPager;
    /**
     * In pixels; the constructor sets it to 3 dp and setRadius replaces it.
     */
    private float _radius;
    private boolean _snap;
    /**
     * _currentPage plus _pageOffset give the fractional scroll position; _selectedPage is read
     * only when snapping.
     */
    private int _currentPage;
    private int _selectedPage;
    private float _pageOffset;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        _radius = 3 * density;
        _strokePaint.setStyle(Paint.Style.STROKE);
        _strokePaint.setStrokeWidth(density);
        _strokePaint.setColor(Color.WHITE);
        _fillPaint.setColor(Color.parseColor("#07d3a5"));
    }

    /**
     * Adds a listener, so the pager's other listeners keep working.
     */
    public void setViewPager(ViewPager viewPager) {
        _viewPager = viewPager;
        // Both positions start at the pager's current item, so the filled dot is right before any
        // scroll event arrives.
        _currentPage = _selectedPage = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                _currentPage = position;
                _pageOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                _selectedPage = position;
                invalidate();
            }
        });
        // The page count may have gone from zero to the adapter's count, so the width is measured
        // again.
        requestLayout();
    }

    /**
     * In pixels.
     */
    public void setRadius(float radius) {
        _radius = radius;
        requestLayout();
        invalidate();
    }

    public void setSnap(boolean snap) {
        _snap = snap;
        invalidate();
    }

    private int getCount() {
        return _viewPager == null || _viewPager.getAdapter() == null ? 0 : _viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Centres are 3 radii apart; the stroke adds a little on each side.
        int count = getCount();
        float stroke = _strokePaint.getStrokeWidth();
        // Example: 4 pages, radius 6 px, stroke 2 px, no padding gives 4*12 + 3*6 + 2 = 68 px;
        // resolveSize keeps that unless the parent's spec is exact or smaller.
        int width = (int) Math.ceil(getPaddingLeft() + getPaddingRight() + count * 2 * _radius + Math.max(count - 1, 0) * _radius + stroke);
        int height = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + 2 * _radius + stroke);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) return;

        float spacing = 3 * _radius;
        float rowWidth = (count - 1) * spacing;
        // The row is centred: width 100, no padding, radius 6 and 4 dots give spacing 18 and
        // rowWidth 54, so the centres run from 23 to 77.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;

        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * spacing, cy, _radius, _strokePaint);
        }
        // Scrolling from page 1 halfway to page 2 gives 1.5 without snap, filling at 23 + 1.5*18 =
        // 50, between two outlines; with snap it stays on the selected page.
        float filled = _snap ? _selectedPage : _currentPage + _pageOffset;
        canvas.drawCircle(left + filled * spacing, cy, _radius, _fillPaint);
    }
}
