package com.meldarix.wannado;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows one image of a task: the file whose path comes in the "uri" extra.
 */
public class ActivityViewImage extends Activity {
	ImageView ivImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activity_view_image);
		ivImage = (ImageView) findViewById(R.id.ivImage);
		// decodeFile gives null when the path is missing or not a picture, which leaves the view
		// blank rather than failing.
		ivImage.setImageBitmap(BitmapFactory.decodeFile(getIntent()
				.getStringExtra("uri")));
	}
}
