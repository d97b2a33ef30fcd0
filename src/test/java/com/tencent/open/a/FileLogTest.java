/*
 * Robolectric test that writes three entries through f_2 under one tag and then checks two places.
 * Logcat must show all three messages in call order. The file under the app's files directory, in
 * the folder named by c_2.d, must hold the second and third messages and the text SDK_VERSION, but
 * not the first message.
 */
package com.tencent.open.a;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FileLogTest {

    @Test
    public void entriesReachLogcatAndEnabledLevelsTheFile() throws Exception {
        f_2.a("tag", "verbose msg");
        f_2.c("tag", "info msg");
        f_2.e("tag", "error msg");
        f_2.b();

        // Joining the entries with newlines means the check passes only if the three messages are
        // consecutive entries for "tag", in call order.
        String logcat = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("tag"))
            logcat += item.msg + "\n";
        assertTrue(logcat, logcat.contains("verbose msg\ninfo msg\nerror msg"));

        File[] files = new File(RuntimeEnvironment.getApplication().getFilesDir(), c_2.d).listFiles();
        String text = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("info msg"));
        assertTrue(text, text.contains("error msg"));
        assertTrue(text, text.contains("SDK_VERSION"));
        // The first message must be missing from the file even though logcat shows it.
        assertFalse(text, text.contains("verbose msg"));
    }
}
