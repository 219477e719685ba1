/*
 * Shows one row per MediaFileInfo with its name and a human-readable size. A tap starts
 * VideoStorageViewer with that file's path, name, type, raw size text and list position as extras.
 * The list is kept by reference, so whoever changes it must notify the adapter afterwards.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.favido.Activities.VideoStorageViewer;
import com.melrovex.favido.MediaFileInfo;
import com.melrovex.favido.R;

import java.util.List;

/**
 * Rows of downloaded videos (name and size). A tap opens the video in VideoStorageViewer.
 */
public class MediaFilesAdapter extends RecyclerView.Adapter<MediaFilesAdapter.ViewHolder> {
   public final Context context;
   public final List<MediaFileInfo> mediaFiles;

   public MediaFilesAdapter(Context context, List<MediaFileInfo> mediaFiles, Object unused) {
      this.context = context;
      this.mediaFiles = mediaFiles;
   }

   @Override
   public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.media_file_item, parent, false));
   }

   @Override
   public void onBindViewHolder(ViewHolder holder, int position) {
      // The click lambda captures this row's info, so each rebind installs a listener for the item
      // now shown in the holder.
      MediaFileInfo info = mediaFiles.get(position);
      holder.name.setText(info.getFileName());
      // fileSize must be a decimal byte count such as "1024"; null or any other text makes
      // Long.parseLong throw NumberFormatException while binding.
      holder.size.setText(Formatter.formatFileSize(context, Long.parseLong(info.getFileSize())));
      holder.itemView.setOnClickListener(v -> {
         Intent intent = new Intent(context, VideoStorageViewer.class);
         intent.putExtra("VideoUrl", info.getFilePath());
         intent.putExtra("VideoName", info.getFileName());
         intent.putExtra("type", info.getFileType());
         intent.putExtra("size", info.getFileSize());
         // The position is read when the tap happens, not at bind time, so it reflects moves made
         // since binding. The size extra stays the unformatted text.
         intent.putExtra("pos", holder.getAdapterPosition());
         context.startActivity(intent);
      });
   }

   @Override
   public int getItemCount() {
      return mediaFiles.size();
   }

   /**
    * Holds the two TextViews, looked up once per inflated row, so binding does not search the view
    * tree again.
    */
   public static class ViewHolder extends RecyclerView.ViewHolder {
      public final TextView name, size;

      public ViewHolder(View view) {
         super(view);
         name = view.findViewById(R.id.file_name);
         size = view.findViewById(R.id.file_size);
      }
   }
}
