/*
 * Home screen that loads every saved task from Database into one TaskAdapter, narrows its rows
 * with the search text, and opens Update_Task with the tapped row's fields as extras. The adapter
 * is the shared state: onCreate gives it an empty list, and each onResume refills it from the
 * database and then reapplies the current search. The filter must follow alldata, or a reload
 * would show every row under a search still typed. The add, filter and about icons each start
 * their own screen.
 */
package com.meldarix.wannado;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dortanix.wannado.adapter.TaskAdapter;
import com.meldarix.wannado.bean.TaskBean;

import java.util.ArrayList;

/**
 * Home screen: every task, a search by category, and the ways to add, filter and read about.
 */
public class TaskList extends Activity implements OnClickListener {

	/** Asset name of the font every screen asks Customfont for. */
	public static final String APP_FONT = "Pacifico.ttf";

	TextView txtTitle;
	EditText edtSearch;
	ImageView ivAdd, ivFilter, ivAbout;
	ListView taskList;
	TaskAdapter adapter;
	Database db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView. Android throws if a window feature
		// is requested after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_task_list);

		db = new Database(this);
		txtTitle = (TextView) findViewById(R.id.txt_App_title);
		edtSearch = (EditText) findViewById(R.id.edtSearch);
		ivAdd = (ImageView) findViewById(R.id.ibAdd);
		ivFilter = (ImageView) findViewById(R.id.ibFilter);
		ivAbout = (ImageView) findViewById(R.id.ibAbout);
		taskList = (ListView) findViewById(R.id.TaskListRow);

		// Filled in onResume, so tasks saved on other screens show on return.
		adapter = new TaskAdapter(this, R.layout.task_row,
				new ArrayList<TaskBean>());
		taskList.setAdapter(adapter);

		txtTitle.setTypeface(Customfont.getTypeface(this, APP_FONT));

		ivAdd.setOnClickListener(this);
		ivFilter.setOnClickListener(this);
		ivAbout.setOnClickListener(this);

		edtSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Filters on the whole current text, not on the changed part alone. Clearing the
				// field brings back every row.
				adapter.filter(s.toString());
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		taskList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The item is read from the adapter, so position counts the rows now shown, which
				// may be filtered.
				TaskBean tb = adapter.getItem(position);
				Intent intent = new Intent(TaskList.this, Update_Task.class);
				// These extra keys must match the ones Update_Task reads. The id ties the edit
				// screen to this row.
				intent.putExtra("id", tb.getid());
				intent.putExtra("Category", tb.getTaskCategory());
				intent.putExtra("Title", tb.getTaskName());
				intent.putExtra("TaskDetail", tb.getTaskDetail());
				intent.putExtra("Date", tb.getDate());
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the whole table on each resume. This covers tasks added, edited or deleted on
		// other screens.
		adapter.alldata((ArrayList<TaskBean>) db.getTaskDetails());
		// Keeps the rows in step with a search still in the field.
		adapter.filter(edtSearch.getText().toString());
	}

	@Override
	public void onClick(View v) {
		// No default branch, so clicks from any other view do nothing.
		switch (v.getId()) {
		case R.id.ibAdd:
			startActivity(new Intent(this, MainActivity.class));
			break;
		case R.id.ibFilter:
			startActivity(new Intent(this, Filter_Task.class));
			break;
		case R.id.ibAbout:
			startActivity(new Intent(this, ActivityAboutUs.class));
			break;
		}
	}
}
