package com.syvemex.learnspanish.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.syvemex.learnspanish.R;
import com.syvemex.learnspanish.utils.AppController;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

public class GrammarDetailActivity extends AppCompatActivity{
	public static final String TAG = GrammarDetailActivity.class.getName();
	private ProgressBar progressBar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grammar_detail);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

		setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		AppController.getInstance().loadInterstitialAd(getString(R.string.interstitial_detail_uid));
		AppController.getInstance().showInterstitialAd();

		FirebaseAnalytics.getInstance(this);

		AdView adView = (AdView) findViewById(R.id.adView_grammar);
		AppController.getInstance().loadBannerAd(this, adView);

        WebView mWebView = (WebView) findViewById(R.id.webview);
        WebSettings mSettings = mWebView.getSettings();
        // JavaScript and built-in zoom are on, and the wide viewport is off so pages lay out at
        // screen width.
        mSettings.setUseWideViewPort(false);
        mSettings.setJavaScriptEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.setScrollbarFadingEnabled(false);
        mSettings.setSupportZoom(true);
        mSettings.setBuiltInZoomControls(true);
        // The callback uses progressBar, which is assigned just below. This works because the
        // callback runs only after loadUrl, later in onCreate.
        mWebView.setWebViewClient(new WebViewClient(){
        	@Override
        	public void onPageFinished(WebView view, String url) {
        		super.onPageFinished(view, url);
        		progressBar.setVisibility(View.GONE);
        	}
        });
        progressBar = (ProgressBar) findViewById(R.id.grammar_detail_progressbar);
        
        Intent intent = getIntent();
        if (intent != null) {
        	// The title extra is used both as the toolbar title and as the asset folder name.
        	String toolbarTitle = intent.getExtras().getString("title_toolbar");
	    	if (toolbarTitle != null) {
	    		setTitle(toolbarTitle);
	    	}
	    	String contentId = intent.getExtras().getString("file_name");
	    	String path = intent.getExtras().getString("title_toolbar").toLowerCase()+"/";
	    	String content = "file:///android_asset/"+path+contentId+".html";
	    	Log.d(TAG, "contentId=> "+contentId+" content=> "+content);
	    	if (!TextUtils.isEmpty(content))
	    		mWebView.loadUrl(content);
        }
    }

	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
		if (item.getItemId() == android.R.id.home){
            // The up arrow goes through onBackPressed so it gets the same exit animation.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
	}
}
