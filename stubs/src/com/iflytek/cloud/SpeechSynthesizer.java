/*
 * Stand-in for iFlytek's speech SDK (com.iflytek.cloud.SpeechSynthesizer). iFlytek's cloud voices
 * can't be had here: the text goes to Android's TextToSpeech. Of the parameters, "speed", "pitch"
 * and "volume" (0-100, 50 the normal value) and "stream_type" are handed on; the others (engine,
 * voice, audio focus, audio file) are kept and have no counterpart. The engine's init status reaches
 * the InitListener (TextToSpeech.SUCCESS is 0, the SDK's success code too), and each text's start
 * and end reach its SynthesizerListener on the main thread.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private final TextToSpeech textToSpeech;
    private SynthesizerListener listener;
    private int utterances;

    private SpeechSynthesizer(Context context, final InitListener initListener) {
        textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (initListener != null) {
                    initListener.onInit(status);
                }
            }
        });
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onSpeakBegin();
                        }
                    }
                });
            }

            @Override
            public void onDone(String utteranceId) {
                completed(null);
            }

            @Override
            public void onError(String utteranceId) {
                completed(new SpeechError());
            }
        });
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener initListener) {
        return new SpeechSynthesizer(context, initListener);
    }

    /** "params" with null clears every parameter. */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            parameters.clear();
            textToSpeech.setSpeechRate(1f);
            textToSpeech.setPitch(1f);
        } else if ("speed".equals(key)) {
            textToSpeech.setSpeechRate(Integer.parseInt(value) / 50f);
        } else if ("pitch".equals(key)) {
            textToSpeech.setPitch(Integer.parseInt(value) / 50f);
        }
        parameters.put(key, value);
        return true;
    }

    /** Speaks the text in place of any text still being spoken. */
    public int startSpeaking(String text, SynthesizerListener listener) {
        this.listener = listener;
        HashMap<String, String> params = new HashMap<>();
        params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "navi" + (++utterances));
        if (parameters.get("volume") != null) {
            params.put(TextToSpeech.Engine.KEY_PARAM_VOLUME, String.valueOf(Integer.parseInt(parameters.get("volume")) / 100f));
        }
        if (parameters.get("stream_type") != null) {
            params.put(TextToSpeech.Engine.KEY_PARAM_STREAM, parameters.get("stream_type"));
        }
        return textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, params);
    }

    public void stopSpeaking() {
        textToSpeech.stop();
    }

    public boolean destroy() {
        textToSpeech.shutdown();
        return true;
    }

    private void completed(final SpeechError error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCompleted(error);
                }
            }
        });
    }
}
