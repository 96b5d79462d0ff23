/*
 * Stand-in for the TwoWayAdapterView of the com.jess.ui two-way grid library, which no package
 * registry reachable here serves. It holds only what this app calls: the item click listener.
 */
package com.jess.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class TwoWayAdapterView extends LinearLayout {

	public interface OnItemClickListener {
		void onItemClick(TwoWayAdapterView parent, View view, int position, long id);
	}

	private OnItemClickListener onItemClickListener;

	public TwoWayAdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	/** Tells the listener, if any, that the item at position was tapped. */
	protected void performItemClick(View view, int position, long id) {
		if (onItemClickListener != null) {
			onItemClickListener.onItemClick(this, view, position, id);
		}
	}
}
