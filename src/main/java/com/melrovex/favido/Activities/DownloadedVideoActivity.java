package com.melrovex.favido.Activities;

import app.ads.MediaListFragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.melrovex.favido.MainActivity;
import com.melrovex.favido.R;

/**
 * Lists downloaded videos in a MediaListFragment placed in content_frame. Back from the last
 * fragment stack entry returns to MainActivity.
 */
public class DownloadedVideoActivity extends AppCompatActivity {

    public Toolbar toolbar;

    @Override
    public void onBackPressed() {
        // With exactly one stack entry left, back starts MainActivity with "apply" set to true and
        // finishes this screen. Otherwise only the top entry is popped, and with none the default
        // back action leaves the screen.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("apply", true);
            startActivity(intent);
            this.finish();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup contentView = findViewById(android.R.id.content);
        // The layout goes into android.R.id.content, so toolbar_settings and content_frame can be
        // found only after this line.
        getLayoutInflater().inflate(R.layout.downloaded_video_activity, contentView);
        toolbar = findViewById(R.id.toolbar_settings);
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The fragment is added on the first onCreate only. After a recreation the restored one
        // stays in content_frame.
        if (savedInstanceState != null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        MediaListFragment mediaFragment = new MediaListFragment();
        transaction.replace(R.id.content_frame, mediaFragment);
        transaction.commit();
    }

    @Override
    public void onDestroy() {
        Log.i("Favido-VideoList", "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Log.i("Favido-VideoList", "onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("Favido-VideoList", "onPause");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The Up arrow behaves exactly like the back key.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
