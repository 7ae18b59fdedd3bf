/*
 * Shows the Instagram authorization page in a full-screen web view with JavaScript on, and watches
 * each navigation. When one reaches the redirect address, it takes the access token from the url
 * fragment, closes the dialog, and then either reports an error or fetches the user's profile. The
 * fetch runs on a new thread with OkHttp. Its body or its failure is posted back through
 * mainThread, so the listener is always called on the main thread.
 */
package by.zenvelia.uaround.utils.insta;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import by.zenvelia.uaround.interfaces.IRequestListener;
import by.zenvelia.uaround.task.ServerSettingKt;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Instagram sign-in: the authorization page in a web view; once it redirects back with an access
 * token, the user's profile is fetched and handed to the listener as JSON text. Both addresses go
 * through the server setting.
 */
public class InstagramDialog extends Dialog {

    private static final String REDIRECT_URI = "https://app.example/instagram";
    private static final String AUTHORIZE_URL = "https://api.instagram.com/oauth/authorize/?response_type=token&redirect_uri=" + REDIRECT_URI;
    private static final String USER_URL = "https://api.instagram.com/v1/users/self/?access_token=";

    private final IRequestListener listener;
    /**
     * Bound to the main looper so the background fetch can hand its result to the listener on the
     * UI thread.
     */
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public InstagramDialog(Context context, IRequestListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any other address returns false, so the web view loads it itself.
                if (!url.startsWith(REDIRECT_URI)) return false;
                String fragment = Uri.parse(url).getFragment();
                // For a redirect ending in "#access_token=abc" the token is "abc". A missing
                // fragment, or one that starts with anything else, gives null.
                String token = fragment != null && fragment.startsWith("access_token=") ? fragment.substring("access_token=".length()) : null;
                dismiss();
                if (token == null) listener.onError(new IOException("Instagram sign-in refused: " + url));
                else loadUser(token);
                // True keeps the web view from loading the redirect address.
                return true;
            }
        });
        setContentView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.loadUrl(ServerSettingKt.serverUrl(AUTHORIZE_URL));
    }

    private void loadUser(String token) {
        Request request = new Request.Builder().url(ServerSettingKt.serverUrl(USER_URL + token)).build();
        new Thread(() -> {
            // The response is closed by try-with-resources. A non-success status is turned into an
            // IOException, so HTTP errors and network failures both reach onError.
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                // The body is read here on the worker thread, because string() does I/O.
                String body = response.body().string();
                mainThread.post(() -> listener.onResponse(body));
            } catch (Exception e) {
                mainThread.post(() -> listener.onError(e));
            }
        }).start();
    }
}
