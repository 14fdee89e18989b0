/*
 * Hosts a WebView built in code that either loads a network address or renders the given text as
 * HTML. getInstance stores the content in the fragment arguments so it survives re-creation, and
 * onCreateView reads it back.
 */
package com.velvivio.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A page in a WebView: a web address is loaded as such, any other text is shown as HTML.
 */
public class WebFragment extends Fragment {

    private static final String KEY_CONTENT = "content";

    /**
     * Null content is stored as is and later yields a blank WebView, since neither branch in
     * onCreateView loads anything.
     */
    public static WebFragment getInstance(String urlOrHtml) {
        WebFragment fragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CONTENT, urlOrHtml);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links open in this WebView, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        String content = requireArguments().getString(KEY_CONTENT);
        if (URLUtil.isNetworkUrl(content)) {
            webView.loadUrl(content);
        } else if (content != null) {
            // With a null base URL, relative links and resources in the HTML have no base to
            // resolve against.
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
        return webView;
    }

    @Override
    public void onDestroyView() {
        ((WebView) getView()).destroy();
        super.onDestroyView();
    }
}
