// Stand-in for the media player library's player view: an empty frame that holds its player.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.ads.ExoPlayer;

public class StyledPlayerView extends FrameLayout {
   public ExoPlayer player;
   public boolean useController;

   public StyledPlayerView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public void setUseController(boolean useController) {
      this.useController = useController;
   }

   public void setPlayer(ExoPlayer player) {
      // Only stores the player, while ExoPlayer's StyledPlayerView also displays its video.
      this.player = player;
   }
}
