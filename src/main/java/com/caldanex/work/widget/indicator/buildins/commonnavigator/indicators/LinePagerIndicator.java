/*
 * Draws a rounded bar along the bottom of the view under the selected title. Its left and right
 * edges are interpolated between the current title and the next one by the swipe offset. Title
 * bounds arrive from onPositionDataProvide and the position from onPageScrolled; each of these,
 * and any size change, recomputes the bar and redraws it. setMode picks which edges are used, and
 * setColors lets the colour blend from page to page.
 */
package com.caldanex.work.widget.indicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.caldanex.work.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A line along the bottom under the selected title that slides with the pager. */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /** As wide as the title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** As wide as the title's content. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** A fixed width, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private int mode = MODE_MATCH_EDGE;
    /**
     * Sizes are given in dp and converted to px through the display density: 3 dp high, 10 dp wide
     * in MODE_EXACTLY, and 1.5 dp corner radius.
     */
    private final float lineHeight;
    private final float lineWidth;
    private final float roundRadius;
    /**
     * While this list is empty, update leaves the paint colour as it is, so the bar keeps the
     * colour set in the constructor.
     */
    private List<Integer> colors = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private List<Rect> titleBounds = new ArrayList<>();
    private List<Rect> contentBounds = new ArrayList<>();
    private int position;
    /**
     * The swipe fraction from 0 to 1 between position and position + 1; update uses it to
     * interpolate both the edges and the colour.
     */
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        lineHeight = 3 * density;
        lineWidth = 10 * density;
        roundRadius = 1.5f * density;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFE8423C);
    }

    public void setMode(int mode) {
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            // Only the three MODE_ constants are accepted; any other value throws and leaves the
            // current mode unchanged.
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        this.mode = mode;
        invalidate();
    }

    /** The line's colour; with several, the colour of page i is colors[i % n], blended while sliding. */
    public void setColors(Integer... colors) {
        // Calling this with no colours gives an empty list, so update stops changing the paint and
        // the bar keeps its last colour.
        this.colors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds, List<Rect> contentBounds) {
        this.titleBounds = titleBounds;
        this.contentBounds = contentBounds;
        update();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        update();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void update() {
        // With no titles there is nothing to draw under, so the line is emptied and onDraw skips
        // it.
        if (titleBounds.isEmpty()) {
            line.setEmpty();
            invalidate();
            return;
        }
        // Both indexes are clamped to the last title, so on the last page next equals cur and the
        // bar does not move with the offset.
        int cur = Math.min(position, titleBounds.size() - 1);
        int next = Math.min(position + 1, titleBounds.size() - 1);
        float[] a = edges(cur);
        float[] b = edges(next);
        // Linear interpolation: current edges 0..100, next edges 100..180 and offset 0.5 give left
        // 50 and right 140.
        float left = a[0] + (b[0] - a[0]) * offset;
        float right = a[1] + (b[1] - a[1]) * offset;
        // Before the first layout the height is 0, which puts the bar above the view;
        // onSizeChanged calls update again once the real height is known.
        line.set(left, getHeight() - lineHeight, right, getHeight());
        if (!colors.isEmpty()) {
            // Colours repeat modulo the list size: with 2 colours, pages 0, 2, 4 use the first
            // one.
            int c1 = colors.get(cur % colors.size());
            int c2 = colors.get(next % colors.size());
            paint.setColor(blend(c1, c2, offset));
        }
        invalidate();
    }

    private float[] edges(int i) {
        Rect t = titleBounds.get(i);
        // WRAP_CONTENT falls back to the title's edges when no content bound exists for that
        // index.
        if (mode == MODE_WRAP_CONTENT && i < contentBounds.size()) {
            Rect c = contentBounds.get(i);
            return new float[]{c.left, c.right};
        }
        if (mode == MODE_EXACTLY) {
            // Centres the fixed width under the title: a title from 100 to 200 with a line width
            // of 30 px gives 135 to 165.
            float mid = t.left + t.width() / 2f;
            return new float[]{mid - lineWidth / 2, mid + lineWidth / 2};
        }
        return new float[]{t.left, t.right};
    }

    private static int blend(int from, int to, float f) {
        // Each channel is interpolated on its own and truncated: a red going from 200 to 100 at f
        // 0.25 gives 200 - 25 = 175. The unsigned shift keeps alpha from being sign-extended.
        int a = (int) (((from >>> 24) & 0xff) + ((((to >>> 24) & 0xff) - ((from >>> 24) & 0xff)) * f));
        int r = (int) (((from >> 16) & 0xff) + ((((to >> 16) & 0xff) - ((from >> 16) & 0xff)) * f));
        int g = (int) (((from >> 8) & 0xff) + ((((to >> 8) & 0xff) - ((from >> 8) & 0xff)) * f));
        int b = (int) ((from & 0xff) + (((to & 0xff) - (from & 0xff)) * f));
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bar's vertical position depends on the height, so it is computed again when the size
        // changes.
        update();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!line.isEmpty()) {
            canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
        }
    }
}
