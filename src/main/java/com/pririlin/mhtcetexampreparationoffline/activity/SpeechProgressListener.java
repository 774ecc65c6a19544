package com.pririlin.mhtcetexampreparationoffline.activity;

import android.speech.tts.UtteranceProgressListener;

public final class SpeechProgressListener extends UtteranceProgressListener {
    @Override
    public final void onStart(String s) {

    }

    @Override
    public final void onDone(String s) {

    }

    @Override
    public final void onError(String s) {

    }
}
