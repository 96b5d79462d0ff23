/*
 * Drives the category screen, its per-category list and the edit screen under Robolectric against
 * a real Database. The Database holds three tasks, two in Music and one in Gift. Each screen is
 * built from the Intent the one before it started, so the extras passed between screens are
 * exercised as well.
 */
package com.meldarix.wannado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import com.meldarix.wannado.bean.TaskBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FilterAndEditTest {

	/**
	 * Rows are added in this order, so index 0 is Concert and index 2 is Album.
	 */
	private static Database saveTasks() {
		Database db = new Database(Robolectric.setupActivity(TaskList.class));
		db.addTask(new TaskBean("Music", "Concert", "Row 5", "Jan-01", "", "1"));
		db.addTask(new TaskBean("Gift", "Scarf", "Blue", "Jan-02", "", "2"));
		db.addTask(new TaskBean("Music", "Album", "Vinyl", "Jan-03", "", "3"));
		return db;
	}

	/** Opens Update_Task for the first Music task, the way the category list does. */
	private static Update_Task editFirstMusicTask() {
		// ll1 opens the Music list, whose first row is Concert. That row's Intent then builds the
		// edit screen.
		Filter_Task filter = Robolectric.setupActivity(Filter_Task.class);
		filter.ll1.performClick();
		Intent list = shadowOf(filter).getNextStartedActivity();
		ActivityFiltered filtered = Robolectric.buildActivity(ActivityFiltered.class, list)
				.setup().get();
		shadowOf(filtered.taskList).performItemClick(0);
		Intent edit = shadowOf(filtered).getNextStartedActivity();
		return Robolectric.buildActivity(Update_Task.class, edit).setup().get();
	}

	@Test
	public void categoriesWithTasksOpenTheirListAndAnEditIsSaved() {
		Database db = saveTasks();
		Filter_Task filter = Robolectric.setupActivity(Filter_Task.class);
		// Only categories that have tasks are enabled: ll1 and ll4 here, while ll2 is not. iv1
		// sits inside the empty ll2 and is drawn at alpha 20 of 255. iv5 is fully opaque.
		assertTrue(filter.ll1.isEnabled());
		assertTrue(filter.ll4.isEnabled());
		assertFalse(filter.ll2.isEnabled());
		assertEquals(20, filter.iv1.getImageAlpha());
		assertEquals(filter.ll2, filter.iv1.getParent());
		assertEquals(255, filter.iv5.getImageAlpha());

		filter.ll1.performClick();
		Intent list = shadowOf(filter).getNextStartedActivity();
		ActivityFiltered filtered = Robolectric.buildActivity(ActivityFiltered.class, list)
				.setup().get();
		assertEquals("Music", filtered.txtTitle.getText().toString());
		// Two of the three saved tasks are Music, so the list has two rows.
		assertEquals(2, filtered.taskList.getCount());
		filtered.ivAdd.performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(filtered)
				.getNextStartedActivity().getComponent().getClassName());
		// Cancel finishes the list, and back finishes the category screen.
		filtered.ibCancel.performClick();
		assertTrue(filtered.isFinishing());
		filter.ivBack.performClick();
		assertTrue(filter.isFinishing());

		Update_Task edit = editFirstMusicTask();
		assertEquals("Concert", edit.txtTitle.getText().toString());
		assertEquals("Row 5", edit.edtDetail.getText().toString());
		assertEquals(0xFFF0526B, ((ColorDrawable) edit.rlHeader.getBackground()).getColor());
		edit.edtDetail.setText("Row 7");
		edit.ivSave.performClick();

		// Only the edited row changes. Index 2 still holds Vinyl.
		assertEquals("Row 7", db.getTaskDetails().get(0).getTaskDetail());
		assertEquals("Vinyl", db.getTaskDetails().get(2).getTaskDetail());
		assertEquals(TaskList.class.getName(), shadowOf(edit).getNextStartedActivity()
				.getComponent().getClassName());
		assertTrue(edit.isFinishing());
	}

	@Test
	public void aTaskIsDeletedFromItsEditScreen() {
		Database db = saveTasks();
		Update_Task edit = editFirstMusicTask();
		edit.ivDelete.performClick();

		List<TaskBean> left = db.getTaskDetails();
		// Deleting Concert leaves two rows, with Scarf first, so the rest keep their order.
		assertEquals(2, left.size());
		assertEquals("Scarf", left.get(0).getTaskName());
		assertEquals(TaskList.class.getName(), shadowOf(edit).getNextStartedActivity()
				.getComponent().getClassName());
	}
}
