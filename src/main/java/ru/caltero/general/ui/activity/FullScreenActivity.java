/*
 * Shows one image under a toolbar whose back action comes from BackPressedToolbarPlugin; Glide
 * loads the image from a URL passed as an intent extra. Callers go through startActivity, which
 * stores the URL under KEY_URL, the same key the extra injector reads to fill url.
 */
package ru.caltero.general.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.f2prateek.dart.InjectExtra;

import ru.caltero.general.R;
import ru.caltero.general.ui.plugins.BackPressedToolbarPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.view.Toolbar;

public class FullScreenActivity extends BaseActivity {

    private static final String TAG = "FullScreenActivity";

    /**
     * Must stay equal to the literal key string in FullScreenActivity$$ExtraInjector, which looks
     * the extra up by that text rather than through this constant.
     */
    public static final String KEY_URL = "FullScreenActivityKEY_URL";

    @BindView(R.id.activity_full_screen_urlImageView)
    ImageView imageView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @InjectExtra(KEY_URL)
    String url;

    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, FullScreenActivity.class);
        intent.putExtra(KEY_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_full_screen);

        Glide.with(this)
                .load(url)
                .into(imageView);

    }

    @Override
    protected void initPlugins(CompositionPlugin compositionPlugin) {

        super.initPlugins(compositionPlugin);

        compositionPlugin.attach(new BackPressedToolbarPlugin(this));

    }
}
