/*
 * Draws a grey line one pixel below the baseline of each text line, then calls EditText's own
 * onDraw, so the text is painted over the rules.
 */
package com.meldarix.wannado;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText that rules a line under each line of its text, like a notepad page.
 */
public class LinedEditText extends EditText {
	private final Rect lineBounds = new Rect();
	private final Paint linePaint = new Paint();

	public LinedEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setColor(0xFFB0B0B0);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (int i = 0; i < getLineCount(); i++) {
			// getLineBounds fills the reused lineBounds with the box of line i and returns that
			// line's baseline y.
			int baseline = getLineBounds(i, lineBounds);
			canvas.drawLine(lineBounds.left, baseline + 1, lineBounds.right,
					baseline + 1, linePaint);
		}
		super.onDraw(canvas);
	}
}
