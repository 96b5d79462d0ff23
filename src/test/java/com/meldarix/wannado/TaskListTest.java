/*
 * Checks the home and about screens under Robolectric. The list loads tasks on resume, narrows
 * with the search text, and opens Update_Task with the tapped task's extras. Each header icon
 * starts its own screen. The about links start a view intent and a mail draft, and back finishes
 * the about screen.
 */
package com.meldarix.wannado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.meldarix.wannado.bean.TaskBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TaskListTest {

	/**
	 * Short class names are relative to the app package, for example ".MainActivity".
	 */
	private static String nextActivity(Activity from) {
		return shadowOf(from).getNextStartedActivity().getComponent()
				.getShortClassName();
	}

	@Test
	public void listsSearchesAndOpensTasks() {
		ActivityController<TaskList> controller = Robolectric
				.buildActivity(TaskList.class).setup();
		TaskList home = controller.get();
		// A fresh database holds no tasks, so the list starts empty.
		assertEquals(0, home.taskList.getCount());

		// Saved while the list is in the background: onResume reloads it.
		Database db = new Database(home);
		db.addTask(new TaskBean("Music", "Concert", "Row 5", "Jan-01", "", "1"));
		db.addTask(new TaskBean("Food", "Ramen", "Spicy", "Jan-02", "", "2"));
		// Pause then resume runs onResume, which reloads both rows without recreating the
		// activity.
		controller.pause().resume();
		ListView list = home.taskList;
		assertEquals(2, list.getCount());
		// Builds row 1 straight from the adapter. Rows keep insertion order, so it reads Ramen.
		TextView title = (TextView) list.getAdapter().getView(1, null, list)
				.findViewById(R.id.txtListTaskTitle);
		assertEquals("Ramen", title.getText().toString());

		home.edtSearch.setText("mus");
		// "mus" keeps only the Music task, so the match ignores case.
		assertEquals(1, list.getCount());
		shadowOf(list).performItemClick(0);
		Intent edit = shadowOf(home).getNextStartedActivity();
		assertEquals(Update_Task.class.getName(), edit.getComponent().getClassName());
		assertEquals("Concert", edit.getStringExtra("Title"));
		// The id extra equals the stored row's id, so the edit screen acts on that row.
		assertEquals(db.getTaskDetails().get(0).getid(), edit.getStringExtra("id"));

		home.edtSearch.setText("");
		// An empty search brings back both rows.
		assertEquals(2, list.getCount());

		home.ivAdd.performClick();
		assertEquals(".MainActivity", nextActivity(home));
		home.ivFilter.performClick();
		assertEquals(".Filter_Task", nextActivity(home));
		home.ivAbout.performClick();
		assertEquals(".ActivityAboutUs", nextActivity(home));
	}

	@Test
	public void aboutLinksOpenTheSiteAndAMailDraft() {
		ActivityAboutUs about = Robolectric.setupActivity(ActivityAboutUs.class);

		// txt8 starts an ACTION_VIEW of the site address. txt9 starts an ACTION_SEND whose
		// EXTRA_EMAIL array holds the contact address first.
		about.txt8.performClick();
		Intent site = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals("http://studio.example", site.getDataString());

		about.txt9.performClick();
		Intent mail = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("connect@studio.example",
				mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

		about.ivBack.performClick();
		assertTrue(about.isFinishing());
	}
}
