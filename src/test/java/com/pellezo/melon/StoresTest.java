package com.pellezo.melon;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    @Test
    public void fetchedConfigAndListServeTheNextProcessWhenTheServerIsDown() throws Exception {
        ContentServer server = new ContentServer().start();
        server.replace("app/master/config.json", new File("src/test/resources/config/settings.json"));
        SettingsTest.openMain();
        server.stop();

        Activity main = SettingsTest.openMain();
        assertEquals("[Weapons, Vehicles, Rifle pack, Blade pack]", Device.texts(main.getWindow().getDecorView()).toString());
        main.findViewById(R.id.fragment_main_settings).performClick();
        Activity settings = Device.startNext(main);
        assertEquals(View.GONE, settings.findViewById(R.id.fragment_settings_recommend).getVisibility());
        settings.findViewById(R.id.fragment_settings_share).performClick();
        assertEquals("Try this app", SettingsTest.shared(settings));
    }
}
