/*
 * Keeps one MainActivity in a static field, so any code can reach it through the companion
 * accessor. attach or setActivity must run before getActivity or getContext, which throw when
 * nothing is set.
 */
package app.util;

import com.selvator.contractioncounter.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityHolder {
    public final static Accessor companion = new Accessor();
    public static MainActivity activity;

    public static final class Accessor {
        /**
         * Throws through the Kotlin runtime's uninitialized-property error when no activity is
         * set, so the trailing return null is never reached.
         */
        public MainActivity getActivity() {
            MainActivity mainActivity = activity;
            if (mainActivity != null) {
                return mainActivity;
            }
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            return null;
        }
        public void setActivity(MainActivity mainActivity) {
            activity = mainActivity;
        }
        public android.content.Context getContext() {
            return getActivity();
        }
        public void attach(MainActivity mainActivity) {
            setActivity(mainActivity);
        }
        private Accessor() {}
    }
}
