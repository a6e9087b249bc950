/*
 * Every screen built on this gets its subclass layout wrapped in a FrameLayout with a centred
 * ProgressBar and TextView on top, and showState decides which of the three is visible. Binding,
 * the title extra and the ToolbarHelper are ready before any hook runs. One non-cancelable
 * ProgressDialog, made on first use and then reused, is the wait indicator for the screen and for
 * any BaseFragment it hosts.
 */
package com.app.itssky.mylibrary.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.itssky.mylibrary.R;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.app.itssky.mylibrary.views.XToast;

/**
 * Screen base: the layout of setLayout() sits in a frame that can show a loading, error or
 * no-network state instead of it. Subclasses fill initToolbar, initView, initListener and initData,
 * called in that order once the views are bound.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** The launching intent's "titleName" extra. */
    protected String titleName;
    /**
     * It, loadingView and stateText exist only after onCreate, so the show methods must not run
     * earlier.
     */
    private View content;
    private ProgressBar loadingView;
    private TextView stateText;
    private ProgressDialog waitingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XToast.init(getApplicationContext());
        FrameLayout frame = new FrameLayout(this);
        // Inflating against frame gives the layout FrameLayout params; attach is false because
        // addView adds it first, beneath the two overlays added after it.
        content = getLayoutInflater().inflate(setLayout(), frame, false);
        frame.addView(content);
        int wrap = FrameLayout.LayoutParams.WRAP_CONTENT;
        loadingView = new ProgressBar(this);
        frame.addView(loadingView, new FrameLayout.LayoutParams(wrap, wrap, Gravity.CENTER));
        stateText = new TextView(this);
        frame.addView(stateText, new FrameLayout.LayoutParams(wrap, wrap, Gravity.CENTER));
        setContentView(frame);
        showContent();
        // Comes after setContentView because it looks the views up in the installed hierarchy.
        ButterKnife.bind(this);
        // Read before initToolbar so that hook can use it as the title.
        titleName = getIntent().getStringExtra("titleName");
        initToolbar(new ToolbarHelper(this));
        initView();
        initListener();
        initData();
    }

    protected abstract int setLayout();

    protected abstract void initToolbar(ToolbarHelper toolbarHelper);

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    /**
     * textId 0 means no message. showError passes (false, error text), so content and spinner go
     * GONE and only the text shows; showContent passes (false, 0) and shows only the content.
     */
    private void showState(boolean loading, int textId) {
        content.setVisibility(loading || textId != 0 ? View.GONE : View.VISIBLE);
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        stateText.setVisibility(textId != 0 ? View.VISIBLE : View.GONE);
        if (textId != 0) {
            stateText.setText(textId);
        }
    }

    public void showLoading() {
        showState(true, 0);
    }

    public void showContent() {
        showState(false, 0);
    }

    public void showError() {
        showState(false, R.string.xloading_error_text);
    }

    public void showNoNetwork() {
        showState(false, R.string.xloading_no_network_text);
    }

    public void baseShowWaiting() {
        if (waitingDialog == null) {
            waitingDialog = new ProgressDialog(this);
            waitingDialog.setCancelable(false);
        }
        waitingDialog.show();
    }

    public void baseDismissWaiting() {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
    }
}
