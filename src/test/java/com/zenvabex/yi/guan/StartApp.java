/*
 * Runs MainActivity on a 360×720 dp screen with native graphics, against a ContentServer that it
 * starts and stops itself. It waits until the home rows and the first banner page's image have
 * loaded. It then prints each shown text in layout order and draws the whole window into a PNG.
 */
package com.zenvabex.yi.guan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvabex.yi.guan.activity.MainActivity;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (see README): MainActivity under Robolectric against the content server in
 * stubs/, printing the texts that its screen shows and saving it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        ContentServer server = new ContentServer();
        try {
            final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            final RecyclerView rows = activity.findViewById(R.id.rv_list1);
            // The banner's first child is the stub's ViewPager, and the ViewPager's first child is
            // the ImageView of the first page its adapter made.
            final ImageView bannerPage = (ImageView) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0);
            Ui.waitUntil(() -> rows.getAdapter().getItemCount() > 0 && bannerPage.getDrawable() != null);
            View screen = activity.getWindow().getDecorView();
            for (String text : Ui.texts(screen)) {
                System.out.println(text);
            }
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and the folder must already exist or
            // opening the stream throws.
            try (OutputStream out = new FileOutputStream("target/start-screen.png")) {
                // PNG is lossless, so the quality of 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved target/start-screen.png");
        } finally {
            server.stop();
        }
    }
}
