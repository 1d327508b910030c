package e4;

import android.app.Application;

/** Stand-in for the library base class the application extends; it adds nothing here. */
public class BaseApplication extends Application {
}
