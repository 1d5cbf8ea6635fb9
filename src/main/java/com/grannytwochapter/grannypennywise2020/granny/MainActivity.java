package com.grannytwochapter.grannypennywise2020.granny;

import com.unity3d.player.UnityPlayerActivity;

/**
 * The game screen: Unity's player, opened by the splash or the paywall.
 */
public class MainActivity extends UnityPlayerActivity {
}
