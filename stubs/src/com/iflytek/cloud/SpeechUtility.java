/*
 * Stand-in for iFlytek's speech SDK (com.iflytek.cloud.SpeechUtility): the SDK's start with the
 * app's parameters ("appid=..."). Speech here goes to Android's TextToSpeech, which needs no key,
 * so the parameters are only kept.
 */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility(params);
    }
}
