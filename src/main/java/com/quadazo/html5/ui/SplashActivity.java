/*
 * Shows the splash layout, builds SplashLogic, and at once starts HomeActivity with the boolean
 * from isInstalled under the install extra. It then finishes, so pressing back does not return to
 * the splash screen. onAttachedToWindow sets the window pixel format to RGBA_8888.
 */
package com.quadazo.html5.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;

import com.quadazo.html5.R;
import com.quadazo.html5.logic.SplashLogic;
import com.quadazo.html5.ui.phone.HomeActivity;

/**
 * スプラッシュ画面のアクティビティ
 *
 */
public class SplashActivity extends Activity {

    /**
     * コンストラクタ
     */
    public SplashActivity(){}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // DB作成処理
        SplashLogic logic = new SplashLogic(this);

        // homeActivityを呼び出し
        Intent intent = new Intent(this, HomeActivity.class);
        // トップ画面呼び出し時の引数
        // 初回起動判定
        intent.putExtra("install", logic.isInstalled());
        startActivity(intent);
        finish();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getWindow().setFormat(PixelFormat.RGBA_8888);
    }
}
