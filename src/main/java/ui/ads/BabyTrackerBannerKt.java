package ui.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.compose.foundation.b_2;
import androidx.compose.foundation.layout.k_2;
import androidx.compose.ui.c_2;
import androidx.compose.ui.e_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.net.URLEncoder;
import java.util.Collection;
import java.util.List;

import jc.Unit;

import l0.Composer;
import l0.ComposerKt;
import l0.ScopeUpdateScope;
import l0.c4_2;
import l0.j_2;
import l0.k2_2;
import l0.y_2;

import o2.h_2;

import res.R;

import u1.x_2;

import w1.g_2;

import wc.Function0;
import wc.Function2;

import xc.Intrinsics;

import y.b0_2;
import y.d_2;
import y.r_2;
import y.z_2;

/**
 * Kotlin-style Compose banner that opens an app store listing. Its icon, text column and button
 * all share one click action.
 */
public abstract class BabyTrackerBannerKt {
    /**
     * Lays out an 80dp full-width row: an icon, a weighted text column and a column holding the
     * button and footer. The top-level row, the text column, the button column and the inner
     * button row each open a node that must be closed in the same order.
     */
    public static final void BabyTrackerBanner(Composer composer, int changed) {
        Composer restartComposer = composer.p(-692436651);
        // Skips the body only when no change bits are set and the composer allows skipping.
        // Otherwise the whole tree is emitted again.
        if (changed == 0 && restartComposer.s()) {
            restartComposer.z();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(-692436651, changed, -1, "com.selvator.contractioncounter.ui.ads.BabyTrackerBanner (BabyTrackerBanner.kt:39)");
            }
            Context context = (Context) restartComposer.v(AndroidCompositionLocals_androidKt.g());
            restartComposer.T(-88942883);
            boolean changedContext = restartComposer.k(context);
            Object remembered = restartComposer.f();
            // The listing callback is rebuilt only when the context changes or nothing is stored
            // yet. This keeps the same instance across recompositions, so the click lambdas below
            // stay stable too.
            if (changedContext || remembered == Composer.a.a()) {
                remembered = (Function0) () -> openAppListing(context);
                restartComposer.K(remembered);
            }
            Function0 openListing = (Function0) remembered;
            restartComposer.J();
            e_2.a_2 companion = e_2.a_5;
            e_2 fillWidth = k_2.h(companion, 0.0F, 1, null);
            float bannerHeight = 80;
            e_2 bannerSized = k_2.i(fillWidth, h_2.f(bannerHeight));
            i0.m_2 materialTheme = i0.m_2.a;
            int materialThemeIndex = i0.m_2.b;
            e_2 background = b_2.b(bannerSized, materialTheme.a(restartComposer, materialThemeIndex).z(), null, 2, null);
            float paddingStart = 12;
            float paddingStartDp = h_2.f(paddingStart);
            float smallSpacing = 8;
            e_2 paddedModifier = androidx.compose.foundation.layout.h_2.m(background, paddingStartDp, 0.0F, h_2.f(smallSpacing), 0.0F, 10, null);
            x0.b_2.a_2 alignments = x0.b_2.a;
            x0.b_2.c_2 vertical = alignments.i();
            y.b_2 arrangement = y.b_2.a;
            x_2 measurePolicy = y.x_2.b(arrangement.c(), vertical, restartComposer, 48);
            int compositeKeyHash = j_2.a(restartComposer, 0);
            y_2 localMap = restartComposer.D();
            e_2 materialized = c_2.f(restartComposer, paddedModifier);
            g_2.a_2 nodeFactory = g_2.k8;
            Function0 constructorFn = nodeFactory.a();
            // The applier type is checked before a layout node is emitted.
            if (!(restartComposer.u() instanceof l0.f_2)) {
                j_2.b();
            }
            restartComposer.r();
            // On first insertion a new node is built from the factory. On later passes the
            // existing node is reused.
            if (restartComposer.m()) {
                restartComposer.l(constructorFn);
            } else {
                restartComposer.F();
            }
            Composer updater = c4_2.a(restartComposer);
            c4_2.b(updater, measurePolicy, nodeFactory.e());
            c4_2.b(updater, localMap, nodeFactory.g());
            Function2 setCompositeKeyHash = nodeFactory.b();
            // The key hash is written only when inserting or when it differs from the stored
            // value. This avoids a redundant update on every pass.
            if (updater.m() || !Intrinsics.a(updater.f(), compositeKeyHash)) {
                updater.K(compositeKeyHash);
                updater.H(compositeKeyHash, setCompositeKeyHash);
            }
            c4_2.b(updater, materialized, nodeFactory.f());
            y.a0_2 rowScope = y.a0_2.a;
            j1.c_2 painter = z1.c_2.c(R.drawable.banner_icon, restartComposer, 0);
            e_2 iconModifier = k_2.m(companion, h_2.f(54));
            restartComposer.T(-2123752703);
            // Each click lambda is keyed on openListing, so it is recreated only when that
            // callback changes.
            boolean changedIcon = restartComposer.S(openListing);
            Object iconRemembered = restartComposer.f();
            if (changedIcon || iconRemembered == Composer.a.a()) {
                iconRemembered = (Function0) () -> onIconClick(openListing);
                restartComposer.K(iconRemembered);
            }
            Function0 iconCallback = (Function0) iconRemembered;
            restartComposer.J();
            u.a0_2.a(painter, "", ui.common.ComposeUtilsKt.clickableNoRipple(iconModifier, iconCallback), null, null, 0.0F, null, restartComposer, 48, 120);
            // Weight 1 gives the text column all the width the icon and button column leave over.
            e_2 weightedModifier = z_2.b(rowScope, companion, 1.0F, false, 2, null);
            float horizontalGap = 10;
            e_2 textPadded = androidx.compose.foundation.layout.h_2.m(weightedModifier, h_2.f(horizontalGap), 0.0F, h_2.f(paddingStart), 0.0F, 10, null);
            restartComposer.T(-2123747562);
            boolean changedTracker = restartComposer.S(openListing);
            Object trackerRemembered = restartComposer.f();
            if (changedTracker || trackerRemembered == Composer.a.a()) {
                trackerRemembered = (Function0) () -> onTrackerClick(openListing);
                restartComposer.K(trackerRemembered);
            }
            Function0 trackerCallback = (Function0) trackerRemembered;
            restartComposer.J();
            // Only this text area logs an analytics event before opening the listing. The icon and
            // the button open it without logging.
            e_2 clickableText = ui.common.ComposeUtilsKt.clickableNoRipple(textPadded, trackerCallback);
            x_2 rowPolicy = d_2.a(arrangement.d(), alignments.k(), restartComposer, 0);
            int innerHash = j_2.a(restartComposer, 0);
            y_2 innerLocalMap = restartComposer.D();
            e_2 clickableMaterialized = c_2.f(restartComposer, clickableText);
            Function0 constructorFn2 = nodeFactory.a();
            if (!(restartComposer.u() instanceof l0.f_2)) {
                j_2.b();
            }
            restartComposer.r();
            if (restartComposer.m()) {
                restartComposer.l(constructorFn2);
            } else {
                restartComposer.F();
            }
            Composer updater2 = c4_2.a(restartComposer);
            c4_2.b(updater2, rowPolicy, nodeFactory.e());
            c4_2.b(updater2, innerLocalMap, nodeFactory.g());
            Function2 setInnerHash = nodeFactory.b();
            if (updater2.m() || !Intrinsics.a(updater2.f(), innerHash)) {
                updater2.K(innerHash);
                updater2.H(innerHash, setInnerHash);
            }
            c4_2.b(updater2, clickableMaterialized, nodeFactory.f());
            y.g_2 columnScope = y.g_2.a;
            String titleText = z1.g_2.a(R.string.banner_title, restartComposer, 0);
            float captionSpacing = 4;
            e_2 titleModifier = androidx.compose.foundation.layout.h_2.m(companion, 0.0F, 0.0F, 0.0F, h_2.f(captionSpacing), 7, null);
            float titleSize = 15;
            // The title is capped at one line and drawn in the p_2 weight. The subtitle below has
            // no line limit.
            i0.y_2.b(titleText, titleModifier, 0L, ui.common.ComposeUtilsKt.toSp(h_2.f(titleSize), restartComposer, 6), null, h2.p_2.b.a(), null, 0L, null, null, 0L, 0, false, 1, 0, null, null, restartComposer, 196656, 3072, 122836);
            int subtitleId = R.string.banner_subtitle;
            Composer composerRef = restartComposer;
            i0.y_2.b(z1.g_2.a(subtitleId, composerRef, 0), null, 0L, ui.common.ComposeUtilsKt.toSp(h_2.f(titleSize), composerRef, 6), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restartComposer, 0, 0, 131062);
            // Closes the text column opened above. The two closes near the end then close the
            // button column and the outer row.
            restartComposer.Q();
            float captionSpacingDp = h_2.f(captionSpacing);
            e_2 rowPadded = androidx.compose.foundation.layout.h_2.m(companion, 0.0F, h_2.f(paddingStart), captionSpacingDp, 0.0F, 9, null);
            x0.b_2.b_3 centerAlignment = alignments.j();
            x_2 rowPolicy2 = d_2.a(arrangement.d(), centerAlignment, restartComposer, 48);
            int hash3 = j_2.a(restartComposer, 0);
            y_2 localMap3 = restartComposer.D();
            e_2 rowMaterialized = c_2.f(restartComposer, rowPadded);
            Function0 constructorFn3 = nodeFactory.a();
            if (!(restartComposer.u() instanceof l0.f_2)) {
                j_2.b();
            }
            restartComposer.r();
            if (restartComposer.m()) {
                restartComposer.l(constructorFn3);
            } else {
                restartComposer.F();
            }
            Composer updater3 = c4_2.a(restartComposer);
            c4_2.b(updater3, rowPolicy2, nodeFactory.e());
            c4_2.b(updater3, localMap3, nodeFactory.g());
            Function2 setHash3 = nodeFactory.b();
            if (updater3.m() || !Intrinsics.a(updater3.f(), hash3)) {
                updater3.K(hash3);
                updater3.H(hash3, setHash3);
            }
            c4_2.b(updater3, rowMaterialized, nodeFactory.f());
            String buttonText = z1.g_2.a(R.string.banner_button, restartComposer, 0);
            // The button size reuses the 80 value that also sets the banner height.
            e_2 buttonModifier = k_2.q(companion, h_2.f(bannerHeight), 0.0F, 2, null);
            r_2 buttonPadding = androidx.compose.foundation.layout.h_2.b(h_2.f(horizontalGap), h_2.f(7));
            restartComposer.T(518185342);
            boolean changedButton = restartComposer.S(openListing);
            Object buttonRemembered = restartComposer.f();
            if (changedButton || buttonRemembered == Composer.a.a()) {
                buttonRemembered = (Function0) () -> onButtonClick(openListing);
                restartComposer.K(buttonRemembered);
            }
            Function0 buttonCallback = (Function0) buttonRemembered;
            restartComposer.J();
            common.ButtonsKt.AppButton(buttonText, buttonModifier, 0.0F, 0L, 0L, 0L, 0.0F, false, buttonPadding, buttonCallback, restartComposer, 100663344, 252);
            // A weight-1 spacer in the column takes the free height, so the footer text sits below
            // it at the bottom.
            b0_2.a(y.f_2.b(columnScope, companion, 1.0F, false, 2, null), restartComposer, 0);
            String footerText = z1.g_2.a(R.string.banner_footer, restartComposer, 0);
            float footerSpacing = h_2.f(smallSpacing);
            e_2 footerModifier = androidx.compose.foundation.layout.h_2.m(companion, 0.0F, 0.0F, h_2.f(smallSpacing), footerSpacing, 3, null);
            // The footer font is 12, given as dp and converted to sp, and drawn in the theme's
            // muted text color.
            long footerFontSize = ui.common.ComposeUtilsKt.toSp(h_2.f(paddingStart), restartComposer, 6);
            i0.y_2.b(footerText, footerModifier, theme.ColorsKt.getMutedText(materialTheme.a(restartComposer, materialThemeIndex)), footerFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restartComposer, 0, 0, 131056);
            restartComposer.Q();
            restartComposer.Q();
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
        // After this pass a restart lambda is registered, so a recomposition re-enters through
        // renderBanner with the same change bits.
        ScopeUpdateScope updateScope = restartComposer.x();
        if (updateScope != null) {
            updateScope.a((composer1, changed1) -> renderBanner(changed, (Composer) composer1, (Integer) changed1));
        }
    }

    private static final Unit openAppListing(Context context) {
        openPlayStore(context);
        return Unit.a;
    }

    private static final Unit onIconClick(Function0 callback) {
        callback.d();
        return Unit.a;
    }

    private static final Unit onTrackerClick(Function0 callback) {
        // The event is logged first, so it is recorded even if opening the store then throws.
        analytics.AnalyticsTracker.logEvent(analytics.AnalyticsTracker.Companion.getInstance(), "baby_tracker", analytics.Action.OPEN, null, null, 12, null);
        callback.d();
        return Unit.a;
    }

    private static final Unit onButtonClick(Function0 callback) {
        callback.d();
        return Unit.a;
    }

    private static final Unit renderBanner(int changed, Composer composer, int changedOuter) {
        // ORs in the lowest bit before passing the change flags through k2_2.a.
        BabyTrackerBanner(composer, k2_2.a(changed | 1));
        return Unit.a;
    }

    private static final void openPlayStore(Context context) {
        try {
            // The referrer parameters are URL-encoded as one value. This keeps their own & and =
            // from splitting the outer market URI query.
            Uri uri = Uri.parse("market://details?id=com.example.babytracker" + "&referrer=" + URLEncoder.encode("utm_campaign=family_apps&utm_medium=referral&utm_source=contraction_counter&utm_content=bottom_banner&utm_term=-", "utf-8"));
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // The query asks which activities can handle the market URI. An empty result skips the
            // loop and leaves the intent implicit.
            List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
            Intrinsics.e(list, "queryIntentActivities(...)");
            Iterable<ResolveInfo> iterable = list;
            // Prefer the Play Store app when it is among the handlers.
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                for (ResolveInfo resolveInfo : iterable) {
                    ActivityInfo activityInfo = resolveInfo.activityInfo;
                    // activityInfo may be null, so a null package simply fails the comparison. The
                    // loop stops at the first match.
                    if (Intrinsics.a(activityInfo != null ? activityInfo.packageName : null, "com.android.vending")) {
                        intent.setPackage("com.android.vending");
                        break;
                    }
                }
            }
            // If the store app was not among the handlers, the intent stays implicit and the
            // system picks a handler.
            context.startActivity(intent);
        } catch (ActivityNotFoundException notFound) {
            // No app handles the store link: the tap does nothing.
        } catch (Throwable th) {
            // Any other throwable, such as a refused start, reaches the caller
            // unwrapped. sneakyThrow always throws, so this throw is never reached.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
