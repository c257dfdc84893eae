package com.torbeto.lemo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lemomomel.yuedu.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URI;

import bookserver.BookServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as a user does, under Robolectric (the app's host): the stand-in book server from
 * stubs/ on the port of the api_base_url resource, then the manifest's launcher activity, following
 * each screen the app opens by itself until one stays; prints that screen's texts and saves its
 * screenshot to target/app-screen.png. Not a test (run on its own, see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BookServer server = new BookServer(BookServer.DEFAULT_CATALOG);
        server.start(URI.create(app.getString(R.string.api_base_url)).getPort());
        try {
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = null;
            // Each pass builds the activity the previous screen started. The loop ends when a
            // screen starts nothing within its time.
            while (intent != null) {
                // setup runs create, start and resume and makes the window visible, so texts are
                // shown and the view can be drawn.
                screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).setup().get();
                // Runs timers (the splash countdown) and the server's answers for up to 15 s of
                // screen time, or until the screen opens the next one.
                for (int i = 0; i < 150 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
                    // Each round advances the main-looper clock by 100 ms, and 150 rounds make the
                    // 15 s. The real sleep gives server threads time to answer.
                    ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                    Thread.sleep(20);
                }
                // getNextStartedActivity also takes the intent off the queue; null means this
                // screen stays.
                intent = shadowOf(screen).getNextStartedActivity();
            }
            View root = screen.getWindow().getDecorView();
            System.out.println("=== " + screen.getClass().getSimpleName() + " ===");
            printTexts(root);
            // Sized to the laid-out decor view; createBitmap throws if either side is 0.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and the stream throws if target/ does
            // not exist.
            File file = new File("target/app-screen.png");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("=== screenshot: " + file.getAbsolutePath() + " ===");
        } finally {
            server.stop();
        }
    }

    /** Shown texts in layout order; an image button shows its description in brackets. */
    private static void printTexts(View view) {
        // A view that is not shown is skipped together with all its children.
        if (!view.isShown()) {
            return;
        }
        // Empty text views print nothing; a view that is a TextView is never also printed as an
        // image.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            System.out.println("[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
