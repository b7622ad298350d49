// Stand-in for iFlytek's SpeechError (type only: speaking never fails here).
package com.iflytek.cloud;

public class SpeechError {
}
