/*
 * Wraps the library's player view so that it tolerates a missing or partly set up player. At
 * construction the next and previous buttons are hidden. The overridden methods delegate to the
 * base class and turn a NullPointerException into null, an empty list or no action.
 */
package com.drasatia.alwayson.engagement_stream.audio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import com.example.jean.jcplayer.JcAudio;
import com.example.jean.jcplayer.JcAudioPlayer;
import com.example.jean.jcplayer.JcPlayerView;
import com.drasatia.alwayson.R;

import java.util.ArrayList;
import java.util.List;

public class AlwaysOnJcPlayerView extends JcPlayerView implements SeekBar.OnSeekBarChangeListener {
    public AlwaysOnJcPlayerView(Context context) {
        super(context);
        init();
    }

    public AlwaysOnJcPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AlwaysOnJcPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs after each base constructor has returned; a button that the lookup cannot find comes
     * back null and is skipped.
     */
    @SuppressLint("CheckResult")
    private void init() {
        View nextButton = findViewById(R.id.btn_next);
        View prevButton = findViewById(R.id.btn_prev);

        if(nextButton != null) {
            nextButton.setVisibility(GONE);
        }

        if(prevButton != null) {
            prevButton.setVisibility(GONE);
        }
    }

    @Override
    public JcAudio getCurrentAudio() {
        // Returns null without asking the base class when no shared player instance exists, so
        // callers must handle a null audio.
        if (JcAudioPlayer.getInstance() == null)
            return null;

        try {
            return super.getCurrentAudio();
        }
        catch (NullPointerException ex) {
            return null;
        }
    }

    @Override
    public List<JcAudio> getMyPlaylist() {
        // On failure this returns a new empty list rather than the player's own, so callers can
        // iterate safely but additions to it are lost.
        try {
            return super.getMyPlaylist();
        }
        catch (NullPointerException ex) {
            return new ArrayList<>();
        }
    }

    @Override
    public void createNotification(int id) {
        // A NullPointerException while building the notification is swallowed, so the call simply
        // has no effect.
        try {
            super.createNotification(id);
        }
        catch (NullPointerException ex) {
        }
    }

    @Override
    public void createNotification() {
        try {
            super.createNotification();
        }
        catch (NullPointerException ex) {
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // A NullPointerException in the base progress handler is dropped, so that update has no
        // further effect.
        try {
            super.onProgressChanged(seekBar, progress, fromUser);
        }
        catch (NullPointerException ex) {
        }
    }
}
