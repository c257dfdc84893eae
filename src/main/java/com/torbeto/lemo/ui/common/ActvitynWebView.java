/*
 * Shows a titled page that either loads a url in a WebView or, for the agreement type with an
 * empty url, shows the bundled user_agreement text, converted, in a scrolling text view. show
 * packs the title, url and type into the intent, and processLogic reads them back to choose
 * between the two.
 */
package com.torbeto.lemo.ui.common;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lemomomel.yuedu.R;
import com.torbeto.lemo.language.LocaleAwareAppCompatActivity;
import com.torbeto.lemo.reader.ReaderTextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * 网页页面：有地址时打开网页；用户协议（type 10，地址为空）显示随应用附带的协议文本。
 */
public class ActvitynWebView extends LocaleAwareAppCompatActivity {

    /**
     * Selects the bundled agreement text only when the url is also empty.
     */
    public static final int TYPE_AGREEMENT = 10;

    public static void show(Context context, String title, String url, int type) {
        Intent intent = new Intent(context, ActvitynWebView.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void processLogic() {
        setTopTitle(getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("url");
        // TextUtils.isEmpty treats a null url as empty, and a non-empty url always goes to the
        // WebView, even for type 10.
        if (TextUtils.isEmpty(url) && getIntent().getIntExtra("type", 0) == TYPE_AGREEMENT) {
            ((TextView) findViewById(R.id.tv_web_text)).setText(ReaderTextUtils.convertText(readAgreement()));
        } else {
            // The WebView path hides the text scroller and makes the WebView visible before
            // loading.
            findViewById(R.id.sv_web_text).setVisibility(View.GONE);
            WebView webView = findViewById(R.id.wv_web);
            webView.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
        }
    }

    /**
     * Reads the raw resource as UTF-8, line by line, ending every line with '\n'. On an
     * IOException it prints the trace and returns whatever was read up to that point.
     */
    private String readAgreement() {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                getResources().openRawResource(R.raw.user_agreement), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return text.toString();
    }
}
