/*
 * Implements UtteranceProgressListener with empty callbacks, so utterance start, completion and
 * errors are received and ignored.
 */
package com.pririlin.mhtcetexampreparationoffline.activity;

import android.speech.tts.UtteranceProgressListener;

public final class SpeechProgressListener extends UtteranceProgressListener {
    @Override
    public final void onStart(String utteranceId) {

    }

    @Override
    public final void onDone(String utteranceId) {

    }

    @Override
    public final void onError(String utteranceId) {

    }
}
