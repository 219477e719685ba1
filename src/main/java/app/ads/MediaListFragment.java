/*
 * Fragment that lists videos from the device media store in a RecyclerView. onCreateView inflates
 * the layout and either starts loading or asks for the storage read permission with request code
 * 123, which onRequestPermissionsResult checks before it starts loading. startLoading runs the
 * single LoadVideosTask: its background step fills mediaFiles through loadVideos, and its
 * post-execute step wraps that list in a new adapter. The swipe-refresh view serves only as a busy
 * indicator, which the task turns on before loading and off afterwards.
 */
package app.ads;

import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrovex.favido.MediaFileInfo;
import com.melrovex.favido.R;

import java.util.ArrayList;
import java.util.List;

public class MediaListFragment extends Fragment {
  public MediaFilesAdapter adapter;
  public TextView emptyView;
  /**
   * Filled on the task's background thread and handed to the adapter in onPostExecute, after the
   * background step has returned.
   */
  public List<MediaFileInfo> mediaFiles = new ArrayList<>();
  public RecyclerView recyclerView;
  public SwipeRefreshLayout swipeRefresh;
  /**
   * Created once with the fragment. An AsyncTask can run only once, so a second execute on this
   * instance throws IllegalStateException.
   */
  public MediaListFragment.LoadVideosTask loadTask = new MediaListFragment.LoadVideosTask();
  public String mediaType = "";

  /**
   * Runs from doInBackground on a background thread and appends to mediaFiles, which the adapter
   * later reads. The empty text's visibility is posted to the view's own thread.
   */
  public static void loadVideos(MediaListFragment fragment, String fileType) {
    try {
      String[] projection = new String[]{"_id", "_data", "_display_name", "_size"};
      // Only videos saved under Movies/Favido
      Cursor cursor = fragment.requireContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, "_data like ? ", new String[]{"%Movies/Favido%"}, null);
      // Any failure here, including a null cursor, is caught below and logged, leaving mediaFiles
      // with whatever was added before it.
      int count = cursor.getCount();
      Log.i("Favido-fragment", "Numero de videos: " + count);
      if (count == 0) {
        fragment.emptyView.post(() -> fragment.emptyView.setVisibility(View.VISIBLE));
      } else {
        fragment.emptyView.post(() -> fragment.emptyView.setVisibility(View.INVISIBLE));

        // Each field read moves to the row first. The size is read with getString, so
        // MediaFileInfo receives it as text.
        for(int position = 0; position < count; ++position) {
          MediaFileInfo info = new MediaFileInfo();
          int column = cursor.getColumnIndexOrThrow("_display_name");
          cursor.moveToPosition(position);
          String fileName = cursor.getString(column);
          column = cursor.getColumnIndexOrThrow("_data");
          cursor.moveToPosition(position);
          String filePath = cursor.getString(column);
          column = cursor.getColumnIndexOrThrow("_size");
          cursor.moveToPosition(position);
          String fileSize = cursor.getString(column);
          info.setFileName(fileName);
          info.setFilePath(filePath);
          info.setFileType(fileType);
          info.setFileSize(fileSize);
          fragment.mediaFiles.add(info);
        }
      }

      cursor.close();
    } catch (Exception e) {
      e.printStackTrace();
      Log.i("Favido-fragment", "Exception: " + e);
    }
  }

  @Override
  public void onDestroy() {
    if (this.loadTask != null) {
      // cancel(true) lets a running background load be interrupted when the fragment is destroyed.
      this.loadTask.cancel(true);
    }

    super.onDestroy();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    boolean granted;
    // Only code 123, the one used in onCreateView, can lead to loading.
    if (requestCode != 123) {
      granted = false;
    } else {
      granted = true;
      // Every result must be PERMISSION_GRANTED. An empty result array leaves granted true.
      for (int result : grantResults) {
        if (granted && result == PackageManager.PERMISSION_GRANTED) {
          granted = true;
        } else {
          granted = false;
        }
      }
    }

    if (granted) {
      this.startLoading();
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (this.getHost() != null && this.shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE")) {
        ToastUtil.make(this.requireContext(), this.getString(R.string.permission_denied), Toast.LENGTH_SHORT, true).show();
      }
    }

  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  public final void startLoading() {
    // Must run after onCreateView has set recyclerView. It passes video so that doInBackground
    // takes its only loading branch.
    this.recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext(), RecyclerView.VERTICAL, false));
    this.mediaType = "video";
    this.loadTask.execute(new String[]{"video"});
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.downloaded_list_fragment, container, false);
    this.emptyView = view.findViewById(R.id.empty_videos);
    this.recyclerView = view.findViewById(R.id.recycler_view);
    this.swipeRefresh = view.findViewById(R.id.swipeLayoutFromRecyclerView);
    this.swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimary);
    // Disabled so the user can't pull to refresh; only the task's callbacks switch it on and off.
    this.swipeRefresh.setEnabled(false);
    this.recyclerView.setHasFixedSize(true);
    String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
    int permissionCount = permissions.length;
    boolean allGranted = false;
    int index = 0;

    // allGranted becomes true only after every listed permission is granted. The first missing one
    // stops the scan.
    while(true) {
      if (index >= permissionCount) {
        allGranted = true;
        break;
      }

      String permission = permissions[index];
      if (this.requireContext().checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
        break;
      }

      ++index;
    }

    // Below API 23 with the permission missing, nothing is requested and nothing loads.
    if (allGranted) {
      this.startLoading();
    } else {
      String[] requested = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (this.getHost() != null) {
           this.requestPermissions(requested, 123);
        } else {
          throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
      }
    }

    return view;
  }

  /**
   * Loads on a background thread and reports 1 for success or 0 otherwise to onPostExecute.
   */
  public class LoadVideosTask extends AsyncTask<String, Integer, Integer> {
    @Override
    public Integer doInBackground(String... params) {
      // Stays 0 unless the type is video. Because loadVideos catches its own exceptions, a failed
      // query still returns 1.
      Integer result = 0;
      String type = params[0];
      try {
        if (type.equalsIgnoreCase("video")) {
          MediaListFragment.loadVideos(MediaListFragment.this, type);
          result = 1;
          Log.i("Favido-fragment", "doInBackground()video");
        }
      } catch (Exception e) {
        e.printStackTrace();
        Log.i("Favido-fragment", "Exception" + e);
      }

      return result;
    }

    @Override
    public void onPostExecute(Integer result) {
      // Runs on the main thread, so it can set the adapter. Both branches stop the refresh
      // indicator.
      if (result == 1) {
        MediaListFragment.this.adapter = new MediaFilesAdapter(MediaListFragment.this.requireContext(), MediaListFragment.this.mediaFiles, null);
        MediaListFragment.this.recyclerView.setAdapter(MediaListFragment.this.adapter);
        Log.i("Favido-fragment", "onPostExecute()setAdapter");
        MediaListFragment.this.swipeRefresh.setEnabled(false);
        MediaListFragment.this.swipeRefresh.setRefreshing(false);
      } else {
        Log.i("Favido-fragment", "Failed to fetch data!");
        MediaListFragment.this.swipeRefresh.setEnabled(false);
        MediaListFragment.this.swipeRefresh.setRefreshing(false);
      }

    }

    @Override
    public void onPreExecute() {
      // Shows the refresh spinner on the main thread before doInBackground starts.
      MediaListFragment.this.swipeRefresh.setEnabled(true);
      MediaListFragment.this.swipeRefresh.setRefreshing(true);
    }
  }
}
