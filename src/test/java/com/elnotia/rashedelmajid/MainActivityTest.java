/*
 * Drives MainActivity's list, buttons, seek bar, back key and interstitial. The @Before method
 * registers media info for every stream and a create listener that keeps the newest player's
 * shadow in the player field, then builds the activity. So every assertion on player refers to
 * whatever MediaPlayer the activity made last. Helpers click views, read labels and the play
 * button's drawable, and advance both Robolectric's clock and real time, because the seek bar
 * poller runs on its own thread. Most tests press back at the end so the poller and the player
 * stop before the next test.
 */
package com.elnotia.rashedelmajid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

/**
 * Runs MainActivity under Robolectric. The stream servers can't be reached here, so
 * ShadowMediaPlayer stands in for them: track i lasts 200 s plus i seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Read from a bare MainActivity before any activity is built, so the URLs can be registered
	 * with the shadow first; index i matches list row i.
	 */
	private String[] urls;
	/**
	 * The create listener replaces this each time a MediaPlayer is made, so it always points at
	 * the latest one, even across the fresh activities some tests build.
	 */
	private ShadowMediaPlayer player;
	private MainActivity activity;

	@Before
	public void giveTheStreamsMediaInfo() {
		urls = new MainActivity().songs_urls;
		for (int i = 0; i < urls.length; i++) {
			// MediaInfo takes the duration, then a preparation delay of 0; track 3, for example,
			// lasts 203000 ms.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(urls[i]), new MediaInfo(200000 + 1000 * i, 0));
		}
		// The shadow rejects a data source that has neither info nor an exception registered, so
		// about:blank needs this entry before the listener below uses it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("about:blank"), new MediaInfo(0, 0));
		// Set before the activity is built so that players created during setup are captured too.
		ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> {
			player = shadow;
			shadow.doSetDataSource(DataSource.toDataSource("about:blank"));
		});
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private void tapRow(int row) {
		ListView list = activity.findViewById(R.id.lv);
		list.performItemClick(null, row, row);
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private int playIcon() {
		ImageButton play = activity.findViewById(R.id.imageButton_play);
		// The resource the background was created from is how these tests tell the play icon from
		// the pause icon.
		return shadowOf(play.getBackground()).getCreatedFromResId();
	}

	/** Lets the player run for ms on Robolectric's clock, then gives the poller time to poll. */
	private void playFor(long ms) throws InterruptedException {
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
		// Wall-clock wait, because updateSeekBar is a real thread that idling the looper does not
		// run.
		Thread.sleep(1100);
	}

	private void assertTrack(int i) {
		assertEquals(DataSource.toDataSource(urls[i]), player.getDataSource());
		assertEquals(State.STARTED, player.getState());
		assertEquals(activity.titles[i], text(R.id.name));
		assertEquals(activity.songs_name[i], text(R.id.name));
		assertEquals(activity.milliSecondsToTimer(200000 + 1000 * i), text(R.id.textViewDuration));
		assertEquals(200000 + 1000 * i, ((SeekBar) activity.findViewById(R.id.seekBar)).getMax());
		assertEquals(android.R.drawable.ic_media_pause, playIcon());
	}

	@Test
	public void startShowsEveryTitleAndRequestsAnInterstitial() {
		ListView list = activity.findViewById(R.id.lv);
		// 75 rows, so 74 is the last index, which next and previous wrap to and from.
		assertEquals(75, list.getCount());
		for (int i = 0; i < 75; i++) {
			assertEquals(activity.songs_name[i], list.getItemAtPosition(i));
		}
		assertTrue(activity.mInterstitialAd.isLoaded());
		activity.onBackPressed();
	}

	@Test
	public void tappingARowPlaysItsTrack() {
		tapRow(3);
		assertTrack(3);
		// 203000 ms is 3 minutes 23 seconds.
		assertEquals("3:23", text(R.id.textViewDuration));
		tapRow(10);
		assertTrack(10);
		activity.onBackPressed();
	}

	@Test
	public void nextAndPreviousWrapAround() {
		tapRow(74);
		click(R.id.imageButton_next);
		assertTrack(0);
		click(R.id.imageButton_prev);
		assertTrack(74);
		// Track 74 lasts 274000 ms, which is 4:34.
		assertEquals("4:34", text(R.id.textViewDuration));
		activity.onBackPressed();
	}

	@Test
	public void nextAndPreviousShowThePauseIconAndStartThePoller() throws Exception {
		int[][] buttonAndTrack = { { R.id.imageButton_next, 1 }, { R.id.imageButton_prev, 74 } };
		for (int[] each : buttonAndTrack) {
			// A fresh activity for each button, so next from the starting track lands on 1 and
			// previous wraps to 74.
			activity = Robolectric.buildActivity(MainActivity.class).setup().get();
			click(each[0]);
			assertTrack(each[1]);
			playFor(6000);
			// Dividing by 1000 compares whole seconds only, so anything from 6000 to 6999 ms
			// passes.
			assertEquals(6, ((SeekBar) activity.findViewById(R.id.seekBar)).getProgress() / 1000);
			activity.onBackPressed();
		}
	}

	@Test
	public void playPausesAndResumes() throws Exception {
		click(R.id.imageButton_play);
		assertTrack(0);
		playFor(3000);
		click(R.id.imageButton_play);
		assertEquals(State.PAUSED, player.getState());
		assertEquals(android.R.drawable.ic_media_play, playIcon());
		// The raw position skips the shadow's state checks; 3000 ms of play gives 3 whole seconds.
		int pausedAt = player.getCurrentPositionRaw();
		assertEquals(3, pausedAt / 1000);
		playFor(2000);
		click(R.id.imageButton_play);
		assertTrack(0);
		// The two seconds spent paused must not move the position, so resuming starts exactly
		// where the pause left it.
		assertEquals(pausedAt, player.getCurrentPositionRaw());
		activity.onBackPressed();
	}

	@Test
	public void seekMovesThePlayerAndTheLabelToTheBar() {
		tapRow(5);
		SeekBar bar = activity.findViewById(R.id.seekBar);
		SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
		listener.onStartTrackingTouch(bar);
		bar.setProgress(95000);
		listener.onStopTrackingTouch(bar);
		// Runs the work posted by the seek so the position and label settle before they are read.
		ShadowLooper.idleMainLooper();
		assertEquals(95000, player.getCurrentPositionRaw());
		// 95000 ms is 1 minute 35 seconds.
		assertEquals("1:35", text(R.id.textViewCurrentTime));
		activity.onBackPressed();
	}

	@Test
	public void pollerAndTimerFollowEveryTrackUntilTheScreenCloses() throws Exception {
		SeekBar bar = activity.findViewById(R.id.seekBar);
		tapRow(2);
		playFor(203000);
		// Track 2 lasts 202000 ms, so 203 s of play leaves the bar at exactly the track length.
		assertEquals(202000, bar.getProgress());
		tapRow(4);
		playFor(9000);
		assertEquals(9, bar.getProgress() / 1000);
		assertEquals(bar.getProgress(), activity.currentPosition);
		// One more second on the main looper lets the timer refresh the label from the 9 s
		// position.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals("0:09", text(R.id.textViewCurrentTime));
		activity.onBackPressed();
		activity.updateSeekBar.join(2000);
		assertFalse(activity.updateSeekBar.isAlive());
	}

	@Test
	public void timerShowsHoursOnlyFromOneHour() {
		// 3725000 ms is 1 h 2 min 5 s, so hours appear and minutes are not padded; 3545000 ms is
		// under an hour, so only minutes and padded seconds show.
		assertEquals("1:2:05", activity.milliSecondsToTimer(3725000));
		assertEquals("59:05", activity.milliSecondsToTimer(3545000));
	}

	@Test
	public void backStopsPlaybackAndClosesTheScreen() throws Exception {
		tapRow(7);
		activity.onBackPressed();
		assertEquals(State.STOPPED, player.getState());
		assertTrue(activity.isFinishing());
		// Destroyed without back (rotation, the system): the player, poller and timer end too.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		tapRow(7);
		// Destroying without back must release the player, which the shadow reports as END.
		controller.pause().stop().destroy();
		assertEquals(State.END, player.getState());
		activity.updateSeekBar.join(2000);
		assertFalse(activity.updateSeekBar.isAlive());
		String shown = text(R.id.textViewCurrentTime);
		// A changed position plus two seconds of looper time must leave the label as it was, which
		// shows the timer no longer runs.
		activity.currentPosition = 42000;
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertEquals(shown, text(R.id.textViewCurrentTime));
	}

	@Test
	public void everyTrackChangeShowsALoadedInterstitialAndClosingRequestsTheNext() {
		final InterstitialAd ad = activity.mInterstitialAd;
		final int[] shownAndLoaded = new int[2];
		// Counts each show and loadAd while still delegating, so the stub still marks the ad
		// loaded and fires onAdClosed; the load made at startup went to the original object and is
		// not counted.
		activity.mInterstitialAd = new InterstitialAd(activity) {
			@Override
			public boolean isLoaded() {
				return ad.isLoaded();
			}

			@Override
			public void show() {
				shownAndLoaded[0]++;
				ad.show();
			}

			@Override
			public void loadAd(AdRequest request) {
				shownAndLoaded[1]++;
				ad.loadAd(request);
			}
		};
		// 0 means tapping row 1 rather than pressing a button.
		int[] buttons = { 0, R.id.imageButton_next, R.id.imageButton_prev, R.id.imageButton_play };
		for (int i = 0; i < buttons.length; i++) {
			if (buttons[i] == 0) {
				tapRow(1);
			} else {
				click(buttons[i]);
			}
			// Shown once; closing it requests one, and the change itself requests another.
			assertEquals(i + 1, shownAndLoaded[0]);
			// After the third change (i = 2), for example, there are 3 shows and 6 loads.
			assertEquals(2 * (i + 1), shownAndLoaded[1]);
		}
		activity.onBackPressed();
	}

	@Test
	public void aFailingStreamIsNotStartedAndShowsThePlayIcon() {
		// From here on, setting urls[6] as the data source throws, so that stream never leaves
		// IDLE.
		ShadowMediaPlayer.addException(DataSource.toDataSource(urls[6]), new IOException("unreachable"));
		// Each pair reaches track 6 a different way: tap it, tap it then press play, step forward
		// from 5, or step back from 7.
		int[][] fromRowThenButton = { { 6, 0 }, { 6, R.id.imageButton_play }, { 5, R.id.imageButton_next }, { 7, R.id.imageButton_prev } };
		for (int[] each : fromRowThenButton) {
			tapRow(each[0]);
			if (each[1] != 0) {
				click(each[1]);
			}
			assertFalse(activity.isFinishing());
			assertEquals(activity.titles[6], text(R.id.name));
			assertEquals(State.IDLE, player.getState());
			assertEquals(android.R.drawable.ic_media_play, playIcon());
		}
		activity.onBackPressed();
	}
}
