/*
 * Lists the tasks of the category last stored with Customfont.setCategory, as
 * Filter_Task.openCategory does before starting this screen. init loads them once through
 * Database.getFilterTaskDetails, binds them to a TaskAdapter on the ListView, and shows the
 * category as the title. Because loading happens only in onCreate, the list is not refreshed when
 * the user returns from another screen. A row tap passes that row's fields to Update_Task, the add
 * image opens MainActivity, and the back image finishes.
 */
package com.meldarix.wannado;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meldarix.wannado.bean.TaskBean;
import com.dortanix.wannado.adapter.TaskAdapter;

import java.util.ArrayList;

public class ActivityFiltered extends Activity implements OnClickListener {

	TextView txtTitle;
	ImageView ibCancel, ivAdd;
	TaskAdapter adapter;
	ArrayList<TaskBean> taskBean;
	ListView taskList;
	Database db;

	ArrayList<TaskBean> TempcbList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activity_filtered);
		init();
	}

	/**
	 * getCurrentFocus is null when no view holds focus, which is likely this early in onCreate; in
	 * that case nothing is hidden.
	 */
	public void hideSoftKeyboard() {
		if (getCurrentFocus() != null) {
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
					.getWindowToken(), 0);
		}
	}

	private void init() {
		hideSoftKeyboard();
		txtTitle = (TextView) findViewById(R.id.txt_filter_title);
		ibCancel = (ImageView) findViewById(R.id.ibbck);
		ivAdd = (ImageView) findViewById(R.id.ibAdd);

		db = new Database(this);

		// The cast holds because getFilterTaskDetails builds and returns an ArrayList.
		taskBean = (ArrayList<TaskBean>) db.getFilterTaskDetails();

		taskList = (ListView) findViewById(R.id.TaskListRow);
		// The adapter and the item click handler share this same list, so a row's position indexes
		// straight into taskBean.
		adapter = new TaskAdapter(this, R.layout.task_row, taskBean);
		taskList.setAdapter(adapter);

		txtTitle.setText(Customfont.getCategory());

		Typeface typeface = Customfont.getTypeface(this, TaskList.APP_FONT);
		txtTitle.setTypeface(typeface);

		ibCancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		ivAdd.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(ActivityFiltered.this, MainActivity.class);
				startActivity(in);
			}
		});

		taskList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(ActivityFiltered.this,
						Update_Task.class);
				// Each extra copies one field of the tapped row under a fixed string key. The id
				// is the row's _id as text, for example "3".
				intent.putExtra("id", taskBean.get(position).getid());
				intent.putExtra("Category", taskBean.get(position)
						.getTaskCategory());
				intent.putExtra("Title", taskBean.get(position).getTaskName());
				intent.putExtra("TaskDetail", taskBean.get(position)
						.getTaskDetail());
				intent.putExtra("Date", taskBean.get(position).getDate());
				startActivity(intent);

			}
		});

	}

	/**
	 * No view registers this activity as its listener, so this override receives no clicks.
	 */
	@Override
	public void onClick(View v) {

	}

}
