/*
 * A category picker screen: nine tiles each start a title prompt for one category, and confirming
 * a title opens List_Detail for a new task. onResume calls Init to look up views and set the app
 * font, then clickListners to wire the tiles and the back button. That order matters because the
 * listeners attach to views that Init finds. A tile tap passes its GlobalClass name and colour to
 * DisplayDialog, which recolours the header, shows the title field with the keyboard and installs
 * the Done handler. Both the header back button and the system Back lead to TaskList.
 */
package com.meldarix.wannado;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.UUID;

public class MainActivity extends Activity implements View.OnClickListener {

	TextView txtMusic, txtFood, txtPlace, txtIdea, txtBar, txtPerson,
			txtMovie, txtBook, txtProduct,txtTitle;
	/**
	 * Tile containers l1 to l9. The mapping from tile to category lives in onClick, not in these
	 * names.
	 */
	LinearLayout iv1, iv2, iv3, iv4, iv5, iv6, iv7, iv8, iv9;
	RelativeLayout rlHeader;
	ImageView ivBack;
	EditText edtTitle;
	Database db;
	LinearLayout LinearParent;
	String PREF_NAME = "FontStyle";
	SharedPreferences sp;
	SharedPreferences.Editor edit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Views are looked up in onResume through Init rather than here, so every resume binds
		// them again.
		setContentView(R.layout.activity_main);
	}

	private void Init() {
		db = new Database(MainActivity.this);
		txtMusic = (TextView) findViewById(R.id.txtMusic);
		txtFood = (TextView) findViewById(R.id.txtFood);
		txtPlace = (TextView) findViewById(R.id.txtPlace);
		txtIdea = (TextView) findViewById(R.id.txtIdea);
		txtBar = (TextView) findViewById(R.id.txtBar);
		txtPerson = (TextView) findViewById(R.id.txtPerson);
		txtMovie = (TextView) findViewById(R.id.txtMovie);
		txtBook = (TextView) findViewById(R.id.txtBook);
		txtProduct = (TextView) findViewById(R.id.txtProduct);
		iv1 = (LinearLayout) findViewById(R.id.l1);
		iv2 = (LinearLayout) findViewById(R.id.l2);
		iv3 = (LinearLayout) findViewById(R.id.l3);
		iv4 = (LinearLayout) findViewById(R.id.l4);
		iv5 = (LinearLayout) findViewById(R.id.l5);
		iv6 = (LinearLayout) findViewById(R.id.l6);
		iv7 = (LinearLayout) findViewById(R.id.l7);
		iv8 = (LinearLayout) findViewById(R.id.l8);
		iv9 = (LinearLayout) findViewById(R.id.l9);

		txtTitle = (TextView) findViewById(R.id.txt_App_title);
		ivBack = (ImageView) findViewById(R.id.ibBack);
		edtTitle = (EditText) findViewById(R.id.edtTitle);
		LinearParent = (LinearLayout) findViewById(R.id.LinearParent);
		rlHeader = (RelativeLayout) findViewById(R.id.taskListHeader);
		// The same font that TaskList and List_Detail use, read through Customfont.
		Typeface typeface = Customfont.getTypeface(MainActivity.this,TaskList.APP_FONT);
		txtTitle.setTypeface(typeface);
		edtTitle.setTypeface(typeface);
		txtMusic.setTypeface(typeface);
		txtFood.setTypeface(typeface);
		txtPlace.setTypeface(typeface);
		txtIdea.setTypeface(typeface);
		txtBar.setTypeface(typeface);
		txtPerson.setTypeface(typeface);
		txtMovie.setTypeface(typeface);
		txtBook.setTypeface(typeface);
		txtProduct.setTypeface(typeface);
	
	}

	private void clickListners() {
		ivBack.setOnClickListener(this);
		iv1.setOnClickListener(this);
		iv2.setOnClickListener(this);
		iv3.setOnClickListener(this);
		iv4.setOnClickListener(this);
		iv5.setOnClickListener(this);
		iv6.setOnClickListener(this);
		iv7.setOnClickListener(this);
		iv8.setOnClickListener(this);
		iv9.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Forces the keyboard toggle, then opens TaskList without finishing this screen, so Back
		// from TaskList can return here.
		case R.id.ibBack:
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
			if (inputMethodManager != null) {
				inputMethodManager.toggleSoftInput(
						InputMethodManager.SHOW_FORCED, 0);
			}
			Intent i = new Intent(MainActivity.this, TaskList.class);
			startActivity(i);

			break;
		// The layout ids do not follow one category order: l4 is Gift and l9 is Web. List_Detail
		// later picks its colour by matching the category name against literal names, so these
		// GlobalClass names must match those literals.
		case R.id.l1:
			DisplayDialog(GlobalClass.MUSIC, GlobalClass.COLOR_MUSIC);
			break;
		case R.id.l2:
			DisplayDialog(GlobalClass.FOOD, GlobalClass.COLOR_FOOD);
			break;
		case R.id.l3:
			DisplayDialog(GlobalClass.TRAVEL, GlobalClass.COLOR_TRAVEL);
			break;
		case R.id.l4:
			DisplayDialog(GlobalClass.GIFT, GlobalClass.COLOR_GIFT);
			break;
		case R.id.l5:
			DisplayDialog(GlobalClass.MOVIE, GlobalClass.COLOR_MOVIE);
			break;
		case R.id.l6:
			DisplayDialog(GlobalClass.BOOK, GlobalClass.COLOR_BOOK);
			break;
		case R.id.l7:
			DisplayDialog(GlobalClass.IDEA, GlobalClass.COLOR_IDEA);
			break;
		case R.id.l8:
			DisplayDialog(GlobalClass.PERSON, GlobalClass.COLOR_PERSON);
			break;
		case R.id.l9:
			DisplayDialog(GlobalClass.WEB, GlobalClass.COLOR_WEB);
			break;
		}
	}

	/**
	 * Sets the header colour and shows the title field. Pressing Done with a non-empty title
	 * starts List_Detail with the category, the title and a random UUID key as "Unique".
	 */
	private void DisplayDialog(final String category, final String clr) {
		try {
			
			// parseColor throws on a malformed colour string. The catch below then skips every
			// later step, leaving the title field unchanged.
			rlHeader.setBackgroundColor(Color.parseColor( clr));
			
			edtTitle.setVisibility(View.VISIBLE);
			edtTitle.setHint("Which " + category + "?");
			edtTitle.requestFocus();
			edtTitle.setImeOptions(EditorInfo.IME_ACTION_DONE);

			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// The keyboard is hidden first and then toggled with SHOW_FORCED, so it ends up shown
			// for the title field.
			imm.hideSoftInputFromWindow(edtTitle.getWindowToken(), 0);

			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
			if (inputMethodManager != null) {
				inputMethodManager.toggleSoftInput(
						InputMethodManager.SHOW_FORCED, 0);
			}

			edtTitle.requestFocus();
			// Each tile tap replaces the listener, so the last category tapped is the one sent.
			edtTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				@Override
				public boolean onEditorAction(TextView v, int actionId,
						KeyEvent event) {
					// Done with an empty title does nothing, and the field stays open.
					if (actionId == EditorInfo.IME_ACTION_DONE
							&& edtTitle.getText().length() > 0) {
						String n = UUID.randomUUID().toString();
						Intent i = new Intent(MainActivity.this,
								List_Detail.class);
						i.putExtra("Category", category);
						i.putExtra("Title", edtTitle.getText().toString());
						// This key names the task's image files, so it must differ between tasks.
						i.putExtra("Unique", n);
						startActivity(i);
						finish();
					}
					// Returning false lets the editor run its default Done handling as well.
					return false;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Slides in from the left edge across 200 ms.
	 */
	public Animation inFromLeftAnimation() {
		// X moves from one parent width to the left into its final place, and Y does not move.
		Animation inFromLeft = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, -1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		inFromLeft.setDuration(200);
		inFromLeft.setInterpolator(new AccelerateInterpolator());
		return inFromLeft;
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			Init();
			// Set after Init so the hint is back to its default on each resume until a category is
			// tapped.
			edtTitle.setHint("First,tap a category.");
			clickListners();
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(edtTitle.getWindowToken(), 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes this activity before TaskList is started, so this screen is
		// not kept behind it.
		super.onBackPressed();
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		if (inputMethodManager != null) {
			inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
					0);
		}
		Intent i = new Intent(MainActivity.this, TaskList.class);
		startActivity(i);
	}
}
