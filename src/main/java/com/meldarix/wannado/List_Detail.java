/*
 * Shows one task's title and notes, lets the user attach photos from the camera or a picker, and
 * saves the task with those photo paths through Database. onResume reads Title, Category,
 * TaskDetail and Unique from the starting intent into fields, two of them static, then colours the
 * header by category and fills the thumbnail grid. Images for every task sit in one shared
 * directory and belong to a task only by their file name prefix, unique followed by category.
 * copyFile, the camera branch of onActivityResult and retrieveCapturedImagePaths therefore all
 * need those static fields set first. Saving joins the current grid paths into one string and
 * returns to TaskList.
 */
package com.meldarix.wannado;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jess.ui.TwoWayAdapterView;
import com.jess.ui.TwoWayGridView;
import com.meldarix.wannado.bean.TaskBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class List_Detail extends Activity implements View.OnClickListener {
	TextView txt_header;
	ImageView txt_save, iv_photo;
	Database db;
	LinedEditText edtDetail;
	/**
	 * Static so the static copyFile can build file names. They are set from the intent on each
	 * onResume, so a later List_Detail replaces them for every user of the class.
	 */
	static String category, unique;
	String taskDetail, title;
	private TwoWayGridView grid;
	private List<String> listOfImagesPath;
	RelativeLayout rlHeader;
	String clr;
	/**
	 * One folder on external storage holds the images of all tasks. Tasks are kept apart only by
	 * file name prefix.
	 */
	public static final String IMAGE_DIRECTORY = Environment
			.getExternalStorageDirectory().getAbsolutePath() + "/NewWanna/";
	String IMAGE_FILEPATH;
	Bitmap bm, thePic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_list__detail);
		grid = (TwoWayGridView) findViewById(R.id.gridviewimg);
		File imageDirectory = new File(IMAGE_DIRECTORY);
		// Created up front so later listing and copying find the folder. mkdirs returns false when
		// the folder already exists, and the result is not checked.
		imageDirectory.mkdirs();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_task_Save:
			// Saves first, using the static category and the paths from the last grid refresh. It
			// then opens TaskList and finishes this screen so Back does not come here again.
			saveTaskDetails(List_Detail.category, title, edtDetail.getText()
					.toString());
			Intent in = new Intent(List_Detail.this, TaskList.class);
			startActivity(in);
			finish();

			break;
		case R.id.iv_photo:
			try {
				// The keyboard is hidden before the dialog opens, and any exception from either
				// call is dropped.
				hideSoftKeyboard();
				Image_Picker_Dialog();
			} catch (Exception e) {
			}
			break;
		}
	}

	public void imageFromGallery() {

		// Uses the same request code as the Gallery button in Image_Picker_Dialog, so its result
		// goes through the same copy branch in onActivityResult.
		Intent getImageFromGalleryIntent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.INTERNAL_CONTENT_URI);
		startActivityForResult(getImageFromGalleryIntent, GALLERY_CAPTURE);

	}

	/**
	 * This function is used to hide the Keyboard.
	 */
	public void hideSoftKeyboard() {
		// Hiding the keyboard needs a window token, so nothing happens when no view has focus.
		if (getCurrentFocus() != null) {
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
					.getWindowToken(), 0);
		}
	}

	/** Capture image request code */
	final int GALLERY_CAPTURE = 10;
	/**
	 * onActivityResult tells camera results from gallery results only by these values, so they
	 * must stay distinct.
	 */
	final int CAMERA_CAPTURE = 20;
	Uri uri;
	final int Delete_Image = 40;

	Intent pictureActionIntent;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored: nothing is saved and the grid stays as it was.
		if (resultCode == RESULT_OK) {
			if (requestCode == CAMERA_CAPTURE) {

				// With no output location given, the camera app returns only a small bitmap in the
				// "data" extra, and that thumbnail is what gets saved.
				Bitmap thePic = (Bitmap) data.getExtras().getParcelable("data");
				File imageDirectory = new File(IMAGE_DIRECTORY);
				imageDirectory.mkdirs();
				Random gen = new Random();
				int n = 10000;
				n = gen.nextInt(n);
				// Saved files are named <unique><category><0..9999>.png, e.g. "4821Music37.png".
				// Two saves for the same task that draw the same number overwrite each other.
				String _path = IMAGE_DIRECTORY + unique + category + n
						+ ".png";
				try (FileOutputStream out = new FileOutputStream(_path)) {
					// PNG is lossless, so the quality value 90 has no effect. A write error is
					// only logged, and the grid refresh below still runs.
					thePic.compress(Bitmap.CompressFormat.PNG, 90, out);
				} catch (IOException e) {
					e.printStackTrace();
				}

				// The grid is rebuilt from the directory, so the new file shows only if it was
				// written under the unique prefix.
				listOfImagesPath = retrieveCapturedImagePaths();
				if (listOfImagesPath != null) {
					grid.setAdapter(new ImageListAdapter(this, listOfImagesPath));
				}

			} else if (requestCode == GALLERY_CAPTURE) {
				Uri selectedImage = data.getData();
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				// The DATA column is read to get a real file path to copy from. A URI from a
				// provider without that column gives no path, and its content is copied instead.
				Cursor cursor = getContentResolver().query(selectedImage,
						filePathColumn, null, null, null);
				String picturePath = null;
				if (cursor != null) {
					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					if (cursor.moveToFirst() && columnIndex >= 0)
						picturePath = cursor.getString(columnIndex);
					cursor.close();
				}
				File dest = new File(IMAGE_DIRECTORY);
				if (picturePath != null) {
					// copyFile names the copy from the current unique and category, so it lands
					// under this task's prefix.
					File sou = new File(picturePath);
					copyFile(sou, dest);
				} else {
					// Streams the content in 1024-byte chunks into a new prefixed file, stopping
					// once read returns no bytes.
					try (InputStream in = getContentResolver().openInputStream(selectedImage);
							OutputStream out = new FileOutputStream(new File(dest, unique
									+ category + new Random().nextInt(10000) + ".png"))) {
						byte[] buf = new byte[1024];
						int len;
						while ((len = in.read(buf)) > 0) {
							out.write(buf, 0, len);
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				listOfImagesPath = retrieveCapturedImagePaths();
				if (listOfImagesPath != null) {
					grid.setAdapter(new ImageListAdapter(this, listOfImagesPath));
				}
			}
		}
	}

	/**
	 * Returns the external images collection only while external storage is mounted, and the
	 * internal one otherwise.
	 */
	private Uri getUri() {
		String state = Environment.getExternalStorageState();
		if (!state.equalsIgnoreCase(Environment.MEDIA_MOUNTED))
			return MediaStore.Images.Media.INTERNAL_CONTENT_URI;

		return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
	}

	/**
	 * Gallery is the positive button and Camera the negative one. Each starts an activity whose
	 * result onActivityResult handles by request code.
	 */
	public void Image_Picker_Dialog() {

		AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(
				List_Detail.this);
		myAlertDialog.setTitle("Pictures Option");
		myAlertDialog.setMessage("Select Picture Mode");

		myAlertDialog.setPositiveButton("Gallery",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						pictureActionIntent = new Intent(
								Intent.ACTION_GET_CONTENT, null);
						pictureActionIntent.setType("image/*");
						pictureActionIntent.putExtra("return-data", true);
						startActivityForResult(pictureActionIntent, GALLERY_CAPTURE);
					}
				});

		myAlertDialog.setNegativeButton("Camera",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						pictureActionIntent = new Intent(
								MediaStore.ACTION_IMAGE_CAPTURE);
						startActivityForResult(pictureActionIntent,
								CAMERA_CAPTURE);
					}
				});
		myAlertDialog.show();
	}

	/**
	 * Copies the file into the image directory using the current static unique and category, so
	 * those must be set before the call. Failures are only logged, and the target path is returned
	 * either way.
	 */
	public static File copyFile(File current_location,
			File destination_location) {

		Random gen = new Random();
		int n = 10000;
		n = gen.nextInt(n);
		// The source's own name and extension are not kept. Only the directory, the static prefix
		// and a number from 0 to 9999 make up the target.
		File Paste_Target_Location = new File(destination_location + "/"
				+ unique + category + n + ".png");

		Log.i("Copy_sourceLocation", current_location + "");
		Log.i("Paste_Target_Location", Paste_Target_Location + "");
		try {
			if (current_location.exists()) {
				// Both streams close through try-with-resources even when a read or write fails
				// partway, which can leave a partial target file.
				try (InputStream in = new FileInputStream(current_location);
						OutputStream out = new FileOutputStream(Paste_Target_Location)) {

					byte[] buf = new byte[1024];
					int len;
					while ((len = in.read(buf)) > 0) {
						out.write(buf, 0, len);
					}
				}

				Log.i("copyFile", "Copy file successful.");
			} else {
				Log.i("copyFile", "Copy file failed. Source file missing.");
			}

		} catch (NullPointerException e) {
			Log.i("copyFile1", e + "");
		} catch (Exception e) {
			Log.i("copyFile2", e + "");
		}
		return Paste_Target_Location;
	}

	/**
	 * Feeds the thumbnail grid from a list of file paths, decoding each cell from disk when it is
	 * shown.
	 */
	public class ImageListAdapter extends BaseAdapter {

		private Context context;
		private List<String> imgPic;

		public ImageListAdapter(Context c, List<String> thePic) {
			context = c;
			imgPic = thePic;
		}

		// ---returns the number of images---
		public int getCount() {
			// A null list shows as an empty grid.
			return (imgPic != null) ? imgPic.size() : 0;
		}

		// ---returns the ID of an item---
		public Object getItem(int position) {
			// Returns the position itself, not the path. The grid's click handler reads the path
			// from listOfImagesPath instead.
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		// ---returns the view showing the image at the position---
		public View getView(int position, View convertView, ViewGroup parent) {

			// A fresh cell is inflated on every call and convertView is not reused, so scrolling
			// decodes and allocates again.
			View view = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.gridview_adapter, null);

			final BitmapFactory.Options bfOptions = new BitmapFactory.Options();
			bfOptions.inDither = false; // Disable Dithering mode
			bfOptions.inPurgeable = true; // Tell to gc that whether it needs
											// free memory, the Bitmap can be
											// cleared
			bfOptions.inInputShareable = true; // Which kind of reference will
												// be used to recover the Bitmap
												// data after being clear, when
												// it will be used in the future
			bfOptions.inSampleSize = 1;
			ImageView imageView = (ImageView) view.findViewById(R.id.imageView1);
			FileInputStream fs = null;
			try {
				fs = new FileInputStream(new File(imgPic.get(position)));
				{
					final Bitmap bm = BitmapFactory.decodeFileDescriptor(
							fs.getFD(), null, bfOptions);
					// A file that cannot be decoded leaves the cell with its empty ImageView
					// instead of failing.
					if (bm == null) {
						return view;
					}
					int width = bm.getWidth();
					int height = bm.getHeight();
					float scaleWidth = 60.0f / width;
					float scaleHeight = 60.0f / height;
					// CREATE A MATRIX FOR THE MANIPULATION
					Matrix matrix = new Matrix();
					// The smaller of the two factors fits the whole image inside a 60 by 60 box
					// with its aspect ratio kept. For 1200x600 the factors are 0.05 and 0.1, so
					// 0.05 is used and the thumbnail is 60x30. A 30x30 image is scaled up by 2.0
					// to 60x60.
					float scale = (scaleWidth <= scaleHeight) ? scaleWidth : scaleHeight;
					// RESIZE THE BIT MAP
					matrix.postScale(scale, scale);
					// "RECREATE" THE NEW BITMAP
					Bitmap scaledBitmap = Bitmap.createBitmap(bm, 0, 0, width,
							height, matrix, true);
					imageView.setImageBitmap(scaledBitmap);
				}
			} catch (final IOException e) {
				e.printStackTrace();
			} finally {
				// The stream is closed in every case, including the early return for an
				// undecodable file.
				if (fs != null) {
					try {
						fs.close();
					} catch (final IOException e) {
						e.printStackTrace();
					}
				}
			}

			return view;
		}
	}

	// ---retrieve the captured image path in a list object---
	private List<String> retrieveCapturedImagePaths() {
		List<String> tFileList = new ArrayList<String>();
		// Returns an empty list when the folder does not exist.
		File f = new File(IMAGE_DIRECTORY);

		if (f.exists()) {
			File[] files = f.listFiles();
			// File sorts by path text, so the order is by name, not by time: "48Music12.png" comes
			// before "48Music7.png".
			Arrays.sort(files);

			for (int i = 0; i < files.length; i++) {
				File file = files[i];
				if (file.isDirectory())
					continue;
				// A file belongs to this task when its name begins with unique and the category,
				// so "48" matches "48Music37.png" but not "4821Music37.png".
				if (file.getName().startsWith(unique + category))
					tFileList.add(file.getPath());
			}
		}
		return tFileList;
	}

	/**
	 * This function is used to save the task details in local Sqlite with the
	 * parameters passed below, together with the current date and the paths
	 * of the task's images.
	 * 
	 * @param cat
	 * 
	 * @param tit
	 * 
	 * @param detail
	 */
	private void saveTaskDetails(String cat, String tit, String detail) {
		// The date is the month abbreviation and the day in the default locale, with no year.
		final Calendar c = Calendar.getInstance();
		SimpleDateFormat df1 = new SimpleDateFormat("MMM-dd");
		String date = df1.format(c.getTime());
		StringBuffer stringConfirmation = new StringBuffer();

		// Each path gets a trailing comma, so two images give "a.png,b.png," and none gives an
		// empty string. listOfImagesPath must have been filled by onResume before this runs.
		for (int i = 0; i < listOfImagesPath.size(); i++) {
			String url = listOfImagesPath.get(i);
			stringConfirmation.append(url + ",");
		}

		TaskBean tb = new TaskBean(cat, tit, detail, date,
				stringConfirmation.toString(), unique);
		db.addTask(tb);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Views and listeners are looked up again on each resume. The intent extras are reread
		// too, which restores the static category and unique for this screen after another
		// List_Detail may have changed them.
		try {
			db = new Database(List_Detail.this);
			txt_header = (TextView) findViewById(R.id.txt_task_title);
			txt_save = (ImageView) findViewById(R.id.txt_task_Save);
			iv_photo = (ImageView) findViewById(R.id.iv_photo);
			txt_save.setOnClickListener(this);
			iv_photo.setOnClickListener(this);
			edtDetail = (LinedEditText) findViewById(R.id.edtTask);
			rlHeader = (RelativeLayout) findViewById(R.id.li_H);

			Intent in = getIntent();
			if (in != null) {
				title = in.getStringExtra("Title");
				category = in.getStringExtra("Category");
				taskDetail = in.getStringExtra("TaskDetail");
				unique = in.getStringExtra("Unique");

				txt_header.setText(title);
				// MainActivity passes no TaskDetail, so a new task from there starts with an empty
				// editor.
				if (taskDetail != null) {
					edtDetail.setText(taskDetail);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The header colour is chosen by an exact, case-sensitive match on the category name. A
		// name outside these nine leaves clr unchanged.
		if (category.equals("Music")) {
			clr = GlobalClass.COLOR_MUSIC;
		} else if (category.equals("Food")) {
			clr = GlobalClass.COLOR_FOOD;
		} else if (category.equals("Travel")) {
			clr = GlobalClass.COLOR_TRAVEL;
		} else if (category.equals("Web")) {
			clr = GlobalClass.COLOR_WEB;
		} else if (category.equals("Movie")) {
			clr = GlobalClass.COLOR_MOVIE;
		} else if (category.equals("Book")) {
			clr = GlobalClass.COLOR_BOOK;

		} else if (category.equals("Gift")) {
			clr = GlobalClass.COLOR_GIFT;

		} else if (category.equals("Idea")) {
			clr = GlobalClass.COLOR_IDEA;

		} else if (category.equals("Person")) {
			clr = GlobalClass.COLOR_PERSON;

		}
		rlHeader.setBackgroundColor(Color.parseColor(clr));
		Typeface typeface = Customfont.getTypeface(this, TaskList.APP_FONT);
		edtDetail.setTypeface(typeface);
		txt_header.setTypeface(typeface);
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		if (inputMethodManager != null) {
			// SHOW_FORCED opens the keyboard for the notes editor when the screen appears.
			inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
					0);
		}
		edtDetail.requestFocus();
		 
		// Refreshed on every resume so images added while this screen was away appear, and so
		// saveTaskDetails has a list to read.
		listOfImagesPath = retrieveCapturedImagePaths();
		if (listOfImagesPath != null) {
			grid.setAdapter(new ImageListAdapter(this, listOfImagesPath));
		}

		grid.setOnItemClickListener(new TwoWayAdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(TwoWayAdapterView parent, View v,
					int position, long id) {
				hideSoftKeyboard();
				// The shared flag is cleared before the viewer opens, and the file path is passed
				// in the "uri" extra.
				GlobalClass.isShare = false;
				Intent inte = new Intent(List_Detail.this,
						ActivityViewImage.class);
				inte.putExtra("uri", listOfImagesPath.get(position));
				startActivity(inte);

			}
		});

	}

}
