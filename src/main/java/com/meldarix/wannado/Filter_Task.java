/*
 * Shows nine category tiles and lets the user open only those that have tasks. onResume, not
 * onCreate, rereads the categories and rewires the views, so the tiles reflect tasks added or
 * deleted while the screen was away. Every tile starts disabled; a tile whose category is stored
 * is enabled and its label turned white, otherwise an image is faded. A tile click maps its layout
 * id to a GlobalClass category and stores it with Customfont.setCategory. openCategory then
 * queries that category and opens ActivityFiltered only when at least one task matches.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldarix.wannado.bean.TaskBean;

import java.util.ArrayList;
import java.util.List;

public class Filter_Task extends Activity implements OnClickListener {

	LinearLayout ll1, ll2, ll3, ll4, ll5, ll6, ll7, ll8, ll9, Linear_parent;
	ImageView iv1, iv2, iv3, iv4, iv5, iv6, iv7, iv8, iv9, ivBack;
	TextView txtTitle, txtMusic, txtFood, txtPlace, txtMovie, txtBook,
			txtProduct, txtIdea, txtPerson, txtBar;
	List<String> ListCategory;
	ArrayList<TaskBean> taskBean;
	Database db;

	/**
	 * White label colour for tiles whose category has at least one task.
	 */
	String clr = GlobalClass.COLOR_WHITE;
	/**
	 * ImageView.setAlpha(int) takes 0 to 255, so 20 makes a faded image about 8% opaque.
	 */
	int TransParent = 20;

	FrameLayout frameL;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// no title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_filter__task);

	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// A new Database is made on every resume. openCategory uses this field, which is set
			// because onResume always runs before the user can tap a tile.
			db = new Database(this);
			ListCategory = db.getCategory();

			frameL = (FrameLayout) findViewById(R.id.framelayout);

			txtTitle = (TextView) findViewById(R.id.txt_App_title);
			txtMusic = (TextView) findViewById(R.id.txtMusic);
			txtFood = (TextView) findViewById(R.id.txtFood);
			txtPlace = (TextView) findViewById(R.id.txtPlace);
			txtMovie = (TextView) findViewById(R.id.txtMovie);
			txtBook = (TextView) findViewById(R.id.txtBook);
			txtProduct = (TextView) findViewById(R.id.txtProduct);
			txtIdea = (TextView) findViewById(R.id.txtIdea);
			txtPerson = (TextView) findViewById(R.id.txtPerson);
			txtBar = (TextView) findViewById(R.id.txtBar);

			Linear_parent = (LinearLayout) findViewById(R.id.Linear_parent);

			iv1 = (ImageView) findViewById(R.id.iv1);
			iv2 = (ImageView) findViewById(R.id.iv2);
			iv3 = (ImageView) findViewById(R.id.iv3);
			iv4 = (ImageView) findViewById(R.id.iv4);
			iv5 = (ImageView) findViewById(R.id.iv5);
			iv6 = (ImageView) findViewById(R.id.iv6);
			iv7 = (ImageView) findViewById(R.id.iv7);
			iv8 = (ImageView) findViewById(R.id.iv8);
			iv9 = (ImageView) findViewById(R.id.iv9);
			ivBack = (ImageView) findViewById(R.id.ibBack);

			ll1 = (LinearLayout) findViewById(R.id.l1);
			ll2 = (LinearLayout) findViewById(R.id.l2);
			ll3 = (LinearLayout) findViewById(R.id.l3);
			ll4 = (LinearLayout) findViewById(R.id.l4);
			ll5 = (LinearLayout) findViewById(R.id.l5);
			ll6 = (LinearLayout) findViewById(R.id.l6);
			ll7 = (LinearLayout) findViewById(R.id.l7);
			ll8 = (LinearLayout) findViewById(R.id.l8);
			ll9 = (LinearLayout) findViewById(R.id.l9);

			ivBack.setOnClickListener(this);

			ll1.setOnClickListener(this);
			ll2.setOnClickListener(this);
			ll3.setOnClickListener(this);
			ll4.setOnClickListener(this);
			ll5.setOnClickListener(this);
			ll6.setOnClickListener(this);
			ll7.setOnClickListener(this);
			ll8.setOnClickListener(this);
			ll9.setOnClickListener(this);

			// Every tile is disabled first so that only the categories found below get re-enabled.
			// A disabled view does not deliver clicks to its listener.
			ll1.setEnabled(false);
			ll2.setEnabled(false);
			ll3.setEnabled(false);
			ll4.setEnabled(false);
			ll5.setEnabled(false);
			ll6.setEnabled(false);
			ll7.setEnabled(false);
			ll8.setEnabled(false);
			ll9.setEnabled(false);

			Typeface typeface = Customfont
					.getTypeface(this, TaskList.APP_FONT);

			txtTitle.setTypeface(typeface);
			txtMusic.setTypeface(typeface);
			txtFood.setTypeface(typeface);
			txtPlace.setTypeface(typeface);
			txtMovie.setTypeface(typeface);
			txtBook.setTypeface(typeface);
			txtProduct.setTypeface(typeface);
			txtIdea.setTypeface(typeface);
			txtPerson.setTypeface(typeface);
			txtBar.setTypeface(typeface);

			// The colour is ARGB: alpha D9 is 217 of 255, so the background is black at about 85%
			// opacity.
			frameL.setBackgroundColor(Color.parseColor("#D9000000"));
			// Enable only the categories that have tasks; fade the others
			if (ListCategory.contains("Music")) {
				ll1.setEnabled(true);
				txtMusic.setTextColor(Color.parseColor(clr));
			} else {
				iv2.setAlpha(TransParent);
			}
			if (ListCategory.contains("Food")) {
				ll2.setEnabled(true);
				txtFood.setTextColor(Color.parseColor(clr));
			} else {
				iv1.setAlpha(TransParent);
			}

			if (ListCategory.contains("Travel")) {
				ll3.setEnabled(true);
				txtPlace.setTextColor(Color.parseColor(clr));
			} else {
				iv3.setAlpha(TransParent);
			}

			if (ListCategory.contains("Movie")) {
				ll5.setEnabled(true);
				txtMovie.setTextColor(Color.parseColor(clr));
			} else {
				iv6.setAlpha(TransParent);
			}

			if (ListCategory.contains("Book")) {
				ll6.setEnabled(true);
				txtBook.setTextColor(Color.parseColor(clr));
			} else {
				iv4.setAlpha(TransParent);
			}

			if (ListCategory.contains("Gift")) {
				// ll4 is enabled by Gift and ll5 by Movie, which matches onClick sending l4 to
				// GIFT and l5 to MOVIE. The enable test and the click category therefore agree for
				// every tile.
				ll4.setEnabled(true);
				txtProduct.setTextColor(Color.parseColor(clr));
			} else {
				iv5.setAlpha(TransParent);
			}

			if (ListCategory.contains("Idea")) {
				ll7.setEnabled(true);
				txtIdea.setTextColor(Color.parseColor(clr));
			} else {
				iv7.setAlpha(TransParent);
			}

			if (ListCategory.contains("Person")) {
				ll8.setEnabled(true);
				txtPerson.setTextColor(Color.parseColor(clr));
			} else {
				iv8.setAlpha(TransParent);
			}

			if (ListCategory.contains("Web")) {
				ll9.setEnabled(true);
				txtBar.setTextColor(Color.parseColor(clr));
			} else {
				iv9.setAlpha(TransParent);
			}

		} catch (Exception e) {
			// If a lookup fails, for example because an id is absent from the layout, the
			// exception is printed. The tiles not reached yet keep their earlier state and stay
			// disabled.
			e.printStackTrace();
		}

	}

	@Override
	public void onClick(View v) {
		// Every tile and the back image registered this activity as their listener in onResume, so
		// the view id tells them apart.
		switch (v.getId()) {

		case R.id.ibBack:
			finish();
			break;

		case R.id.l1:
			openCategory(GlobalClass.MUSIC);
			break;

		case R.id.l2:
			openCategory(GlobalClass.FOOD);
			break;

		case R.id.l3:
			openCategory(GlobalClass.TRAVEL);
			break;

		case R.id.l4:
			openCategory(GlobalClass.GIFT);
			break;

		case R.id.l5:
			openCategory(GlobalClass.MOVIE);
			break;

		case R.id.l6:
			openCategory(GlobalClass.BOOK);
			break;

		case R.id.l7:
			openCategory(GlobalClass.IDEA);
			break;

		case R.id.l8:
			openCategory(GlobalClass.PERSON);
			break;

		case R.id.l9:
			openCategory(GlobalClass.WEB);
			break;

		default:
			break;
		}
	}

	/**
	 * The category must be stored before the query, because getFilterTaskDetails reads it back. If
	 * no task matches, for example after the last one was deleted elsewhere, nothing is opened and
	 * the user stays on this screen.
	 */
	public void openCategory(String category) {
		try {
			Customfont.setCategory(category);
			// The cast holds because getFilterTaskDetails returns an ArrayList.
			taskBean = (ArrayList<TaskBean>) db.getFilterTaskDetails();

			if (taskBean.size() > 0) {
				Intent i = new Intent(Filter_Task.this, ActivityFiltered.class);
				startActivity(i);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
