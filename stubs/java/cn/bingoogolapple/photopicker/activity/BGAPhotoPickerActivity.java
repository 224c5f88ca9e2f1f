// Stand-in for the BGAPhotoPicker library (cn.bingoogolapple.photopicker): lists the jpg/png files
// found on external storage, lets the user tick up to maxChooseCount of them and returns their paths.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

public class BGAPhotoPickerActivity extends Activity {
    static final String EXTRA_CAMERA_FILE_DIR = "EXTRA_CAMERA_FILE_DIR";
    static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    static final String EXTRA_PAUSE_ON_SCROLL = "EXTRA_PAUSE_ON_SCROLL";
    private static final int MAX_DEPTH = 4;

    private final ArrayList<String> photos = new ArrayList<>();
    private ListView listView;
    private Button doneButton;
    private int maxChooseCount;

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerActivity.class);
        }

        /** Folder for photos taken with the camera; it is listed first when it exists. */
        public IntentBuilder cameraFileDir(File cameraFileDir) {
            intent.putExtra(EXTRA_CAMERA_FILE_DIR, cameraFileDir);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            intent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        /**
         * The stub stores this flag, but onCreate never reads it; in BGAPhotoPicker it pauses
         * thumbnail loading while the photo grid scrolls.
         */
        public IntentBuilder pauseOnScroll(boolean pauseOnScroll) {
            intent.putExtra(EXTRA_PAUSE_ON_SCROLL, pauseOnScroll);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    /** The paths a picker or preview screen returned. */
    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxChooseCount = Math.max(1, getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1));
        setTitle("选择图片");

        // When cameraFileDir is given, the library adds a take-photo cell; this stub has no camera
        // and only scans that folder, ahead of the storage root unless the folder lies inside it.
        File cameraDir = (File) getIntent().getSerializableExtra(EXTRA_CAMERA_FILE_DIR);
        File root = Environment.getExternalStorageDirectory();
        if (cameraDir != null && !isInside(cameraDir, root)) {
            scan(cameraDir, 0);
        }
        scan(root, 0);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        doneButton = new Button(this);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(checkedPhotos());
            }
        });
        layout.addView(doneButton);

        listView = new ListView(this);
        if (photos.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("没有找到图片");
            empty.setPadding(32, 32, 32, 32);
            layout.addView(empty);
        }
        if (maxChooseCount == 1) {
            // Rows show file paths as plain text, where the library shows a grid of thumbnails.
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, photos));
            doneButton.setVisibility(View.GONE);
        } else {
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, photos));
            ArrayList<String> selected = getIntent().getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
            if (selected != null) {
                for (String path : selected) {
                    int index = photos.indexOf(path);
                    if (index >= 0) listView.setItemChecked(index, true);
                }
            }
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (maxChooseCount == 1) {
                    ArrayList<String> one = new ArrayList<>();
                    one.add(photos.get(position));
                    finishWith(one);
                    return;
                }
                if (listView.isItemChecked(position) && checkedPhotos().size() > maxChooseCount) {
                    listView.setItemChecked(position, false);
                    Toast.makeText(BGAPhotoPickerActivity.this, "最多只能选择" + maxChooseCount + "张图片", Toast.LENGTH_SHORT).show();
                }
                updateDoneButton();
            }
        });
        layout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(layout);
        updateDoneButton();
    }

    private void updateDoneButton() {
        doneButton.setText("完成(" + checkedPhotos().size() + "/" + maxChooseCount + ")");
    }

    private ArrayList<String> checkedPhotos() {
        ArrayList<String> result = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        if (checked == null) return result;
        for (int i = 0; i < photos.size(); i++) {
            if (checked.get(i)) result.add(photos.get(i));
        }
        return result;
    }

    private void finishWith(ArrayList<String> selected) {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selected);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Photos come from walking the folders, at most MAX_DEPTH levels below the start and skipping
     * dot-named entries, rather than from the media store the library queries; files deeper down
     * or under hidden folders are never listed.
     */
    private void scan(File dir, int depth) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.getName().startsWith(".")) continue;
            if (file.isDirectory()) {
                if (depth < MAX_DEPTH) scan(file, depth + 1);
            } else if (isImage(file.getName()) && !photos.contains(file.getAbsolutePath())) {
                photos.add(file.getAbsolutePath());
            }
        }
    }

    private static boolean isImage(String name) {
        String lower = name.toLowerCase();
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png");
    }

    private static boolean isInside(File file, File dir) {
        return file.getAbsolutePath().startsWith(dir.getAbsolutePath() + File.separator);
    }
}
