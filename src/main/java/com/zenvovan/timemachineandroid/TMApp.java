package com.zenvovan.timemachineandroid;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.facebook.FacebookSdk;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zenvovan.timemachineandroid.DaggerModules.TMAppModule;
import com.zenvovan.timemachineandroid.data.DataManager;
import com.zenvovan.timemachineandroid.utils.TMFontUtils;

import dagger.ObjectGraph;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * Application singleton: owns the Dagger graph and the shared DataManager, and shows toasts and
 * the one loading HUD for code that may run on any thread.
 */
public class TMApp extends Application {

    public static Context appContext;
    public static TMApp tmApp;
    public static DataManager dataManager;

    private static ObjectGraph _objectGraph;
    private static ProgressDialog _hud;
    private static Context _hudContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first: the graph builds TMSession, which reads its preferences through appContext.
        tmApp = this;
        appContext = getApplicationContext();

        // The managers call ImageLoader.getInstance() directly, so it must be ready before them.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath(TMFontUtils.TITILLIUM_250WT)
                .setFontAttrId(uk.co.chrisjenx.calligraphy.R.attr.fontPath)
                .build());
        FacebookSdk.sdkInitialize(appContext);

        _objectGraph = ObjectGraph.create(new TMAppModule(this));
        // DataManager's constructor is package-private, so it can only come from the graph.
        dataManager = _objectGraph.get(DataManager.class);
    }

    public static TMApp get(Context context) {
        return (TMApp) context.getApplicationContext();
    }

    public void inject(Object o) {
        _objectGraph.inject(o);
    }

    /**
     * Binds the activity's views, then fills its @Inject fields (including _eventBus).
     */
    public static void injectActivity(Activity activity) {
        ButterKnife.inject(activity);
        _objectGraph.inject(activity);
    }

    public static void injectFragment(Fragment fragment, View view) {
        ButterKnife.inject(fragment, view);
        _objectGraph.inject(fragment);
    }

    /**
     * Graph only: the views bind their own children with ButterKnife.
     */
    public static void injectView(View view) {
        _objectGraph.inject(view);
    }

    public static void shortToast(final String message) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows a modal spinner over the given activity. A HUD already shown over it is kept; one over
     * another activity is replaced, so there is never more than one.
     */
    public static void showLoadingHUD(final Context context) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (_hud != null && _hud.isShowing() && _hudContext == context) return;
                dismissHUD();
                _hud = ProgressDialog.show(context, null, null, true, false);
                _hudContext = context;
            }
        });
    }

    /**
     * Safe to call when nothing is shown.
     */
    public static void hideLoadingHUD() {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                dismissHUD();
            }
        });
    }

    private static void dismissHUD() {
        if (_hud == null) return;
        try {
            _hud.dismiss();
        } catch (IllegalArgumentException e) {
            // The owning activity is already gone ("not attached to window manager").
        }
        _hud = null;
        _hudContext = null;
    }

    /**
     * Runs at once on the main thread, keeping the caller's order; posts from any other thread.
     */
    private static void runOnMainThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
