/*
 * Stand-in for iFlytek's speech SDK (com.iflytek.cloud.InitListener): told when a SpeechSynthesizer
 * is ready; 0 means success.
 */
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
