/*
 * Exposes a composable that remembers a navigation controller, hooks its popBackStack into the
 * activity's back handlers once, and composes the screen for the current route. Any route other
 * than settings, info and notifications_permissions falls back to the home screen.
 */
package b6;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostControllerKt;

import app.ui.home.HomeScreenKt;
import app.util.ActivityHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The app's root composable: a navigation controller and the screen of its current route. The
 * activity's back press pops a pushed route.
 */
public final class AppRoot {
    public static final AppRoot INSTANCE = new AppRoot();

    private AppRoot() {
    }

    public Function2<Composer, Integer, Unit> getContent() {
        return (composer, changed) -> {
            Root(composer);
            return Unit.INSTANCE;
        };
    }

    private static void Root(Composer composer) {
        composer.startRestartGroup(-1);
        NavHostController navController = NavHostControllerKt.rememberNavController(new androidx.navigation.Navigator[0], composer, 0);
        // The remembered slot is empty only on the first composition, so the handler is added once
        // and later recompositions skip adding it.
        Object handler = composer.rememberedValue();
        if (handler == Composer.EMPTY) {
            // popBackStack answers false when there is nothing to pop.
            kotlin.jvm.functions.Function0<Boolean> back = navController::popBackStack;
            ((ComponentActivity) ActivityHolder.companion.getActivity()).backHandlers.add(back);
            composer.updateRememberedValue(back);
        }
        String route = navController.getCurrentRoute();
        // Keying the group on the route's hash makes a route change replace the previous screen's
        // slots instead of reusing them.
        composer.startReplaceGroup(route.hashCode());
        switch (route) {
            case "settings":
                app.ui.settings.SettingsScreenKt.SettingsScreen(navController);
                break;
            case "info":
                articles.ArticlesScreenKt.ArticlesScreen(navController);
                break;
            case "notifications_permissions":
                app.ui.settings.NotificationsPermissionsScreenKt.NotificationsPermissionsScreen(navController);
                break;
            default:
                HomeScreenKt.HomeScreen(navController, composer, 0);
                break;
        }
        composer.endReplaceGroup();
        composer.endRestartGroup();
    }
}
