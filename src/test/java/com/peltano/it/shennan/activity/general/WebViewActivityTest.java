/*
 * Opens the web view screen with url, title and session extras. It checks that the action bar
 * shows the title and that the url was loaded with the app's request headers. It then checks that
 * back closes the screen when there is nothing to go back to.
 */
package com.peltano.it.shennan.activity.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

import app.net.headers.RequestHeaders;
import config.ApiConfig;
import res.AppResource.IdRes;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void loadsThePageWithTheAppsHeaders() {
        String url = ApiConfig.BASE_URL + "files/help1.png";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", url).putExtra("title", "帮助").putExtra("session", true);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("帮助", ((TextView) activity.findViewById(IdRes.action_bar_title)).getText().toString());
        // Robolectric's WebView fetches nothing; it records what it was asked to load.
        ShadowWebView webView = shadowOf((WebView) activity.findViewById(IdRes.webview));
        assertEquals(url, webView.getLastLoadedUrl());
        Map<String, String> headers = webView.getLastAdditionalHttpHeaders();
        // The unique-id header must equal the value held by the shared RequestHeaders instance.
        // The two token headers are checked only for being present, not for their values.
        assertEquals(RequestHeaders.getInstance().getUniqueId(), headers.get("shennan_uniqueId"));
        assertTrue(headers.containsKey("shennan_ltoken") && headers.containsKey("shennan_rtoken"));

        // The recording WebView has loaded no real page, so it has no history and back finishes
        // the activity.
        activity.findViewById(IdRes.action_bar_back).performClick(); // no page to go back to
        assertTrue(activity.isFinishing());
    }
}
