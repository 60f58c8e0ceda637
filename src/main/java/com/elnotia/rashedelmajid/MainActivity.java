/*
 * Streams a fixed playlist of remote MP3 tracks through one reused MediaPlayer on a single screen,
 * with a song list, previous, next and play buttons, a seek bar, elapsed and total time labels,
 * and banner and interstitial ads. The list, the buttons and the wrap-around share counter as the
 * index into the parallel arrays songs_urls, songs_name and titles, so those arrays must stay
 * aligned. The list, next and previous handlers load a track in one order: reset, setDataSource,
 * prepare, start, then set the seek-bar max and the duration label from the player's duration. A
 * background thread, started by whichever handler first starts a track, copies the player position
 * into currentPosition and the seek bar every half second, and a self-restarting one-second
 * CountDownTimer copies currentPosition into the current-time label. onBackPressed and onDestroy
 * stop the timer, and onDestroy also ends the poller and releases the player.
 */
package com.elnotia.rashedelmajid;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

/**
 * The interface is met only by the empty onClick further down; each button gets its own anonymous
 * listener in onCreate.
 */
public class MainActivity extends Activity implements View.OnClickListener 
	{
	    /**
	     * One player instance serves every track: handlers reset and reload it rather than
	     * creating a new one, and onDestroy releases it.
	     */
	    private MediaPlayer mediaPlayer;
	    /**
	     * Label showing the current track's title, taken from titles[counter] or titles[position].
	     */
	    private TextView name;
	    private TextView txt_song_title;
	    /**
	     * Its max is set to the track duration in milliseconds, so a progress value is a playback
	     * position in milliseconds that can go straight to seekTo.
	     */
	    SeekBar sb;   
	    /**
	     * Self-restarting one-second timer that refreshes the current-time label; cancelled in
	     * onBackPressed and onDestroy.
	     */
	    CountDownTimer timer;
	    
	    /**
	     * Duration in milliseconds of the most recently started track, used only to fill the
	     * duration label.
	     */
	    private int total;
	    
	    /**
	     * Written by the seek-bar thread and read on the UI thread by the timer.
	     */
	    public long totalDuration;
	    /**
	     * volatile so that the timer's onTick on the UI thread sees the value the poller thread
	     * last wrote.
	     */
	    public volatile int currentPosition;
		 
		 /**
		  * Created once in onCreate and started at most once through startSeekBarUpdaterOnce.
		  */
		 Thread updateSeekBar;
		 
		 AudioManager audioManager;
		
		/**
		 * Reloaded in requestNewInterstitial after each show and after each close, and shown by
		 * the list and button handlers whenever isLoaded is true.
		 */
		InterstitialAd mInterstitialAd;
		
		// Display titles, filled from songs_name in onCreate
		public String[] titles = { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
			  "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
			  "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
		
		/**
		 * Entry i is streamed when list row i is tapped or counter equals i, and it is shown under
		 * songs_name[i]. Adding, removing or reordering a URL needs the same change in songs_name
		 * and titles, or the titles shown and the audio fall out of step.
		 */
		final String[] songs_urls = { "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D8%B9%D9%88%D8%AF%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%B1%D8%A7%D8%B4%D8%AF-%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF-2017/00.%D8%AA%D8%A8%D9%8A%D9%86%D9%8A%20%D9%84%D9%83.mp3",
			  "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D8%B9%D9%88%D8%AF%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%B1%D8%A7%D8%B4%D8%AF-%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF-2017/00.%D9%85%D8%A7%D9%83%D9%86%D8%AA%D9%8A%20%D9%82%D8%B1%D9%8A%D8%A8%D9%87.mp3", 
			  "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D8%B9%D9%88%D8%AF%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%B1%D8%A7%D8%B4%D8%AF-%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF-2017/1.%D9%8A%D8%A7%D9%83%D9%84%20%D8%B9%D9%85%D8%B1%D9%8A.mp3",
			  "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D8%B9%D9%88%D8%AF%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%B1%D8%A7%D8%B4%D8%AF-%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF-2017/2.%20%D8%B9%D9%8A%D8%AF%20%D8%AD%D8%A8%D9%8A%20%D9%88%D8%AD%D8%A8%D9%87.mp3",
			  "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D8%B9%D9%88%D8%AF%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%B1%D8%A7%D8%B4%D8%AF-%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF-2017/2.%D9%87%D9%84%D8%A7%D9%84%D9%8A%D8%A9.mp3",
			  "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D8%B9%D9%88%D8%AF%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%B1%D8%A7%D8%B4%D8%AF-%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF-2017/3.%D8%A7%D8%B4%D9%83%D8%B1%20%D8%A7%D9%84%D9%84%D9%87.mp3",
			  "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D8%B9%D9%88%D8%AF%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%B1%D8%A7%D8%B4%D8%AF-%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF-2017/3.%D8%B9%D9%8A%D8%AF%20%D8%A7%D9%84%D9%86%D8%B8%D8%B1.mp3",
			  "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D8%B9%D9%88%D8%AF%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%B1%D8%A7%D8%B4%D8%AF-%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF-2017/4.%D9%84%D9%88%20%D9%83%D8%A7%D9%86%20%D8%A8%D8%AE%D8%A7%D8%B7%D8%B1%D9%8A%20%D8%A7%D9%86%D8%A7.mp3",
			  "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D8%B9%D9%88%D8%AF%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%B1%D8%A7%D8%B4%D8%AF-%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF-2017/%D8%A7%D8%AF%D8%B1%D9%8A%20-%20%D8%B1%D8%A7%D8%B4%D8%AF%20%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF%20-%20MP3.mp3",
			  "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D8%B9%D9%88%D8%AF%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%B1%D8%A7%D8%B4%D8%AF-%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF-2017/%D8%A7%D8%B3%D8%AA%D8%B1%D9%8A%D8%AD%20-%20%D9%85%D8%B9%20%D8%AD%D8%B3%D9%8A%D9%86%20%D8%A7%D9%84%D8%AC%D8%B3%D9%85%D9%8A%20-%20%D8%B1%D8%A7%D8%B4%D8%AF%20%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF%20-%20MP3.mp3",
			  "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D8%B9%D9%88%D8%AF%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%B1%D8%A7%D8%B4%D8%AF-%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF-2017/%D8%A7%D9%85%D9%8A%D8%B1%D8%AA%D9%8A%20-%20%D8%B1%D8%A7%D8%B4%D8%AF%20%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF%20-%20MP3.mp3",
			  "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D8%B9%D9%88%D8%AF%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%B1%D8%A7%D8%B4%D8%AF-%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF-2017/%D8%A7%D9%86%D8%A7%20%D8%A7%D9%84%D8%A7%D8%A8%D9%8A%D8%B6%20-%20%D8%B1%D8%A7%D8%B4%D8%AF%20%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF%20-%20MP3.mp3",
			  "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D8%B9%D9%88%D8%AF%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%B1%D8%A7%D8%B4%D8%AF-%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF-2017/%D8%A8%D8%B1%D9%88%D8%B2%D8%AA%20%D8%B7%D9%8A%D9%81%D9%83%20-%20%D9%85%D8%B9%20%D9%88%D9%84%D9%8A%D8%AF%20%D8%A7%D9%84%D8%B4%D8%A7%D9%85%D9%8A%20-%20%D8%B1%D8%A7%D8%B4%D8%AF%20%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF%20-%20MP3.mp3",
			  "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D8%B9%D9%88%D8%AF%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%B1%D8%A7%D8%B4%D8%AF-%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF-2017/%D8%AA%D8%AF%D8%AE%D9%84%D9%8A%D9%86%20%D8%A7%D9%84%D9%82%D9%84%D8%A8%20-%20%D8%B1%D8%A7%D8%B4%D8%AF%20%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF%20-%20MP3.mp3",
			  "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D8%B9%D9%88%D8%AF%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%B1%D8%A7%D8%B4%D8%AF-%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF-2017/%D8%AA%D8%B0%D9%83%D8%B1%D9%8A%D9%86%20-%20%D8%B1%D8%A7%D8%B4%D8%AF%20%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF%20-%20MP3.mp3",
			  "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D8%B9%D9%88%D8%AF%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%B1%D8%A7%D8%B4%D8%AF-%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF-2017/%D8%AD%D8%A8%D8%B1%20%D8%A7%D9%84%D8%B9%D9%8A%D9%88%D9%86%20-%20%D8%B1%D8%A7%D8%B4%D8%AF%20%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF%20-%20MP3.mp3",
			  "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D8%B9%D9%88%D8%AF%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%B1%D8%A7%D8%B4%D8%AF-%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF-2017/%D8%AE%D8%B0%20%D8%B1%D8%A7%D8%AD%D8%AA%D9%83%20-%20%D8%B1%D8%A7%D8%B4%D8%AF%20%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF%20-%20MP3.mp3",
			  "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D8%B9%D9%88%D8%AF%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%B1%D8%A7%D8%B4%D8%AF-%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF-2017/%D8%B1%D9%88%D8%B2%20%D8%A8%D8%A7%D8%B1%D9%8A%D8%B3%20-%20%D8%B1%D8%A7%D8%B4%D8%AF%20%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF%20-%20MP3.mp3",
			  "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D8%B9%D9%88%D8%AF%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%B1%D8%A7%D8%B4%D8%AF-%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF-2017/%D8%B3%D8%A7%D8%B1%D9%82%20%D8%A7%D9%84%D9%82%D9%84%D8%A8%20-%20%D8%B1%D8%A7%D8%B4%D8%AF%20%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF%20-%20MP3.mp3",
			  "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D8%B9%D9%88%D8%AF%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%B1%D8%A7%D8%B4%D8%AF-%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF-2017/%D8%B3%D9%83%D8%B1%20%D8%A7%D9%84%D8%B9%D9%8A%D9%88%D9%86%20-%20%D8%B1%D8%A7%D8%B4%D8%AF%20%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF%20-%20MP3.mp3",
			  "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D8%B9%D9%88%D8%AF%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%B1%D8%A7%D8%B4%D8%AF-%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF-2017/%D9%82%D8%A7%D9%84%20%D8%A7%D9%84%D9%88%D8%AF%D8%A7%D8%B9%20-%20%D8%B1%D8%A7%D8%B4%D8%AF%20%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF%20-%20MP3.mp3",
			  "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D8%B9%D9%88%D8%AF%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%B1%D8%A7%D8%B4%D8%AF-%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF-2017/%D9%82%D8%B1%D8%A8%D9%8A%20-%20%D8%B1%D8%A7%D8%B4%D8%AF%20%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF%20-%20MP3.mp3",
			  "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D8%B9%D9%88%D8%AF%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%B1%D8%A7%D8%B4%D8%AF-%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF-2017/%D9%83%D8%AB%D8%B1%20%D9%83%D9%84%20%D8%B4%D9%8A%20%D9%88%D8%A7%D8%AD%D8%B4%D9%86%D9%8A%20-%20%D8%B1%D8%A7%D8%B4%D8%AF%20%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF%20-%20MP3.mp3",
			  "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D8%B9%D9%88%D8%AF%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%B1%D8%A7%D8%B4%D8%AF-%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF-2017/%D9%84%D8%B1%D8%A8%D9%85%D8%A7%20-%20%D8%B1%D8%A7%D8%B4%D8%AF%20%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF%20-%20MP3.mp3",
			  "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D8%B9%D9%88%D8%AF%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%B1%D8%A7%D8%B4%D8%AF-%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF-2017/%D9%85%D8%AD%D9%84%D8%A7%D9%87%20-%20%D8%B1%D8%A7%D8%B4%D8%AF%20%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF%20-%20MP3.mp3",

			  "http://douniamp3.org/music/test2/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D8%B9%D9%88%D8%AF%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%B1%D8%A7%D8%B4%D8%AF-%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF-2017/%D9%85%D8%B5%D9%8A%D8%A8%D8%A9%20-%20%D8%B1%D8%A7%D8%B4%D8%AF%20%D8%A7%D9%84%D9%85%D8%A7%D8%AC%D8%AF%20-%20MP3.mp3",
			  		
			  "http://6arbyatserver.3lbh.com/public/s/y8E/9xD1XeG2SIcgc5SCgHtddshvV.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/1e4/p902zO2CzC2ETyA7uaMXnPvCp.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/i9S/XtCS669rq7x9Mo35ibEhIneze.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/R1R/reWP9jiWamB8hFnhOZE6mBt99.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/omZ/n-8iZMKG1T2X0vNJhPePvBoZI.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/hdL/t1G4Nvyo3JuYk6SoENe-I4Z9o.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/LIP/JdY2uRTYMAo8ydhELNwmN5liU.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/2ZB/wZe7vGbUtXdQJsy3XrshJ5k4S.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/xYq/-EBfywrEJIzctEExCtc-j9Npu.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/wRs/heI8ljhoOYaJ3kX7U2QHTGDn5.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/4b8/X52Cw-W0iJeoJun3sjNIzACb1.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/L2-/qoBgM7--oMEkEBUoSA43b-lde.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/3RK/P1EJkT7m4sAv13xVuaqJvWJZ-.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/dh6/yNS5g9-fyTVypbGuFtST4Wu4f.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/aED/MEjdG8LiUopSofHMrDjEUO8j8.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/Laa/MbgEeUQ4ShaQmiB3B9gABCKE1.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/oW2/HMAypqGkreTJ7idUPyZ2bBdxv.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/udo/0Cou9jSR2cOHxAUU8AdNflPmx.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/SFw/4EJbSFeQIGRrr-INYsaRNrnrP.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/Lx1/EsnhGfdg7FTO7iqMTYDoi3vMi.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/Gxz/hYpAloXaFpNsj7tfpf7k-w71s.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/oDk/jRO2nX4DCuMTT1l-q-3tScS8Y.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/Mvg/Zx5Xpmg6umXTRzZ5c-GzP7ENc.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/Ezb/AFhvkwKY9K77F4IqIeXfycJEI.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/cNs/xaZ94aez58sr322kjwMDrzR2n.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/uMz/Lhw41FIZ0isYZ-CkzNO4wsJzo.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/8pR/-f5X8drfUm1-VKbt4WvRF3VAY.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/I89/T4HdPKp2xPfMKR7JtE4BlRrDn.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/v8I/eHd1UdUgwQ2HyTBWNbzU5Lyjv.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/Tpt/sQtlXkXd-trbyeGLGszfe2kOz.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/ejP/02Yi4ea2QrO4h67WthPwGavKj.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/dFy/-Ad3zc2O2DjYLdV08YAWpeups.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/NVt/05WP2YnPEHONBkEwkxn2IFC9M.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/txf/59R38MPuDo9uXnX1OFF8YM14p.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/HUR/3byNSPjC8ZqEAIk4XoR9IaiOP.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/ikI/Pv2oTFbBsjnAdFZZxAFmkEGHU.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/iZH/zZUq-1vW6DTjEr3sw3W6SuL8E.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/bps/uCj1SHZuj1C8wJlTHrcnmyLix.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/G4b/VaEQ2zaZfLU1-DZCA-pxVEG45.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/8qo/PflI4WY7c2qqEEemkiFGF7wXs.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/qk4/1psiSpPqR9ncgNzdgLRg5fm65.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/7qB/9oycydHXpvcOsK1dv-7jxvOkQ.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/KLp/IJAQopshZ25XWDLABlFs3veyZ.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/ONh/--Uzse0wkT3SWiZnvHabwJBk2.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/SKY/w-CGGAtsSM1cksR0S2Zc0rKfT.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/NSE/oGQOajXvK4crQC32hAPFjzZ6d.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/YVX/Ks46TkKoHD9QqhP2bOXJDyNAn.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/kaF/5yzaCP5jWb2IiBn8jnx0KlYJZ.mp3",
			  "http://6arbyatserver.3lbh.com/public/s/wGq/rjWzJudPdLPyB06lngIwlcmw5.mp3"
	        
	    };
	    
	    /**
	     * Also the list adapter's data, so row order here is the order the user sees; entries are
	     * shown exactly as written, trailing spaces included.
	     */
	    final String[] songs_name = { 
	    												"تبيني لك", 
	    												"ماكنتي قريبه", 
	    												"ياكل عمري", 
	    												"عيد حبي وحبه",
	    												"هلالية", 
	    												"اشكر الله", 
	    												"عيد النظر",
	                          "لو كان بخاطري انا",
	                          "ادري ",
	                          "استريح - مع حسين الجسمي ",
	                          "اميرتي ",
	                          "انا الابيض ",
	                          "بروزت طيفك - مع وليد الشامي ",
	                          "تدخلين القلب ",
	                          "تذكرين ",
	                          "حبر العيون ",
	                          "خذ راحتك ",
	                          "روز باريس ",
	                          "سارق القلب ",
	                          "سكر العيون ",
	                          "قال الوداع ",
	                          "قربي ",
	                          "كثر كل شي واحشني ",
	                          "لربما ",
	                          "محلاه ",
	                          "مصيبة ",	                   
	                          "يقول راشد",
	                          "تحسب انك",
	                          "قربي",
	                          "كل تغنى لي",
	                          "ياقلبي",
	                          "مصيبة",
	                          "ويلو",
	                          "محلاه",
	                          "ماجاني نوم",
	                          "زودتها",                          
	                          "راحت علي",
	                          "حلال فيه الجرح",
	                          "تعودنا",
	                          "تذكرين",
	                          "البايع",
	                          "البتول ",
	                          "يا ويل",
	                          "يا ذوق", 
	                          "تكفون",
	                          "رعبوب",
	                          "يا قلبي", 
	                          "مطلع الشمس",	                                                     
	                          "مشكلني", 
	                          "الف رحمة", 	                          
	                          "حبكم وسط الحشى", 
	                          "منهو", "اخيراً جيت",  
	                          "حبيبتي",  "تحدوه البشر",                                      
	                          "ما ابيك",
	                          "يا خوي",	                          
	                          "تأخرتي",
	                          "يا حبيبي",
	                          "مزيون",
	                          "شيلي الطرحة",
	                          "غير الناس",
	                          "حبيت اسلم",  
	                          "تحس توك",
	                          "يا بعد",	                          
	                          "فقدانك",
	                          "انا احبك",
	                          "امي",
	                          "خلهم ينفعونك",
	                          "على مين تلعبها",
	                          "السعودية",
	                          "اخضر عنيد",
	                          "وطني",
	                          "يا اخضر",
	                          "لا جاء وقت الجد" };

			/**
			 * counter is the index of the current track in songs_urls, songs_name and titles, kept
			 * within 0 to songs_urls.length - 1 by the next and previous wrap-around. up is 1
			 * until the seek-bar thread has been started, then 2.
			 */
			private int counter = 0; 
			private int up = 1; 
			 
			
	    /**
	     * Builds the whole screen: finds the views, loads the ads, creates the poller and the
	     * player, fills titles, then wires the list, seek bar, buttons and timer.
	     */
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.main);

	        // Button views are local but captured by the anonymous listeners below, which is why
	        // they can be used inside the handlers.
	        ImageButton btn_prev = findViewById(R.id.imageButton_prev);
	        
	        ImageButton btn_next = findViewById(R.id.imageButton_next);
	        
	        ImageButton btn_play = findViewById(R.id.imageButton_play);
	        
	        name = findViewById(R.id.name);
	        
	        // Both labels are local and captured by the seek-bar listener, the track handlers and
	        // the timer.
	        TextView textViewDuration = findViewById(R.id.textViewDuration);
	        TextView textViewCurrentTime = findViewById(R.id.textViewCurrentTime);
	        
	        
	        // The banner is requested once here; it is not reloaded when tracks change.
	        AdView mAdView = findViewById(R.id.adView);
	        AdRequest adRequest = new AdRequest.Builder().build();
	        mAdView.loadAd(adRequest);
	        
	        // The ad unit id comes from a string resource, so switching units needs no code
	        // change.
	        mInterstitialAd = new InterstitialAd(this);
	        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_intersitials));
	        // The first interstitial is requested before the listener is attached, so the listener
	        // applies from the first close on.
	        requestNewInterstitial();
	        // After an interstitial is closed a new one is requested, so a later track action has
	        // an ad ready to show.
	        mInterstitialAd.setAdListener(new AdListener() {
	          @Override
	          public void onAdClosed() {
	          			requestNewInterstitial();
	          }
	        });
	        
	        // The seek bar is looked up before the poller is built because the thread body writes
	        // to sb.
	        sb = findViewById(R.id.seekBar);
	        
	        // Polls the player position twice a second and moves the seek bar
	        updateSeekBar = new Thread()
					 {
						  // Runs off the UI thread, so it only reads player state and writes
						  // currentPosition and the seek bar; the label text is left to the timer
						  // on the UI thread.
						  @Override
						  public void run()
						  {
								// Started once, the thread serves every track: it polls until the
								// screen closes.
								totalDuration = mediaPlayer.getDuration();
								// Reset to 0 so the timer shows 0:00 until the first poll lands
								// half a second later.
								currentPosition = 0;

								// The loop ends only through this check: an interrupt alone does
								// not stop it, because the catch below swallows it and the
								// condition is evaluated again.
								while (!isFinishing() && !isDestroyed())
								{
									  try
									  {
											// 500 ms sets the refresh rate of the bar, twice as
											// often as the one-second label timer.
											sleep(500);
											// Position is in milliseconds, matching the seek-bar
											// max; at 90,500 ms into a 240,000 ms track the bar
											// sits at about 38 percent.
											currentPosition = mediaPlayer.getCurrentPosition();
											sb.setProgress(currentPosition);
									  }
									  catch (InterruptedException e)
									  {
											// The interrupt sent by onDestroy lands here and cuts
											// the sleep short, so the loop reaches its exit check
											// without waiting out the remaining half second.
											e.printStackTrace();
									  }
								}
						  }
					 };
	
			  // The player has no data source yet; the list, next, previous and play handlers give
			  // it one.
			  mediaPlayer = new MediaPlayer();
			  // Routes playback through the music audio stream.
			  mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			  // The list view is local; only the adapter and click listener below refer to it.
			  ListView lv = findViewById(R.id.lv);
			  
	        // Runs once before the adapter is set, so titles is filled before any handler reads
	        // it.
	        for (int i = 0; i < songs_urls.length; i++){
	          	
	          	// String.replace swaps every occurrence of the target, and here the target is the
	          	// whole URL, so titles[i] always ends up equal to songs_name[i]. This loop runs to
	          	// songs_urls.length, so titles and songs_name must each have at least that many
	          	// entries, or it throws ArrayIndexOutOfBoundsException during onCreate.
	          	titles[i] = songs_urls[i].replace(songs_urls[i], songs_name[i]);
	          	
	          }
	            
	         // The adapter is built on songs_name, so a row's position is also the index into
	         // songs_urls and titles. The click handler relies on that.
	         ListAdapter ayoubList = new ArrayAdapter<String>(this, R.layout.text_style, R.id.tx, songs_name);	  
	         // Rows are displayed through the text_style layout and its tx text view.
	         lv.setAdapter(ayoubList);
	         
	         // The player has no track yet at this point; each handler that starts a track sets
	         // the max again from the real duration.
	         sb.setMax(mediaPlayer.getDuration());
	         
	         // Only the touch callbacks act; onProgressChanged is left empty, so the poller's own
	         // setProgress calls never trigger a seek.
	         sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
	             @Override
	             public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser){}

	             @Override
	             public void onStartTrackingTouch(SeekBar seekBar) {
	            		 // Seeks to the bar's position as soon as a drag begins.
	            		 mediaPlayer.seekTo(seekBar.getProgress());
	             }

	             @Override
	             public void onStopTrackingTouch(SeekBar seekBar) {
	            	 // The final drag position becomes the playback position; the label is updated
	            	 // here too so it does not wait up to a second for the timer.
	            	 mediaPlayer.seekTo(seekBar.getProgress());
	            	 textViewCurrentTime.setText(milliSecondsToTimer(seekBar.getProgress()));
	             }
	         });
	         
	         // The tapped row position is used directly as the index into songs_urls and titles
	         // because the adapter rows follow songs_name order.
	         lv.setOnItemClickListener(new AdapterView.OnItemClickListener(){
					@Override
	           public void onItemClick(AdapterView<?> parent, View v, int position, long id)
	           {
	             // counter is set before loading, so next and previous continue from the tapped
	             // track even if loading fails.
	             counter = position;
	             
	             try {
	      			   // reset returns the player to the idle state from any earlier track, which
	      			   // setDataSource requires.
	      			   mediaPlayer.reset();
	 					 // Only an IOException stops the handler; the other exceptions are logged
	 					 // and execution goes on to prepare.
	 					 mediaPlayer.setDataSource(songs_urls[position]);
	 				} catch (IllegalArgumentException e) {
	 					e.printStackTrace();
	 				} catch (SecurityException e) {
	 					e.printStackTrace();
	 				} catch (IllegalStateException e) {
	 					e.printStackTrace();
	 				} catch (IOException e) {
	 					e.printStackTrace();
	 					// Shows the play icon and the tapped title, then returns before the player
	 					// is prepared or started.
	 					showTrackNotLoaded(btn_play);
	 					return;
	 				}
	 				try {
	 					 // prepare is synchronous, so the UI thread waits here while the remote
	 					 // stream is opened and buffered.
	 					 mediaPlayer.prepare();
	 				} catch (IllegalStateException e) {
	 					e.printStackTrace();
	 				} catch (IOException e) {
	 					e.printStackTrace();
	 					showTrackNotLoaded(btn_play);
	 					return;
	 				}
	             // The pause icon tells the user that the play button will now pause.
	             btn_play.setBackgroundResource(android.R.drawable.ic_media_pause);
	          	   mediaPlayer.start();
	          	   // Max and total are read after start, so the bar's scale and the duration label
	          	   // match the track just loaded.
	          	   sb.setMax(mediaPlayer.getDuration());
	          	   total = mediaPlayer.getDuration();
	          	 textViewDuration.setText(milliSecondsToTimer(total));
	          	 // The first successful start from any handler launches the poller; later calls do
	          	 // nothing.
	          	 startSeekBarUpdaterOnce();
	             // Updates the title only after a successful load; the failure path sets it
	             // through showTrackNotLoaded instead.
	             name.setText(titles[position]);
	             // An interstitial is shown on every track start when one is loaded, and the next
	             // one is requested at once.
	             if (mInterstitialAd.isLoaded()) {
	               mInterstitialAd.show();
	               requestNewInterstitial();

	             }
	           }
	         });
	         
	         // Advances to the next track, wrapping from the last entry back to the first, then
	         // loads it with the same steps as a list tap.
	         btn_next.setOnClickListener(new View.OnClickListener() {
	             @Override
	             public void onClick(View v) {           
	              	// With N URLs, counter N-2 moves to N-1 here, while counter N-1 takes the else
	              	// branch and becomes 0.
	              	if(counter < (songs_urls.length -1))
	              	{
	              		counter = (counter + 1);
								try {
									// Any exception from reset is discarded so that loading the
									// next track is still attempted.
									mediaPlayer.reset();
								} catch (Exception e) {}
		              		try {
									// IllegalArgumentException, SecurityException and
									// IllegalStateException are logged and loading continues;
									// IOException ends the handler with the play icon shown.
									mediaPlayer.setDataSource(songs_urls[counter]);
								} catch (IllegalArgumentException e) {
									e.printStackTrace();
								} catch (SecurityException e) {
									e.printStackTrace();
								} catch (IllegalStateException e) {
									e.printStackTrace();
								} catch (IOException e) {
									e.printStackTrace();
									showTrackNotLoaded(btn_play);
									return;
								}
		 					try {
								// Blocking prepare on the UI thread, as in the list handler.
								mediaPlayer.prepare();
							} catch (IllegalStateException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
								showTrackNotLoaded(btn_play);
								return;
							}
		 					// Started before reading the duration, matching the list handler's
		 					// order.
		 					mediaPlayer.start();
		 					sb.setMax(mediaPlayer.getDuration());
		 					total = mediaPlayer.getDuration();
		 					
		 					textViewDuration.setText(milliSecondsToTimer(total));
	              	}
	              	else
	              	{
	              		// Wrap-around from the last track to index 0.
	              		counter = 0;
								try {
									mediaPlayer.reset();
								} catch (Exception e) {}
		              		try {
									mediaPlayer.setDataSource(songs_urls[counter]);
								} catch (IllegalArgumentException e) {
									e.printStackTrace();
								} catch (SecurityException e) {
									e.printStackTrace();
								} catch (IllegalStateException e) {
									e.printStackTrace();
								} catch (IOException e) {
									e.printStackTrace();
									showTrackNotLoaded(btn_play);
									return;
								}
		 					try {
								mediaPlayer.prepare();
							} catch (IllegalStateException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
								showTrackNotLoaded(btn_play);
								return;
							}
		 					mediaPlayer.start();
		 					sb.setMax(mediaPlayer.getDuration());
		 					total = mediaPlayer.getDuration();
		 					
		 					textViewDuration.setText(milliSecondsToTimer(total));
	              	}
	              	
	                // Reached only when both loading steps succeeded, since every IOException path
	                // returns early.
	                btn_play.setBackgroundResource(android.R.drawable.ic_media_pause);
	                startSeekBarUpdaterOnce();
	                // Uses the updated counter, so the label follows the wrap-around, for example
	                // showing titles[0] after the last track.
	                name.setText(titles[counter]);

	                // Same ad rule as the list handler: show when loaded, then request the next
	                // one.
	                if (mInterstitialAd.isLoaded()) {
 	               mInterstitialAd.show();
 	               requestNewInterstitial();

 	             }

	              }
	         });
	         
	         // Steps back one track, wrapping from the first entry to the last, and loads it with
	         // the same steps as next.
	         btn_prev.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
             	// counter 3 becomes 2 here; counter 0 takes the else branch and becomes
             	// songs_urls.length - 1.
             	if(counter > 0)
	              	{
             		counter = (counter - 1);
								// Any exception from reset is discarded, as in the next handler.
								try {
									mediaPlayer.reset();
								} catch (Exception e) {}
		              		try {
									mediaPlayer.setDataSource(songs_urls[counter]);
								} catch (IllegalArgumentException e) {
									e.printStackTrace();
								} catch (SecurityException e) {
									e.printStackTrace();
								} catch (IllegalStateException e) {
									e.printStackTrace();
								} catch (IOException e) {
									e.printStackTrace();
									// Leaves counter on the new index with the play icon and its
									// title shown, so pressing play retries that track.
									showTrackNotLoaded(btn_play);
									return;
								}
		 					try {
								mediaPlayer.prepare();
							} catch (IllegalStateException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
								showTrackNotLoaded(btn_play);
								return;
							}
		 					mediaPlayer.start();
		 					sb.setMax(mediaPlayer.getDuration());
		 					total = mediaPlayer.getDuration();
		 					
		 					textViewDuration.setText(milliSecondsToTimer(total));
             	}
	              	else
	              	{
	              		// Wrap-around from the first track to the last index.
	              		counter = songs_urls.length - 1;
								try {
									mediaPlayer.reset();
								} catch (Exception e) {}
		              		try {
									mediaPlayer.setDataSource(songs_urls[counter]);
								} catch (IllegalArgumentException e) {
									e.printStackTrace();
								} catch (SecurityException e) {
									e.printStackTrace();
								} catch (IllegalStateException e) {
									e.printStackTrace();
								} catch (IOException e) {
									e.printStackTrace();
									showTrackNotLoaded(btn_play);
									return;
								}
		 					try {
								mediaPlayer.prepare();
							} catch (IllegalStateException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
								showTrackNotLoaded(btn_play);
								return;
							}
		 					mediaPlayer.start();
		 					sb.setMax(mediaPlayer.getDuration());
		 					total = mediaPlayer.getDuration();
		 					
		 					textViewDuration.setText(milliSecondsToTimer(total));
	              	}
             	
             	  btn_play.setBackgroundResource(android.R.drawable.ic_media_pause);
             	  // Starts the poller only if no earlier handler has already started it.
             	  startSeekBarUpdaterOnce();
             	  name.setText(titles[counter]);
             	  
             	  if (mInterstitialAd.isLoaded()) {
 	               mInterstitialAd.show();
 	               requestNewInterstitial();

 	             }

             }
        });
			
	    	// Toggles playback: a playing track is paused, and otherwise the track at counter is
	    	// loaded and started.
	    	btn_play.setOnClickListener(new View.OnClickListener() {
	          @Override
	          public void onClick(View v) {
	            // Pausing keeps the player's position and data source; only the icon changes.
	            if (mediaPlayer.isPlaying()){
	            	btn_play.setBackgroundResource(android.R.drawable.ic_media_play);
	                mediaPlayer.pause();
	            }else{
	                btn_play.setBackgroundResource(android.R.drawable.ic_media_pause);
							try {
								// Unlike the list, next and previous handlers, this branch does
								// not call reset before setDataSource.
								mediaPlayer.setDataSource(songs_urls[counter]);
							} catch (IllegalArgumentException e) {
								e.printStackTrace();
							} catch (SecurityException e) {
								e.printStackTrace();
							} catch (IllegalStateException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
								// On an IOException the handler returns before prepare, leaving
								// the play icon shown.
								showTrackNotLoaded(btn_play);
								return;
							}
	 					try {
						mediaPlayer.prepare();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
						showTrackNotLoaded(btn_play);
						return;
					}

	  					// Same post-start steps as the other handlers: bar max, total, duration
	  					// label, then the poller.
	  					mediaPlayer.start();
	  					sb.setMax(mediaPlayer.getDuration());
	  					total = mediaPlayer.getDuration();
	  					
	  					textViewDuration.setText(milliSecondsToTimer(total));
	  					
	  					startSeekBarUpdaterOnce();
	            }
	            // Runs on both the pause and the play branch, so the title is refreshed either
	            // way.
	            name.setText(titles[counter]);
	            // The play button also shows a loaded interstitial, on pause as well as on play.
	            if (mInterstitialAd.isLoaded()) {
	               mInterstitialAd.show();
	               requestNewInterstitial();

	             }
	          }
	        });
	    	
	    	// Refreshes the current time label every second, restarting itself when done
	    	timer = new CountDownTimer(1000, 1000) {

	            // With length and interval both 1000 ms, each round ticks about once before
	            // onFinish restarts it, giving roughly one label update per second from the value
	            // the poller last wrote.
	            public void onTick(long millisUntilFinished) {
	               textViewCurrentTime.setText(milliSecondsToTimer(currentPosition));
	            }
	            // Restarting in onFinish keeps the timer running until cancel is called in
	            // onBackPressed or onDestroy.
	            public void onFinish() {
	                timer.start();
	            }
	         };
        
	         // Started even before any track plays, so the label shows 0:00 from the start.
	         timer.start();
	    }
	    
	    /**
	     * Formats milliseconds as [h:]m:ss; minutes are not zero-padded and hours appear only when
	     * non-zero.
	     */
	    public String milliSecondsToTimer(long milliseconds){
	       String finalTimerString = "";
	       String secondsString = "";

	       // For 3,725,000 ms: hours = 1, the remainder 125,000 gives minutes = 2 and seconds = 5,
	       // so the result is "1:2:05".
	       int hours = (int)( milliseconds / (1000*60*60));
	       // The cast applies to the remainder, which is below 3,600,000 and fits an int; the
	       // division then gives 0 to 59 minutes.
	       int minutes = (int)(milliseconds % (1000*60*60)) / (1000*60);
	       // For 65,000 ms: remainder 65,000 mod 60,000 = 5,000, so seconds = 5 and the result is
	       // "1:05".
	       int seconds = (int) ((milliseconds % (1000*60*60)) % (1000*60) / 1000);
       	
	       // Prepending 0 to seconds if it is one digit
	       if(seconds < 10){
	           // Pads single-digit seconds so 5 becomes "05"; 0 ms gives "0:00".
	           secondsString = "0" + seconds;
	       }else{
	           secondsString = "" + seconds;
	       }

 	       // Under an hour the hours part is left out entirely rather than shown as "0:".
 	       if(hours > 0){
	           finalTimerString = hours + ":";
	       }

	       finalTimerString = finalTimerString + minutes + ":" + secondsString;

	       // return timer string
	       return finalTimerString;
	   }
	    
	    /**
	     * Required by the interface in the class declaration; no view is registered with the
	     * activity itself, so nothing reaches this.
	     */
	    @Override
	    public void onClick(View v) {
	    }
	    
	   /**
	    * Stops sound and the label timer before the default back handling finishes the activity.
	    */
	   @Override
	   public void onBackPressed() {

	   	// stop is called without a state check, so it runs whether the player is playing, paused
	   	// or idle.
	   	mediaPlayer.stop();
    	  	 // Cancelled here as well as in onDestroy so no tick runs while the screen is closing.
    	  	 timer.cancel();
        
		   	// The default handling finishes the activity, which leads on to onDestroy.
		   	super.onBackPressed();

	   }
	   
	   @Override
	   protected void onDestroy() {
	   	// Also reached without back (rotation, the system): the poller, the timer and the player
	   	// end with the screen.
	   	updateSeekBar.interrupt();
	   	// join waits for the poller to leave its loop; if the poller was never started, interrupt
	   	// and join return at once.
	   	try {
	   		updateSeekBar.join();
	   	} catch (InterruptedException e) {
	   		e.printStackTrace();
	   	}
	   	// Stops the label timer so no tick runs after the screen is gone.
	   	timer.cancel();
	   	// Released only after the poller has stopped, so the thread is no longer calling
	   	// getCurrentPosition on the player.
	   	mediaPlayer.release();
	   	super.onDestroy();
	   }
	   
	   /**
	    * A Thread may be started only once; a second start() throws IllegalThreadStateException.
	    * The flag moves from 1 to 2 on the first start, so whichever handler runs first starts the
	    * poller, and later track changes reuse it.
	    */
	   private void startSeekBarUpdaterOnce() {
	   	// Only the UI-thread handlers call this method, so the check and the update of up do not
	   	// race.
	   	if(up == 1){
	   		updateSeekBar.start();
	   		up = 2;
	   	}
	   }
	   
	   /**
	    * The track at counter can't be loaded, so nothing starts: the play icon shows, with its
	    * title.
	    */
	   private void showTrackNotLoaded(ImageButton btn_play) {
	   	// Play icon because nothing is playing, so the next press of the play button tries to load
	   	// the track again.
	   	btn_play.setBackgroundResource(android.R.drawable.ic_media_play);
	   	// Shows which track failed by reading titles at the current counter.
	   	name.setText(titles[counter]);
	   }
	   
	   /**
	    * Loads the next interstitial; show only happens later, when isLoaded reports true in a
	    * handler.
	    */
	   private void requestNewInterstitial() {
       	// The request marks a test device by hash before building.
       	AdRequest adRequest = new AdRequest.Builder()
               .addTestDevice("YOUR_DEVICE_HASH")
               .build();  

       // Loading is asynchronous; the handlers check isLoaded before each show.
       mInterstitialAd.loadAd(adRequest);
	   }
	}
