package com.telredor.iptve.iptve;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void startOpensHomeScreenWithTenLists() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PocetnaNoviActivity.class.getName(), next.getComponent().getClassName());

        PocetnaNoviActivity home = Robolectric.buildActivity(PocetnaNoviActivity.class, next).setup().get();
        ListView list = home.findViewById(R.id.list_view);
        assertEquals(10, list.getAdapter().getCount());
        for (int i = 0; i < 10; i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            assertEquals("List " + (i + 1), ((TextView) row.findViewById(R.id.naziv)).getText().toString());
            assertEquals("Press + to add list", ((TextView) row.findViewById(R.id.podnapis)).getText().toString());
        }
    }
}
