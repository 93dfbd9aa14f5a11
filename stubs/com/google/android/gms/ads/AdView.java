// Stand-in for the Google Mobile Ads SDK (not served here): a banner view that keeps its unit id
// and size and records that an ad was requested. It fetches and shows no ad content.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private String adUnitId;
    private AdSize adSize;
    private boolean loading;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void loadAd(AdRequest adRequest) {
        if (adUnitId == null || adSize == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        // The flag stays true here for good; the SDK clears it once the ad loads or fails.
        loading = true;
    }

    public boolean isLoading() {
        return loading;
    }
}
