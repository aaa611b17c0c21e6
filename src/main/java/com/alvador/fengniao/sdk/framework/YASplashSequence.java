/*
 * Runs splash steps in insertion order, starting each one only from the previous step's onFinish.
 */
package com.alvador.fengniao.sdk.framework;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class YASplashSequence {
    private List<YASplash> list = new ArrayList<YASplash>();

    public void addSplash(YASplash splash) {
        list.add(splash);
    }

    public void play(final Activity context, final YASplashListener listener) {
        play(context, listener, 0);
    }

    private void play(final Activity context, final YASplashListener listener,
                      final int index) {
        // Past the end the outer listener fires, and with an empty list it fires at once. Two
        // splashes trace play(0), play(1), play(2), then onFinish; a step that never finishes
        // stalls the chain.
        if (index >= list.size()) {
            listener.onFinish();
        } else {
            list.get(index).play(context, new YASplashListener() {
                @Override
                public void onFinish() {
                    play(context, listener, index + 1);
                }
            });
        }
    }
}
