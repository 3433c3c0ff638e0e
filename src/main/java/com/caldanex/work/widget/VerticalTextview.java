/*
 * Runs a one-line ticker on a TextSwitcher. setTextList shows the first text at once, with no
 * animation. startAutoScroll then posts a runnable on the main looper that moves to the next text
 * with the slide animation and posts itself again after stillTime; stopAutoScroll cancels it. The
 * switcher's factory is set by whichever of setAnimTime or setTextList runs first while there are
 * no children. makeView reads the size, padding and colour at that moment, so setText(float, int,
 * int) has to be called before either of them.
 */
package com.caldanex.work.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/**
 * A one-line ticker: shows each text of its list in turn, each sliding up into place, standing
 * for the still time, then giving way to the next.
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private float textSize = 16;
    private int padding;
    private int textColor = Color.BLACK;
    private long stillTime = 2000;
    private long animTime = 300;
    private ArrayList<String> textList = new ArrayList<>();
    /**
     * -1 means no text has been shown yet; setTextList sets it to 0 once a text is shown, so the
     * first tick moves to index 1.
     */
    private int currentId = -1;
    /**
     * Keeps startAutoScroll from posting the runnable twice, and lets a run that is already queued
     * stop itself once stopAutoScroll clears it.
     */
    private boolean scrolling;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!scrolling || textList.isEmpty()) {
                return;
            }
            // Wraps around the list: with 3 texts, index 2 is followed by 0. Because setTextList
            // resets the index, a shorter new list cannot leave it out of range.
            currentId = (currentId + 1) % textList.size();
            // This is the inherited one-argument setText, which plays the in and out animations,
            // unlike setCurrentText. It is not the three-argument style setter in this class.
            setText(textList.get(currentId));
            // The delay is measured from this setText call, so each text stays for stillTime and
            // the animTime of its slide falls within that time.
            handler.postDelayed(this, stillTime);
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Text size in sp, padding in px and the text colour (a colour value), set before the list. */
    public void setText(float textSize, int padding, int textColor) {
        this.textSize = textSize;
        this.padding = padding;
        this.textColor = textColor;
    }

    public void setTextStillTime(long time) {
        stillTime = time;
    }

    public void setAnimTime(long time) {
        animTime = time;
        // The factory is set only while the switcher has no children, so setAnimTime and
        // setTextList together set it just once.
        if (getChildCount() == 0) {
            setFactory(this);
        }
        // The incoming text starts one of its own heights below its place and rises into it; the
        // outgoing text rises one height, out of view.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(time);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(time);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setTextList(ArrayList<String> list) {
        textList.clear();
        textList.addAll(list);
        // The index is reset before the early return, so an empty list leaves -1 and the runnable
        // does nothing while the list stays empty.
        currentId = -1;
        if (getChildCount() == 0) {
            setFactory(this);
        }
        if (!textList.isEmpty()) {
            // setCurrentText shows the first text without animation, so a newly loaded list does
            // not slide in.
            setCurrentText(textList.get(0));
            currentId = 0;
        }
    }

    public void startAutoScroll() {
        if (scrolling) {
            return;
        }
        scrolling = true;
        // The first change waits stillTime, so the text that setTextList put up gets its full time
        // on screen.
        handler.postDelayed(next, stillTime);
    }

    public void stopAutoScroll() {
        scrolling = false;
        // Removes a run that is already queued; clearing the flag also ends any run that is about
        // to execute.
        handler.removeCallbacks(next);
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        t.setMaxLines(1);
        t.setPadding(padding, padding, padding, padding);
        t.setTextColor(textColor);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        return t;
    }
}
