/*
 * Shows a fixed about screen. onCreate inflates the layout, and init looks up the views and
 * applies one typeface to the title and the five body texts. It then wires three click handlers:
 * the back image closes the screen, one text opens a web page through ACTION_VIEW, and another
 * starts a plain-text send intent with a preset recipient and subject.
 */
package com.meldarix.wannado;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

public class ActivityAboutUs extends Activity implements OnClickListener {
	TextView txtTitle, txt1, txt2, txt3, txtJust1, txtJust2, txtJust3,
			txtJust4, txtJust5, txt4, txt5, txt6, txt7, txt8, txt9;

	ImageView ivBack;

	int fontSize = 17;
	int LineSpacing = 5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activity_about_us);
		init();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	/**
	 * Nothing registers this activity as a click listener, because init gives each view its own
	 * anonymous listener, so this method never receives a click.
	 */
	@Override
	public void onClick(View v) {

	}

	private void init() {

		// The field names do not follow the view ids: txtJust3 to txtJust5 hold textView4,
		// textView6 and textView7.
		txtJust1 = (TextView) findViewById(R.id.textView1);
		txtJust2 = (TextView) findViewById(R.id.textView2);
		txtJust3 = (TextView) findViewById(R.id.textView4);
		txtJust4 = (TextView) findViewById(R.id.textView6);
		txtJust5 = (TextView) findViewById(R.id.textView7);
		txt8 = (TextView) findViewById(R.id.textView8);
		txt9 = (TextView) findViewById(R.id.textView9);
		txtTitle = (TextView) findViewById(R.id.txt_about_me);

		ivBack = (ImageView) findViewById(R.id.ibbck);

		// One typeface instance is shared by all six text views.
		Typeface typeface = Customfont.getTypeface(this, TaskList.APP_FONT);

		txtTitle.setTypeface(typeface);

		txtJust1.setTypeface(typeface);
		txtJust2.setTypeface(typeface);
		txtJust3.setTypeface(typeface);
		txtJust4.setTypeface(typeface);
		txtJust5.setTypeface(typeface);

		ivBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		txt8.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String url = "http://studio.example";
				// ACTION_VIEW with an http URI lets the system pick the app that opens it. If no
				// installed app can handle it, startActivity throws ActivityNotFoundException, and
				// nothing here catches it.
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);

			}
		});
		txt9.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(android.content.Intent.ACTION_SEND);
				intent.setType("text/plain");
				// EXTRA_EMAIL must be a String array, even for a single recipient, for mail apps
				// to fill in the To field.
				intent.putExtra(android.content.Intent.EXTRA_EMAIL,
						new String[] { "connect@studio.example" });
				intent.putExtra(android.content.Intent.EXTRA_SUBJECT,
						"Feedback | Inquiry | Business ");
				// FLAG_ACTIVITY_NEW_TASK starts the chosen mail app in its own task rather than on
				// top of this one.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		});

	}

}
