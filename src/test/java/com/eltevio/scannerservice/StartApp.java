/*
 * Launches whichever activity the manifest names as launcher and prints every visible view that
 * has an id, with its state and text. It then renders the window into a 720 by 1280 PNG at
 * target/start-screen.png.
 */
package com.eltevio.scannerservice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start, not a test: `mvn -B test -Dtest=StartApp`. Launches the manifest's launcher activity
 * on an "H-35" device, as a user would, prints what the screen shows and writes
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Host host = new Host();
        Intent launch = host.app.getPackageManager().getLaunchIntentForPackage(Host.PACKAGE);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch);
        controller.create();
        host.idle();
        controller.start().resume().visible();
        host.idle();

        View root = controller.get().getWindow().getDecorView();
        System.out.println("== " + launcher.getSimpleName() + " shows:");
        print(root);

        // The decor view is measured and laid out at exactly 720 by 1280 before drawing, so it
        // draws at the bitmap's size; NATIVE graphics mode makes the draw produce real pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the stream is closed after the PNG is
        // written.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== window written to target/start-screen.png");
    }

    /**
     * Walks the tree depth first, parent before children. A view is printed only if it has an id
     * and is itself VISIBLE, but the children of id-less or hidden groups are still visited. A
     * Switch is both a CompoundButton and a TextView, so it prints as, for example, switchBcrOn
     * [on] "text".
     */
    private static void print(View view) {
        if (view.getId() != View.NO_ID && view.getVisibility() == View.VISIBLE) {
            String line = view.getResources().getResourceEntryName(view.getId());
            if (view instanceof CompoundButton) {
                line += " [" + (((CompoundButton) view).isChecked() ? "on" : "off") + "]";
            }
            if (view instanceof TextView) {
                line += " \"" + ((TextView) view).getText() + "\"";
            }
            System.out.println("  " + line + (view.isEnabled() ? "" : " (disabled)"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
