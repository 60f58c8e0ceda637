// Stand-in for the Google Mobile Ads SDK's banner view, which no registry here serves. It has
// no ads to show: its solid placeholder background in the layout marks where the banner goes.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Empty here; the SDK's banner view fetches and shows an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
