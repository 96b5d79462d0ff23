/*
 * Stand-in for the TwoWayGridView of the com.jess.ui two-way grid library, which no package
 * registry reachable here serves: a single row that shows one view per adapter item, each
 * reporting its taps to the item click listener.
 */
package com.jess.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

public class TwoWayGridView extends TwoWayAdapterView {

	public TwoWayGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Builds every item view at once, unlike the library grid.
	 */
	public void setAdapter(final ListAdapter adapter) {
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			final int position = i;
			final View item = adapter.getView(i, null, this);
			item.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					performItemClick(item, position, adapter.getItemId(position));
				}
			});
			addView(item);
		}
	}
}
