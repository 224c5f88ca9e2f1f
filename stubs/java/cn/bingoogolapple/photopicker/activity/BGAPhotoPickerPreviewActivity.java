// Stand-in for the BGAPhotoPicker library (cn.bingoogolapple.photopicker): shows the given photos
// one at a time, lets the user tick or untick each, and returns the ticked paths on 完成 (read back
// with BGAPhotoPickerActivity.getSelectedPhotos).
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.photopicker.util.BGAPhotoPickerUtil;

import java.util.ArrayList;

public class BGAPhotoPickerPreviewActivity extends Activity {
    private static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";
    private static final String EXTRA_IS_FROM_TAKE_PHOTO = "EXTRA_IS_FROM_TAKE_PHOTO";

    private ArrayList<String> previewPhotos;
    private final ArrayList<String> selectedPhotos = new ArrayList<>();
    private int maxChooseCount;
    private int current;
    private TextView indexView;
    private ImageView imageView;
    private CheckBox chooseBox;
    private Button doneButton;

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        }

        public IntentBuilder previewPhotos(ArrayList<String> previewPhotos) {
            intent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, previewPhotos);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            intent.putStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            intent.putExtra(BGAPhotoPickerActivity.EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder currentPosition(int currentPosition) {
            intent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
            return this;
        }

        /**
         * The flag is written to the intent, but this stub never reads it.
         */
        public IntentBuilder isFromTakePhoto(boolean isFromTakePhoto) {
            intent.putExtra(EXTRA_IS_FROM_TAKE_PHOTO, isFromTakePhoto);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        previewPhotos = intent.getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS);
        if (previewPhotos == null) previewPhotos = new ArrayList<>();
        ArrayList<String> selected = intent.getStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS);
        if (selected != null) selectedPhotos.addAll(selected);
        maxChooseCount = Math.max(1, intent.getIntExtra(BGAPhotoPickerActivity.EXTRA_MAX_CHOOSE_COUNT, 1));
        current = Math.max(0, Math.min(intent.getIntExtra(EXTRA_CURRENT_POSITION, 0), previewPhotos.size() - 1));

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        indexView = new TextView(this);
        bar.addView(indexView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        doneButton = new Button(this);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> result = new ArrayList<>();
                for (String path : previewPhotos) {
                    if (selectedPhotos.contains(path)) result.add(path);
                }
                Intent data = new Intent();
                data.putStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS, result);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        bar.addView(doneButton);
        layout.addView(bar);

        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Tapping the image steps to the next photo and wraps from the last to the first; the
        // library's preview pages by swiping instead.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (previewPhotos.isEmpty()) return;
                current = (current + 1) % previewPhotos.size();
                showCurrent();
            }
        });
        layout.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        chooseBox = new CheckBox(this);
        chooseBox.setText("选择");
        chooseBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (previewPhotos.isEmpty()) return;
                String path = previewPhotos.get(current);
                if (chooseBox.isChecked()) {
                    if (selectedPhotos.size() >= maxChooseCount) {
                        chooseBox.setChecked(false);
                        Toast.makeText(BGAPhotoPickerPreviewActivity.this, "最多只能选择" + maxChooseCount + "张图片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    selectedPhotos.add(path);
                } else {
                    selectedPhotos.remove(path);
                }
                updateDone();
            }
        });
        layout.addView(chooseBox);
        setContentView(layout);
        showCurrent();
    }

    private void showCurrent() {
        if (previewPhotos.isEmpty()) {
            indexView.setText("0/0");
            chooseBox.setEnabled(false);
        } else {
            String path = previewPhotos.get(current);
            indexView.setText((current + 1) + "/" + previewPhotos.size());
            int size = getResources().getDisplayMetrics().widthPixels;
            imageView.setImageBitmap(BGAPhotoPickerUtil.decodeSampled(path, size));
            chooseBox.setChecked(selectedPhotos.contains(path));
        }
        updateDone();
    }

    private void updateDone() {
        doneButton.setText("完成(" + selectedPhotos.size() + "/" + maxChooseCount + ")");
    }
}
