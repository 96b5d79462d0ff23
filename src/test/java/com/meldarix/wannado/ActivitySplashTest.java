/*
 * Checks under Robolectric that the splash shows "wanna" at once. After the main looper's clock
 * runs forward three seconds, it must have started TaskList and be finishing.
 */
package com.meldarix.wannado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ActivitySplashTest {

	@Test
	public void splashHandsOverToTaskListWhenItsAnimationEnds() {
		ActivitySplash splash = Robolectric.setupActivity(ActivitySplash.class);
		assertEquals("wanna", splash.wanna.getText().toString());

		// Advances the paused main looper by three seconds, running any delayed work that falls
		// due in that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

		assertEquals(TaskList.class.getName(), shadowOf(splash)
				.getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
