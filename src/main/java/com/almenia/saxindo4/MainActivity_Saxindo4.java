/*
 * An Android screen that plays six bundled recordings in a VideoView, chosen from a grid of
 * titles, and shows four banner ads plus a full-screen interstitial. onCreate wires the ads, fills
 * the grid and starts a chained playback from "Music 1" through playAll, which on each completion
 * loads the title kept in judulSaxoBerikut. A grid tap goes through playSaxo, which either
 * restarts that chain for "Play All" or loops the one chosen track. The gridClick flag is shared
 * by the tap handler, the back key and the interstitial's close callback, and decides whether
 * closing the ad leads to the exit dialog.
 */
package com.almenia.saxindo4;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity_Saxindo4 extends Activity {

	/**
	 * Grid labels; each string except "Play All" is also the key matched by the switch statements
	 * in playSaxo and playAll, so renaming an entry means renaming the matching cases too.
	 */
	static final String[] titles = new String[] { "Play All", "Music 1",
			"Music 2", "Music 3", "Music 4", "Music 5", "Music 6" };

	private Animation animSlide;
	private int widthLayar;
	private GridView gridView;
	private VideoView myVideoView1;
	private MediaController mediaControls1;
	/**
	 * Offset in milliseconds that each onPrepared seeks to; at 0 playback starts, any other value
	 * leaves the video paused there.
	 */
	private int position = 0;
	/**
	 * Adapter index of the last tapped title, or -1 before any tap.
	 */
	private int previousSelectedPosition = -1;
	/**
	 * judulSaxo is the title last chosen; judulSaxoBerikut is the title playAll loads when the
	 * current track completes.
	 */
	private String judulSaxo, judulSaxoBerikut;
	private int nomorJudul;
	private TextView tvClicked;
	/**
	 * Set true by a grid tap and false by the back key, so onAdClosed shows the exit dialog only
	 * when the ad was opened by back.
	 */
	private boolean gridClick;

	private LinearLayout layoutInduk;
	private TextView tv_message;
	private Handler handler = new Handler();
	float posisiX = 0;
	private Drawable[] backgrounds = new Drawable[3];
	private AdView mAdView, mAdView2, mAdView3, mAdView4;
	private InterstitialAd mInterstitialAd;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_saxindo4);
		getWindow().addFlags(
				android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		nomorJudul = 1;
		mInterstitialAd = new InterstitialAd(getApplicationContext());
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		// Requesting at once gives the interstitial time to load before the first tap or back
		// press, since both only show it when isLoaded is true.
		if (!mInterstitialAd.isLoaded()) {
			requestNewInterstitial();
		}

		mInterstitialAd.setAdListener(new AdListener() {

			// An interstitial shows once per load, so a new one is requested on every close.
			public void onAdClosed() {
				requestNewInterstitial();
				if (!gridClick) {
					showDialogFinish();
				}
			}
		});

		// Look up the AdView as a resource and load a request.
		mAdView = findViewById(R.id.ad_view);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		mAdView2 = findViewById(R.id.ad_view2);
		AdRequest adRequest2 = new AdRequest.Builder().build();

		mAdView2.loadAd(adRequest2);
		mAdView3 = findViewById(R.id.ad_view3);
		AdRequest adRequest3 = new AdRequest.Builder().build();
		mAdView3.loadAd(adRequest3);

		mAdView4 = findViewById(R.id.ad_view4);
		AdRequest adRequest4 = new AdRequest.Builder().build();
		mAdView4.loadAd(adRequest4);

		gridView = findViewById(R.id.gridView1);
		tv_message = findViewById(R.id.tv_message);
		// The adapter and getView both read titles from this list, so item text and the switch
		// keys stay in step.
		final List<String> titleList = new ArrayList<String>(
				Arrays.asList(titles));
		// Array adapter that fills the grid view with the list items.
		ArrayAdapter<String> gridViewArrayAdapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_list_item_1, titleList) {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {

				// returns the view for the current row
				View currentView = super.getView(position, convertView, parent);

				// get the TextView and then style it and set the text (item name)
				TextView textView = (TextView) currentView;
				// Rows are recycled, so every row is reset to white first; otherwise a reused view
				// could keep the amber of another title.
				textView.setTextColor(Color.WHITE);
				// Re-applies amber to the last tapped view after the reset above.
				if (tvClicked != null) {
					tvClicked.setTextColor(Color.parseColor("#FFC107"));
				}

				textView.setGravity(Gravity.CENTER);
				textView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
				textView.setTextSize(
						TypedValue.COMPLEX_UNIT_DIP,
						18);
				textView.setText(titleList.get(position));

				return textView;
			}

		};

		gridView.setAdapter(gridViewArrayAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> av, View view, int position,
					long id) {

				// The tapped row's text is the key that playSaxo switches on.
				judulSaxo = ((TextView) view).getText().toString();
				tvClicked = (TextView) view;
				tvClicked.setTextColor(Color.parseColor("#FFC107"));
				// getChildAt takes an index among the visible children, so the adapter position is
				// offset by the first visible one: position 5 with row 3 first on screen is child
				// 2. An index outside the visible range gives null.
				TextView previousSelectedView = (TextView) gridView
						.getChildAt(previousSelectedPosition - gridView.getFirstVisiblePosition());
				// Resets the previously tapped item so only one title is amber at a time. A value
				// of -1 means nothing has been tapped yet; a null view means the item is off screen,
				// and getView resets it when it scrolls back. The item tapped again keeps its amber.
				if (previousSelectedPosition != -1 && previousSelectedView != null
						&& previousSelectedView != view) {

					previousSelectedView.setSelected(false);
					previousSelectedView.setTextColor(Color.WHITE);

				}
				previousSelectedPosition = position;

				// gridClick must be true before show so that closing this ad does not open the
				// exit dialog.
				playSaxo(judulSaxo);
				gridClick = true;
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				}
			}
		});

		myVideoView1 = findViewById(R.id.video_view1);
		judulSaxo = "Music 1";
	
		
		// Startup runs the chained playback from "Music 1" without waiting for a tap.
		playAll(judulSaxo);
		tv_message.setText("Title : How do I live - Saxophone");

	}

	/**
	 * Converts density-independent pixels to pixels and truncates; at density 2.0, 10 dp gives 20.
	 */
	public static int getPixelsFromDPs(Activity activity, int dps) {
		Resources r = activity.getResources();
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dps, r.getDisplayMetrics());
	}

	/**
	 * Public with a single View parameter, the form Android needs for a layout onClick handler.
	 */
	public void share(View view) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(
				Intent.EXTRA_TEXT,
				"https://play.google.com/store/apps/details?id=com.example.how.do.i.live");

		startActivity(Intent.createChooser(share, "Share HOW DO I LIVE"));

	}

	public void otherApps(View view) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse("market://search?q=exampledev"));
		startActivity(i);

	}

	/**
	 * Each call builds a fresh request; it is used at startup and after every close.
	 */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();

		mInterstitialAd.loadAd(adRequest);
	}

	/**
	 * Unlike playAll, the one chosen track loops and no completion listener moves on to the next
	 * title.
	 */
	public void playSaxo(String judul) {

		

		if (judul.equals("Play All")) {
			judulSaxo = "Music 1";
			playAll(judulSaxo);

		} else {

			// Created once and reused for every track and for playAll.
			if (mediaControls1 == null) {
				mediaControls1 = new MediaController(MainActivity_Saxindo4.this);
			}
			try {
				// set the media controller in the VideoView
				mediaControls1.setAnchorView(myVideoView1);
				myVideoView1.setMediaController(mediaControls1);

				// The string switch compares with equals; titles are not in resource order, so
				// "Music 2" plays how_do_i_live_1.
				switch (judul) {

				case "Music 1":

					// An android.resource URI made of the package name and the raw resource id
					// points the VideoView at the bundled file.
					myVideoView1.setVideoURI(Uri.parse("android.resource://"
							+ getPackageName() + "/" + R.raw.how_do_i_live_6));
					tv_message.setText("Title : How do I live - Saxophone");

					break;

				case "Music 2":

					myVideoView1.setVideoURI(Uri.parse("android.resource://"
							+ getPackageName() + "/" + R.raw.how_do_i_live_1));
					tv_message.setText("Title : How do I live - Electric guitar 1");
					break;

				case "Music 3":

					myVideoView1.setVideoURI(Uri.parse("android.resource://"
							+ getPackageName() + "/" + R.raw.how_do_i_live_3));
					tv_message.setText("Title : How do I live - Flute");
					break;

				case "Music 4":

					myVideoView1.setVideoURI(Uri.parse("android.resource://"
							+ getPackageName() + "/" + R.raw.how_do_i_live_4));
					tv_message.setText("Title : How do I live - Piano 1");
					break;

				case "Music 5":

					myVideoView1.setVideoURI(Uri.parse("android.resource://"
							+ getPackageName() + "/" + R.raw.how_do_i_live_2));
					tv_message.setText("Title : How do I live - Electric guitar 2");
					break;

				case "Music 6":

					myVideoView1.setVideoURI(Uri.parse("android.resource://"
							+ getPackageName() + "/" + R.raw.how_do_i_live_5));
					tv_message.setText("Title : How do I live - Piano 2");
					break;

				}

			} catch (Exception e) {
			}

			myVideoView1.requestFocus();

			// we also set an setOnPreparedListener in order to know

			// when the video file is ready for playback

			

			myVideoView1
					.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

						public void onPrepared(MediaPlayer mediaPlayer) {

							// a single track repeats until another is chosen
							mediaPlayer.setLooping(true);

							// Runs once the new source is ready; seeking earlier would act on the
							// previous source.
							myVideoView1.seekTo(position);

							if (position == 0) {
								myVideoView1.start();

							} else {

								myVideoView1.pause();

							}

						}

					});

		}

	}

	/**
	 * Each case stores the following title before loading, and "Music 6" points back to "Music 1",
	 * so the chain runs 1, 2, 3, 4, 5, 6, 1 until a single track is picked.
	 */
	public void playAll(String judul) {

		if (mediaControls1 == null) {
			mediaControls1 = new MediaController(MainActivity_Saxindo4.this);
		}

		try {

			// set the media controller in the VideoView
			mediaControls1.setAnchorView(myVideoView1);
			myVideoView1.setMediaController(mediaControls1);

			switch (judul) {

			case "Music 1":
				judulSaxoBerikut = "Music 2";

				myVideoView1.setVideoURI(Uri.parse("android.resource://"
						+ getPackageName() + "/" + R.raw.how_do_i_live_6));
				tv_message.setText("Title : How do I live - Saxophone");
				break;

			case "Music 2":
				judulSaxoBerikut = "Music 3";

				myVideoView1.setVideoURI(Uri.parse("android.resource://"
						+ getPackageName() + "/" + R.raw.how_do_i_live_1));
				tv_message.setText("Title : How do I live - Electric guitar 1");
				break;

			case "Music 3":
				judulSaxoBerikut = "Music 4";

				myVideoView1.setVideoURI(Uri.parse("android.resource://"
						+ getPackageName() + "/" + R.raw.how_do_i_live_3));
				tv_message.setText("Title : How do I live - Flute");
				break;

			case "Music 4":
				judulSaxoBerikut = "Music 5";

				myVideoView1.setVideoURI(Uri.parse("android.resource://"
						+ getPackageName() + "/" + R.raw.how_do_i_live_4));
				tv_message.setText("Title : How do I live - Piano 1");
				break;

			case "Music 5":
				judulSaxoBerikut = "Music 6";

				myVideoView1.setVideoURI(Uri.parse("android.resource://"
						+ getPackageName() + "/" + R.raw.how_do_i_live_2));
				tv_message.setText("Title : How do I live - Electric guitar 2");
				break;

			case "Music 6":
				judulSaxoBerikut = "Music 1";

				myVideoView1.setVideoURI(Uri.parse("android.resource://"
						+ getPackageName() + "/" + R.raw.how_do_i_live_5));
				tv_message.setText("Title : How do I live - Piano 2");
				break;

			}

		} catch (Exception e) {
		}

		myVideoView1.requestFocus();

		// we also set an setOnPreparedListener in order to know

		// when the video file is ready for playback

		myVideoView1.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			// The completion listener is attached to the player passed to each prepare, so every
			// newly loaded track carries the hand-off to the next.
			public void onPrepared(MediaPlayer mediaPlayer) {

				myVideoView1.seekTo(position);

				if (position == 0) {
					myVideoView1.start();

				} else {

					myVideoView1.pause();

				}

				// when a track ends, continue with the next one
				mediaPlayer
						.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

							public void onCompletion(MediaPlayer mediaPlayer) {
								// Called from the player callback rather than from within
								// playAll's own frame, so the chain does not grow the stack.
								playAll(judulSaxoBerikut);
							}

						});

			}

		});

	}

	/**
	 * Banners are paused before the activity itself pauses.
	 */
	@Override
	public void onPause() {
		if (mAdView != null) {
			mAdView.pause();
		}
		if (mAdView2 != null) {
			mAdView2.pause();
		}
		if (mAdView3 != null) {
			mAdView3.pause();
		}
		if (mAdView4 != null) {
			mAdView4.pause();
		}
		super.onPause();
	}

	/** Called when returning to the activity */
	@Override
	public void onResume() {
		// Banners resume only after the activity has resumed.
		super.onResume();
		if (mAdView != null) {
			mAdView.resume();
		}
		if (mAdView2 != null) {
			mAdView2.resume();
		}
		if (mAdView3 != null) {
			mAdView3.resume();
		}
		if (mAdView4 != null) {
			mAdView4.resume();
		}
	}

	/** Called before the activity is destroyed */
	@Override
	public void onDestroy() {
		// Destroy the AdViews.
		if (mAdView != null) {
			// Each banner is destroyed before the activity's own teardown.
			mAdView.destroy();
		}
		if (mAdView2 != null) {
			mAdView2.destroy();
		}
		if (mAdView3 != null) {
			mAdView3.destroy();
		}
		if (mAdView4 != null) {
			mAdView4.destroy();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			// Cleared so that closing the interstitial opened here leads on to the exit dialog.
			gridClick = false;
		
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				// With no ad ready the dialog opens at once.
				showDialogFinish();

			}

			// the exit dialog decides whether the activity closes
			return true;
		}

		// Keys other than back keep their default handling.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * SHARE closes the dialog and opens the share chooser, keeping the activity; EXIT finishes it.
	 * Being cancelable, a tap outside or another back press only dismisses the dialog.
	 */
	private void showDialogFinish() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.AlertDialogStyle);
		builder.setTitle("HOW DO I LIVE");
		builder.setMessage("Do you want to EXIT or SHARE ?");
		builder.setCancelable(true);
		builder.setPositiveButton("SHARE",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						share2();

					}
				});

		builder.setNegativeButton("EXIT",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						finish();

					}
				});

		builder.create().show();

	}

	/**
	 * Same share intent as share, but without the View parameter so the dialog's button can call
	 * it directly.
	 */
	private void share2() {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(
				Intent.EXTRA_TEXT,
				"https://play.google.com/store/apps/details?id=com.example.how.do.i.live");

		startActivity(Intent.createChooser(share, "Share HOW DO I LIVE"));
		
	}

}
