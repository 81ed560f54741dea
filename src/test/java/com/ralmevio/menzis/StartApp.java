package com.ralmevio.menzis;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmevio.menzis.controllers.activity.LoginActivity;
import com.ralmevio.menzis.fragments.SplashFragment;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URI;

import backend.AppBackend;
import nl.menzis.android.declareren.R;
import androidkeystore.AndroidKeyStore;
import tokenserver.TokenServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program: the launcher under Robolectric, with the backend replacement listening where
 * the app's backend_url setting points and the Token Server stand-in where its config model points. Prints the texts the screen it reaches shows and saves it
 * as target/start.png. Not a test: run it with mvn -B -q test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
        }
    }

    @Test
    public void start() throws Exception {
        String url = RuntimeEnvironment.getApplication().getString(R.string.backend_url);
        AppBackend backend = new AppBackend(URI.create(url).getPort());
        backend.start();
        AndroidKeyStore.install();
        // The device's Android ID, which the SDK sends when it registers the device.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5e3b1c0a9d2f4e67");
        TokenServer tokenServer = new TokenServer(RuntimeEnvironment.getApplication().getPackageName());
        System.out.println("Token Server stand-in at "
                + tokenServer.start(URI.create(new MirovelConfigModel().getBaseUrl()).getPort()));
        try {
            LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
            // The SDK client starts on its own threads: the screen changes once it has answered.
            for (int i = 0; i < 300 && activity.getSupportFragmentManager()
                    .findFragmentById(R.id.login_fragment_container) instanceof SplashFragment; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }

            View root = activity.getWindow().getDecorView();
            System.out.println("Backend replacement at " + backend.url());
            System.out.println("Screen: " + activity.getSupportFragmentManager()
                    .findFragmentById(R.id.login_fragment_container).getClass().getSimpleName());
            printTexts(root);

            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/start.png");
        } finally {
            backend.stop();
            tokenServer.stop();
        }
    }
}
