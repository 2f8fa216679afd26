package com.fenmelia.entities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

/**
 * A one-line TextView whose text runs through it from right to left once startScroll() is called.
 */
public class ScrollTextView extends TextView {
	/** milliseconds a pixel of the way takes */
	private static final int SPEED = 10;

	public ScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSingleLine();
		setHorizontallyScrolling(true);
	}

	public void startScroll() {
		Scroller scroller = new Scroller(getContext(), new LinearInterpolator());
		setScroller(scroller);
		int textWidth = Math.round(getPaint().measureText(getText().toString()));
		int distance = textWidth + getWidth();
		scroller.startScroll(-getWidth(), 0, distance, 0, distance * SPEED);
		invalidate();
	}
}
