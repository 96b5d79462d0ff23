/*
 * Supplies list rows for TaskBean items, each showing the task name, category and date in a custom
 * typeface plus an icon chosen by category. The adapter keeps two lists: tasklist, the visible
 * list that is also handed to the superclass, and arraylist, a private full copy. filter rebuilds
 * tasklist from arraylist by matching category text, and alldata replaces both lists. Both then
 * call notifyDataSetChanged so the list view redraws.
 */
package com.dortanix.wannado.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldarix.wannado.Customfont;
import com.meldarix.wannado.R;
import com.meldarix.wannado.TaskList;
import com.meldarix.wannado.bean.TaskBean;

import java.util.ArrayList;
import java.util.Locale;

public class TaskAdapter extends ArrayAdapter<TaskBean> {
	Context context;
	private LayoutInflater inflater = null;
	int Resource;
	ArrayList<TaskBean> tasklist;
	private ArrayList<TaskBean> arraylist;

	public TaskAdapter(Context c, int resource, ArrayList<TaskBean> tb) {
		super(c, resource, tb);
		// tasklist is the same object the caller passed in, so filter and alldata change the
		// caller's list in place.
		tasklist = tb;
		arraylist = new ArrayList<TaskBean>();
		Resource = resource;
		context = c;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// This snapshot of every task is what filter restores from, so new data must arrive
		// through alldata or later filters will search stale tasks.
		arraylist.addAll(tb);
		
	}

	public int getCount() {

		return tasklist.size();
	}

	public TaskBean getItem(int position) {
		return tasklist.get(position);
	}

	public long getItemId(int pos) {
		return pos;
	}

	static class Holder {

		TextView tvName, tvDetail, tvCategory, tvDate;
		ImageView ivCat;

	}

	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = new Holder();
		View rowView;
		// convertView is not read, so each call inflates a fresh row and the Holder is never
		// stored on it.
		rowView = inflater.inflate(Resource, null);
		holder.ivCat = (ImageView) rowView.findViewById(R.id.ivCat);
		holder.tvName = ((TextView) rowView
				.findViewById(R.id.txtListTaskTitle));
		holder.tvDetail = ((TextView) rowView
				.findViewById(R.id.txtListTaskDetail));
		holder.tvDate = ((TextView) rowView.findViewById(R.id.txt_date));

		holder.tvName.setText(tasklist.get(position).getTaskName());
		// The detail line shows the task's category text.
		holder.tvDetail.setText(tasklist.get(position).getTaskCategory());
		holder.tvDate.setText(tasklist.get(position).getDate());
		
		Typeface typeface = Customfont.getTypeface(context,TaskList.APP_FONT);
		holder.tvName.setTypeface(typeface);
		holder.tvDetail.setTypeface(typeface);
		holder.tvDate.setTypeface(typeface);
		
		// Pick the category icon
		String Cat= tasklist.get(position).getTaskCategory();
		// A category outside these nine leaves ivCat with no background set by this method; a null
		// category throws here.
		if(Cat.equals("Music"))
		{
			holder.ivCat.setBackgroundResource(R.drawable.music);
		}
		else if(Cat.equals("Food"))
		{
			holder.ivCat.setBackgroundResource(R.drawable.food);
		}
		else if(Cat.equals("Travel"))
		{
			holder.ivCat.setBackgroundResource(R.drawable.travel);
		}
		else if(Cat.equals("Web"))
		{
			holder.ivCat.setBackgroundResource(R.drawable.web);
		}
		else if(Cat.equals("Movie"))
		{
			holder.ivCat.setBackgroundResource(R.drawable.movie);
		}
		else if(Cat.equals("Book"))
		{
			holder.ivCat.setBackgroundResource(R.drawable.book);
		}
		else if(Cat.equals("Gift"))
		{
			holder.ivCat.setBackgroundResource(R.drawable.gift);
		}
		else if(Cat.equals("Idea"))
		{
			holder.ivCat.setBackgroundResource(R.drawable.idea);
		}
		else if(Cat.equals("Person"))
		{
			holder.ivCat.setBackgroundResource(R.drawable.person);
		}
		return rowView;
	}
	
	
	// Shows all tasks for empty text, otherwise only those whose category contains it
	public void filter(String charText) {
		// Both sides are lowercased with the default locale, so the match ignores case: "foo"
		// keeps a task whose category is "Food". A null argument throws.
		charText = charText.toLowerCase(Locale.getDefault());
		tasklist.clear();

		// Empty text brings back every task from the snapshot.
		if (charText.length() == 0) {
			tasklist.addAll(arraylist);
		} else {
			for (TaskBean wp : arraylist) {
				if (wp.getTaskCategory()
						.toLowerCase(Locale.getDefault()).contains(charText)) {
					tasklist.add(wp);
				}
			}
		}
		notifyDataSetChanged();
	}
	/**
	 * Replaces both the visible list and the snapshot, so the view and later filters use the new
	 * tasks.
	 */
	public void alldata(ArrayList<TaskBean> then) {
		tasklist.clear();
		arraylist.clear();
		tasklist.addAll(then);
		arraylist.addAll(then);
		notifyDataSetChanged();
		
	}
	

	
}
