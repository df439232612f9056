/*
 * An AdListener whose five overridden callbacks all do nothing, keeping the Context it is given.
 * QuizResultScrollview subclasses it and calls these empty versions through super.
 */
package com.jalvivan.bigdatahadoop;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class ToastAdListener extends AdListener {
    private Context mContext;

    public ToastAdListener(Context context) {
        super();
        this.mContext = context;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdClosed() {
    }
}
