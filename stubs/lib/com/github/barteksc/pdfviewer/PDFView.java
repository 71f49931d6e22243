package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for AndroidPdfViewer's PDFView, without rendering (pdfium's native code does not run
 * here): opens the file, counts its pages from its bytes, shows which page is open ("1 / N"; a tap
 * shows the next one) and tells the page-change listener.
 */
public class PDFView extends RelativeLayout {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern COUNT = Pattern.compile("/Count\\s+(\\d+)");

    private final TextView pageView;
    private int page;
    private int pageCount;
    private OnPageChangeListener onPageChangeListener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageView = new TextView(context);
        pageView.setGravity(Gravity.CENTER);
        addView(pageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            if (pageCount > 0) {
                showPage((page + 1) % pageCount);
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** The document's outline; none is read here. */
    public List<PdfDocument.Bookmark> getTableOfContents() {
        return new ArrayList<>();
    }

    private void showPage(int page) {
        this.page = page;
        pageView.setText((page + 1) + " / " + pageCount);
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(page, pageCount);
        }
    }

    /** Counts the page objects; a file whose pages sit in compressed streams gives its page tree's /Count. */
    private static int countPages(File file) throws IOException {
        byte[] bytes;
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            bytes = new byte[(int) in.length()];
            in.readFully(bytes);
        }
        String text = new String(bytes, "ISO-8859-1");
        int count = 0;
        for (Matcher m = PAGE.matcher(text); m.find(); ) {
            count++;
        }
        if (count == 0) {
            for (Matcher m = COUNT.matcher(text); m.find(); ) {
                count = Math.max(count, Integer.parseInt(m.group(1)));
            }
        }
        return count;
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private OnPageChangeListener onPageChangeListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        /** Nothing is rendered here, so there are no annotations to draw. */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        /** Opens the file and shows the default page, or says that the file cannot be opened. */
        public void load() {
            PDFView.this.onPageChangeListener = onPageChangeListener;
            try {
                pageCount = countPages(file);
            } catch (IOException e) {
                pageCount = 0;
            }
            if (pageCount == 0) {
                pageView.setText("无法打开文件");
                return;
            }
            showPage(Math.max(0, Math.min(defaultPage, pageCount - 1)));
        }
    }
}
