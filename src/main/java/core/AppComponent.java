/*
 * Adds nothing to AppSettings. The private constructor leaves create as the only factory, and the
 * MyApplicaton it receives is the context that opens the preferences file.
 */
package core;

import com.Brisatec.hiddencameradetector.MyApplicaton;

import settings.AppSettings;

/**
 * The application's settings object, built once in MyApplicaton.onCreate.
 */
public class AppComponent extends AppSettings {
    private AppComponent(MyApplicaton application) {
        super(application);
    }

    public static AppComponent create(MyApplicaton application) {
        return new AppComponent(application);
    }
}
