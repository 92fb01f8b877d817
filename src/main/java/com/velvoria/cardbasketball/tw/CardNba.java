package com.velvoria.cardbasketball.tw;

import android.app.Activity;
import android.os.Bundle;

/**
 * The game screen. The engine that drew the game inside it is not rebuilt here; the activity hands
 * itself to ToolUnit, which the game calls.
 */
public class CardNba extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ToolUnit.setContext(this);
	}
}
