/*
 * Robolectric tests of the launch screen's timed intro and its five category buttons.
 * Choreographer frames are paused, and idle(Duration) moves the main looper's clock in 10 ms
 * steps. Time-based fades therefore run as on a device, and the views can be checked at chosen
 * moments. Tests launch through the manifest's launcher intent.
 */
package com.samsung.accessories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;



import com.samsung.accessories.view.MainActivity;
import com.samsung.accessories.view.SubActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import android.os.Looper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Lets the given time pass frame by frame, so the intro's fades run as on a device. */
    static void idle(Duration time) {
        // Runs in 10 ms steps and rounds up: 1205 ms runs 121 steps, so 1210 ms pass.
        for (long ms = 0; ms < time.toMillis(); ms += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Starts the app as the launcher does: the activity that the manifest names for MAIN. */
    static Activity launch() {
        // With frames paused, animation callbacks wait for the looper clock and advance only
        // through idle.
        ShadowChoreographer.setPaused(true);
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    @Test
    public void introPlaysThenEachCategoryButtonOpensSubActivity() {
        Activity main = launch();
        View intro = main.findViewById(R.id.intro_layout);
        View brandTitle = main.findViewById(R.id.brand_title);
        View appTitle = main.findViewById(R.id.app_title);
        assertEquals(View.INVISIBLE, brandTitle.getVisibility());

        // Times add up from launch: the logo is shown by 1.2 s, the title by 1.7 s, and the intro
        // is gone by 3.7 s.
        idle(Duration.ofMillis(1200));
        assertEquals(View.VISIBLE, brandTitle.getVisibility());
        assertEquals(View.INVISIBLE, appTitle.getVisibility());
        idle(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, appTitle.getVisibility());
        assertEquals(View.VISIBLE, intro.getVisibility());
        idle(Duration.ofSeconds(2));
        assertEquals(View.GONE, intro.getVisibility());

        // After the intro, each button starts SubActivity with its own view id as the "id" extra,
        // which SubActivity uses to choose its page.
        for (int id : new int[] {R.id.btn_case, R.id.btn_power, R.id.btn_audio,
                R.id.btn_brand_collaboration, R.id.btn_designed_for_samsung}) {
            main.findViewById(id).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(SubActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(id, next.getIntExtra("id", 0));
        }
    }

    @Test
    public void tapsDuringTheIntroDoNothing() {
        Activity main = launch();
        // At 2 s the intro is still running, and a tap then starts nothing.
        idle(Duration.ofMillis(2000));
        main.findViewById(R.id.btn_case).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void edgeDeviceShowsTheEdgeIntro() {
        // Declaring this feature makes the Slook stub report an edge screen, which selects the
        // edge artwork.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature("com.samsung.android.sdk.look.edge", true);
        Activity main = launch();
        idle(Duration.ofMillis(1100));
        ImageView brandTitle = main.findViewById(R.id.brand_title);
        ImageView appTitle = main.findViewById(R.id.app_title);
        assertEquals(R.drawable.intro_logo_edge, shadowOf(brandTitle.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.intro_text_edge, shadowOf(appTitle.getDrawable()).getCreatedFromResId());
    }
}
