/*
 * Lets the user pick a quality from 0 to 100 for the image whose path arrives in the "send" extra,
 * and starts compression from a button. The image is previewed with Glide, a spinner holds the
 * quality values with 75 preselected, and the output folder is set under external storage. A click
 * checks that the file still exists, disables the button, and posts an `ImageCompressTask` that
 * receives this activity; the public fields are the state the activity holds for it.
 */
package com.melrora.files.zipper.compressor.activity;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import app.zipper.tasks.ImageCompressTask;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.melrora.files.zipper.compressor.R;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Objects;

public class Resize_Image_Activity extends AppCompatActivity {

    public ProgressDialog progressDialog;
    /**
     * The spinner position equals the value it shows, so `DEFAULT_INDEX + 75` selects "75".
     */
    public static final int DEFAULT_INDEX = 0;
    public ImageView previewImage;
    public String imagePath;
    public Button resizeButton;
    public Spinner qualitySpinner;
    public ArrayList<String> percentages;
    public String outputDirectory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resize__image_);

        AdView adView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.fbbannerad);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        progressDialog = new ProgressDialog(Resize_Image_Activity.this);
        progressDialog.setTitle(getString(R.string.Compressing));
        progressDialog.setMessage(getString(R.string.please_wait_for_a_while_compress));
        //Setting output directory
        outputDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ImageConverter/Compressed/";
        //Creating and Adding Values to the spinner

        //Using reflection to set the dropdown height.
        qualitySpinner = findViewById(R.id.spinner);
        // Reflection reads Spinner's private `mPopup` field and sets the dropdown to 100 pixels
        // high. If the field is missing or is not a `ListPopupWindow`, the exception is swallowed
        // and the default height stays.
        try {
            Field popup = Spinner.class.getDeclaredField("mPopup");
            popup.setAccessible(true);

            android.widget.ListPopupWindow popupWindow = (android.widget.ListPopupWindow) popup.get(qualitySpinner);
            Objects.requireNonNull(popupWindow).setHeight(100);
        } catch (NoClassDefFoundError | ClassCastException | NoSuchFieldException | IllegalAccessException e) {
            // silently fail...
        }
        percentages = new ArrayList<>();
        // 101 entries, "0" to "100", so position i holds the string for i.
        for (int i = 0; i <= 100; i++) {
            percentages.add(String.valueOf(i));
        }

        ArrayAdapter dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, percentages);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        qualitySpinner.setAdapter(dataAdapter);
        qualitySpinner.setSelection(DEFAULT_INDEX + 75);

        // A missing extra gives null, and `new File(null)` then throws a NullPointerException at
        // the Glide call below.
        imagePath = getIntent().getStringExtra("send");

        Toast.makeText(this, imagePath, Toast.LENGTH_SHORT).show();


        progressDialog = new ProgressDialog(Resize_Image_Activity.this);
        progressDialog.setCancelable(false);

        previewImage = findViewById(R.id.imageView_resize);
        resizeButton = findViewById(R.id.btn_resize_image);

        // Glide loads the file URI into the preview, and `setAdjustViewBounds` keeps the image's
        // aspect ratio inside the view.
        Glide.get(this).requestManagerRetriever.get(this).load(Uri.fromFile(new File(imagePath))).into(previewImage);
        previewImage.setAdjustViewBounds(true);

        resizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file is checked again at click time because it can disappear after the
                // activity has opened.
                if (new File(imagePath).exists()) {
                    // `getSelectedItem` is null only when the adapter has no items, and here it
                    // has 101.
                    if (qualitySpinner.getSelectedItem() == null) {
                        return;
                    } else {
                        // The Handler is bound to the main thread, so the task runs there 2000 ms
                        // after the click. The button stays off until a failed run turns it on.
                        resizeButton.setEnabled(false);
                        new Handler().postDelayed(new ImageCompressTask(Resize_Image_Activity.this), 2000);


                    }

                } else {
                    // Dismissing a dialog that isn't showing has no effect, so this line is
                    // harmless on this path.
                    progressDialog.dismiss();
                    Toast.makeText(Resize_Image_Activity.this, "Please " + "Select the Image To be Compressed", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

}
