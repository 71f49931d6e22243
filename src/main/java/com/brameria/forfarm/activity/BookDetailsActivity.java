/*
 * Shows a training PDF inside the app. The "pdfUrl" extra is used both as the last segment of the
 * download URL and as the file name under the external-storage temp directory. A FileCallback
 * shows a progress dialog and toasts while downloading, and on success passes that directory to
 * display(), which opens the saved file in the PDFView. Page changes update the title and remember
 * the current page, which becomes the start page of the next load. When loading finishes, the
 * bookmark tree is walked.
 */
package com.brameria.forfarm.activity;

import android.os.Environment;
import android.support.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.brameria.forfarm.R;
import com.brameria.forfarm.framework.activity.BaseActivity;
import com.brameria.forfarm.framework.network.ServerInterfaceDefinition;
import com.brameria.forfarm.framework.util.LogUtil;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.FileCallback;
import com.lzy.okhttputils.request.BaseRequest;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class BookDetailsActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener {
    @Bind(R.id.pdfView)
    PDFView pdfView;
    /**
     * Zero-based; 0 opens the first page.
     */
    private Integer pageNumber = 0;
    /**
     * pdfUrl is the server file name and the local file name; pdfName becomes the download
     * directory only once the download succeeds.
     */
    private String pdfUrl, pdfName;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_book_details);
        setStatusBarTextColor(this, 1);
        setTranslucentStatus(R.color.titlebar_bg);
        setMyTitle(this, getString(R.string.title_book_details), "", R.mipmap.titlebar_back, "", 0);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        if (getIntent().getExtras() != null)
            pdfUrl = getIntent().getExtras().getString("pdfUrl");

        // With pdfUrl "a.pdf" this fetches base + "/benefitfarm/static/upload/trainingFile/a.pdf"
        // and saves it as <external storage>/temp/a.pdf, the same path display() opens later. The
        // request is tagged with this activity.
        OkHttpUtils.get(ServerInterfaceDefinition.OPT_GETPIC.getOpt() + "/benefitfarm/static/upload/trainingFile/" + pdfUrl)
                .tag(this)
                .execute(new DownloadFileCallBack(Environment.getExternalStorageDirectory() + "/temp", pdfUrl));
    }

    /**
     * The parameter shadows the field; the file opened is <pdfName>/<pdfUrl>. Page changes are
     * reported back to this activity, and annotations are rendered.
     */
    private void display(String pdfName) {
        LogUtil.log(pdfUrl + "++++++++++++++++++++++++++++++++++++++++++++++");
        File pdfFile = new File(pdfName, pdfUrl);
        pdfView.fromFile(pdfFile)
                .defaultPage(pageNumber)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .load();
    }

    @Override
    public void onNetChanged(boolean isNetConnect, boolean connectedMobile) {}

    /**
     * Walks the tree depth-first, descending only into bookmarks that have children and adding one
     * "-" to sep per level, so sep is "--" one level down when started with "-". Leaf bookmarks
     * are passed over.
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {
            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // Stored so a reload resumes on this page.
        pageNumber = page;
        // page is zero-based, hence +1: page 0 of 12 shows "1 / 12" after the book's name, which
        // TrainListFragment sends as "name".
        setTitle(String.format("%s %s / %s", getIntent().getStringExtra("name"), page + 1, pageCount));
    }

    @Override
    public void loadComplete(int nbPages) {
        // Runs after the document has loaded, starting the walk at the top level with a single
        // dash.
        printBookmarksTree(pdfView.getTableOfContents(), "-");
    }

    /**
     * Writes the response body to the given directory and file name; the callbacks below run on
     * this activity and call its dialog and toast helpers.
     */
    private class DownloadFileCallBack extends FileCallback {
        public DownloadFileCallBack(String destFileDir, String destFileName) {
            super(destFileDir, destFileName);
        }

        @Override
        public void onBefore(BaseRequest request) {
            showToast("正在转码，请耐心等待");
            // Both the success path and the error path dismiss this dialog.
            showProgressDialog();
        }

        @Override
        public void onResponse(boolean isFromCache, File file, Request request, Response response) {
            dismissProgressDialog();
            showToast("转码完成");
            // Recreates the same directory given to the callback's constructor, so display() finds
            // the file just written.
            pdfName = Environment.getExternalStorageDirectory() + "/temp";
            display(pdfName);
        }

        @Override
        public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) { }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            // The base handling runs first, then the toast and the dialog dismissal.
            super.onError(isFromCache, call, response, e);
            showToast("转码失败");
            dismissProgressDialog();
        }
    }

}
