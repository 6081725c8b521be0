/*
 * Shows a titled web page in a screen with a close button. onCreate reads the extras "html" and
 * "title". initView puts the title in a TextView and loads the "html" value as a URL into a
 * WebView that is built in code and added to a container. The WebView and its container are kept
 * in fields so onDestroy can detach and destroy it.
 */
package org.cocos2dx.javascript.protocol;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sihai.lianxianlaile.mi.R;

public class ProActivity extends Activity {

    private WebView web_view;
    private FrameLayout web_view_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_terms);
        ImageButton imageButton = findViewById(R.id.imageButton);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The launching intent must carry extras with both keys; if it has no extras at all,
        // getExtras returns null and the next line throws.
        Bundle extras = getIntent().getExtras();
        String html = extras.getString("html");
        String title = extras.getString("title");
        initView(html, title);
    }

    private void initView(String html, String title) {
        TextView textTitle = findViewById(R.id.text_privacy_title);
        textTitle.setText(title);
        web_view_container = findViewById(R.id.web_view_container);
        // Built with the application context instead of the activity, so the WebView holds no
        // reference to this activity.
        web_view = new WebView(getApplicationContext());
        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        web_view.setLayoutParams(param);
        // A plain WebViewClient makes links open inside this WebView rather than in an external
        // browser.
        web_view.setWebViewClient(new WebViewClient());
        web_view_container.addView(web_view);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // chromium, enable hardware acceleration
            web_view_container.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            // older android version, disable hardware acceleration
            web_view_container.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // The value goes to loadUrl, so it must be a URL, not HTML markup, whatever the extra's
        // key suggests.
        web_view.loadUrl(html);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching first means destroy is called on a WebView that is no longer part of the view
        // hierarchy.
        web_view_container.removeAllViews();
        web_view.destroy();
    }
}
