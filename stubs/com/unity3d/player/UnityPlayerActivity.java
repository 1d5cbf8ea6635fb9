package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for Unity's player activity: the engine is not rebuilt, so the game screen is a plain
 * view naming the player.
 */
public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No UnityPlayer is created or given lifecycle calls here, unlike Unity's activity.
        TextView player = new TextView(this);
        player.setText("Unity player");
        setContentView(player);
    }
}
