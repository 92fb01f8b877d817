/*
 * Splash screen that shows activity_wel for three seconds, then closes itself and opens CardNba.
 */
package com.velvoria.cardbasketball.tw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

public class WelcomeActivity extends Activity{
	LinearLayout ln;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wel);
		ln = findViewById(R.id.ln);
		
		ln.postDelayed(new Runnable() {

			@Override
			public void run() {
				// Finishing first keeps the splash out of the back stack.
				finish();
				Intent intent = new Intent(WelcomeActivity.this,CardNba.class);
				startActivity(intent);
			}
		}, 3000);
	}
	/**
	 * The empty override ignores Back during the wait.
	 */
	@Override
	public void onBackPressed() {
	}

}
