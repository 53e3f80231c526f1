/*
 * Loads device pictures and videos from MediaStore on one background thread. Back on the main
 * thread, they are grouped by parent folder name under an all-items entry, and one group shows in
 * a four-column grid. One selection list is shared by all folders. Each item's isSelected flag and
 * curCount, a 1-based place renumbered after every change, drive its number box and mask. Each
 * change is also reported to the MediaSelectListener as a copy. The folder popup is rebuilt from
 * the current folders each time it opens. The owner calls initPermissionState and loadMedia. After
 * destory, loadMedia can no longer run.
 */
package com.dalsanor.withbiz.mediaGallery;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalsanor.withbiz.databinding.AlivcMediaItemGalleryDirBinding;
import com.dalsanor.withbiz.databinding.AlivcMediaItemGalleryMediaBinding;
import com.dalsanor.withbiz.databinding.AlivcMeidaPpwContainerGalleryDirBinding;
import com.dalsanor.withbiz.databinding.LayoutMediaAlbumBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The device's pictures and videos in a grid, newest first, grouped into folders that the title
 * switches between. Tapping an item's number box selects it (up to setMaxSelectSize); close and
 * "next" go to the OnActionListener. Without the storage permission a tip with a settings link
 * shows instead. Sort mode 1 lists pictures only, 2 videos only, anything else both.
 */
public class MutiMediaView extends FrameLayout {

    /**
     * Key of the all-items folder and also its title text. Items whose path has no parent folder
     * name go under the empty-string key, which is displayed with this same text.
     */
    private static final String ALL = "所有照片";
    private final LayoutMediaAlbumBinding binding;
    /**
     * A single worker runs queries one at a time, so overlapping loadMedia calls finish in the
     * order they were made.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Insertion order keeps the all-items entry first. The other folders follow in order of their
     * newest item, and the popup lists them in this order.
     */
    private final Map<String, List<MediaInfo>> folders = new LinkedHashMap<>();
    /**
     * Items of the open folder. The grid adapter binds from this list.
     */
    private final List<MediaInfo> shown = new ArrayList<>();
    /**
     * Selected items in selection order. They are the same objects held in folders, so a change to
     * isSelected shows in every folder.
     */
    private final ArrayList<MediaInfo> selected = new ArrayList<>();
    private final MediaAdapter adapter = new MediaAdapter();
    private PopupWindow dirPopup;
    private int sortMode;
    private int maxSelectSize = 9;
    private boolean hasPermission;
    private MediaSelectListener mediaSelectListener;
    private OnMediaClickListener onMediaClickListener;
    private OnActionListener onActionListener;

    public MutiMediaView(Context context) {
        this(context, null);
    }

    public MutiMediaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MutiMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LayoutMediaAlbumBinding.inflate(LayoutInflater.from(context), this, true);
        binding.galleryMedia.setLayoutManager(new GridLayoutManager(context, 4));
        binding.galleryMedia.setAdapter(adapter);
        binding.galleryTitle.setText(ALL);
        binding.galleryTitle.setOnClickListener(v -> toggleDirPopup());
        binding.iconXiangqing.setOnClickListener(v -> toggleDirPopup());
        binding.ivGalleryClose.setOnClickListener(v -> {
            if (onActionListener != null) onActionListener.onBack();
        });
        binding.tvSelectOK.setOnClickListener(v -> {
            if (onActionListener != null) onActionListener.onNext(new ArrayList<>(selected));
        });
        binding.tvGoSettings.setOnClickListener(v -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", getContext().getPackageName(), null));
            getContext().startActivity(intent);
        });
        updateSelectOk();
    }

    public void setMediaSortMode(int sortMode) {
        this.sortMode = sortMode;
    }

    public void setMaxSelectSize(int maxSelectSize) {
        this.maxSelectSize = maxSelectSize;
    }

    public void setMediaSelectListener(MediaSelectListener listener) {
        this.mediaSelectListener = listener;
    }

    public void setOnMediaClickListener(OnMediaClickListener listener) {
        this.onMediaClickListener = listener;
    }

    public void setOnActionListener(OnActionListener listener) {
        this.onActionListener = listener;
    }

    private boolean readPermissionGranted() {
        // From API 33 reading media needs both media permissions, earlier the storage permission.
        // Every one listed must be granted.
        String[] perms = Build.VERSION.SDK_INT >= 33
                ? new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        for (String p : perms) {
            if (ContextCompat.checkSelfPermission(getContext(), p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Shows the permission tip when the media can't be read. */
    public void initPermissionState() {
        hasPermission = readPermissionGranted();
        binding.permissionTipLayout.setVisibility(hasPermission ? GONE : VISIBLE);
    }

    /** Reloads once the permission was granted (or taken away) since the last check. */
    public void checkPermissionChangeAndRefresh() {
        boolean before = hasPermission;
        initPermissionState();
        // Only a change in the permission state triggers a reload. The current selection is
        // carried over and matched again by path.
        if (before != hasPermission) loadMedia(new ArrayList<>(selected));
    }

    public void loadMedia() {
        loadMedia(null);
    }

    /** Reads the media in the background; those in preSelected (matched by path) start selected. */
    public void loadMedia(List<MediaInfo> preSelected) {
        // The caller's list is copied here, so later changes to it don't reach the background job.
        final List<MediaInfo> pre = preSelected == null ? new ArrayList<>() : new ArrayList<>(preSelected);
        // The background query uses the application context rather than the view's.
        final Context app = getContext().getApplicationContext();
        executor.execute(() -> {
            List<MediaInfo> all = query(app);
            main.post(() -> {
                // All folder state is rebuilt on the main thread, where the adapters read it.
                folders.clear();
                folders.put(ALL, all);
                for (MediaInfo m : all) {
                    // Example: /sdcard/DCIM/Camera/a.jpg goes under "Camera". Folders are keyed by
                    // name only, so two folders with the same name share one entry.
                    File parent = m.filePath == null ? null : new File(m.filePath).getParentFile();
                    String name = parent == null ? "" : parent.getName();
                    List<MediaInfo> list = folders.get(name);
                    if (list == null) {
                        list = new ArrayList<>();
                        folders.put(name, list);
                    }
                    list.add(m);
                }
                // The selection is rebuilt from the new query's objects. Preselected items whose
                // path no longer appears drop out.
                selected.clear();
                for (MediaInfo p : pre) {
                    for (MediaInfo m : all) {
                        if (p.filePath != null && p.filePath.equals(m.filePath)) {
                            m.isSelected = true;
                            selected.add(m);
                        }
                    }
                }
                // Every load returns the grid to the all-items folder.
                showFolder(ALL);
                notifySelection();
            });
        });
    }

    private List<MediaInfo> query(Context context) {
        List<MediaInfo> result = new ArrayList<>();
        Map<MediaInfo, Long> added = new java.util.HashMap<>();
        // Mode 2 skips pictures, and mode 1 skips videos on the next line.
        if (sortMode != 2) read(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1, result, added);
        if (sortMode != 1) read(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 0, result, added);
        // Sorts the merged rows by DATE_ADDED, newest first, so pictures and videos interleave.
        // added is keyed by object identity, since MediaInfo doesn't override equals or hashCode.
        java.util.Collections.sort(result, (a, b) -> Long.compare(added.get(b), added.get(a)));
        return result;
    }

    /** Adds the rows of one MediaStore table, noting when each was added. */
    private void read(Context context, Uri table, int type, List<MediaInfo> out, Map<MediaInfo, Long> added) {
        // Videos also read duration, width and height. The cursor indexes below follow this
        // array's order.
        String[] columns = type == 0
                ? new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED,
                MediaStore.Video.VideoColumns.DURATION, MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT}
                : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED};
        try (Cursor c = context.getContentResolver().query(table, columns, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // The resolver returns null when the provider can't be reached, and then nothing is
            // added.
            if (c == null) return;
            while (c.moveToNext()) {
                // DATA gives the file path. The URI is the table URI with the row id appended, and
                // it is what Glide loads.
                MediaInfo m = new MediaInfo(c.getString(1), ContentUris.withAppendedId(table, c.getLong(0)).toString(), type);
                added.put(m, c.getLong(2));
                if (type == 0) {
                    m.duration = c.getLong(3);
                    int w = c.getInt(4), h = c.getInt(5);
                    // Example: 1920 by 1080 gives about 1.78. A height of 0 gives 0 instead of the
                    // float division's Infinity.
                    m.whRatio = h == 0 ? 0 : (float) w / h;
                }
                out.add(m);
            }
        } catch (RuntimeException e) {
            // no readable media store: the grid stays empty
        }
    }

    private void showFolder(String name) {
        shown.clear();
        List<MediaInfo> list = folders.get(name);
        if (list != null) shown.addAll(list);
        // A folder with an empty name is titled with the all-items text.
        binding.galleryTitle.setText(name.isEmpty() ? ALL : name);
        adapter.notifyDataSetChanged();
    }

    private void toggle(MediaInfo m) {
        if (m.isSelected) {
            m.isSelected = false;
            selected.remove(m);
        } else {
            // At the limit a toast shows and nothing changes. Deselecting always works.
            if (selected.size() >= maxSelectSize) {
                Toast.makeText(getContext(), String.format(Locale.ROOT, "最多只能选择%d个", maxSelectSize), Toast.LENGTH_SHORT).show();
                return;
            }
            m.isSelected = true;
            selected.add(m);
        }
        notifySelection();
    }

    private void notifySelection() {
        // Renumbers so places stay 1..n with no gaps. Example: removing the first of three
        // selected items makes the other two 1 and 2.
        for (int i = 0; i < selected.size(); i++) selected.get(i).curCount = i + 1;
        adapter.notifyDataSetChanged();
        updateSelectOk();
        // The listener gets a copy, so it can't change the view's selection list.
        if (mediaSelectListener != null) mediaSelectListener.onSelect(new ArrayList<>(selected));
    }

    private void updateSelectOk() {
        binding.tvSelectOK.setEnabled(!selected.isEmpty());
        // With a selection the label shows the count in brackets. With none the button is
        // disabled.
        binding.tvSelectOK.setText(selected.isEmpty() ? "下一步" : "下一步(" + selected.size() + ")");
    }

    private void toggleDirPopup() {
        // A tap while the list is open only closes it.
        if (checkPopClose()) return;
        AlivcMeidaPpwContainerGalleryDirBinding b = AlivcMeidaPpwContainerGalleryDirBinding.inflate(LayoutInflater.from(getContext()));
        // The folder names are read when the popup opens, so the list reflects the folders as they
        // are then.
        final List<String> names = new ArrayList<>(folders.keySet());
        b.getRoot().setLayoutManager(new LinearLayoutManager(getContext()));
        b.getRoot().setAdapter(new RecyclerView.Adapter<Holder<AlivcMediaItemGalleryDirBinding>>() {
            @NonNull
            @Override
            public Holder<AlivcMediaItemGalleryDirBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new Holder<>(AlivcMediaItemGalleryDirBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull Holder<AlivcMediaItemGalleryDirBinding> holder, int position) {
                String name = names.get(position);
                List<MediaInfo> list = folders.get(name);
                holder.b.videoDirName.setText(name.isEmpty() ? ALL : name);
                holder.b.videoFileCount.setText(String.valueOf(list == null ? 0 : list.size()));
                // The tick marks the folder whose name equals the current title text.
                holder.b.ivSelect.setVisibility(binding.galleryTitle.getText().toString().equals(name) ? VISIBLE : INVISIBLE);
                if (list != null && !list.isEmpty()) {
                    // The first item is the folder's newest, so it serves as the cover.
                    Glide.with(holder.b.thumbImage).load(Uri.parse(list.get(0).fileUri)).centerCrop().into(holder.b.thumbImage);
                }
                holder.itemView.setOnClickListener(v -> {
                    showFolder(name);
                    checkPopClose();
                });
            }

            @Override
            public int getItemCount() {
                return names.size();
            }
        });
        // A focusable popup, so a tap outside it or Back closes it.
        dirPopup = new PopupWindow(b.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        dirPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dirPopup.showAsDropDown(binding.titleBarLayout);
    }

    /** Closes the folder list if it is open; true when it was. */
    public boolean checkPopClose() {
        if (dirPopup != null && dirPopup.isShowing()) {
            dirPopup.dismiss();
            // Setting it to null makes the next toggle build a fresh list instead of reusing this
            // one.
            dirPopup = null;
            return true;
        }
        return false;
    }

    public void destory() {
        checkPopClose();
        // shutdownNow interrupts a running query and refuses new tasks, so loadMedia must not be
        // called after this.
        executor.shutdownNow();
        // Drops result posts that haven't run yet, so a finished query can't rebuild the grid
        // afterwards.
        main.removeCallbacksAndMessages(null);
    }

    private static String formatDuration(long ms) {
        // Example: 125000 ms is 125 s, shown as 02:05. Minutes are not capped, so an hour-long
        // video shows 60:00.
        long s = ms / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", s / 60, s % 60);
    }

    /**
     * Holder that exposes the binding as b. The grid and the folder list both use it.
     */
    static class Holder<B extends androidx.viewbinding.ViewBinding> extends RecyclerView.ViewHolder {
        final B b;

        Holder(B b) {
            super(b.getRoot());
            this.b = b;
        }
    }

    private class MediaAdapter extends RecyclerView.Adapter<Holder<AlivcMediaItemGalleryMediaBinding>> {
        @NonNull
        @Override
        public Holder<AlivcMediaItemGalleryMediaBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder<>(AlivcMediaItemGalleryMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder<AlivcMediaItemGalleryMediaBinding> holder, int position) {
            MediaInfo m = shown.get(position);
            Glide.with(holder.b.draftThumbnail).load(Uri.parse(m.fileUri)).centerCrop().into(holder.b.draftThumbnail);
            // The duration row shows only for videos (type 0).
            holder.b.llDuration.setVisibility(m.type == 0 ? VISIBLE : GONE);
            holder.b.tvDuration.setText(formatDuration(m.duration));
            holder.b.tvSeletctNum.setChecked(m.isSelected);
            // A selected item shows its place. An unselected one shows an empty box.
            holder.b.tvSeletctNum.setText(m.isSelected ? String.valueOf(m.curCount) : "");
            holder.b.viewMask.setVisibility(m.isSelected ? VISIBLE : GONE);
            // Only the number box toggles selection. A tap elsewhere on the item goes to
            // onMediaClickListener instead.
            holder.b.tvSeletctNum.setOnClickListener(v -> toggle(m));
            holder.itemView.setOnClickListener(v -> {
                if (onMediaClickListener != null) onMediaClickListener.onClick(m);
            });
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }
    }

    public interface MediaSelectListener {
        void onSelect(List<MediaInfo> selectedMedias);
    }

    public interface OnMediaClickListener {
        void onClick(MediaInfo media);
    }

    public interface OnActionListener {
        void onBack();

        /**
         * Gets a copy of the selection, in selection order.
         */
        void onNext(ArrayList<MediaInfo> selectMedias);
    }
}
