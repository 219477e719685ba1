/*
 * Launcher screen: the play button trims the typed text and, if anything is left, starts
 * VideoViewerActivity with it as the VideoUrl extra. The downloads button starts
 * DownloadedVideoActivity.
 */
package com.melrovex.favido;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.melrovex.favido.Activities.DownloadedVideoActivity;
import com.melrovex.favido.Activities.VideoViewerActivity;

/**
 * Launcher: plays the typed video URL, or opens the list of downloaded videos.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        EditText urlField = findViewById(R.id.video_url);
        findViewById(R.id.play_button).setOnClickListener(v -> {
            String url = urlField.getText().toString().trim();
            // Blank or whitespace-only input is ignored, so the viewer never starts without a URL.
            if (!url.isEmpty()) {
                startActivity(new Intent(this, VideoViewerActivity.class).putExtra("VideoUrl", url));
            }
        });
        // No extras are passed; the downloads screen finds its videos itself.
        findViewById(R.id.downloads_button).setOnClickListener(v -> startActivity(new Intent(this, DownloadedVideoActivity.class)));
    }
}
