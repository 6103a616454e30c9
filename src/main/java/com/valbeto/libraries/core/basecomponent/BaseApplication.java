/*
 * The base of the app's Application. onCreate creates the app's components through the subclass's
 * createComponent, which sets component (the core component) and returns the app component built
 * on it; both are then handed out through AppComponentProvider. The version name comes from the
 * package, the rest of the app info from the subclass.
 */
package com.valbeto.libraries.core.basecomponent;

import android.app.Application;
import android.content.pm.PackageManager;

import app.AppComponentProvider;
import app.component.AppComponent;
import appinfo.IApp;

public abstract class BaseApplication extends Application
        implements AppComponentProvider, IApp<String, Integer, Boolean, Float> {

    /** Set by createComponent before it builds the app component on it */
    protected app.di4.AppComponent component;

    private AppComponent appComponent;

    public abstract AppComponent createComponent();

    public abstract void prepare();

    public abstract void clear();

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = createComponent();
    }

    @Override
    public app.di4.AppComponent getCoreComponent() {
        return component;
    }

    @Override
    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public String versionName() {
        try {
            String name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            return name != null ? name : String.valueOf(versionCode());
        } catch (PackageManager.NameNotFoundException e) {
            return String.valueOf(versionCode());
        }
    }
}
