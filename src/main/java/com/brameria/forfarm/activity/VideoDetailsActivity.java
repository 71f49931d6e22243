/*
 * Shows a video's name, lecturer, picture and introduction from the intent extras and plays its
 * videoUrl. Without extras the screen is left blank, and without a url only the text and picture
 * are shown. A url that does not start with "http" is taken as a server path and joined to the
 * server address. The picture covers the player until it is ready, a playback error shows a toast,
 * and playback stops when the screen is destroyed.
 */
package com.brameria.forfarm.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.brameria.forfarm.R;
import com.brameria.forfarm.framework.activity.BaseActivity;
import com.brameria.forfarm.framework.network.ServerInterfaceDefinition;
import com.brameria.forfarm.framework.util.ImageLoad_Xutils;
import com.brameria.forfarm.framework.util.StringUtil;

/**
 * 视频详情：显示视频的名称、讲师、图片和简介，并播放 videoUrl（不带主机的路径取服务器地址）。
 */
public class VideoDetailsActivity extends BaseActivity {
    private VideoView videoView;
    private ImageView ivPic;
    private TextView tvName, tvLecturer, tvIntroduce;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_video_details);
        setStatusBarTextColor(this, 1);
        setTranslucentStatus(R.color.titlebar_bg);
        setMyTitle(this, getString(R.string.title_video_details), "", R.mipmap.titlebar_back, "", 0);
        // The views are found together with the layout, and initView and onDestroy use these
        // fields.
        videoView = findViewById(R.id.video_view);
        ivPic = findViewById(R.id.iv_pic);
        tvName = findViewById(R.id.tv_name);
        tvLecturer = findViewById(R.id.tv_lecturer);
        tvIntroduce = findViewById(R.id.tv_introduce);
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        tvName.setText(StringUtil.isNotToEmpty(bundle.getString("videoName")));
        tvLecturer.setText("讲师：" + StringUtil.isNotToEmpty(bundle.getString("videoLec")));
        tvIntroduce.setText(StringUtil.isNotToEmpty(bundle.getString("videoIntroduce")));
        ImageLoad_Xutils.loadGoodsImageExperter(this, ivPic, bundle.getString("videoPic"));
        String videoUrl = bundle.getString("videoUrl");
        if (StringUtil.isNullOrEmpty(videoUrl)) {
            return;
        }
        if (!videoUrl.startsWith("http")) {
            // Exactly one slash joins the parts. For example, "v/a.mp4" becomes the server address
            // + "/v/a.mp4", and "/v/a.mp4" gets no extra slash.
            videoUrl = ServerInterfaceDefinition.OPT_GETPIC.getOpt() + (videoUrl.startsWith("/") ? "" : "/") + videoUrl;
        }
        // Gives the user the standard play, pause and seek controls.
        videoView.setMediaController(new MediaController(this));
        // The picture covers the player until the video is ready to play.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                ivPic.setVisibility(View.GONE);
            }
        });
        // Returning true marks the error as handled, so only this toast is shown.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                showToast("视频播放失败");
                return true;
            }
        });
        // The url is set before start, and start begins playback once the player is prepared.
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.start();
    }

    @Override
    protected void onDestroy() {
        // Stops playback before the activity goes away.
        videoView.stopPlayback();
        super.onDestroy();
    }

    @Override
    public void onNetChanged(boolean isNetConnect, boolean isLastNetStatus) {

    }
}
