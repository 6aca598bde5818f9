package com.pellezo.melon;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;
import java.nio.ByteBuffer;

/**
 * The start command (see README): taps the app's icon with the stand-in content server running, waits
 * until the main screen shows the mod list, saves a screenshot and prints what the screen shows and the
 * events the analytics stand-in was given.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The native graphics runtime fills its JNI class table (JniConstants) on first use, keeping the caller's
        // JNIEnv in one global meanwhile: a second thread's first use at that moment swaps in its own env, and the
        // filling thread aborts ("Class not found: java/nio/FloatBuffer"). Fill it here, before the app's threads.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
        ContentServer server = new ContentServer().start();
        try {
            Activity main = Device.openMain();
            View screen = main.getWindow().getDecorView();
            Device.waitFor(() -> Device.texts(screen).size() > 2);
            long previews = System.currentTimeMillis() + 2000;
            Device.waitFor(() -> System.currentTimeMillis() > previews);
            Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(shot));
            try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("On screen: " + Device.texts(screen));
            for (ShadowLog.LogItem event : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
                System.out.println("Analytics event: " + event.msg);
            }
        } finally {
            server.stop();
        }
    }
}
