/*
 * Fills the header, title and lined editor from the extras of a tapped row. It colours the header
 * by the task's category through GlobalClass.colorOf. Save writes only the edited detail under the
 * kept id through Database.updateTask, and delete removes that id. After either, the screen starts
 * TaskList and finishes itself, so the list reloads on resume.
 */
package com.meldarix.wannado;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldarix.wannado.bean.TaskBean;

/**
 * Edits the detail of one task, or deletes it, then returns to TaskList.
 */
public class Update_Task extends Activity implements OnClickListener {
	TextView txtTitle;
	ImageView ivSave, ivDelete;
	LinedEditText edtDetail;
	RelativeLayout rlHeader;
	Database db;
	String id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must precede setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_update__task);

		db = new Database(this);
		rlHeader = (RelativeLayout) findViewById(R.id.li_H);
		txtTitle = (TextView) findViewById(R.id.txt_task_title);
		ivSave = (ImageView) findViewById(R.id.txt_task_Save);
		ivDelete = (ImageView) findViewById(R.id.iv_delete);
		edtDetail = (LinedEditText) findViewById(R.id.edtTask);

		// The extras are the ones TaskList and ActivityFiltered send for a tapped row.
		Intent in = getIntent();
		id = in.getStringExtra("id");
		txtTitle.setText(in.getStringExtra("Title"));
		edtDetail.setText(in.getStringExtra("TaskDetail"));
		rlHeader.setBackgroundColor(Color.parseColor(GlobalClass
				.colorOf(in.getStringExtra("Category"))));

		Typeface typeface = Customfont.getTypeface(this, TaskList.APP_FONT);
		txtTitle.setTypeface(typeface);
		edtDetail.setTypeface(typeface);

		ivSave.setOnClickListener(this);
		ivDelete.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_task_Save:
			// Only id and detail are set on this bean. Every other field is left null.
			TaskBean tb = new TaskBean();
			tb.setid(id);
			tb.setTaskDetail(edtDetail.getText().toString());
			db.updateTask(tb);
			break;
		case R.id.iv_delete:
			db.deleteTask(id);
			break;
		}
		// Both cases break out of the switch to here, so saving and deleting alike return to
		// TaskList.
		startActivity(new Intent(this, TaskList.class));
		finish();
	}
}
