/*
 * Lists the callbacks a host screen forwards to a plugin: the lifecycle from creation to
 * destruction, new intents, view creation, saving and restoring state, and permission request
 * results.
 */
package ru.caltero.general.ui.plugins.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public interface Plugin {
	void onCreate();
	void onStart();
	void onResume();
	void onPause();
	void onStop();
	void onDestroy();

	void onNewIntent(Intent intent);

	void onViewCreated(View view);

	void onSaveInstanceState(Bundle outState);
	void onRestoreInstanceState(Bundle savedInstanceState);

	void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

}
