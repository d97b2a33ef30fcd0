/*
 * Walks directory trees depth-first on the thread that runs it and collects the absolute paths of
 * files whose lower-cased names end with a given suffix. Matches reach ScanListener in batches,
 * spaced at least 500 ms apart, and the rest arrive in one final call. cancel can be called from
 * another thread; it stops the walk and suppresses that final call.
 */
package util;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * 图片扫描器
 *
 */
public class ImageScanner implements Runnable {
    public static final String[] IMAGE_SUFFIXES = new String[] {".jpg", ".png", ".jpeg", ".bmp"};
    public interface ScanListener {
        void onImagesFound(ImageScanner scanner, List<String> images);
    }
    private String[] suffixes;
    private String[] paths;
    private ScanListener listener;

    private volatile boolean running;

    /**
     * 构建对象
     * @param paths 扫描的目录，如 Environment.getExternalStorageDirectory().toString()+"/DCIM/Camera"
     * @param listener 扫描完成后的回调接口
     */
    public ImageScanner(String[] suffixes, String[] paths, ScanListener listener) {
        this.suffixes = suffixes;
        this.paths = paths;
        this.listener = listener;
        this.running = true;
        // Fields are assigned before the checks, so empty paths or a null listener throw
        // IllegalArgumentException only after assignment; suffixes may be null.
        if (paths == null || paths.length <= 0) {
            throw new IllegalArgumentException("Urls can't be empty");
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener can't be null");
        }
    }

    public void cancel() {
        this.running = false;
    }

    private boolean matchesSuffix(File file) {
        String name = file.getName();
        if (StringUtils.isEmpty(name)) {
            return false;
        }
        // With no suffixes, every named file matches. Only the file name is lower-cased, so a
        // suffix must be lower-case to match.
        if (suffixes == null || suffixes.length == 0) {
            return true;
        }
        for (String s : suffixes) {
            if (name.toLowerCase(Locale.getDefault()).endsWith(s)) {
                return true;
            }
        }
        return false;
    }

    private void addDirectory(File dir, LinkedList<File> stack) {
        if (dir != null && dir.exists() && dir.isDirectory()) {
            stack.add(dir);
        }
    }

    @Override
    public void run() {
        // The clock starts here, so the first batch waits for a match found at least 500 ms after
        // the scan began.
        long last = System.currentTimeMillis();
        LinkedList<File> stack = new LinkedList<File>();
        List<String> result = new ArrayList<String>();
        for (String path : paths) {
            if (StringUtils.isNotEmpty(path)) {
                addDirectory(new File(path), stack);
            }
        }
        while (!stack.isEmpty()) {
            if (!running) {
                return;
            }
            try {
                // Taking from the end makes the list a stack, which gives depth-first order.
                File dir = stack.removeLast();
                File[] files = dir.listFiles();
                if (files == null) continue;
                for (File f : files) {
                    if (!running) {
                        return;
                    }
                    if (f.isDirectory()) {
                        stack.add(f);
                    } else if (matchesSuffix(f)) {
                        result.add(f.getAbsolutePath());
                        long now = System.currentTimeMillis();
                        // With matches at 100, 300 and 600 ms, the first two wait in result and
                        // all three are delivered together at 600 ms. result is then replaced
                        // rather than cleared, so a delivered list is never changed afterwards.
                        if (now - last < 500) {
                            continue;
                        }
                        last = now;
                        listener.onImagesFound(this, result);
                        result = new ArrayList<String>();
                    }
                }
            } catch (SecurityException e) {
                // A directory that throws SecurityException is logged and skipped, and the scan
                // continues.
                e.printStackTrace();
            }
        }
        // Sent even when empty, so an uncancelled scan ends with one final call.
        if (running) {
            listener.onImagesFound(this, result);
        }
    }
}
