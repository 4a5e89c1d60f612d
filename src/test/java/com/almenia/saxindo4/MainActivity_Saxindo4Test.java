/*
 * Robolectric tests that drive MainActivity_Saxindo4 through its views and read back what it did.
 * setUp builds a freshly resumed activity for every test and finds its grid, video view and title
 * line. Helpers turn grid positions into the on-screen child labels and click, scroll or press
 * keys. They also play the platform's part, such as the video's prepared callback and the dialog's
 * looper handoff. Results are checked through Robolectric shadows: the video URI, text colours,
 * the next started intent and the latest dialog.
 */
package com.almenia.saxindo4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivity_Saxindo4Test {

	/**
	 * Colour the activity is expected to give the current track's label; every other label is
	 * expected to be white.
	 */
	private static final int AMBER = Color.parseColor("#FFC107");

	private MainActivity_Saxindo4 activity;
	private GridView grid;
	private VideoView video;
	private TextView title;

	@Before
	public void setUp() {
		// setup() creates, starts, resumes and shows the activity, so the grid is laid out and has
		// child views before any test reads them.
		activity = Robolectric.buildActivity(MainActivity_Saxindo4.class).setup().get();
		grid = activity.findViewById(R.id.gridView1);
		video = activity.findViewById(R.id.video_view1);
		title = activity.findViewById(R.id.tv_message);
	}

	private TextView label(int position) {
		// The grid only has children for visible rows, so the adapter position is shifted by the
		// first visible one. For example, position 5 with row 4 first gives child 1. An off-screen
		// position gives null.
		return (TextView) grid.getChildAt(position - grid.getFirstVisiblePosition());
	}

	private void tap(int position) {
		// The position is passed as both position and id, so the activity's item listener sees the
		// same index whichever one it reads.
		grid.performItemClick(label(position), position, position);
	}

	/** Shows the grid one row high, scrolled so that the given position is on screen. */
	private void scrollTo(int position) {
		// Shrinks the grid to the height of one label, so that scrolling leaves earlier labels
		// without a child view.
		grid.getLayoutParams().height = label(grid.getFirstVisiblePosition()).getHeight();
		grid.setSelection(position);
		// Runs the work queued on the main looper, so the resized and scrolled grid is laid out
		// before labels are read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void assertVideo(int rawId) {
		// The activity is expected to point the video at an android.resource URI built from the
		// package name and the raw resource id.
		assertEquals("android.resource://com.almenia.saxindo4/" + rawId, shadowOf(video).getVideoURIString());
	}

	private void assertClip(int rawId, String titleLine) {
		assertVideo(rawId);
		assertEquals(titleLine, title.getText().toString());
	}

	/** Hands a new player to the video view's prepared listener, as the platform does. */
	private MediaPlayer prepare() {
		MediaPlayer player = new MediaPlayer();
		// Robolectric prepares no media itself, so the test calls the listener the activity
		// registered. The player is returned so that tests can check the looping flag the activity
		// set on it.
		shadowOf(video).getOnPreparedListener().onPrepared(player);
		return player;
	}

	private void click(String word) {
		ArrayList<View> found = new ArrayList<>();
		// The match is on text containing the word, ignoring case. The first match is clicked, and
		// get(0) throws if nothing matches.
		activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}

	private void assertShareChooser() {
		// getNextStartedActivity removes the intent it returns, so each started activity can be
		// checked only once.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share HOW DO I LIVE", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("https://play.google.com/store/apps/details?id=com.example.how.do.i.live",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	private AlertDialog pressBack() {
		// The activity must report the back key as handled, showing a dialog instead of closing.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	/** The dialog hands a button's click to its listener through the main looper. */
	private void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launchKeepsScreenOnListsTracksAndPlaysMusic1() {
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		// One child per title means the whole list fits on the default screen.
		assertEquals(MainActivity_Saxindo4.titles.length, grid.getChildCount());
		String[] labels = { "Play All", "Music 1", "Music 2", "Music 3", "Music 4", "Music 5", "Music 6" };
		for (int i = 0; i < labels.length; i++) {
			assertEquals(labels[i], label(i).getText().toString());
		}
		// At launch, Music 1 is expected to play raw clip how_do_i_live_6 under the Saxophone
		// title.
		assertClip(R.raw.how_do_i_live_6, "Title : How do I live - Saxophone");
	}

	@Test
	public void tappingATrackPlaysItOnALoopAndMovesTheHighlight() {
		// Tapping 2 and then 3 checks that the highlight leaves the old label as well as reaching
		// the new one.
		tap(2);
		tap(3);
		assertClip(R.raw.how_do_i_live_3, "Title : How do I live - Flute");
		assertEquals(AMBER, label(3).getCurrentTextColor());
		assertEquals(Color.WHITE, label(2).getCurrentTextColor());
		assertTrue(prepare().isLooping());
		assertTrue(video.isPlaying());
		// A single looping track opens no dialog.
		assertNull(ShadowDialog.getLatestDialog());

		// A name with no matching track leaves the clip and title unchanged.
		activity.playSaxo("Music 9");
		assertClip(R.raw.how_do_i_live_3, "Title : How do I live - Flute");

		// Scrolled so that the previous label, Music 3, is off screen when Music 5 is tapped.
		scrollTo(5);
		tap(5);
		assertEquals(AMBER, label(5).getCurrentTextColor());
		scrollTo(0);
		// Labels 0 to 3 must all be white, including Music 3, which had no child view when the
		// highlight moved to Music 5.
		for (int i = 0; i < 4; i++) {
			assertEquals(Color.WHITE, label(i).getCurrentTextColor());
		}
	}

	@Test
	public void playAllRunsTheTracksInOrderAndWrapsAround() {
		// Music 3 is tapped first to show that Play All starts at Music 1, not at the current
		// track.
		tap(3);
		tap(0);
		assertClip(R.raw.how_do_i_live_6, "Title : How do I live - Saxophone");
		// Each completion should load the next label's clip: Music 2 to 6 map to raw 1, 3, 4, 2
		// and 5, and after Music 6 it wraps back to raw 6.
		int[] next = { R.raw.how_do_i_live_1, R.raw.how_do_i_live_3, R.raw.how_do_i_live_4,
				R.raw.how_do_i_live_2, R.raw.how_do_i_live_5, R.raw.how_do_i_live_6 };
		for (int rawId : next) {
			MediaPlayer player = prepare();
			// Play All players must not loop, since a looping player never reports completion.
			assertFalse(player.isLooping());
			assertTrue(video.isPlaying());
			// Stands in for the clip ending, which should make the activity load the next track.
			shadowOf(player).invokeCompletionListener();
			assertVideo(rawId);
		}
		assertEquals("Title : How do I live - Saxophone", title.getText().toString());
	}

	@Test
	public void shareButtonStartsTheShareChooser() {
		click("Share");
		assertShareChooser();
	}

	@Test
	public void otherAppsButtonOpensTheStoreSearch() {
		click("Other Apps");
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("market://search?q=exampledev", view.getDataString());
	}

	@Test
	public void backKeyOpensTheExitDialogWhoseButtonsShareOrExit() {
		AlertDialog dialog = pressBack();
		assertEquals("HOW DO I LIVE", shadowOf(dialog).getTitle().toString());
		assertEquals("Do you want to EXIT or SHARE ?", shadowOf(dialog).getMessage().toString());
		// Positive is the share button: the dialog should close and then start the same chooser as
		// the Share button.
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertFalse(dialog.isShowing());
		assertShareChooser();

		// Cancelling the dialog, as the back key would, neither shares nor finishes.
		pressBack().cancel();
		assertFalse(activity.isFinishing());

		press(pressBack(), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	@Config(qualifiers = "420dpi")
	public void dpsToPixelsTruncates() {
		// At 420dpi the scale is 2.625. 10 dp gives 26.25, so 26, and 3 dp gives 7.875, so 7,
		// which shows truncation rather than rounding.
		assertEquals(26, MainActivity_Saxindo4.getPixelsFromDPs(activity, 10));
		assertEquals(7, MainActivity_Saxindo4.getPixelsFromDPs(activity, 3));
	}
}
