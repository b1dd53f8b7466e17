package com.lvdoui6.android.tv.ui.custom;

import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The voice button next to the search box: asks the system's speech input for the keyword. */
public class CustomMic extends ImageView {

    public CustomMic(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The request that {@link android.app.Activity#startActivityForResult} sends to speech input. */
    public Intent request() {
        return new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
    }
}
