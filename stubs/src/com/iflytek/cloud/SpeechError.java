/*
 * Stand-in for iFlytek's speech SDK (com.iflytek.cloud.SpeechError): the error a SynthesizerListener
 * is told of when speaking failed.
 */
package com.iflytek.cloud;

public class SpeechError {
}
