/*
 * Gets one picture from the camera or the gallery and returns its file path to the caller. A click
 * starts either the camera, which writes straight into photoFile, or the system picker.
 * onActivityResult matches the request code. For a picked content uri, localPath copies the bytes
 * into that same photoFile, so both routes end at a plain path. The path is returned as "filePath"
 * and the screen closes. A cancelled pick returns quietly, and an unreadable one shows a toast
 * while the screen stays open.
 */
package com.brameria.forfarm.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.brameria.forfarm.R;
import com.brameria.forfarm.framework.activity.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 更换头像: takes a photo or picks one from the gallery, and gives the caller its local file as
 * "filePath".
 */
public class ActivitySelectImage extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes that onActivityResult uses to tell the two sources apart; the two values only
     * need to differ.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;
    /**
     * One shared target file: the camera writes it, and a gallery copy overwrites it, so each new
     * pick replaces the last.
     */
    private File photoFile;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_select_image);
        setStatusBarTextColor(this, 1);
        setTranslucentStatus(R.color.titlebar_bg);
        setMyTitle(this, getString(R.string.title_select_image), "", R.mipmap.titlebar_back, "", 0);
    }

    @Override
    public void initView() {
        // Uses the external cache when it exists and the internal cache otherwise, so the file can
        // still be made without external storage.
        photoFile = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "avatar.jpg");
        findViewById(R.id.btn_camera).setOnClickListener(this);
        findViewById(R.id.btn_gallery).setOnClickListener(this);
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_camera:
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera saves the full picture to this uri and returns no data, which is why
                // the REQUEST_CAMERA branch reads photoFile and not the intent.
                camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                startActivityForResult(camera, REQUEST_CAMERA);
                break;
            case R.id.btn_gallery:
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or failed pick ends here with no toast; the screen stays open for another try.
        if (resultCode != RESULT_OK) {
            return;
        }
        String filePath = null;
        if (requestCode == REQUEST_CAMERA) {
            filePath = photoFile.getPath();
        } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            filePath = localPath(data.getData());
        }
        if (filePath == null) {
            showToast("图片读取失败");
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("filePath", filePath));
        finish();
    }

    /** The picture's file; a picture from a content provider is copied to photoFile first. */
    private String localPath(Uri uri) {
        // A file uri already names a readable path, so no copy is made.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            // Opening this stream truncates photoFile. Any error on the way, including a null
            // stream, is caught and gives null, which the caller turns into a toast.
            OutputStream out = new FileOutputStream(photoFile);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            out.close();
            return photoFile.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
