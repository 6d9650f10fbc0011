/*
 * Process-wide Application that stores itself in static fields during onCreate and builds an
 * AppComponent from itself. The instance and the component are exposed through static getters and
 * a nested Companion that forwards to them. All these statics are null until onCreate has run.
 * ensureInstance resets currentInstance to firstInstance while holding the class lock.
 */
package com.Brisatec.hiddencameradetector;

import android.app.Application;
import android.content.Context;

import core.AppComponent;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MyApplicaton extends Application {
    private static AppComponent appComponent;
    private static Context appContext;
    private static MyApplicaton currentInstance;
    private static MyApplicaton firstInstance;
    /**
     * Static holder whose methods all delegate to the outer class's static accessors.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final MyApplicaton getCurrentInstance() {
            return MyApplicaton.getCurrentInstance();
        }

        public final void setCurrentInstance(MyApplicaton value) {
            MyApplicaton.setCurrentInstance(value);
        }

        /**
         * Copies firstInstance into currentInstance under the MyApplicaton class lock, then
         * returns currentInstance. The read happens after the lock is released.
         */
        public final MyApplicaton ensureInstance() {
            synchronized (MyApplicaton.class) {
                Companion.setCurrentInstance(getFirstInstance());
            }
            return getCurrentInstance();
        }

        public final AppComponent getAppComponent() {
            return MyApplicaton.getAppComponent();
        }

        public final AppComponent getComponent() {
            return getAppComponent();
        }
    }

    public static final MyApplicaton getCurrentInstance() {
        return currentInstance;
    }

    public static final void setCurrentInstance(MyApplicaton myApplicaton) {
        currentInstance = myApplicaton;
    }

    public static final MyApplicaton getFirstInstance() {
        return firstInstance;
    }

    public static final AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // firstInstance is assigned before checkNotNull and AppComponent.create, both of which
        // receive it.
        firstInstance = this;
        appContext = getApplicationContext();
        currentInstance = this;
        Intrinsics.checkNotNull(firstInstance);
        appComponent = AppComponent.create(firstInstance);
    }
}
