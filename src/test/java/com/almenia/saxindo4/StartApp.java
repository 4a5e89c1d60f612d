/*
 * A single test method builds the activity exactly as the unit tests do. It then reads the title,
 * the grid labels and the video URI back through the views and the VideoView shadow, and renders
 * the decor view into a bitmap.
 */
package com.almenia.saxindo4;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, its host here: opens MainActivity_Saxindo4, prints what the
 * screen shows and writes a picture of it to target/screen.png. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		MainActivity_Saxindo4 activity = Robolectric.buildActivity(MainActivity_Saxindo4.class).setup().get();
		System.out.println(((TextView) activity.findViewById(R.id.tv_message)).getText());
		GridView grid = activity.findViewById(R.id.gridView1);
		for (int i = 0; i < grid.getChildCount(); i++) {
			System.out.println("[" + ((TextView) grid.getChildAt(i)).getText() + "]");
		}
		String clip = shadowOf((VideoView) activity.findViewById(R.id.video_view1)).getVideoURIString();
		// The last segment of the URI is the raw resource id. Parsing it and calling
		// getResourceName turns it into a readable name. Any other URI form throws here.
		int id = Integer.parseInt(Uri.parse(clip).getLastPathSegment());
		System.out.println("Video: " + clip + " = " + activity.getResources().getResourceName(id));

		View screen = activity.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		// Under NATIVE graphics mode, draw writes real pixels. The width and height it uses exist
		// only because setup() laid out the window.
		screen.draw(new Canvas(picture));
		// The target folder must already exist, or FileOutputStream throws. Try-with-resources
		// closes the file even if compress fails.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so the quality argument of 100 is ignored.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture: target/screen.png");
	}
}
