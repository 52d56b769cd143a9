/*
 * Sets up process-wide state as the app starts: it records the Application object, applies the
 * cached language, and listens for connectivity broadcasts so that a return to the network is
 * posted on the default EventBus as an EventBusChangeNetwork. Other code reaches the Retrofit API
 * interface and the chosen course through static methods. That state therefore lives as long as
 * the process and is shared by every screen.
 */
package com.dradevo.sce;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dradevo.sce.Utils.MyLifecycleHandler;
import com.dradevo.sce.Utils.cache.CacheUtils;
import com.dradevo.sce.api.APIsMethods;
import com.dradevo.sce.api.ApiUrls;
import com.dradevo.sce.models.EventBusChangeNetwork;
import com.dradevo.sce.models.courses.Course;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API client once, keeps the app-wide state and applies the cached language.
 */
public class SceApplication extends Application {
    private static SceApplication instance;
    private static APIsMethods apIsMethods;
    private static Course selectedCourse;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before changeLang(this) so that its context != instance check sees the application
        // itself and does not update the same resources twice.
        instance = this;
        registerActivityLifecycleCallbacks(new MyLifecycleHandler());
        changeLang(this);
        registerReceiver(new BroadcastReceiver() {
            // Starts true, so an online device posts nothing on the first broadcast; an event goes
            // out only on an offline-to-online change, e.g. false on one broadcast and true on the
            // next.
            private boolean wasConnected = true;

            @Override
            public void onReceive(Context context, Intent intent) {
                NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                // No active network (null) counts as disconnected.
                boolean connected = info != null && info.isConnected();
                if (connected && !wasConnected) {
                    EventBus.getDefault().post(new EventBusChangeNetwork());
                }
                wasConnected = connected;
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static SceApplication getInstance() {
        return instance;
    }

    /**
     * The base URL is the system property sce.api.url, or ApiUrls.BASE_URL when it is not set.
     */
    public static APIsMethods getRetrofitMethods() {
        // Built on the first call and reused; the sce.api.url property is read only then, so
        // changing it later has no effect.
        if (apIsMethods == null) {
            apIsMethods = new Retrofit.Builder()
                    .baseUrl(System.getProperty("sce.api.url", ApiUrls.BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(APIsMethods.class);
        }
        return apIsMethods;
    }

    /**
     * Applies the cached language, if any, to the default locale and the context's resources.
     */
    public static void changeLang(Context context) {
        String lang = CacheUtils.getInstance(context).getLang();
        if (lang == null || lang.isEmpty()) {
            return;
        }
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        // A copy of the current configuration keeps every other setting and changes only the
        // locale.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        // With an activity context the application's resources get the same locale too, so text
        // loaded through the app context matches; skipped for the application itself or before
        // onCreate has set instance.
        if (context != instance && instance != null) {
            instance.getResources().updateConfiguration(configuration, instance.getResources().getDisplayMetrics());
        }
    }

    public static void setSelectedCourse(Course course) {
        selectedCourse = course;
    }

    public static Course getCurrentCourse() {
        return selectedCourse;
    }
}
