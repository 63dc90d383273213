/*
 * Supplies the Dagger Android injector. It gives a SplashScreen a ViewModelFactory built on this
 * application and leaves any other instance untouched.
 */
package com.britetro.nasatv;

import android.app.Application;

import com.britetro.nasatv.activities.SplashScreen;
import com.britetro.nasatv.viewmodel.ViewModelFactory;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

public class NasaTvApplication extends Application implements HasAndroidInjector {
    @Override
    public AndroidInjector<Object> androidInjector() {
        return instance -> {
            if (instance instanceof SplashScreen) {
                ((SplashScreen) instance).viewModelFactory = new ViewModelFactory(this);
            }
        };
    }
}
