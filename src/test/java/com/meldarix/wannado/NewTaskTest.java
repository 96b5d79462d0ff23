/*
 * Walks a new task from MainActivity through List_Detail into Database under Robolectric. It adds
 * one camera photo and two gallery photos, then checks the image grid, the image viewer and the
 * saved row. A second test checks that List_Detail's grid loads only the files named for its own
 * task key and shows them scaled down. A third checks that Done with an empty title starts
 * nothing.
 */
package com.meldarix.wannado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import com.jess.ui.TwoWayGridView;
import com.meldarix.wannado.bean.TaskBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class NewTaskTest {

	/** Stands in for the gallery app: names a picture file in its DATA column, or leaves it out. */
	public static class GalleryProvider extends ContentProvider {
		/**
		 * Static so the test can set the picture and switch withPath before the activity queries.
		 * withPath is set back to true after use.
		 */
		static File picture;
		static boolean withPath = true;

		@Override
		public Cursor query(Uri uri, String[] projection, String selection,
				String[] selectionArgs, String sortOrder) {
			// With withPath, the columns are the requested projection and the one row holds the
			// picture's path. The row has one value, so the projection must have exactly one
			// column. Without withPath, the cursor has no columns.
			MatrixCursor cursor = new MatrixCursor(withPath ? projection : new String[0]);
			cursor.addRow(withPath ? new Object[] { picture.getPath() } : new Object[0]);
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			// Reports image/png for every uri.
			return "image/png";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection,
				String[] selectionArgs) {
			return 0;
		}
	}

	/**
	 * Taps the photo icon and presses a dialog button. It runs the work that click queued on the
	 * main looper, then hands RESULT_OK and result back for the activity just started for a
	 * result. The test pairs the negative button with a result carrying a "data" bitmap, and the
	 * positive button with a content uri.
	 */
	private static void addPhoto(List_Detail detail, int button, Intent result) {
		detail.iv_photo.performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowActivity shadow = shadowOf(detail);
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent,
				Activity.RESULT_OK, result);
	}

	@Test
	public void newTaskWithPhotosIsSavedAndItsImagesOpen() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.iv1.performClick();
		// Choosing iv1 sets the category to Music and colours the header to match.
		assertEquals(0xFFF0526B, ((ColorDrawable) main.rlHeader.getBackground()).getColor());
		main.edtTitle.setText("Piano lessons");
		// Done on the title starts List_Detail with Category, Title and a generated Unique key.
		// That key later names the image files and is stored in the row.
		main.edtTitle.onEditorAction(EditorInfo.IME_ACTION_DONE);
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals("Music", started.getStringExtra("Category"));
		assertEquals("Piano lessons", started.getStringExtra("Title"));
		String unique = started.getStringExtra("Unique");

		List_Detail detail = Robolectric.buildActivity(List_Detail.class, started)
				.setup().get();
		detail.edtDetail.setText("Find a teacher");

		// The camera shot is 30 by 20, and the gallery picture written next is 40 by 10.
		Bitmap shot = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
		addPhoto(detail, AlertDialog.BUTTON_NEGATIVE, new Intent().putExtra("data", shot));

		GalleryProvider.picture = writePicture(new File(detail.getCacheDir(), "picked.png"), 40, 10);
		Robolectric.setupContentProvider(GalleryProvider.class, "test.gallery");
		addPhoto(detail, AlertDialog.BUTTON_POSITIVE,
				new Intent().setData(Uri.parse("content://test.gallery/1")));
		// A provider with no file path column hands over the picture's bytes alone.
		GalleryProvider.withPath = false;
		Uri bytesOnly = Uri.parse("content://test.gallery/2");
		shadowOf(detail.getContentResolver()).registerInputStream(bytesOnly,
				new FileInputStream(GalleryProvider.picture));
		addPhoto(detail, AlertDialog.BUTTON_POSITIVE, new Intent().setData(bytesOnly));
		GalleryProvider.withPath = true;

		TwoWayGridView grid = (TwoWayGridView) detail.findViewById(R.id.gridviewimg);
		// One grid cell for each photo added, in order: camera, gallery by path, gallery by bytes.
		// Index 1 is therefore the 40-by-10 picture.
		assertEquals(3, grid.getChildCount());
		grid.getChildAt(1).performClick();
		Intent view = shadowOf(detail).getNextStartedActivity();
		String path = view.getStringExtra("uri");
		// The tapped image's file name starts with IMAGE_DIRECTORY, the task's unique key and its
		// category.
		assertTrue(path.startsWith(List_Detail.IMAGE_DIRECTORY + unique + "Music"));

		ActivityViewImage viewer = Robolectric.buildActivity(ActivityViewImage.class, view)
				.setup().get();
		Bitmap shown = ((BitmapDrawable) viewer.ivImage.getDrawable()).getBitmap();
		// The pictures are 20 and 10 high: the viewer shows the tapped one.
		assertEquals(BitmapFactory.decodeFile(path).getHeight(), shown.getHeight());

		// Saving returns to TaskList. The test then reads the row back through a fresh Database on
		// the same Context.
		detail.txt_save.performClick();
		assertEquals(TaskList.class.getName(), shadowOf(detail)
				.getNextStartedActivity().getComponent().getClassName());
		// Only this task was saved in this test, so it is row 0.
		TaskBean saved = new Database(detail).getTaskDetails().get(0);
		assertEquals("Music", saved.getTaskCategory());
		assertEquals("Piano lessons", saved.getTaskName());
		assertEquals("Find a teacher", saved.getTaskDetail());
		assertEquals(unique, saved.get_Uni());
		// The image column holds the three paths joined by commas, and every one of those files
		// must exist.
		String[] images = saved.get_image().split(",");
		assertEquals(3, images.length);
		for (String image : images) {
			assertTrue(new File(image).exists());
		}
	}

	/**
	 * Writes a blank PNG of the given size. try-with-resources closes the stream before the file
	 * is decoded.
	 */
	private static File writePicture(File file, int width, int height) throws Exception {
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
					.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	@Test
	public void gridShowsOnlyThisTasksImagesScaledDown() throws Exception {
		File folder = new File(List_Detail.IMAGE_DIRECTORY);
		folder.mkdirs();
		// Named key, category, then a number. This is the only file for key 48.
		writePicture(new File(folder, "48Music1.png"), 600, 300);
		// Another task's image, whose key merely begins with this task's key.
		writePicture(new File(folder, "4821Music37.png"), 30, 30);

		List_Detail detail = Robolectric.buildActivity(List_Detail.class, new Intent()
				.putExtra("Category", "Music").putExtra("Title", "Piano")
				.putExtra("Unique", "48")).setup().get();
		TwoWayGridView grid = (TwoWayGridView) detail.findViewById(R.id.gridviewimg);
		// One cell only: the other file's key is 4821, not 48.
		assertEquals(1, grid.getChildCount());
		ImageView cell = (ImageView) grid.getChildAt(0).findViewById(R.id.imageView1);
		// The 600-pixel-wide file is shown 60 wide, a tenth of its width.
		assertEquals(60, ((BitmapDrawable) cell.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void doneWithAnEmptyTitleOpensNothing() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// A category is chosen but the title stays empty. Done must then start no activity.
		main.iv3.performClick();
		main.edtTitle.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertNull(shadowOf(main).getNextStartedActivity());
	}
}
