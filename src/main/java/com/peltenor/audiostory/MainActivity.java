/*
 * Entry activity that builds the helper and the database model in onCreate, keeps the model open
 * for its whole life and closes it in onDestroy.
 */
package com.peltenor.audiostory;

import android.app.Activity;
import android.os.Bundle;

import com.peltenor.helper.TrungstormsixHelper;
import com.peltenor.model.Model;

public class MainActivity extends Activity {

	Model model;
	private TrungstormsixHelper helper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		helper = new TrungstormsixHelper(this);
		model = new Model(this);
		// The database is created before it is opened, so its tables exist on first start.
		model.createDatabase();
		model.open();
	}

	@Override
	public void onBackPressed() {
		// Replaces the default back action, so the activity stays open until the rating dialog is
		// answered.
		helper.rateUsFinish(getPackageName());
	}

	@Override
	protected void onDestroy() {
		model.close();
		super.onDestroy();
	}
}
