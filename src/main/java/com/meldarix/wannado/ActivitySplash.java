/*
 * Shows a splash screen. It sets the title in the Pacifico.ttf asset font and plays the move_right
 * animation on an overlay view. When the animation ends it starts TaskList and finishes itself. If
 * any setup step throws, the exception is printed and the splash stays on screen with no
 * navigation.
 */
package com.meldarix.wannado;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

public class ActivitySplash extends Activity {
	View overlayView;
	Animation moveRight;
	TextView wanna;
	Typeface pacifico;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activity_splash);

		try {
			wanna = (TextView) findViewById(R.id.textView1);
			// createFromAsset throws if the asset cannot be read. Control then jumps to the catch,
			// so the animation never starts and TaskList is never opened.
			pacifico = Typeface.createFromAsset(getAssets(), "Pacifico.ttf");
			wanna.setTypeface(pacifico);

			overlayView = findViewById(R.id.overlayView);
			moveRight = AnimationUtils.loadAnimation(this, R.anim.move_right);
			overlayView.startAnimation(moveRight);

			// Open the task list once the overlay animation has finished
			moveRight.setAnimationListener(new AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					Intent in = new Intent(ActivitySplash.this, TaskList.class);
					startActivity(in);
					// Finishing removes the splash from the back stack, so pressing back from
					// TaskList does not return here.
					ActivitySplash.this.finish();
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
